/*
 * Runs the manual Bluetooth device-setup screen: it hosts BluetoothSetupManualFragment in a
 * container and reacts to the events that fragment posts to their shared
 * BluetoothSetupManualViewModel. A COMPLETE event checks Bluetooth through BluetoothEnabler and
 * either moves on at once or asks for Bluetooth to be enabled, with onBluetoothEnabled resuming
 * the flow later. Moving on means either returning a result in coordinator mode or starting
 * PairDeviceRouterActivity. Activity and permission results are passed to the controller so it can
 * finish its requests. When opened from coaching, back presses step backwards through the view
 * model's machine-setup steps instead of leaving at once.
 */
package com.dorvedor.mon.presentation.ui.pacific.connection.setup

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelLazy
import com.dorvedor.mon.common.log.Logger
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.databinding.ActivityContainerBinding
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.base.ViewBindingDelegate
import com.dorvedor.mon.presentation.ui.dialog.showDialog
import com.dorvedor.mon.presentation.ui.handler.BluetoothEnabler
import com.dorvedor.mon.presentation.ui.navigation.finishWithTransition
import com.dorvedor.mon.presentation.ui.pacific.connection.PairDeviceRouterActivity
import com.dorvedor.mon.utils.Transition
import com.dorvedor.myair.apac.R

class BluetoothSetupManualActivity : BaseActivity(), BluetoothEnabler.Listener {
    private val binding = ViewBindingDelegate<ActivityContainerBinding>()
    private var fragment: BluetoothSetupManualFragment? = null
    private var bluetoothController: BluetoothEnabler? = null
    /**
     * The view model lives in this activity's store; the hosted fragment asks for the activity's
     * store with the same class, so both read and write one shared instance.
     */
    private val viewModel: BluetoothSetupManualViewModel by ViewModelLazy(
        BluetoothSetupManualViewModel::class,
        { this.viewModelStore },
        { BluetoothSetupManualViewModel.VIEW_MODEL_INITIALIZER },
        { this@BluetoothSetupManualActivity.defaultViewModelCreationExtras }
    )
    private val setupViewModel get() = viewModel
    override val baseViewModel: BluetoothSetupManualViewModel
        get() = setupViewModel
    /**
     * Read from IS_FROM_COACHING in onCreate; it decides whether back steps through setup steps or
     * leaves the screen.
     */
    private var isFromCoaching = false

    override fun onDismissed() {
    }

    override fun onBluetoothEnabled() {
        // Once Bluetooth is enabled, we need to open the next Activity.
        openNextScreen()
    }

    /**
     * Confirming the decline closes this screen; going back hands the confirmation object back to
     * retry the enable request.
     */
    override fun showDeclineDialog(bluetoothDeclineConfirmation: BluetoothEnabler.DeclineConfirmation) {
        val title = getString(
            R.string.decline_bluetooth_confirmation_dialog,
        )
        val primaryButtonText = getString(R.string.decline_bluetooth_confirm)
        val secondaryButtonText = getString(R.string.decline_bluetooth_go_back)
        showDialog(
            title,
            null,
            primaryButtonText,
            onPositiveButtonClicked = { finish() },
            negativeActionLabel = secondaryButtonText,
            onNegativeButtonClicked = { bluetoothDeclineConfirmation.retry(this) }
        )
    }

