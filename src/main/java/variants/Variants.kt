/*
 * Gives several names for the theme's default equipment variant, each reading it on access.
 */
package variants

import theme.EquipmentVariant

val DefaultEquipmentVariant: EquipmentVariant get() = theme.DefaultEquipmentVariant
/**
 * The JvmName annotations keep these lower-case getters from clashing on the JVM with the
 * capitalised ones, which would compile to the same getter names.
 */
val defaultEquipmentVariant: EquipmentVariant @JvmName("lowerDefaultEquipmentVariant") get() = theme.DefaultEquipmentVariant
val defaultVariant: EquipmentVariant @JvmName("lowerDefaultVariant") get() = theme.DefaultEquipmentVariant
val DefaultVariant: EquipmentVariant get() = theme.DefaultEquipmentVariant

object EquipmentVariants {
    val none: EquipmentVariant get() = theme.DefaultEquipmentVariant
    val NEUTRAL: EquipmentVariant get() = theme.DefaultEquipmentVariant
}
