/*
 * The theme's default equipment variant, read on each access.
 */
package preview

val DefaultEquipmentVariant: theme.EquipmentVariant get() = theme.DefaultEquipmentVariant
