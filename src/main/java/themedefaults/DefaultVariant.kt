/*
 * Another name for the theme's default equipment variant, read on each access.
 */
package themedefaults

val DefaultVariant: theme.EquipmentVariant get() = theme.DefaultEquipmentVariant
