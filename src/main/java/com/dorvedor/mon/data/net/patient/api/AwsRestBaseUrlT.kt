/*
 * Builds the V2 REST base URL on each call: the app settings URL, or an empty string when that URL
 * is null, followed by "/V2/".
 */
package com.dorvedor.mon.data.net.patient.api

import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.common.log.Logger
import com.dorvedor.mon.presentation.ui.base.AppSettingsProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object AwsRestBaseUrlT : Lambda<String>(0), Function0<String> {
    override fun invoke(): String =
        ((RMONApplication.appComponent() as AppSettingsProvider)
            .settings()
            .url() ?: "")
            .plus("/V2/")
            .also {
                // Logs the finished value; with a null settings URL this is just "/V2/", and with
                // "abc" it is "abc/V2/".
                Logger.log("com.dorvedor.mon.net", "getAWSRestBaseUrl: $it", null)
            }
}
