package supporttask

import com.dorvedor.mon.common.response.ResponseCallback
import com.dorvedor.mon.data.net.patient.api.PatientPortalCommand
import com.dorvedor.mon.data.objects.GenericServerResponse
import com.dorvedor.mon.data.objects.SupportRequest
import com.dorvedor.mon.presentation.ui.base.AppComponent
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Sends a request to the support team.
 */
class ContactSupportRequestTask(
    request: SupportRequest,
    callback: ResponseCallback<GenericServerResponse>,
    appComponent: AppComponent,
    ioDispatcher: CoroutineDispatcher,
) : PatientPortalCommand<GenericServerResponse>(
    "POST",
    "v1/support/request",
    request,
    GenericServerResponse::class.java,
    callback,
)
