package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

import theme.PreviewTheme
import theme.ThemeMode
import variants.DefaultScreenVariant
import components.AppButton
import components.ButtonStyle
import components.ToolbarAction
import resources.localizedString
import height.HeightMeasurement
import height.HeightValue
import weight.WeightMeasurement
import weight.WeightValue

import Oi.u_2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics

import com.dorvedor.mon.common.measurements.height.HeightUnit
import com.dorvedor.mon.common.measurements.weight.WeightUnit
import com.dorvedor.remote.patient.model.GenderRemote

import java.time.LocalDate
import java.util.TimeZone

import strings.StringResourceUtil

/**
 * Renders the About Me profile. Data comes from the model, but the date-of-birth error flag and
 * the selected gender live in local state here.
 */
@Composable
fun AboutMeScreen(
    aboutMeDataUiModel: AboutMeViewModel.AboutMeDataUiModel,
    onBackPressed: () -> Unit,
    isHeightAndWeightSupported: Boolean,
    isFuriganaEnabled: Boolean,
    isDataAvailable: Boolean,
    isLoading: Boolean,
    ageLimit: Int,
    onChangePasswordClicked: () -> Unit,
    onChangeEmailClicked: () -> Unit,
    onEnableEditMode: () -> Unit,
    onClickSave: () -> Unit,
    onTimeZoneClicked: () -> Unit,
    onHeightChanged: (HeightMeasurement) -> Unit,
    onWeightChanged: (WeightMeasurement) -> Unit,
    onValidateRequiredFields: () -> Unit,
    stringResourceUtil: StringResourceUtil
) {
    val isInEditMode = aboutMeDataUiModel.isInEditMode
    val isRequiredFieldsValid = aboutMeDataUiModel.isRequiredFieldsValid
    val focusManager = LocalFocusManager.current
    // Not keyed, so it starts false on entry and keeps its value across recompositions whatever
    // the model holds.
    var dateOfBirthError by remember { mutableStateOf(false) }

    // Keyed on the model's gender: a new gender from the model resets the local pick, while a user
    // pick survives plain recompositions.
    var selectedGender by remember(aboutMeDataUiModel.aboutMeData.gender) {
        mutableStateOf(aboutMeDataUiModel.aboutMeData.gender)
    }

    Surface(modifier = Modifier.fillMaxSize().semantics { V0.z_2.a(this) }) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                val titleRes = if (isInEditMode) 2131952263 else 2131951654
                val navigationIcon = T.a_2.a()
                // Save action while editing, edit icon otherwise
                val action = if (isInEditMode) {
                    // Save is clickable only when required fields pass and no load is running, so
                    // a save cannot be sent again while one is in flight.
                    ToolbarAction.Text(
                        8,
                        localizedString(2131953870),
                        onClickSave,
                        isRequiredFieldsValid && !isLoading
                    )
                } else {
                    // Entering edit mode is also blocked while loading.
                    ToolbarAction.Icon(
                        painterResource(2131231247),
                        onEnableEditMode,
                        enabled = !isLoading
                    )
                }
                AppButton(
                    modifier = Modifier.fillMaxWidth(),
                    titleRes = titleRes,
                    isLoading = isLoading,
                    navigationIcon = navigationIcon,
                    onClickBack = onBackPressed,
                    action = action,
                    style = ButtonStyle.PRIMARY
                )
            },
            containerColor = MaterialTheme.colorScheme.background
        ) { _ ->
            AboutMeContent(
                aboutMeDataUiModel,
                isDataAvailable,
                isFuriganaEnabled,
                isHeightAndWeightSupported,
                isLoading,
                isInEditMode,
                onValidateRequiredFields,
                ageLimit,
                dateOfBirthError,
                { dateOfBirthError = it },
                focusManager,
                selectedGender,
                { selectedGender = it },
                { text -> u_2.F0(50, text) },
                {
                    // The name is written to the model before validation runs, so a check that
                    // reads the model sees the new value.
                    aboutMeDataUiModel.aboutMeData.firstName = it
                    onValidateRequiredFields()
                },
                onTimeZoneClicked,
                onHeightChanged,
                stringResourceUtil,
                onWeightChanged,
                onChangePasswordClicked,
                onChangeEmailClicked
            )
        }
    }
}

@Composable
private fun PreviewAboutMeScreen(variant: ThemeMode?) {
    val previewStrings = object : StringResourceUtil {
        // Lookups by id always yield null here; only lookups by name give preview text.
        override fun getString(resourceId: Int, vararg formatArgs: Any?): String? = null

        // Unknown names return a visible marker instead of null. The error strings read
        // formatArgs[0], so they need at least one argument.
        override fun getString(resourceName: String, vararg formatArgs: Any?): String? {
            return when (resourceName) {
                "measurement_unit_height_centimeters" -> "cm"
                "measurement_unit_weight_kilograms" -> "kg"
                "measurement_unit_weight_pounds" -> "lbs"
                "pre_therapy_about_me_edit_height_less_than_error" -> String.format(
                    "Must be less than %s",
                    formatArgs[0]
                )

                "pre_therapy_about_me_edit_height_more_than_error" -> String.format(
                    "Must be more than %s",
                    formatArgs[0]
                )

                "pre_therapy_additional_information_height_label" -> "Height"
                "pre_therapy_additional_information_weight_label" -> "Weight"
                "pre_therapy_additional_information_height_major_unit_text" -> "ft"
                "pre_therapy_additional_information_height_minor_unit_text" -> "in"

                else -> "<not found>"
            }
        }
    }

    // A null variant falls back to the default theme.
    PreviewTheme(variant ?: DefaultScreenVariant) {
        val height =
            HeightValue(175.0, HeightUnit.CENTIMETERS)
        // Weight is in pounds while height is in centimeters, so both metric and imperial unit
        // labels are mapped above.
        val weight =
            WeightValue(60.0, WeightUnit.POUNDS)


        // The date of birth is today, so the age is 0, below the ageLimit of 18 passed below.
        val aboutMeData = AboutMeData(
            firstName = "John",
            lastName = "Doe",
            height = height,
            weight = weight,
            firstNameFurigana = "ジョン",
            lastNameFurigana = "ジョン",
            dateOfBirth = LocalDate.now(),
            gender = GenderRemote.FEMALE,
            emrId = null,
            email = "user@mail.example",
            timeZoneId = TimeZone.getDefault()
        )
        val heightError = HeightMeasurement.Entry(12, "", "")
        val weightError = WeightMeasurement.Entry("")
        // Edit mode is off, so the toolbar shows the edit icon rather than Save.
        AboutMeScreen(
            AboutMeViewModel.AboutMeDataUiModel(
                aboutMeData = aboutMeData,
                isRequiredFieldsValid = true,
                isInEditMode = false,
                height = heightError,
                weight = weightError
            ),
            onBackPressed = {},
            isHeightAndWeightSupported = true,
            isFuriganaEnabled = true,
            isDataAvailable = true,
            isLoading = false,
            ageLimit = 18,
            onChangePasswordClicked = {},
            onChangeEmailClicked = {},
            onEnableEditMode = {},
            onClickSave = {},
            onTimeZoneClicked = {},
            onHeightChanged = {},
            onWeightChanged = {},
            onValidateRequiredFields = {},
            stringResourceUtil = previewStrings
        )
    }
}
