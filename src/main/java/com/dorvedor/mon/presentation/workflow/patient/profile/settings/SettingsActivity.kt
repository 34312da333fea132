/*
 * Draws SettingsScreen from the view model's uiModelState and turns the view model's events into
 * navigation. Back goes through onNavigateBack, whose finishEvent closes the activity. Each launch
 * event opens its activity with a push transition. MANAGE_COOKIES only asks for the consent
 * provider's data, SHOW_CONSENT_PROVIDER shows the consent provider's screen, and SUPPORT hands
 * the support page its JSON content.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorvedor.mon.R
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.navigation.collectWhenStarted
import com.dorvedor.mon.presentation.ui.navigation.push
import com.dorvedor.mon.presentation.workflow.patient.profile.settings.SettingsViewModel.LaunchActivityEvent
import com.dorvedor.mon.utils.Transition
import com.dorvedor.ui.common.jsoncontent.JsonContentBaseActivity
import com.dorvedor.ui.common.jsoncontent.JsonContentConfig
import theme.ComposeScaffold

/** The profile's "Settings" screen ([SettingsScreen]): each row opens the screen that the view model names. */
class SettingsActivity : BaseActivity() {
    private val viewModel: SettingsViewModel by viewModels { SettingsViewModel.Factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ComposeView(this).apply {
            setContent {
                // The back arrow goes through the view model instead of closing directly; its
                // finishEvent is collected below.
                ComposeScaffold { SettingsScreen(viewModel.uiModelState.collectAsStateWithLifecycle().value, { viewModel.onNavigateBack() }) }
            }
        })
        toolbar?.visibility = View.GONE
        // Any emission of finishEvent closes the screen.
        collectWhenStarted(viewModel.finishEvent) { onHandleBackPress() }
        viewModel.launchActivityEvent.observe(this) { event ->
            when (event) {
                // This branch only asks the view model to fetch; it opens no screen itself.
                LaunchActivityEvent.MANAGE_COOKIES -> viewModel.fetchConsentProviderData()
                LaunchActivityEvent.SHOW_CONSENT_PROVIDER -> viewModel.showCookieConsentUI(this, PREFERENCE_CENTER_UI)
                // The support activity gets a JsonContentConfig built from getSupportJson with the
                // support title, serialized to JSON in the extra.
                LaunchActivityEvent.SUPPORT -> push(
                    Intent(this, event.activity).putExtra(
                        JsonContentBaseActivity.EXTRA_CONFIG,
                        JsonContentConfig(viewModel.getSupportJson(), titleResId = R.string.support_page_title).toJson()
                    ),
                    Transition.Push
                )
                else -> push(Intent(this, event.activity), Transition.Push)
            }
        }
    }

    private companion object {
        /** The consent provider's screen where the patient chooses the cookies. */
        const val PREFERENCE_CENTER_UI = 1
    }
}
