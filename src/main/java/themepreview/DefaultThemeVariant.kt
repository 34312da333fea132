/*
 * Another name for the theme's default equipment variant, read on each access.
 */
package themepreview

val DefaultThemeVariant: theme.EquipmentVariant get() = theme.DefaultEquipmentVariant
