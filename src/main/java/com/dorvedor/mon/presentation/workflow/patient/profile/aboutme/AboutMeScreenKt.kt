/*
 * Renders the patient's About Me profile as a Compose screen that switches between a read-only
 * view and an edit mode, driven by the isInEditMode flag of the passed UI model. AboutMeScreen
 * takes all data and callbacks from its caller and keeps only two pieces of local state. It builds
 * a top bar whose action either saves or enters edit mode, and hands the body to
 * AboutMeScreenContent along with the same flags, callbacks and local state. A preview composable
 * feeds it fixed sample data and a stub string lookup.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

import theme.AppTheme
import theme.AppTopBar
import theme.DefaultScreenVariant
import theme.PreviewTheme
import theme.ThemeMode
import theme.TopBarAction
import theme.TopBarStyle

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

import com.dorvedor.appsync.schema.type.Gender
import com.dorvedor.mon.common.measurements.height.HeightInput
import com.dorvedor.mon.common.measurements.weight.WeightInput

import java.time.LocalDate
import java.util.TimeZone

import resources.StringResourceUtil

/**
 * The opt-in covers testTagsAsResourceId, an experimental Compose UI API; edits leave through the
 * callbacks and return as a new aboutMeDataUiModel.
 */
@OptIn(ExperimentalComposeUiApi::class)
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
    onHeightChanged: (HeightInput) -> Unit,
    onWeightChanged: (WeightInput) -> Unit,
    onValidateRequiredFields: () -> Unit,
    stringResourceUtil: StringResourceUtil
) {
    val isInEditMode = aboutMeDataUiModel.isInEditMode
    val isRequiredFieldsValid = aboutMeDataUiModel.isRequiredFieldsValid
    val focusManager = LocalFocusManager.current
    // Remembered without a key, so the flag survives recompositions; it is passed to the content
    // as a MutableState, so the content can change it without involving the caller.
    val dateOfBirthError = remember { mutableStateOf(false) }

    // Keyed on the model's gender: the local selection survives recompositions while that value
    // stays the same, but a different gender from the model rebuilds the state and drops any
    // unsaved local pick.
    val selectedGender = remember(aboutMeDataUiModel.aboutMeData.gender) {
        mutableStateOf(aboutMeDataUiModel.aboutMeData.gender)
    }

    // Exposing test tags as resource ids lets UI automation that looks nodes up by resource id
    // find the tagged nodes in this subtree.
    Surface(modifier = Modifier.fillMaxSize().semantics { testTagsAsResourceId = true }) {
        // AboutMeScreenContent gets its arguments by position, so their order must match its
        // parameter list; the value it returns is then invoked with the Scaffold padding.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                val titleRes = if (isInEditMode) 2131952263 else 2131951654
                val navigationIcon = AppTheme.Icons.BackIcon
                // Save action while editing, edit icon otherwise
                val action = if (isInEditMode) {
                    // The save action is enabled only when required fields are valid and nothing
                    // is loading; with isRequiredFieldsValid true but isLoading true it stays
                    // disabled until loading ends.
                    TopBarAction(
                        Icons.Filled.Check,
                        onClickSave,
                        stringResource(2131953870),
                        isRequiredFieldsValid && !isLoading
                    )
                } else {
                    // Outside edit mode only loading disables the action; its content description
                    // reuses the string id used for the edit-mode title.
                    TopBarAction(
                        ImageVector.vectorResource(2131231247),
                        onEnableEditMode,
                        stringResource(2131952263),
                        enabled = !isLoading
                    )
                }
                AppTopBar(
                    modifier = Modifier.fillMaxWidth(),
                    titleResId = titleRes,
                    isLoading = isLoading,
                    navigationIcon = navigationIcon,
                    onNavigationClick = onBackPressed,
                    action = action,
                    style = TopBarStyle.PRIMARY
                )
            },
            containerColor = MaterialTheme.colorScheme.background
        ) { paddingValues ->
            AboutMeScreenContent(
                isDataAvailable,
                isFuriganaEnabled,
                isHeightAndWeightSupported,
                aboutMeDataUiModel,
                isLoading,
                isInEditMode,
                onValidateRequiredFields,
                ageLimit,
                dateOfBirthError,
                focusManager,
                selectedGender,
                onTimeZoneClicked,
                onHeightChanged,
                stringResourceUtil,
                onWeightChanged,
                onChangePasswordClicked,
                onChangeEmailClicked
            )(paddingValues)
        }
    }
}

/**
 * A null variant falls back to DefaultScreenVariant.
 */
@Composable
private fun PreviewAboutMeScreen(variant: ThemeMode?) {
    // Lookups by id always return null; lookups by name return fixed English text for units,
    // labels and range errors, or "<not found>" for any other name.
    val previewStrings = object : StringResourceUtil {
        override fun getString(resourceId: Int, vararg formatArgs: Any?): String? = null

        // The two error messages insert the first format argument, e.g. the less-than name with
        // argument "250" gives "Must be less than 250".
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

    PreviewTheme(variant ?: DefaultScreenVariant) {


        // dateOfBirth is the current date, so the sample age is zero; the time zone is the device
        // default.
        val aboutMeData = AboutMeData(
            firstName = "John",
            lastName = "Doe",
            height = 175.0,
            weight = 60.0,
            furiganaGivenName = "ジョン",
            furiganaFamilyName = "ジョン",
            dateOfBirth = LocalDate.now(),
            gender = Gender.female,
            phoneNumber = null,
            email = "user@mail.example",
            timeZone = TimeZone.getDefault()
        )
        // Height is given as a metric input and weight as an imperial one, so both input types
        // reach the screen.
        val heightError = HeightInput.Metric("175")
        val weightError = WeightInput.Imperial("132")
        // isInEditMode is false and isLoading is false, so the top bar shows the enabled edit
        // action.
        AboutMeScreen(
            AboutMeViewModel.AboutMeDataUiModel(
                aboutMeData = aboutMeData,
                isRequiredFieldsValid = true,
                isInEditMode = false,
                heightInput = heightError,
                weightInput = weightError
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
