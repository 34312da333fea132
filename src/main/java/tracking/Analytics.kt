/*
 * Wraps the app component's analytics reporter, which can be reached only through the app's own
 * Application class.
 */
package tracking

import android.app.Application
import com.dorvedor.mon.data.analytics.AnalyticsReporter
import com.dorvedor.mon.presentation.ui.base.RMONApplication

/** The app's analytics, reached from its application. */
class Analytics private constructor(private val reporter: AnalyticsReporter) {
    fun analytics(): AnalyticsReporter = reporter

    companion object {
        /**
         * Returns null when the application is not an RMONApplication. Otherwise the reporter
         * comes from the static app component, not from the instance passed in.
         */
        fun from(application: Application): Analytics? =
            (application as? RMONApplication)?.let { Analytics(RMONApplication.appComponent().analyticsReporter) }
    }
}
