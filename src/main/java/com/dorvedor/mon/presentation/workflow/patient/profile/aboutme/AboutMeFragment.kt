/*
 * Hosts the patient profile about-me screen as Compose content inside a fragment and keeps a local
 * edited copy of the view model's about-me state. Each time the content composes, it reads both
 * view model state flows and copies the current UI model into editedAboutMeDataUiModel. The
 * screen's height and weight callbacks update that copy. Save sends only its aboutMeData to the
 * view model. Other actions, such as edit mode, password, email and time zone, go straight to the
 * view model.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.aboutme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import com.dorvedor.mon.common.measurements.MeasurementSystemUtilsImpl
import com.dorvedor.mon.common.measurements.height.HeightInput
import com.dorvedor.mon.common.measurements.height.parseHeight
import com.dorvedor.mon.common.measurements.weight.WeightInput
import com.dorvedor.mon.common.measurements.weight.parseWeight
import com.dorvedor.mon.data.model.SharedViewModel
import com.dorvedor.mon.databinding.AboutMeBinding
import com.dorvedor.mon.presentation.ui.base.ViewBindingDelegate
import com.dorvedor.mon.presentation.ui.base.contextOrNull
import com.dorvedor.presentation.UiState
import helper.ScreenHelper
import theme.ApplyThemeColor
import theme.ComposeScaffold
import theme.ThemeColor

class AboutMeFragment : Fragment() {
    private val bindingDelegate = ViewBindingDelegate<AboutMeBinding>()

    // Uses the host activity's store when there is one, else the fragment's own.
    private val aboutMeViewModel: AboutMeViewModel by ViewModelLazy(
        AboutMeViewModel::class,
        { activity?.viewModelStore ?: viewModelStore },
        { AboutMeViewModel.Factory },
        { defaultViewModelCreationExtras }
    )

    /**
     * Placeholder used until the Compose content first runs: empty data, not in edit mode, and
     * height and weight inputs built from null. setContent replaces it with a copy of the view
     * model's state.
     */
    private var editedAboutMeDataUiModel = AboutMeViewModel.AboutMeDataUiModel(
        AboutMeData.empty(),
        isInEditMode = false,
        true,
        MeasurementSystemUtilsImpl.createHeightInput(null),
        MeasurementSystemUtilsImpl.createWeightInput(null)
    )

    /**
     * Merges a partial height input into the current one when both use the same unit system, so
     * fields the partial input does not carry are kept. If the systems differ, the partial input
     * replaces the current one whole.
     */
    private fun updateEditedHeightInput(partialHeightInput: HeightInput) {
        val currentHeightInput = editedAboutMeDataUiModel.heightInput
        val updatedHeightInput = when {
            partialHeightInput is HeightInput.Metric && currentHeightInput is HeightInput.Metric -> {
                currentHeightInput.copy(height = partialHeightInput.height)
            }

            // Each ternary picks the partial value when it differs and otherwise the equal current
            // value, so both feet and inches end up equal to the partial input's. For example,
            // current 5 ft 10 in and partial 6 ft 10 in give 6 ft 10 in.
            partialHeightInput is HeightInput.Imperial && currentHeightInput is HeightInput.Imperial -> currentHeightInput.copy(
                heightFt = if (partialHeightInput.heightFt != currentHeightInput.heightFt) partialHeightInput.heightFt else currentHeightInput.heightFt,
                heightIn = if (partialHeightInput.heightIn != currentHeightInput.heightIn) partialHeightInput.heightIn else currentHeightInput.heightIn
            )

            else -> partialHeightInput
        }

        // Stores the raw input and the parsed height together, so aboutMeData.height always
        // follows the latest height input.
        editedAboutMeDataUiModel = editedAboutMeDataUiModel.copy(
            aboutMeData = editedAboutMeDataUiModel.aboutMeData.copy(height = parseHeight(updatedHeightInput)),
            heightInput = updatedHeightInput
        )
    }

    /**
     * Weight has no merge step: the new input replaces the old one, and the parsed weight is
     * written into aboutMeData.
     */
    private fun updateEditedWeightInput(weightInput: WeightInput) {
        editedAboutMeDataUiModel = editedAboutMeDataUiModel.copy(
            aboutMeData = editedAboutMeDataUiModel.aboutMeData.copy(weight = parseWeight(weightInput)),
            weightInput = weightInput
        )
    }

    /**
     * Only the parsed aboutMeData is sent. The raw height and weight inputs stay in the fragment's
     * copy.
     */
    fun onClickSave() {
        aboutMeViewModel.updateAboutMeData(editedAboutMeDataUiModel.aboutMeData)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When contextOrNull yields null, no view is created and the fragment returns null.
        return contextOrNull()?.let { ctx ->
            ComposeView(ctx).apply {
                setContent {
                    // collectAsState subscribes to the view model flows. A new value recomposes
                    // this block, and the lines below then rebuild the edited copy from the view
                    // model state.
                    val actualResponseAboutMeState by aboutMeViewModel.responseAboutMeState.collectAsState()
                    // The sealed height and weight inputs are copied per subtype, because copy is
                    // declared on each data subclass.
                    val actualAboutMeDataUiStateValue by aboutMeViewModel.aboutMeDataUiState.collectAsState()
                    // Work on copies so edits do not touch the view model's current state.
                    editedAboutMeDataUiModel = actualAboutMeDataUiStateValue.copy(
                        aboutMeData = actualAboutMeDataUiStateValue.aboutMeData.copy(),
                        heightInput = when (val heightInput = actualAboutMeDataUiStateValue.heightInput) {
                            is HeightInput.Imperial -> heightInput.copy()
                            is HeightInput.Metric -> heightInput.copy()
                        },
                        weightInput = when (val weightInput = actualAboutMeDataUiStateValue.weightInput) {
                            is WeightInput.Imperial -> weightInput.copy()
                            is WeightInput.Metric -> weightInput.copy()
                        }
                    )
                    // The screen gets the edited copy rather than the view model state, so height
                    // and weight edits feed save and validation.
                    ComposeScaffold {
                        // Sets the blue theme colour before the surface and screen are drawn
                        // inside the scaffold.
                        ApplyThemeColor(ThemeColor.BLUE)
                        Surface(modifier = Modifier.fillMaxSize()) {
                            // ageLimit falls back to 13 when getAgeLimit returns null.
                            // Required-field validation runs on the edited copy, so it sees any
                            // height and weight edits. ScreenHelper is built from the application,
                            // which requireActivity needs the fragment to be attached to reach.
                            AboutMeScreen(
                                aboutMeDataUiModel = editedAboutMeDataUiModel,
                                onBackPressed = { activity?.onBackPressed() },
                                isHeightAndWeightSupported = aboutMeViewModel.isHeightAndWeightSupported,
                                isFuriganaEnabled = aboutMeViewModel.isFuriganaEnabled,
                                isDataAvailable = aboutMeViewModel.isAboutMeDataAvailable(),
                                isLoading = actualResponseAboutMeState == UiState.Loading,
                                ageLimit = aboutMeViewModel.getAgeLimit() ?: 13,
                                onChangePasswordClicked = {
                                    aboutMeViewModel
                                        .onEvent(SharedViewModel.Event.CHANGE_PASSWORD)
                                },
                                onChangeEmailClicked = {
                                    aboutMeViewModel
                                        .onEvent(SharedViewModel.Event.CHANGE_EMAIL)
                                },
                                onEnableEditMode = { aboutMeViewModel.setInEditMode(true) },
                                onClickSave = ::onClickSave,
                                onTimeZoneClicked = {
                                    aboutMeViewModel
                                        .onEvent(SharedViewModel.Event.SELECT_TIME_ZONE)
                                },
                                onHeightChanged = { updateEditedHeightInput(it) },
                                onWeightChanged = { updateEditedWeightInput(it) },
                                onValidateRequiredFields = {
                                    aboutMeViewModel
                                        .validateRequiredFields(
                                            editedAboutMeDataUiModel
                                        )
                                },
                                stringResourceUtil = ScreenHelper(
                                    requireActivity().application
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
