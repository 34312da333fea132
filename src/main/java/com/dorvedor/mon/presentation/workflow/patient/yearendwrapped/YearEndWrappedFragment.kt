/*
 * Shows a dark-themed bottom sheet whose body is a Compose screen, backed by a YearEndViewModel
 * that is shared with the host activity when there is one. On creation, the launch source string
 * from the fragment arguments is copied into the view model's saved state handle. Each resume
 * consumes the application-wide yearChangePending flag and, only if it was set, runs loadYearEnd
 * on the view model's scope and dispatcher.
 */
package com.dorvedor.mon.presentation.workflow.patient.yearendwrapped

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import kotlinx.coroutines.launch
import sheet.BottomSheetTheme
import theme.EquipmentVariant
import yearend.YearEndShowListener
import yearend.YearEndViewModel
import yearend.loadYearEnd

class YearEndWrappedFragment : BottomSheetDialogFragment() {

    // Scoped to the host activity when there is one, else to this fragment
    private val viewModel: YearEndViewModel by createViewModelLazy(
        YearEndViewModel::class,
        { activity?.viewModelStore ?: viewModelStore },
        factoryProducer = { YearEndViewModel.Factory }
    )

    private val sheetHeight: Float = 275f

    override fun getTheme(): Int = 2132017526

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Move the launch source argument into the view model's saved state
        val source = arguments?.getString("NARRATIVE_SCREEN_LAUNCH_SOURCE_KEY")
        // Nothing is written when the argument is absent, so a value already in the saved state
        // survives. Removing it first means the set always stores the argument's value under that
        // key.
        if (source != null) {
            viewModel.stateHandle.apply {
                remove<String>("NARRATIVE_SCREEN_LAUNCH_SOURCE_KEY")
                set("NARRATIVE_SCREEN_LAUNCH_SOURCE_KEY", source)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view is detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BottomSheetTheme(EquipmentVariant.DARK) {
                    YearEndWrappedContent()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val app = RMONApplication.instance
        val isYearChange = app.yearChangePending
        // The flag is cleared before the load is launched, so a later resume does not reload again
        // unless something sets the flag anew.
        app.yearChangePending = false

        if (isYearChange) {
            // The job runs in viewModelScope, so it outlives this fragment's view and stops only
            // when the view model is cleared.
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                viewModel.loadYearEnd()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dialog is null when the fragment is not shown as a dialog, and then no listener is set.
        dialog?.setOnShowListener(YearEndShowListener())
    }
}
