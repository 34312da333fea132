/*
 * Hosts the device picker by placing a SelectDeviceFragment in the content layout, and closes with
 * RESULT_OK once the shared view model reports a selection. The fragment gets the same
 * SelectDeviceViewModel from this activity's store, so the fragment's write to selectionLiveData
 * is what ends the activity. What back does depends on whether the equipment state already lists
 * devices.
 */
package com.dorvedor.mon.presentation.ui.pacific.connection.device

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.commit
import com.dorvedor.mon.databinding.ActivitySelectDeviceBinding
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.base.ViewBindingDelegate
import com.dorvedor.mon.presentation.ui.dialog.showDialog
import com.dorvedor.myair.apac.R

class SelectDeviceActivity : BaseActivity() {

    companion object {
        const val FRAGMENT_INDEX = 0
    }

    val bindingHolder: ViewBindingDelegate<ActivitySelectDeviceBinding> = ViewBindingDelegate()
    var fragment: SelectDeviceFragment? = null
    /**
     * Created through CONFIG; the fragment asks this activity's store for the same class with the
     * same factory, so both use one instance.
     */
    val viewModel: SelectDeviceViewModel by viewModels { SelectDeviceViewModel.CONFIG }

    override val baseViewModel get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySelectDeviceBinding.inflate(this.layoutInflater)
        bindingHolder.bind(binding, this, SelectDeviceActivity::class.simpleName)
        setContentView(binding.root)
        setToolbarTitle(R.string.select_device_title)
        if (savedInstanceState == null || fragment == null) {
            val fragment = SelectDeviceFragment()
            this.fragment = fragment
            supportFragmentManager.commit { replace(binding.contentLayout.id, fragment) }
        }
        // Any emitted value, AirSense 10 or 11, finishes the activity; the fragment has already
        // written the choice to preferences by then.
        viewModel.selectionLiveData.observe(this) {
            setResult(RESULT_OK)
            finish()
        }
    }

    fun onRefresh() {
        // no -op
    }

    override fun onHandleBackPress() {
        // A missing equipment state, a missing device list and an empty list all count as no
        // device registered.
        val equipment = viewModel.equipmentState?.equipment?.fgDevices
        if (!equipment.isNullOrEmpty()) {
            super.onHandleBackPress()
        } else if (viewModel.deviceWallState.isEnabled()) {
            showDialog(
                title = null,
                message = getString(R.string.device_wall_add_machine_required_dialog),
                positiveActionLabel = getString(R.string.sign_out_confirm),
                onPositiveButtonClicked = {
                    finish()
                },
                negativeActionLabel = getString(R.string.sign_out_cancel)
            )
        } else {
            finish()
        }
    }
}
