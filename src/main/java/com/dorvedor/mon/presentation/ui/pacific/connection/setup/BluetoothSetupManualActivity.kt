package com.dorvedor.mon.presentation.ui.pacific.connection.setup

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.base.BindingHolder
import com.dorvedor.mon.presentation.ui.pacific.connection.PairDeviceRouterActivity
import com.dorvedor.myair.apac.R
import unnamed.ActivityContainerBinding
import unnamed.ActivityTransitions
import unnamed.AnalyticsEvent
import unnamed.AppLogger
import unnamed.BaseViewModel
import unnamed.BluetoothEnabler
import unnamed.EmptyEventParams
import unnamed.LazyViewModel
import unnamed.SdkCompat
import unnamed.TransitionType
import unnamed.ViewInsets
import unnamed.showAlertDialog

/**
 * Hosts the manual Bluetooth setup guide. It receives enable results from BluetoothEnabler and
 * turns view model actions (complete, dismiss, skip, help) into navigation.
 */
class BluetoothSetupManualActivity : BaseActivity(), BluetoothEnabler.Listener {
    private val binding = BindingHolder<ActivityContainerBinding>()
    private var fragment: BluetoothSetupManualFragment? = null
    private var bluetoothController: BluetoothEnabler? = null
    /**
     * The view model lives in this activity's store. The fragment looks up the activity store
     * first, so both share one instance and the same step state.
     */
    private val viewModel: BluetoothSetupViewModel by LazyViewModel(
        BluetoothSetupViewModel::class,
        { this.getViewModelStore() },
        { BluetoothSetupViewModel.Factory() },
        { this@BluetoothSetupManualActivity.getDefaultViewModelCreationExtras() }
    )
    private val setupViewModel get() = viewModel
    override val baseViewModel: BaseViewModel
        get() = setupViewModel
    private var isFromCoaching = false

    override fun onDismissed() {
    }

    override fun onBluetoothEnabled() {
        // Once Bluetooth is enabled, we need to open the next Activity.
        openNextScreen()
    }

    /**
     * Confirming the decline closes this screen. Going back asks the confirmation to retry the
     * enable request from this activity.
     */
    override fun showDeclineDialog(bluetoothDeclineConfirmation: BluetoothEnabler.DeclineConfirmation) {
        val title = getString(
            R.string.decline_bluetooth_confirmation_dialog,
        )
        val primaryButtonText = getString(R.string.decline_bluetooth_confirm)
        val secondaryButtonText = getString(R.string.decline_bluetooth_go_back)
        showAlertDialog(
            title,
            primaryButtonText,
            primaryClickListener = { finish() },
            secondaryButtonText = secondaryButtonText,
            secondaryClickListener = { bluetoothDeclineConfirmation.retry(this) },
            analyticsKey = R.string.decline_bluetooth_confirmation_dialog,
            viewModel = setupViewModel
        )
    }

    private fun openNextScreen() {
        // The start event is tracked only for a fresh flow. It is skipped when jumping to the last
        // step, and when started for a result, since callingPackage is non-null only then.
        if (!intent.hasExtra(INTENT_GO_TO_LAST_STEP) && callingPackage == null) {
            setupViewModel.trackEvent(AnalyticsEvent.SELECT_DEVICE_CONNECT_BT_STARTED, EmptyEventParams)
        }
        // In coordinator mode the caller decides what comes next, so this returns BluetoothEnabled
        // as the result instead of opening pairing.
        if (intent.getBooleanExtra(EXTRA_COORDINATOR_MODE, false)) {
            setResult(
                RESULT_OK,
                ResultIntentFactory.createResultIntent(ActivityResultCode.BluetoothEnabled)
            )
            finish()
        } else {

            val intentNextScreen =
                Intent(
                    this@BluetoothSetupManualActivity,
                    PairDeviceRouterActivity::class.java
                )
            intentNextScreen.putExtra(
                "com.dorvedor.mon.presentation.ui.pacific.connection.authentication_skip_start_animation",
                true
            )
            startActivity(intentNextScreen)
            // Finishing here keeps back from the pairing flow from landing on this guide again.
            finish()
        }
    }

