/*
 * Shows the patient's profile as a Compose screen, driven by a UserProfileViewModel that is shared
 * with the host activity when one is attached. Every onResume asks the view model to reload
 * profile data, and the UI recomposes from uiState as that state changes. One-off events travel on
 * a separate flow, collected once the view exists: they launch an activity, sign out, or show an
 * error dialog. The binding helpers only forward to ViewBindingDelegate.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorvedor.mon.presentation.ui.base.BaseActivity
import com.dorvedor.mon.presentation.ui.base.ErrorMessage
import com.dorvedor.mon.presentation.ui.base.ViewBindingDelegate
import com.dorvedor.mon.presentation.ui.navigation.collectWhenStarted
import com.dorvedor.mon.databinding.UserProfileBinding
import theme.ComposeScaffold
import theme.ApplyThemeColor
import theme.ThemeColor

class UserProfileFragment : Fragment() {
    // Uses the activity's view model store when attached, otherwise the fragment's own
    private val viewModel: UserProfileViewModel by viewModels(
        ownerProducer = { activity ?: this },
        extrasProducer = { defaultViewModelCreationExtras }
    ) { UserProfileViewModel.Factory }

    /**
     * Holds the bound UserProfileBinding; binding and requireBinding read it through this
     * delegate.
     */
    private val bindingDelegate = ViewBindingDelegate<UserProfileBinding>()
    val binding get() = bindingDelegate.binding
    fun requireBinding(block: ((UserProfileBinding) -> Unit)?) =
        bindingDelegate.requireBinding(block)

    /**
     * Binds through the delegate and returns the same binding object, so the call can be chained.
     */
    fun initBinding(binding: UserProfileBinding, lifecycleOwner: LifecycleOwner, className: String?): UserProfileBinding {
        bindingDelegate.bind(binding, lifecycleOwner, className)
        return binding
    }

    /**
     * Same as the method above, but forwards onBound to bindView and returns whatever bindView
     * returns.
     */
    fun initBinding(
        binding: UserProfileBinding,
        lifecycleOwner: LifecycleOwner,
        className: String?,
        onBound: ((UserProfileBinding) -> Unit)?
    ) =
        bindingDelegate.bindView(binding, lifecycleOwner, className, onBound)

    //
    // Lifecycle Overrides
    //

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is scoped to viewLifecycleOwner, so it follows the fragment's view rather
        // than the fragment instance. A LoadFailure shows a dialog only when the host is a
        // BaseActivity, and its message is null when remoteResult or status is null.
        viewLifecycleOwner.collectWhenStarted(viewModel.eventsFlow) { event ->
            when (event) {
                is UserProfileViewModel.Event.LaunchClass -> startActivity(Intent(requireContext(), event.className))
                UserProfileViewModel.Event.SignOut -> viewModel.logout()
                is UserProfileViewModel.Event.LoadFailure ->
                    (activity as? BaseActivity)?.showPatientErrorDialog(ErrorMessage(message = event.remoteResult?.status?.message))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the profile also reloads when the user returns from an activity
        // started by a LaunchClass event.
        viewModel.loadProfileData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ComposeScaffold {
                    ApplyThemeColor(ThemeColor.BLUE)

                    // Collection pauses while the lifecycle is below STARTED, which is the default
                    // minimum state for collectAsStateWithLifecycle.
                    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
                    val isLoading =
                        uiState.value is UserProfileViewModel.UiState.Loading
                    // Unknown and Loading map to null, so nothing is drawn for them. Failure still
                    // carries a uiModel, so the screen is drawn for it just as for Success.
                    val uiModel = when (val state = uiState.value) {
                        UserProfileViewModel.UiState.Unknown,
                        UserProfileViewModel.UiState.Loading -> {
                            null
                        }

                        is UserProfileViewModel.UiState.Success -> {
                            state.uiModel
                        }

                        is UserProfileViewModel.UiState.Failure -> {
                            state.uiModel
                        }
                    }
                    uiModel?.let {
                        UserProfileScreen(
                            it,
                            viewModel::onItemSelected,
                            {
                                // The back button goes through the activity's back dispatcher, so
                                // registered callbacks handle it. It does nothing if the fragment
                                // is detached.
                                activity?.onBackPressedDispatcher?.onBackPressed()
                            },
                            {
                                viewModel.openDawnChat()
                            },
                            isDawnChatEnabled = viewModel.isDawnAIChatEnabled(),
                            isLoading = isLoading
                        )
                    }
                }
            }
        }
    }
}
