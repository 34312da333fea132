/*
 * Builds the coaching data source and the member service from the application's component, once
 * for each provider.
 */
package injection

import android.content.Context
import com.dorvedor.mon.presentation.ui.base.RMONApplication
import com.dorvedor.mon.presentation.workflow.patient.coaching.CoachingTimelineDataSource
import com.dorvedor.mon.presentation.workflow.patient.coaching.MemberService

/** What the coaching tab is built from, out of the application's component. */
class ComponentProvider(context: Context) {
    /**
     * The cast throws ClassCastException unless the application is an RMONApplication; the
     * component itself comes from RMONApplication.appComponent().
     */
    private val appComponent = (context.applicationContext as RMONApplication).let { RMONApplication.appComponent() }

    val coachingTimelineDataSource = CoachingTimelineDataSource(appComponent)
    val memberService = MemberService(appComponent)
}
