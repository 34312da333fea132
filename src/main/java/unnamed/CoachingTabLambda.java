/*
 * Returns the result of one of two captured actions, chosen by tag; each action returns lwh.a. Tag
 * 0 handles going back in the coaching tab. It reads the route of the controller's current
 * destination and calls t() on the controller when that route names one of the library routes;
 * otherwise the activity's navigateBack runs. Any other tag calls j on the first captured object,
 * passing the second and null.
 */
package unnamed;

import com.dorvedor.mon.presentation.workflow.patient.coaching.CoachingTabActivity;
import com.dorvedor.mon.presentation.workflow.patient.coaching.navigation.CoachingRoute;

import java.util.ArrayList;

public final class CoachingTabLambda implements ValueSupplier {
    public final int tag;
    public final Object arg1;
    public final Object arg2;

    /**
     * The argument order is (arg1, tag, arg2), which differs from the field order, so callers must
     * pass the tag second.
     */
    public CoachingTabLambda(Object arg1, int tag, Object arg2) {
        this.tag = tag;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override // unnamed.ValueSupplier
    public final Object get() {
        int tag = this.tag;
        Object arg1 = this.arg1;
        Object arg2 = this.arg2;
        switch (tag) {
            case 0:
                ojb navController = (blb) arg1;
                CoachingTabActivity coachingTabActivity = (CoachingTabActivity) arg2;
                int i = CoachingTabActivity.$stable;
                pkb destination = navController.h();
                String str = destination != null ? destination.r : null;
                CoachingRoute.Companion.getClass();
                Iterable routes = (Iterable) CoachingRoute.LIBRARY_ROUTES;
                ArrayList arrayList = new ArrayList(ql2.o(routes, 10));
                for (CoachingRoute route : (Iterable<CoachingRoute>) routes) {
                    arrayList.add(route.name());
                }
                // The route names are compared as strings, so the check depends on each
                // CoachingRoute's name() matching the destination's route text.
                if (xl2.D(arrayList, str)) {
                    navController.t();
                } else {
                    coachingTabActivity.navigateBack();
                }
                return lwh.a;
            default:
                ((k4c) arg1).j((p9) arg2, null);
                return lwh.a;
        }
    }
}
