/*
 * Zero-argument function object returning UrlResolver.UrlBuilder.baseUrl(), which it asks for
 * again on every invoke.
 */
package com.dorvedor.mon.data.net.patient.api

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object OctonaryResolvedUrl : Lambda<String>(0), Function0<String> {
    override fun invoke(): String = UrlResolver.UrlBuilder.baseUrl()
}
