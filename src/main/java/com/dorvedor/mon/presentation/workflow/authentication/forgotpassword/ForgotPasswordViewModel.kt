/*
 * Checks the e-mail locally, then posts it with the stored country as JSON to the back end. It
 * reports back through three LiveData: a loading flag, a failure flag and a navigation event. The
 * HTTP call runs on the I/O dispatcher, and the results are set back in the view model's scope.
 */
package com.dorvedor.mon.presentation.workflow.authentication.forgotpassword

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorvedor.mon.presentation.ui.base.BaseRepository
import com.dorvedor.mon.presentation.ui.base.BaseViewModel
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.ui.livedata.SingleLiveEvent
import com.dorvedor.mon.presentation.workflow.authentication.countrylookup.CountryLookupActivity
import com.dorvedor.serializable.GsonUtil
import java.io.IOException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The reset of a forgotten password: the e-mail (checked for its form first) goes to the identity
 * provider, which sends the reset link; [navigation] tells the screen which step follows.
 */
class ForgotPasswordViewModel : BaseViewModel<BaseRepository>(BaseRepository::class.java, RMONApplication.appComponent()) {
    /** VALIDATE_FORGOT_PASSWORD: the e-mail is refused; COMPLETE_FORGOT_PASSWORD: the link was sent. */
    val navigation: LiveData<ForgotPasswordEvent.Type> = SingleLiveEvent()

    /**
     * True from the moment a request is built until its answer is handled; the activity shows its
     * progress view from this.
     */
    val isLoading: LiveData<Boolean> = MutableLiveData(false)

    /** The last request's failure (no connection, the provider's error), or null. */
    val requestFailed: LiveData<Boolean> = MutableLiveData(false)

    fun sendResetLink(email: String) {
        // Ignores a new request while one is still under way.
        if (isLoading.value == true) return
        if (!Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            (navigation as SingleLiveEvent).notify(ForgotPasswordEvent.Type.VALIDATE_FORGOT_PASSWORD)
            return
        }
        (isLoading as MutableLiveData).value = true
        // The two-letter code that CountryLookupActivity stored.
        val country = appComponent.appPreferences.getString(CountryLookupActivity.KEY_COUNTRY)
        val body = GsonUtil.gson.toJson(mapOf("email" to email.trim(), "country" to country))
        val request = Request.Builder()
            .url(appComponent.settings().url() + "auth/forgot-password")
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
        viewModelScope.launch {
            // OkHttp's execute blocks, which is why it runs on the I/O dispatcher.
            val sent = withContext(appComponent.ioDispatcher) {
                try {
                    // Any HTTP status outside 200–299 counts as not sent; use closes the response
                    // once the status is read.
                    appComponent.http.newCall(request).execute().use { it.isSuccessful }
                } catch (e: IOException) {
                    // Only I/O errors are turned into a failure here; other exceptions propagate
                    // into the coroutine.
                    false
                }
            }
            // The earlier cast smart-casts isLoading to MutableLiveData, so it can be set
            // directly. The assignment happens back in viewModelScope on the main thread.
            isLoading.value = false
            (requestFailed as MutableLiveData).value = !sent
            if (sent) (navigation as SingleLiveEvent).notify(ForgotPasswordEvent.Type.COMPLETE_FORGOT_PASSWORD)
        }
    }
}
