/*
 * Base for web-page screens. A subclass supplies its page path and an analytics logger, and every
 * resume logs that path as the current screen. Helpers find the toolbar's title view and switch
 * the system bars to edge-to-edge in a light or a dark style.
 */
package com.dorvedor.mon.presentation.ui.view.web

import android.widget.TextView
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.children
import com.dorvedor.mon.data.analytics.AnalyticsLogger
import com.dorvedor.mon.presentation.ui.base.BaseActivity

/**
 * A screen of a web page: the page's name comes from the extra POLICY_TYPE or the last segment of the
 * link that opened it; [remakeServerCall] loads it again.
 */
abstract class SupportWebViewActivity : BaseActivity() {
    enum class THEME { LIGHT_THEME, BLUE_THEME }

    abstract fun getPagePath(): String

    abstract fun getBaseViewModel(): AnalyticsLogger

    /**
     * The extra wins over the link. A link ending in /terms gives "terms". With neither extra nor
     * link, the result is an empty string, never null.
     */
    fun getPath(): String = intent.getStringExtra("POLICY_TYPE") ?: intent.data?.lastPathSegment.orEmpty()

    /**
     * The first TextView child of the toolbar. It is null when there is no toolbar or when the
     * toolbar has no TextView child.
     */
    val textViewTitle: TextView? get() = toolbar?.children?.filterIsInstance<TextView>()?.firstOrNull()

    /**
     * Light bar style, which gives dark icons for a light page, with both scrim colours set to 0.
     */
    fun enableEdgeToEdgeXmlLightTheme() = enableEdgeToEdge(SystemBarStyle.light(0, 0))

    /**
     * Dark bar style, which gives light icons for a dark page.
     */
    fun enableEdgeToEdgeXmlBlueTheme() = enableEdgeToEdge(SystemBarStyle.dark(0))

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the page logs it again.
        getBaseViewModel().logScreenName(getPagePath())
    }
}
