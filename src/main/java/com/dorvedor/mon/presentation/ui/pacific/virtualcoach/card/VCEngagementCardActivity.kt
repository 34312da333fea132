/*
 * Shows one engagement card built from the view model's notification. The view model's card events
 * drive both the closing of the screen and a loading flag shown only on the decline button; an
 * accept clears the notification without that spinner.
 */
package com.dorvedor.mon.presentation.ui.pacific.virtualcoach.card

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import com.dorvedor.mon.presentation.workflow.patient.dashboard.engagement.BaseEngagementCardViewModel
import com.dorvedor.mon.presentation.workflow.patient.dashboard.engagement.BaseEngagementCardViewModel.CardEvent
import theme.AppButton
import theme.ButtonVariant
import theme.ComposeScaffold

/**
 * The virtual coach's engagement card for a server notification (EXTRA_NOTIFICATION_DATA): its title
 * and text, accepted or declined; a declined one is cleared on the server. The card closes on the answer.
 */
class VCEngagementCardActivity : BaseActivity() {
    private val viewModel: BaseEngagementCardViewModel by viewModels { BaseEngagementCardViewModel.VIEW_MODEL_INITIALIZER }

    /**
     * Hands this screen's view model to the base activity.
     */
    override val baseViewModel: BaseViewModel<*> get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Held outside setContent so the observer can write it; the decline button recomposes on
        // each change.
        val loading = mutableStateOf(false)
        viewModel.cardEvents.observe(this) {
            // Only LOADING turns it on; any other event turns it off.
            loading.value = it == CardEvent.LOADING
            // POSITIVE or NEGATIVE ends the card; LOADING and other events keep it open.
            if (it == CardEvent.POSITIVE || it == CardEvent.NEGATIVE) finish()
        }
        setContent {
            ComposeScaffold {
                // A missing notification gives empty titles and no description.
                val notification = viewModel.notification
                Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    Text(notification?.title.orEmpty(), style = MaterialTheme.typography.headlineSmall)
                    notification?.description?.let { Text(it) }
                    // Accept asks for no loading, and its button has no loading flag, so it never
                    // shows a spinner.
                    AppButton(notification?.positiveButtonTitle.orEmpty(), { viewModel.clearNotification(isPositive = true) }, testTag = "EngagementPositive")
                    AppButton(
                        notification?.negativeButtonTitle.orEmpty(), { viewModel.clearNotification(isPositive = false, showLoading = true) },
                        variant = ButtonVariant.OUTLINE, isLoading = loading.value, testTag = "EngagementNegative"
                    )
                }
            }
        }
    }
}
