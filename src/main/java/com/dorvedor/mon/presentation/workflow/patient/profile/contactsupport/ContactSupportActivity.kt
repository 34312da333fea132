/*
 * Shows a support request form bound to the view model's success state, then replaces it with a
 * confirmation screen once the view model reports that the request went through. The Compose
 * content reads uiState, and while that state is not a Success nothing is composed under the
 * scaffold. Edits go straight to the view model. Submit builds a SupportRequest from the three
 * drop-downs' selected values and the description. One-off events arrive through eventsFlow
 * outside the Compose tree: success flips the local sent flag, and ReadNow opens a JSON content
 * screen at the event's file and position.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.contactsupport

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorvedor.mon.R
import com.dorvedor.mon.data.objects.SupportRequest
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.navigation.collectWhenStarted
import com.dorvedor.mon.presentation.ui.navigation.push
import com.dorvedor.mon.presentation.workflow.patient.jsonadapter.compose.JsonContentActivity
import com.dorvedor.mon.utils.Transition
import com.dorvedor.presentation.UiState
import com.dorvedor.ui.common.jsoncontent.JsonContentBaseActivity
import com.dorvedor.ui.common.jsoncontent.JsonContentConfig
import theme.ComposeScaffold

/** A request to the support team ([ContactSupportScreen]), then its confirmation ([ContactSupportSuccessScreen]). */
class ContactSupportActivity : BaseActivity() {
    /**
     * The viewModels delegate builds it through the view model's Factory and keeps the same
     * instance across configuration changes of this activity.
     */
    private val viewModel: ContactMyAirSupportViewModel by viewModels { ContactMyAirSupportViewModel.Factory }
    /**
     * Compose state, so setting it from the event collector recomposes the content. It is a field
     * of the activity, so a new activity instance starts at false.
     */
    private var sent by mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ComposeView(this).apply {
            setContent {
                ComposeScaffold {
                    // collectAsStateWithLifecycle collects only while the lifecycle is at least
                    // STARTED.
                    val state by viewModel.uiState.collectAsStateWithLifecycle()
                    // Any state other than Success gives null, so neither branch below composes
                    // the form until data arrives.
                    val model = (state as? UiState.Success)?.data
                    // Checked first, so once sent is true the confirmation shows whatever uiState
                    // holds.
                    if (sent) {
                        // Back from the confirmation goes through the activity's own back
                        // handling.
                        ContactSupportSuccessScreen { onHandleBackPress() }
                    } else if (model != null) {
                        ContactSupportScreen(
                            uiModel = model,
                            onCategoryUpdate = { viewModel.onCategoryUpdated(it) },
                            onSubCategoryUpdate = { viewModel.onSubCategoryUpdated(it) },
                            onQuestionUpdate = viewModel::onQuestionUpdated,
                            onDescriptionChanged = viewModel::onDescriptionChanged,
                            onSupportArticleClicked = { viewModel.onSupportArticleClicked() },
                            onSubmitClicked = {
                                viewModel.onSubmitClicked(SupportRequest(
                                    model.categoryDropDown.selectedValue, model.subCategoryDropDown.selectedValue,
                                    model.questionDropDown.selectedValue, model.description
                                ))
                            },
                            isLoading = model.isLoading,
                        )
                        // Both dismissing and OK call dismissDialog, so the dialog stays composed
                        // until the model's dialog field comes back null.
                        model.dialog?.let { dialog ->
                            val (title, message) = when (dialog) {
                                is ContactMyAirSupport.Dialog.ResourceMessage -> stringResource(dialog.title) to stringResource(dialog.message)
                                is ContactMyAirSupport.Dialog.StringMessage -> dialog.title to dialog.message
                            }
                            // A null title or message is passed as a null slot, so AlertDialog
                            // leaves that part out.
                            AlertDialog(
                                onDismissRequest = viewModel::dismissDialog,
                                confirmButton = { TextButton(viewModel::dismissDialog) { Text(stringResource(android.R.string.ok)) } },
                                title = title?.let { { Text(it) } },
                                text = message?.let { { Text(it) } },
                            )
                        }
                    }
                }
            }
        })
        setToolbarTitle(R.string.contact_support_title)
        // Events are handled here rather than in the composition. ContactSupportSuccess sets sent,
        // and ReadNow pushes JsonContentActivity with a config for the event's file and position.
        collectWhenStarted(viewModel.eventsFlow) { event ->
            when (event) {
                // Recomposition then takes the sent branch above and drops the form and any
                // dialog.
                ContactMyAirSupport.Event.ContactSupportSuccess -> sent = true
                is ContactMyAirSupport.Event.ReadNow -> push(
                    Intent(this, JsonContentActivity::class.java)
                        .putExtra(JsonContentBaseActivity.EXTRA_CONFIG, JsonContentConfig(event.jsonFile, position = event.position).toJson()),
                    Transition.Push
                )
            }
        }
    }
}