    /**
     * Forwarded so the enabler sees the outcome of the system enable request.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        bluetoothController?.onActivityResult(requestCode, resultCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val sdkValue = SdkCompat.VALUE
        }
        // Created before the action observer below, which queries it when COMPLETE arrives.
        bluetoothController = BluetoothEnabler(this, setupViewModel, this)

        if (savedInstanceState == null || fragment == null) {
            fragment = BluetoothSetupManualFragment()
        }
        val viewBinding = ActivityContainerBinding.inflate(layoutInflater)
        binding.bind(
            viewBinding,
            this,
            BluetoothSetupManualActivity::class.simpleName
        )
        setContentView(viewBinding.root)

        setToolbarTitle(R.string.select_device_title)
        setUpSkipAction()
        skipView?.run {
            setText(R.string.skip)
            setTextColor(getColor(R.color.grey_26))
            isAllCaps = false
        }

        ViewInsets.apply(viewBinding.container)

        setupViewModel.setupGuide?.steps?.size

        fragment?.let {
            val currentStep = setupViewModel.currentStep.get()
            replaceFragment(it, 0)
        }

        // Jumps straight to the final step and hides skip. Nothing happens without a guide, and
        // the guide must have at least one step.
        if (intent.getBooleanExtra(INTENT_GO_TO_LAST_STEP, false)) {
            with(setupViewModel) {
                setupGuide?.let {
                    val lastStepIndex = it.steps.size - 1
                    currentStep.set(it.steps.get(lastStepIndex))
                    currentStepIndex.set(lastStepIndex)
                    isSkipVisible.set(false)
                }
            }
        }

        isFromCoaching =
            intent.getBooleanExtra(IS_FROM_COACHING, false)

        // INVISIBLE rather than GONE, so the skip action keeps its space in the toolbar.
        setupViewModel.isSkipVisible.observe(this) { visible ->
            skipView?.visibility = if (visible == true) View.VISIBLE else View.INVISIBLE
        }

        setupViewModel.action.observe(this) { action ->
            when (action) {
                BluetoothSetupViewModel.SetupAction.COMPLETE -> {
                    // COMPLETE proceeds only with Bluetooth on. Otherwise the enabler asks for it,
                    // and onBluetoothEnabled continues the flow later.
                    if (bluetoothController?.isEnabled() == true) {
                        openNextScreen()
                    } else {
                        bluetoothController?.requestEnable(this, true)
                    }
                }

                BluetoothSetupViewModel.SetupAction.DISMISS -> {
                    finish()
                }

                BluetoothSetupViewModel.SetupAction.SKIP -> {
                    finish()
                }

                BluetoothSetupViewModel.SetupAction.HELP -> {
                    startActivity(Intent(this, BluetoothSetupManualHelpActivity::class.java))
                }

                else -> Unit
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        bluetoothController?.permissionRequest?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Entered at the last step, back closes at once, with the push transition only from coaching.
     * Outside coaching back always closes. In coaching it steps back through the guide.
     */
    override fun handleBackNavigation() {
        val shouldGoToLastStep = intent.getBooleanExtra(INTENT_GO_TO_LAST_STEP, false)

        if (shouldGoToLastStep) {
            if (isFromCoaching) {
                ActivityTransitions.close(this, TransitionType.Push)
            } else {
                finish()
            }
            return
        }

        if (!isFromCoaching) {
            ActivityTransitions.close(this, TransitionType.Push)
            return
        }
        setupViewModel.let { viewModel ->
            val currentStepIndex = (viewModel.currentStepIndex.get() as Number).toInt()

            // On the first step, back becomes DISMISS, which the action observer turns into
            // finish.
            if (currentStepIndex <= 0) {
                AppLogger.log(
                    "com.dorvedor.mon.virtualcoaching",
                    "onClickBackButton on first screen",
                    null
                )
                viewModel.action.set(BluetoothSetupViewModel.SetupAction.DISMISS)
            } else {
                // For example, index 2 shows step 1 and stores index 1.
                val newStep = (viewModel.currentStepIndex.get() as Number).toInt() - 1
                viewModel.currentStep.set(viewModel.setupGuide?.steps?.get(newStep))
                viewModel.currentStepIndex.set(newStep)

            }
        }
    }

    override fun hideSkipAndGoBack() {
        skipView?.visibility = View.INVISIBLE
        if (!isFromCoaching) {
            handleBackNavigation()
        } else handleBackNavigation()
    }

    override fun onSkipClicked() {
        // Taps are ignored while skip is hidden, so SKIP cannot fire on the last step.
        if (skipView?.visibility == View.VISIBLE) {
            setupViewModel.action.set(BluetoothSetupViewModel.SetupAction.SKIP)
        }
    }

    /**
     * The result intent carries an ActivityResultCode under EXTRA_RESULT. Enums are Serializable,
     * so the value survives the intent.
     */
    object ResultIntentFactory {

        fun createResultIntent(response: ActivityResultCode): Intent {
            return Intent().putExtra(EXTRA_RESULT, response)
        }
    }

    enum class ActivityResultCode {
        BluetoothEnabled,
        MissingFg
    }

    companion object {
        const val INTENT_GO_TO_LAST_STEP = "INTENT_GO_TO_LAST_STEP"
        const val IS_FROM_COACHING =
            "com.dorvedor.mon.presentation.workflow.patient.coaching.is_from_coaching"
        private const val EXTRA_COORDINATOR_MODE = "extra_coordinator_mode"
        private const val EXTRA_RESULT = "extra_result"
    }


}
