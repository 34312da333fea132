/*
 * Fetches policy pages with blocking OkHttp calls on the app's network executor and publishes the
 * outcome as a ProgressViewState through progressState. The session flow holds the country code,
 * read once from preferences, and later the server's country list. loadPolicy uses that code, or
 * the first listed country when the code is blank. The work runs through ExecutorTask, whose
 * result arrives in resultHandler on the worker thread.
 */
package com.dorvedor.mon.presentation.workflow.authentication.termsofuse

import androidx.lifecycle.MutableLiveData
import com.dorvedor.mon.common.response.RMONResponse
import com.dorvedor.mon.data.model.PolicyType
import com.dorvedor.mon.presentation.ui.base.AppComponent
import com.dorvedor.mon.presentation.ui.livedata.ProgressViewState
import com.dorvedor.mon.presentation.workflow.authentication.countrylookup.CountryLookupActivity
import com.dorvedor.serializable.GsonUtil
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.Request

/**
 * The policies at the back end (`policies/<country>/<path>`), of the patient's country, or of the first
 * country that has policies (`policies`) when the patient chose none.
 */
class TermsOfUseRepository(val appComponent: AppComponent) {
    /** The country the policies are read for, and the countries that have policies once known. */
    class PolicySession(private val countryCode: String, private val countries: List<String>?) {
        fun countryCode() = countryCode

        fun countries() = countries
    }

    /** True while a policy is being fetched. */
    var isLoading = false

    val progressState = MutableLiveData<ProgressViewState<String>>()

    val sessionController = MutableStateFlow(
        PolicySession(appComponent.appPreferences.getString(CountryLookupActivity.KEY_COUNTRY).orEmpty(), null)
    )

    val appExecutors get() = appComponent.appExecutors

    /** Shows the fetched page, or the failure. */
    val resultHandler = ResultHandler<String> { result ->
        isLoading = false
        // postValue is used because the handler runs on the executor's thread. An HTTP failure
        // keeps its status code, and any other failure becomes -1 with the exception's message.
        progressState.postValue(
            ProgressViewState(
                false,
                result.fold(
                    { RMONResponse.successResponse(it) },
                    { RMONResponse.errorResponse((it as? HttpError)?.code ?: -1, null, it.message, null) }
                )
            )
        )
    }

    fun fetchPolicy(type: PolicyType) = appExecutors.networkIO.execute(ExecutorTask({ loadPolicy(type) }, resultHandler))

    /** The page of [type] (on the calling thread). */
    fun loadPolicy(type: PolicyType): String {
        val session = sessionController.value
        // Example: a blank code with countries ["de","fr"] reads policies/de/<path>. A blank code
        // before the countries are loaded throws IOException.
        val country = session.countryCode().ifBlank { session.countries()?.firstOrNull() ?: throw IOException("No country") }
        return get("policies/$country/${type.path}")
    }

    /** The countries that have policies (on the calling thread). */
    fun loadCountries(): List<String> = GsonUtil.gson.fromJson(get("policies"), Array<String>::class.java).toList()

    private fun get(path: String): String {
        // The path is appended to the settings URL exactly as written, and no separator is added
        // between them.
        val request = Request.Builder().url(appComponent.settings().url() + path).build()
        // use closes the response, and with it the body, on every exit, including the throw for a
        // non-2xx status.
        appComponent.http.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw HttpError(response.code)
            // A missing body gives an empty string, not a failure.
            return response.body?.string().orEmpty()
        }
    }

    private class HttpError(val code: Int) : IOException("HTTP $code")
}
