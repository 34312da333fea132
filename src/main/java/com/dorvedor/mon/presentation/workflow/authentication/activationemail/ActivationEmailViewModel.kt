/*
 * Holds the e-mail for the activation screen and starts the request that resends the activation
 * e-mail on the network executor. The request type depends on whether the session has a token, and
 * results go to an EmailResultCallback built on the same repository.
 */
package com.dorvedor.mon.presentation.workflow.authentication.activationemail

import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.livedata.ProgressViewState
import com.dorvedor.mon.presentation.ui.livedata.SingleLiveEvent as LiveEvent
import com.dorvedor.mon.presentation.ui.base.BaseViewModel

class ActivationEmailViewModel : BaseViewModel<ActivationEmailRepository>(
    ActivationEmailRepository::class.java,
    RMONApplication.appComponent(),
        SharedId.ANALYTICS,
        SharedId.LOGGED_OUT,
) {
    val events = LiveEvent<Event>()

    /**
     * Stays empty until the screen supplies the e-mail.
     */
    var email: String = ""

    fun sendActivationEmail() {
        val repo = repository
        val tmpEmail: String = email
        val sessionToken: String? = repo.session.token
        // Progress becomes loading on the calling thread before any request is queued on
        // networkIO.
        repo.progress.value = ProgressViewState.loading()
        val callback = EmailResultCallback(repo)
        // A null or empty token selects SessionlessEmailRequest, and any other token selects
        // EmailRequest. The e-mail sent is the value read when the call started.
        if (!sessionToken.isNullOrEmpty()) {
            repo.appExecutors.networkIO.execute(EmailRequest(tmpEmail, callback, repo))
            return
        }
        repo.appExecutors.networkIO.execute(SessionlessEmailRequest(tmpEmail, callback, repo))
    }

    enum class Event {
        HELP,
        REGISTER_AGAIN,
        DONE
    }
}
