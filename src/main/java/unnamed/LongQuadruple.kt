/*
 * Holds four Long values and compares them by value, so instances with the same four numbers are
 * equal and hash alike.
 */
package unnamed

class LongQuadruple(
    val first: Long,
    val second: Long,
    val third: Long,
    val fourth: Long,
) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is LongQuadruple -> false
            !first.equals(other.first) -> false
            !second.equals(other.second) -> false
            !third.equals(other.third) -> false
            !fourth.equals(other.fourth) -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // The fold runs in field order, so order matters: (0,0,0,1) hashes to 1, while (0,0,1,0)
        // hashes to 31.
        var result = first.hashCode()
        result = result * 31 + second.hashCode()
        result = result * 31 + third.hashCode()
        result = result * 31 + fourth.hashCode()
        return result
    }
}
