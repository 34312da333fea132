/*
 * Completion callback for the year-end wrapped screen. It logs WRAPPED_COMPLETED with the result's
 * properties, then completes the fragment; a null result throws NullPointerException before either
 * step.
 */
package unnamed;

import com.dorvedor.mon.presentation.workflow.patient.narrativescreen.YearEndWrappedFragment;

public final class WrappedCompletionCallback implements ComposeFunction {
    public final YearEndWrappedFragment fragment;

    public WrappedCompletionCallback(YearEndWrappedFragment yearEndWrappedFragment) {
        this.fragment = yearEndWrappedFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        WrappedResult result = (WrappedResult) obj;
        result.getClass();
        this.fragment.analytics().logEvent(AnalyticsEvent.WRAPPED_COMPLETED, result.properties());
        this.fragment.complete();
        return Unit.INSTANCE;
    }
}
