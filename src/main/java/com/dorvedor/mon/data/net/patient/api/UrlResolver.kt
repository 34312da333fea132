/*
 * Builds absolute addresses by joining paths to the root address setting, which is normalised to
 * end in exactly one slash.
 */
package com.dorvedor.mon.data.net.patient.api

import com.dorvedor.mon.presentation.ui.base.RMONApplication

/**
 * Resolves the patient portal's addresses (its calls, and content such as mask images and videos)
 * against the back end's root address setting.
 */
object UrlResolver {
    const val ROOT = "/"

    val urlBuilder = UrlBuilder

    /**
     * The setting is read on every call, so a change applies to the next address built.
     */
    object UrlBuilder {
        /** The root address setting, ending in "/". */
        fun baseUrl(): String = RMONApplication.appComponent().settings().url().let { if (it.endsWith("/")) it else "$it/" }

        /** The root of version [version] of the portal's API, e.g. ".../v1/". */
        fun buildUrl(builder: UrlBuilder, version: Int): String = "${builder.baseUrl()}v$version/"
    }

    fun getBaseUrl(): String = UrlBuilder.baseUrl()

    /** A path relative to the root, with or without its leading "/". */
    fun resolve(path: String): String = getBaseUrl() + path.removePrefix(ROOT)

    /**
     * Works like resolve: with root "host/api", both "/v1/x" and "v1/x" give "host/api/v1/x", and
     * only one leading slash is dropped.
     */
    fun resolveUrl(fileName: String): String = resolve(fileName)

    fun getFullUrlFromResourcePath(resourcePath: String): String = resolve(resourcePath)
}
