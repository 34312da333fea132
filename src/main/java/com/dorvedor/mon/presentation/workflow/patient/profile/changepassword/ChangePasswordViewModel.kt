/*
 * Drives a change-password screen: it checks the typed passwords locally, asks the repository to
 * update the password, and turns the server's reply back into screen state. The view model
 * registers itself as the repository's response callback in init and removes that link in
 * onCleared. updatePassword sets the validity flags and shows progress before the request goes
 * out. onResponse later posts the finished progress state and recomputes both flags from the
 * server's error code.
 */
package com.dorvedor.mon.presentation.workflow.patient.profile.changepassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.mon.common.response.ResponseCallback
import com.dorvedor.mon.data.model.SharedViewModel
import com.dorvedor.mon.data.net.apollo.api.ResponseError
import com.dorvedor.mon.data.objects.GenericServerResponse
import com.dorvedor.mon.data.objects.PasswordValidationResult
import com.dorvedor.mon.data.objects.validatePassword
import com.dorvedor.mon.data.repository.base.defaultSharedIds
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.livedata.ProgressViewState
import com.dorvedor.mon.presentation.ui.base.AppComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.dorvedor.mon.presentation.ui.livedata.Observable
import com.dorvedor.mon.presentation.ui.base.BaseViewModel

/**
 * Defaults let another app component or dispatcher be passed in.
 */
class ChangePasswordViewModel(
    appComponent: AppComponent = RMONApplication.appComponent(),
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    ) :
    BaseViewModel<ChangePasswordRepository>(
        ChangePasswordRepository::class.java,
        appComponent,
        *defaultSharedIds(),
    ), ResponseCallback<GenericServerResponse> {

    /**
     * Starts true. It turns false when the current password is empty, or when the server answers
     * INCORRECT_PASSWORD.
     */
    val isCurrentPasswordValid = Observable(true)

    /**
     * Starts true. It turns false when validatePassword rejects the new password against the
     * username, or when the server answers INVALID_PASSWORD_REQS.
     */
    val isNewPasswordValid = Observable(true)

    var currentPassword: String = ""

    var newPassword: String = ""

    val progressViewState: Observable<ProgressViewState<GenericServerResponse>> =
        Observable<ProgressViewState<GenericServerResponse>>(
            ProgressViewState(repository.isLoading.value, null)
        )

    val event: MutableLiveData<SharedViewModel.Event> = MutableLiveData()

    fun onEvent(event: SharedViewModel.Event) {
        this.event.value = event
    }

    override fun onCleared() {
        val repository = repository
        // The callback is cleared only if it still points here, so a callback set by another owner
        // stays in place.
        if (repository.callback == this) repository.callback = null
        repository.reset()

        super.onCleared()
    }

    override fun onResponse(response: RMONResponse<GenericServerResponse>) {
        progressViewState.postValue(ProgressViewState(false, response))
        // Error codes that map to no ResponseError leave both flags as they were. For example,
        // INCORRECT_PASSWORD gives current = false and new = true.
        val error = ResponseError.fromErrorCode(response.errorCode, response.stringErrorCode) ?: return
        isCurrentPasswordValid.postValue(error != ResponseError.INCORRECT_PASSWORD)
        isNewPasswordValid.postValue(error != ResponseError.INVALID_PASSWORD_REQS)
    }

    fun updatePassword() {
        viewModelScope.launch(mainDispatcher) {
            // While a request is running, progress is shown again and no second request is sent.
            if (repository.isLoading.value) {
                progressViewState.setValue(ProgressViewState(true, null))
                return@launch
            }

            isCurrentPasswordValid.setValue(currentPassword.isNotEmpty())
            // With no current user, isNewPasswordValid keeps its previous value.
            repository.getCurrentUser()?.let {
                isNewPasswordValid.setValue(newPassword.validatePassword(it.username)
                                      == PasswordValidationResult.VALID)
            }

            // The !! calls rely on both Observables being built with true and only ever set to
            // Booleans here.
            if (isCurrentPasswordValid.value!! && isNewPasswordValid.value!!) {
                progressViewState.setValue(ProgressViewState(true, null))
                repository.updatePassword(currentPassword, newPassword)
            }
        }
    }

    init {
        onRepositoryReady(repository)
    }

    fun onRepositoryReady(repository: ChangePasswordRepository) {
        repository.callback = this
    }

    companion object {
        /**
         * Builds the view model with its default app component and main dispatcher.
         */
        val Factory = viewModelFactory {
            initializer { ChangePasswordViewModel() }
        }
    }
}
