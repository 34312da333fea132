/*
 * On each invoke, returns UrlResolver.UrlBuilder.buildUrl applied to the shared
 * UrlResolver.urlBuilder with the argument 1.
 */
package com.dorvedor.mon.data.net.patient.api

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object ResolverPathSegmentOne : Lambda<String>(0), Function0<String> {
    override fun invoke(): String = UrlResolver.UrlBuilder.buildUrl(UrlResolver.urlBuilder, 1)
}
