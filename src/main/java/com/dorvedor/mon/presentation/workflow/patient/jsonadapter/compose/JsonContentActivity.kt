/*
 * Shows a JSON-configured content screen by filling in the hooks of JsonContentBaseActivity.
 * Exception recording and screen-name logging go through a BaseViewModel built from its shared
 * factory. The system back press is registered in onCreate and routed to onHandleBackPress, which
 * picks the exit transition from the current content. Callers build the launch intent with
 * newIntent, which stores the config as JSON under EXTRA_CONFIG.
 */
package com.dorvedor.mon.presentation.workflow.patient.jsonadapter.compose

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import com.dorvedor.mon.presentation.ui.navigation.finishWithTransition
import com.dorvedor.mon.utils.Transition
import com.dorvedor.ui.common.jsoncontent.JsonContentBaseActivity
import com.dorvedor.ui.common.jsoncontent.JsonContentConfig
import com.dorvedor.ui.common.jsoncontent.JsonContentData

class JsonContentActivity : JsonContentBaseActivity() {
    /**
     * The view model is created on first access, using the factory returned by
     * DefaultTransitionProvider.
     */
    private val viewModel: BaseViewModel<*> by viewModels(factoryProducer = DefaultTransitionProvider)

    override val screenNameLogger: (String) -> Unit by lazy {
        ScreenNameLogger(this)
    }

    /**
     * Because this is lazy, viewModel is first read when the base class first asks for the
     * recorder, not when the activity is constructed.
     */
    override val exceptionRecorder: (Throwable) -> Unit by lazy {
        viewModel::recordException
    }

    private val transitions = Transition.Push

    override val backTransition: Transition
        get() = transitions

    override fun logScreen(jsonData: JsonContentData) {
        viewModel.logJsonScreenName(jsonData)
    }

    override fun onHandleBackPress() {
        // Modal content closes with Transition.Modal; all other content closes with
        // Transition.Push.
        finishWithTransition(if (screenState().contentData.isModal()) Transition.Modal else Transition.Push)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this activity's lifecycle, so it is active only while the
        // activity is started and is removed when it is destroyed.
        onBackPressedDispatcher.addCallback(this) { onHandleBackPress() }
    }

    companion object {
        /** This screen on the bundled content [config] names. */
        fun newIntent(context: Context, config: JsonContentConfig): Intent =
            Intent(context, JsonContentActivity::class.java).putExtra(EXTRA_CONFIG, config.toJson())
    }

    /**
     * This implements Function0 so that it can be passed directly as the factoryProducer lambda.
     */
    private object DefaultTransitionProvider : Function0<ViewModelProvider.Factory> {
        override fun invoke(): ViewModelProvider.Factory {
            // Shared factory used to create the base view model
            return BaseViewModel.factory
        }
    }
}
