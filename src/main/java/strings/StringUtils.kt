/*
 * Truncates text to a maximum length by keeping its leading characters; a negative maximum makes
 * take throw.
 */
package strings

object StringUtils {
    /** [text] cut to its first [maxLength] characters. */
    fun limitLength(maxLength: Int, text: String): String = text.take(maxLength)
}
