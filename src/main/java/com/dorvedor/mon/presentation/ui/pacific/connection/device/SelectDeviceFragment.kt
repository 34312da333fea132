package com.dorvedor.mon.presentation.ui.pacific.connection.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import com.dorvedor.mon.presentation.ui.base.BindingHolder
import unnamed.AppLogger
import unnamed.BaseRepository
import unnamed.FragmentSelectDeviceBinding
import unnamed.SelectDeviceAdapter

class SelectDeviceFragment : Fragment() {

    val bindingHolder: BindingHolder<FragmentSelectDeviceBinding> = BindingHolder()
    /**
     * Uses the activity's store when attached, so the fragment and activity share one
     * SelectDeviceViewModel. It falls back to the fragment's own store without an activity.
     */
    private val viewModel: SelectDeviceViewModel by createViewModelLazy(
        SelectDeviceViewModel::class,
        { activity?.viewModelStore ?: viewModelStore },
        factoryProducer = { SelectDeviceViewModel.CONFIG }
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val initialBinding =
            FragmentSelectDeviceBinding.inflate(inflater, null, false)
        return bindingHolder.attach(
            initialBinding,
            this,
            SelectDeviceFragment::class.simpleName
        ) {
            // The adapter takes the AirSense 10 listener first and the AirSense 11 listener
            // second.
            recyclerViewSelectDevice.layoutManager = NonScrollingLinearLayoutManager(RecyclerView.VERTICAL)
            recyclerViewSelectDevice.adapter = SelectDeviceAdapter(
                SelectAirSense10Listener(this@SelectDeviceFragment),
                SelectAirSense11Listener(this@SelectDeviceFragment)
            )
        }
    }

    /**
     * Detaches the layout manager and child views once the view is gone. A missing binding here is
     * only logged, not thrown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val binding = bindingHolder.binding
        if (binding != null) {
            val recyclerView = binding.recyclerViewSelectDevice
            recyclerView.layoutManager = null
            recyclerView.removeAllViews()
        } else {
            AppLogger.log(
                "com.dorvedor.mon.ui",
                "ERROR::Invalid access of binding outside of lifecycle: ${bindingHolder.tag}",
                source = bindingHolder.source
            )
        }
    }

    /**
     * The flag is written before the LiveData is set, so the activity's observer finishes only
     * after the preference holds the choice. It is true only for AIRSENSE_11_SELECTED.
     */
    fun applySelection(airSenseSelection: SelectDeviceViewModel.AirSenseSelection) {
        val repository: BaseRepository = viewModel.getRepository()
        repository.preferences.putBoolean(
            "com.dorvedor.mon.app.preferences.is_air11_selected",
            airSenseSelection == SelectDeviceViewModel.AirSenseSelection.AIRSENSE_11_SELECTED
        )
        viewModel.selectionLiveData.value = airSenseSelection
    }
}
