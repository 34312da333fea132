package task

import com.dorvedor.mon.common.response.ResponseCallback
import com.dorvedor.mon.data.net.patient.api.PatientPortalCommand
import com.dorvedor.mon.data.objects.GenericServerResponse
import com.dorvedor.mon.presentation.ui.base.AppComponent

/**
 * Changes the patient's password; a wrong current password is error 9, INCORRECT_PASSWORD.
 */
class ChangePasswordTask(
    userId: String,
    currentPassword: String,
    newPassword: String,
    callback: ResponseCallback<GenericServerResponse>,
    appComponent: AppComponent,
) : PatientPortalCommand<GenericServerResponse>(
    "POST",
    "v1/account/password",
    mapOf("userId" to userId, "currentPassword" to currentPassword, "newPassword" to newPassword),
    GenericServerResponse::class.java,
    callback,
)
