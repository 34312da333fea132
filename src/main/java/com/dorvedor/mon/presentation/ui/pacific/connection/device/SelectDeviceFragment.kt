/*
 * Shows the two device choices in a vertical list that does not scroll, and records the user's
 * pick. Each adapter item gets a listener that calls applySelection. It stores whether AirSense 11
 * was chosen as a boolean preference, then publishes the choice on the view model it shares with
 * the host activity, which finishes in response.
 */
package com.dorvedor.mon.presentation.ui.pacific.connection.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import com.dorvedor.mon.common.log.Logger
import com.dorvedor.mon.databinding.FragmentSelectDeviceBinding
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.mon.presentation.ui.base.ViewBindingDelegate

class SelectDeviceFragment : Fragment() {

    val bindingHolder: ViewBindingDelegate<FragmentSelectDeviceBinding> = ViewBindingDelegate()
    /**
     * Uses the activity's ViewModelStore when attached, so this is the instance the activity
     * observes; if activity is null it falls back to the fragment's own store and a separate
     * instance.
     */
    private val viewModel: SelectDeviceViewModel by createViewModelLazy(
        SelectDeviceViewModel::class,
        { activity?.viewModelStore ?: viewModelStore },
        factoryProducer = { SelectDeviceViewModel.CONFIG }
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and not attached, because the fragment manager adds the returned
        // root to the container.
        val initialBinding =
            FragmentSelectDeviceBinding.inflate(inflater, null, false)
        return bindingHolder.bindView(
            initialBinding,
            this,
            SelectDeviceFragment::class.simpleName
        ) {
            it.recyclerViewSelectDevice.layoutManager = NonScrollingLinearLayoutManager(inflater.context, RecyclerView.VERTICAL)
            it.recyclerViewSelectDevice.adapter = SelectDeviceAdapter(
                SelectAirSense10Listener(this@SelectDeviceFragment),
                SelectAirSense11Listener(this@SelectDeviceFragment)
            )
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val binding = bindingHolder.binding
        if (binding != null) {
            val recyclerView = binding.recyclerViewSelectDevice
            // Detaches the layout manager and child views so the RecyclerView lets go of them when
            // the view is torn down.
            recyclerView.layoutManager = null
            recyclerView.removeAllViews()
        } else {
            Logger.log(
                "com.dorvedor.mon.ui",
                "ERROR::Invalid access of binding outside of lifecycle: ${SelectDeviceFragment::class.simpleName}"
            )
        }
    }

    fun applySelection(airSenseSelection: SelectDeviceViewModel.AirSenseSelection) {
        val repository: BaseRepository = viewModel.repository
        // True only for AIRSENSE_11_SELECTED; an AirSense 10 pick writes false and overwrites any
        // earlier choice.
        repository.preferences.putBoolean(
            "com.dorvedor.mon.app.preferences.is_air11_selected",
            airSenseSelection == SelectDeviceViewModel.AirSenseSelection.AIRSENSE_11_SELECTED
        )
        // Set after the preference write because setValue can run the activity's observer at once,
        // which finishes the activity; setValue must be called on the main thread.
        viewModel.selectionLiveData.value = airSenseSelection
    }
}
