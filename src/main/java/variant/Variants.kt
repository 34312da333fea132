/*
 * Exposes the theme's variant local and its default equipment variant in this package. Every
 * default getter returns the same theme value.
 */
package variant

import theme.EquipmentVariant

enum class VariantStyle { DEFAULT }

val LocalEquipmentVariant = theme.LocalEquipmentVariant

object EquipmentVariants {
    val Default: EquipmentVariant get() = theme.DefaultEquipmentVariant
}

val DefaultThemeVariant: EquipmentVariant get() = theme.DefaultEquipmentVariant

val EmptyPainter: EquipmentVariant get() = theme.DefaultEquipmentVariant
