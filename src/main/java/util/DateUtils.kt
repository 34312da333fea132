/*
 * Gives today's date minus whole years. A leap day clamps to the last valid day: 29 Feb minus one
 * year gives 28 Feb.
 */
package util

import java.time.LocalDate

object DateUtils {
    /** Today's date [years] years ago. */
    fun dateYearsAgo(years: Int): LocalDate = LocalDate.now().minusYears(years.toLong())
}
