package tasks

import com.dorvedor.mon.common.response.ResponseCallback
import com.dorvedor.mon.data.net.patient.api.PatientPortalCommand
import com.dorvedor.mon.data.objects.GenericServerResponse
import com.dorvedor.mon.presentation.ui.base.AppComponent
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Closes the patient's account, with the password as proof and the patient's feedback; the consents
 * are revoked too when [shouldRevokeConsent].
 */
class DeleteAccountTask(
    password: String,
    feedback: String,
    shouldRevokeConsent: Boolean,
    callback: ResponseCallback<GenericServerResponse>,
    ioDispatcher: CoroutineDispatcher,
    appComponent: AppComponent,
) : PatientPortalCommand<GenericServerResponse>(
    "POST",
    "v1/account/delete",
    mapOf("password" to password, "feedback" to feedback, "revokeConsent" to shouldRevokeConsent),
    GenericServerResponse::class.java,
    callback,
)
