package com.dorvedor.mon.presentation.workflow.authentication.activationemail

import activation.ActivationEmailRepository
import activation.EmailResultCallback
import activation.SessionlessEmailRequest

import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.livedata.ProgressViewState

import livedata.LiveEvent

import requests.EmailRequest
import requests.RequestTask

import viewmodel.BaseViewModel

class ActivationEmailViewModel : BaseViewModel<ActivationEmailRepository>(
    ActivationEmailRepository::class.java,
    RMONApplication.dependencyProvider(),
    arrayOf(
        SharedId.ANALYTICS,
        SharedId.COOKIE_CONSENT,
        SharedId.LOGGED_OUT,
        SharedId.ROOT_DETECTION,
        SharedId.APP_DEPRECATION,
        SharedId.IN_APP_UPDATE
    )
) {
    val events = LiveEvent<Event>()

    /**
     * Stays empty until the fragment supplies an email argument.
     */
    var email: String = ""

    fun sendActivationEmail() {
        val repo = repository
        // The email is read once here, so the queued request uses this value.
        val tmpEmail: String = email
        val sessionToken: String? = repo.sessionStore.value.currentToken()
        // Loading is posted on the calling thread before either request is queued.
        repo.progress.i(ProgressViewState.loading())
        val callback = EmailResultCallback(repo)
        // An empty token is treated like a missing one and goes to the sessionless request.
        if (!sessionToken.isNullOrEmpty()) {
            repo.appExecutors.networkIO.execute(EmailRequest(tmpEmail, callback))
            return
        }
        repo.appExecutors.networkIO.execute(RequestTask(SessionlessEmailRequest(tmpEmail, callback, repo)))
    }

    enum class Event {
        HELP,
        REGISTER_AGAIN,
        DONE
    }
}
