/*
 * Keeps the session as two preference entries, the token and the email; login writes them on
 * success and logout deletes them. token and isSignedIn read the preferences on every access, so
 * other components see a change at once. login posts the credentials as JSON to auth/login under
 * the settings URL and turns every outcome into a LoginResponseView instead of throwing. logout
 * clears the entries, logs an analytics event when given a label, and restarts the task with a new
 * stack of screens.
 */
package com.dorvedor.mon.data.repository.shared

import android.content.Intent
import android.os.Bundle
import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.mon.data.model.AnalyticsEvent
import com.dorvedor.mon.data.model.ScreenData
import com.dorvedor.mon.data.objects.GenericServerResponse
import com.dorvedor.mon.data.repository.base.SharedId
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.mon.presentation.workflow.authentication.launch.LaunchActivity
import com.dorvedor.mon.presentation.workflow.authentication.login.LoginResponseView
import com.dorvedor.mon.presentation.workflow.authentication.login.LoginResponseView.LoginRequest
import com.dorvedor.mon.presentation.workflow.authentication.login.LoginResponseView.LoginResult
import com.dorvedor.serializable.GsonUtil
import com.google.gson.JsonParseException
import java.io.IOException
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The signed-in session: sign-in with the identity provider (at the back end's address), the token
 * that the back-end calls send, and sign-out.
 */
class SessionRepository(appComponent: AppComponent) : BaseRepository(appComponent, SharedId.ANALYTICS) {
    /** The session's token, or null when signed out. */
    val token: String? get() = preferences.getString(KEY_TOKEN)

    val isSignedIn: Boolean get() = token != null

    val email: String? get() = preferences.getString(KEY_EMAIL)

    /**
     * Runs the blocking HTTP call on the IO dispatcher. The result is SUCCESS, LOGIN_UNAUTHORIZED
     * on status 401, NO_CONNECTION on an IOException, and OTHER_ERROR in every other case.
     */
    suspend fun login(email: String, password: String): LoginResponseView = withContext(appComponent.ioDispatcher) {
        val body = GsonUtil.gson.toJson(mapOf("email" to email, "password" to password))
        val request = Request.Builder()
            .url(appComponent.settings().url() + "auth/login")
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
        val view = LoginResponseView(request = LoginRequest.SIGN_IN)
        try {
            // use closes the response whatever happens inside the block.
            appComponent.http.newCall(request).execute().use { response ->
                val text = response.body?.string().orEmpty()
                // A body that is not JSON parses to null, so it is handled like an answer without
                // a token.
                val answer = try {
                    GsonUtil.gson.fromJson(text, LoginAnswer::class.java)
                } catch (e: JsonParseException) {
                    null
                }
                // Success needs both a successful status and a token. A 200 answer without a token
                // falls to the error branch as OTHER_ERROR with code 200.
                if (response.isSuccessful && answer?.token != null) {
                    preferences.putString(KEY_TOKEN, answer.token)
                    preferences.putString(KEY_EMAIL, email)
                    view.result = LoginResult.SUCCESS
                    view.response = RMONResponse.successResponse(GenericServerResponse(null, null))
                } else {
                    val error = answer?.result
                    view.result = if (response.code == 401) LoginResult.LOGIN_UNAUTHORIZED else LoginResult.OTHER_ERROR
                    view.response = RMONResponse.errorResponse(response.code, error?.code, error?.message, null)
                }
            }
        } catch (e: IOException) {
            view.result = LoginResult.NO_CONNECTION
            // -1 stands where an HTTP status would go, since no response arrived.
            view.response = RMONResponse.errorResponse(-1, null, e.message, null)
        }
        view
    }

    /**
     * Ends the session and opens the screens of [nextStepList] over the start (the welcome screen),
     * or without it when [showWall] is false; [logEventLabel] names what ended the session.
     */
    suspend fun logout(
        forced: Boolean = false,
        logEventLabel: AnalyticsEvent.ParamValue? = null,
        showWall: Boolean = true,
        nextStepList: List<ScreenData> = emptyList(),
    ) {
        preferences.delete(KEY_TOKEN)
        preferences.delete(KEY_EMAIL)
        logEventLabel?.let { appComponent.analyticsReporter.logEvent("logout", mapOf(AnalyticsEvent.Param.INITIATOR.paramName to it.toString())) }
        val context = appComponent.contextGetter().getContext()
        val next = nextStepList.map { step -> Intent(context, step.targetClass).putExtras(step.extras ?: Bundle()) }
        // The launch screen goes first unless showWall is false and there is at least one next
        // screen. For example, showWall false with two steps starts just those two, while an empty
        // list always starts the launch screen alone.
        val screens = if (showWall || next.isEmpty()) listOf(Intent(context, LaunchActivity::class.java)) + next else next
        // Only the bottom screen gets NEW_TASK and CLEAR_TASK, which wipes the existing task so
        // that the list starts as a fresh stack.
        screens.first().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivities(screens.toTypedArray())
    }

    /**
     * Gson fills this from the login body: token on success, and result with a code and message on
     * failure.
     */
    private class LoginAnswer(val token: String?, val result: LoginError?)

    private class LoginError(val code: String?, val message: String?)

    private companion object {
        const val KEY_TOKEN = "com.dorvedor.mon.session.token"
        const val KEY_EMAIL = "com.dorvedor.mon.session.email"
    }
}
