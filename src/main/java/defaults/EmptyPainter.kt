/*
 * Exposes the theme's default equipment variant, read anew on each access.
 */
package defaults

object EmptyPainter {
    val defaultVariant: theme.EquipmentVariant get() = theme.DefaultEquipmentVariant
}