    private fun openNextScreen() {
        // callingPackage is null unless the activity was started for a result, so the start event
        // is logged only for a plain launch that is not a last-step jump.
        if (!intent.hasExtra(INTENT_GO_TO_LAST_STEP) && callingPackage == null) {
            setupViewModel.logEvent(AnalyticsEvent.SELECT_DEVICE_CONNECT_BT_STARTED)
        }
        // In coordinator mode the caller gets RESULT_OK with ActivityResultCode.BluetoothEnabled
        // under EXTRA_RESULT and routes on its own, so no next activity is started here.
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
            // Tells the router screen to skip its start animation; this screen finishes so it is
            // not left under the router.
            intentNextScreen.putExtra(
                "com.dorvedor.mon.presentation.ui.pacific.connection.authentication_skip_start_animation",
                true
            )
            startActivity(intentNextScreen)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Lets the controller see the result of an enable request it launched.
        bluetoothController?.onActivityResult(requestCode, resultCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before the observers below, because the COMPLETE handler and the permission
        // callback reach the controller through this field.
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

        setupViewModel.machineSetup?.steps?.size

        fragment?.let {
            val currentStep = setupViewModel.setupStep.value
            // Replace rather than add, so a recreated activity shows one fragment in the
            // container, not two.
            supportFragmentManager.commit { replace(viewBinding.container.id, it) }
        }

        // Jumps straight to the final step and hides skip; with 4 steps, lastStepIndex is 3 and
        // setupStep becomes steps[3]. This needs a non-empty steps list, since an empty one gives
        // index -1 and get throws.
        if (intent.getBooleanExtra(INTENT_GO_TO_LAST_STEP, false)) {
            with(setupViewModel) {
                machineSetup?.let {
                    val lastStepIndex = it.steps.size - 1
                    setupStep.value = it.steps.get(lastStepIndex)
                    stepIndex.value = lastStepIndex
                    isSkipVisible.value = false
                }
            }
        }

        isFromCoaching =
            intent.getBooleanExtra(IS_FROM_COACHING, false)

        // Null counts as hidden; INVISIBLE keeps the skip view's space in the toolbar layout.
        setupViewModel.isSkipVisible.observe(this) { visible ->
            skipView?.visibility = if (visible == true) View.VISIBLE else View.INVISIBLE
        }

        setupViewModel.events.observe(this) { action ->
            when (action) {
                // COMPLETE comes from the fragment's positive button; if Bluetooth is off,
                // onBluetoothEnabled later calls openNextScreen instead.
                BluetoothSetupManualViewModel.Event.COMPLETE -> {
                    if (bluetoothController?.isEnabled() == true) {
                        openNextScreen()
                    } else {
                        bluetoothController?.requestEnable(this, true)
                    }
                }

                // DISMISS is also posted by the back handler on the first coaching step.
                BluetoothSetupManualViewModel.Event.DISMISS -> {
                    finish()
                }

                BluetoothSetupManualViewModel.Event.SKIP -> {
                    finish()
                }

                BluetoothSetupManualViewModel.Event.HELP -> {
                    // HELP comes from the fragment's negative button.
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
        // Passes runtime-permission results to the controller's pending permission request, if it
        // has one.
        bluetoothController?.permissionRequest?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onHandleBackPress() {
        val shouldGoToLastStep = intent.getBooleanExtra(INTENT_GO_TO_LAST_STEP, false)

        // Last-step mode leaves immediately: with the push transition when from coaching,
        // otherwise with a plain finish.
        if (shouldGoToLastStep) {
            if (isFromCoaching) {
                finishWithTransition(Transition.Push)
            } else {
                finish()
            }
            return
        }

        if (!isFromCoaching) {
            finishWithTransition(Transition.Push)
            return
        }
        setupViewModel.let { viewModel ->
            val currentStepIndex = (viewModel.stepIndex.value as Number).toInt()

            // On the first step there is nothing to go back to, so DISMISS is posted and the
            // events observer finishes the activity.
            if (currentStepIndex <= 0) {
                Logger.log(
                    "com.dorvedor.mon.virtualcoaching",
                    "onClickBackButton on first screen",
                    null
                )
                viewModel.events.value = BluetoothSetupManualViewModel.Event.DISMISS
            } else {
                // Steps back one place, for example from index 2 to steps[1] with stepIndex set to
                // 1.
                val newStep = (viewModel.stepIndex.value as Number).toInt() - 1
                viewModel.setupStep.value = viewModel.machineSetup?.steps?.get(newStep)
                viewModel.stepIndex.value = newStep

            }
        }
    }

    /**
     * Hides the skip view first, then applies the back-press rules above.
     */
    fun hideSkipAndGoBack() {
        skipView?.visibility = View.INVISIBLE
        if (!isFromCoaching) {
            onHandleBackPress()
        } else onHandleBackPress()
    }

    override fun onSkipClicked() {
        // SKIP is posted only while skip is shown, and the events observer turns it into finish().
        if (skipView?.visibility == View.VISIBLE) {
            setupViewModel.events.value = BluetoothSetupManualViewModel.Event.SKIP
        }
    }

    /**
     * Builds the result Intent used in coordinator mode, carrying the enum under EXTRA_RESULT.
     */
    object ResultIntentFactory {

        fun createResultIntent(response: ActivityResultCode): Intent {
            return Intent().putExtra(EXTRA_RESULT, response)
        }
    }

    /**
     * Values returned to a caller under EXTRA_RESULT.
     */
    enum class ActivityResultCode {
        BluetoothEnabled,
        MissingFg
    }

    companion object {
        /**
         * Read in onCreate, openNextScreen and onHandleBackPress; its presence also stops the
         * start analytics event.
         */
        const val INTENT_GO_TO_LAST_STEP = "INTENT_GO_TO_LAST_STEP"
        const val IS_FROM_COACHING =
            "com.dorvedor.mon.presentation.workflow.patient.coaching.is_from_coaching"
        const val EXTRA_COORDINATOR_MODE = "extra_coordinator_mode"
        const val EXTRA_RESULT = "extra_result"
    }


}
