/*
 * Padding around a date picker's title: 24 dp start, 12 dp end, 16 dp top.
 */
package datepicker

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

val DatePickerTitlePadding = PaddingValues(start = 24.dp, end = 12.dp, top = 16.dp)
