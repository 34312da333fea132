package com.dorvedor.mon.presentation.ui.pacific.connection.device

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.base.BindingHolder
import com.dorvedor.myair.apac.R
import unnamed.ActivitySelectDeviceBinding
import unnamed.VersionConstants
import unnamed.showConfirmationDialog

/**
 * Hosts SelectDeviceFragment. A choice made there reaches this screen through the shared view
 * model and closes it with RESULT_OK.
 */
class SelectDeviceActivity : BaseActivity() {

    companion object {
        const val FRAGMENT_INDEX = 0
    }

    val bindingHolder: BindingHolder<ActivitySelectDeviceBinding> = BindingHolder()
    var fragment: SelectDeviceFragment? = null
    val viewModel: SelectDeviceViewModel by viewModels { SelectDeviceViewModel.CONFIG }

    /**
     * Hands BaseActivity the same view model instance that the fragment resolves from this
     * activity's store.
     */
    override fun getBaseViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySelectDeviceBinding.inflate(this.layoutInflater)
        bindingHolder.bind(binding, this, SelectDeviceActivity::class.simpleName)
        setupToolbar(BaseActivity.ToolbarType.COLLAPSIBLE_TOOLBAR, binding.contentLayout)
        collapsingToolbarLayout?.apply {
            title = getString(R.string.select_device_title)
            setContentScrimColor(getColor(R.color.colorBackground))
            setBackgroundColor(getColor(R.color.colorBackground))
            setCollapsedTitleTextColor(getColor(R.color.colorOnBackground))
            setExpandedTitleColor(getColor(R.color.colorOnBackground))
            this@SelectDeviceActivity.toolbar?.navigationIcon?.setTint(getColor(R.color.colorOnBackground))
        }
        BaseActivity.setupWindow(this)
        if (savedInstanceState == null || fragment == null) {
            val fragment = SelectDeviceFragment()
            this.fragment = fragment
            addFragment(fragment, FRAGMENT_INDEX)
        }
        // Any value set on selectionLiveData, for either model, finishes this screen with
        // RESULT_OK.
        viewModel.selectionLiveData.observe(this) {
            setResult(RESULT_OK)
            finish()
        }

        val equipment = viewModel.equipmentState?.equipment?.getMachines()
        if (equipment.isNullOrEmpty() && viewModel.deviceWallState.isEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val level = VersionConstants.level
        }
    }

    override fun onRefresh() {
        // no -op
    }

    /**
     * With at least one machine, back behaves normally. With none and the device wall enabled, the
     * user must confirm, and confirming only finishes. Otherwise the screen finishes at once.
     */
    override fun onBackNavigation() {
        val equipment = viewModel.equipmentState?.equipment?.getMachines()
        if (!equipment.isNullOrEmpty()) {
            super.onBackNavigation()
        } else if (viewModel.deviceWallState.isEnabled()) {
            showConfirmationDialog(
                message = getString(R.string.device_wall_add_machine_required_dialog),
                positiveButtonText = getString(R.string.sign_out_confirm),
                onPositiveButtonClick = {
                    finish()
                },
                negativeButtonText = getString(R.string.sign_out_cancel),
                titleResId = R.string.device_wall_add_machine_required_dialog,
                viewModelProvider = viewModel,
            )
        } else {
            finish()
        }
    }
}
