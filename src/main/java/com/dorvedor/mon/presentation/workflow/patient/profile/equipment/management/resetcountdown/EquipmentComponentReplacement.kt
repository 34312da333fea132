/*
 * Draws one selectable card for a replaceable equipment component and, once it is selected, a row
 * for picking its replacement date. EquipmentComponentReplacement reads everything from an
 * EquipmentComponentReplacementState and reports taps through two callbacks. The caller therefore
 * owns selection and date, and must pass a new state for any change to show. The selected, border
 * and date-button colours come from composable getters that resolve against LocalEquipmentVariant,
 * so they follow whichever variant AppTheme provides.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.resetcountdown

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.EquipmentComponentType
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.management.ui.EquipmentValues
import common.ImageModel
import common.ImageResource
import common.resolveColor
import image.NetworkImage
import preview.DefaultEquipmentVariant
import theme.AppColor
import theme.AppShapes
import theme.AppTheme
import theme.Dimens
import theme.EquipmentVariant
import theme.LocalEquipmentVariant
import theme.textStyle
import typography.appTypography
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

private val ImageWidth = 55.dp

/**
 * Used only when the replaced date is today: the month-and-day text is inserted into a string
 * resource rather than shown alone.
 */
private val replacedTodayDateFormat = DateTimeFormatter.ofPattern("MMMM d")

/**
 * Localized long date style for every date other than today.
 */
private val replacedDateFormat = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)

/**
 * Fixed white whatever the equipment variant, unlike the selected colours below, which are
 * resolved per variant.
 */
private val backgroundColorUnselected = Color.White

/**
 * Composable only because the selected colour is read from a composition local.
 */
@Composable
private fun backgroundColor(isSelected: Boolean) = if (isSelected) {
    backgroundColorSelected
}
else {
    backgroundColorUnselected
}

@Composable
private fun borderColor(isSelected: Boolean) = if (isSelected) {
    borderColorSelected
}
else {
    borderColorUnselected
}

/**
 * Stateless: it never changes selection or dates itself. onClick fires for taps anywhere on the
 * card and onReplacedDateClick for taps on the date button, and neither fires while isEnabled is
 * false.
 */
@Composable
fun EquipmentComponentReplacement(
    state: EquipmentComponentReplacementState,
    onClick: () -> Unit,
    onReplacedDateClick: () -> Unit,
) {

    Column {

        val shape = RoundedCornerShape(Dimens.cornerRadius)

        // Border and background share one shape so the fill stays inside the rounded outline.
        // Padding comes after clickable, so the whole padded area responds to taps.
        Row(
            modifier = Modifier
                .border(
                    width = Dimens.borderWidth,
                    color = borderColor(state.isSelected),
                    shape = shape,
                )
                .background(backgroundColor(state.isSelected), shape)
                .clickable(enabled = state.isEnabled, onClick = onClick)
                .fillMaxWidth()
                .padding(Dimens.contentPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // Selection is handled by the row's click
            RadioButton(selected = state.isSelected, onClick = null)

            Spacer(modifier = Modifier.width(Dimens.contentPadding))

            NetworkImage(
                ImageModel(null, ImageResource(state.imageUrl, state.placeHolderImageRes)),
                modifier = Modifier.width(ImageWidth),
            )

            Spacer(modifier = Modifier.width(Dimens.contentPadding))

            // The weight gives this column the width left over after the radio button, image and
            // spacers.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                verticalArrangement = Arrangement.SpaceEvenly,
            ) {

                val nameStyle = textStyle(appTypography().title)
                // When selected, the name takes the same accent colour as the border.
                Text(
                    text = state.name,
                    style = if (state.isSelected) nameStyle.copy(color = nameColorSelected) else nameStyle,
                )

                Spacer(modifier = Modifier.height(Dimens.textSpacing))

                val remainingDays = state.remainingDays
                val remainingDaysStyle = textStyle(appTypography().body)
                // A null remainingDays shows a fallback string resource; otherwise
                // EquipmentValues.replaceText turns the count into text. Zero or negative counts
                // use the theme error colour, so 0 is styled as an error while 3 is not.
                Text(
                    text = with(EquipmentValues) { remainingDays?.replaceText() } ?: stringResource(2131954416),
                    style = if (remainingDays != null && remainingDays <= 0) {
                        remainingDaysStyle.copy(color = MaterialTheme.colorScheme.error)
                    }
                    else {
                        remainingDaysStyle
                    },
                )
            }
        }

        // The replacement-date row is composed only while this card is selected.
        if (state.isSelected) {

            Spacer(modifier = Modifier.height(Dimens.contentPadding))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                Text(
                    text = stringResource(2131952270),
                    modifier = Modifier.padding(end = Dimens.contentPadding),
                    style = textStyle(appTypography().body),
                )

                // Clip comes before clickable so the press ripple stays inside the small rounded
                // shape.
                Text(
                    text = state.replacedDate.toReplacedButtonText(),
                    modifier = Modifier
                        .clip(AppShapes.small)
                        .clickable(enabled = state.isEnabled, onClick = onReplacedDateClick)
                        .background(replacedBackgroundColor, AppShapes.small)
                        .padding(horizontal = Dimens.buttonHorizontalPadding, vertical = Dimens.buttonVerticalPadding),
                    color = MaterialTheme.colorScheme.primary,
                    textAlign = TextAlign.Center,
                    style = textStyle(appTypography().body),
                )
            }
        }
    }
}

/**
 * Resolved from the current equipment variant on each read, so these getters can only be called
 * during composition.
 */
private val backgroundColorSelected: Color
    @Composable
    get() = resolveColor(variant = LocalEquipmentVariant.current, colorResId = AppColor.SelectedBackground)

private val borderColorSelected: Color
    @Composable
    get() = resolveColor(variant = LocalEquipmentVariant.current, colorResId = AppColor.Accent)

private val borderColorUnselected: Color
    @Composable
    get() = resolveColor(variant = LocalEquipmentVariant.current, colorResId = AppColor.Border)

private val nameColorSelected: Color
    @Composable
    get() = resolveColor(variant = LocalEquipmentVariant.current, colorResId = AppColor.Accent)

private val replacedBackgroundColor: Color
    @Composable
    get() = resolveColor(variant = LocalEquipmentVariant.current, colorResId = AppColor.ButtonBackground)

/**
 * Equality with LocalDate.now() compares calendar dates in the system default time zone. Example:
 * if today is 5 March, a date of 5 March gets the today string with its month and day filled in
 * ("March 5" in an English locale). A date of 4 March falls through to the localized long format.
 */
@Composable
private fun LocalDate.toReplacedButtonText() = when (this) {
    LocalDate.now() -> stringResource(
        id = R.string.title_equipment_status_button_resiplus_replaced_date_today,
        this.format(replacedTodayDateFormat)
    )

    else -> this.format(replacedDateFormat)
}

/**
 * Renders a fixed unselected sample inside AppTheme, and a null variant falls back to
 * DefaultEquipmentVariant.
 */
@Composable
private fun PreviewEquipmentComponentReplacement(
    variant: EquipmentVariant?,
) = AppTheme(variant = variant ?: DefaultEquipmentVariant) {

    EquipmentComponentReplacement(
        state = EquipmentComponentReplacementState(
            isEnabled = true,
            isSelected = false,
            componentType = EquipmentComponentType.FILTER,
            imageUrl = "",
            placeHolderImageRes = 0,
            name = "F30 filter",
            remainingDays = 3,
            replacedDate = LocalDate.now(),
        ),
        onClick = { },
        onReplacedDateClick = { },
    )
}
