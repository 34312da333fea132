/*
 * MonDiagnosis resolves on every read to the theme's DefaultEquipmentVariant.
 */
package brand

val MonDiagnosis: theme.EquipmentVariant get() = theme.DefaultEquipmentVariant
