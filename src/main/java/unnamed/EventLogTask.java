/*
 * Analytics task that, when run, forwards one event to the client's measurement service. It passes
 * the event's origin, name, parameters and interactive flag, stamped with the task's timestamp.
 */
package unnamed;

import android.os.Bundle;

public final class EventLogTask extends AnalyticsClient.Task {
    public final String origin;
    public final String eventName;
    public final Bundle params;
    public final boolean interactive;
    public final AnalyticsClient client;

    public EventLogTask(AnalyticsClient analyticsClient, String str, String str2, Bundle bundle, boolean z) {
        analyticsClient.super(true);
        this.origin = str;
        this.eventName = str2;
        this.params = bundle;
        this.interactive = z;
        this.client = analyticsClient;
    }

    @Override
    public final void run() {
        // timestamp comes from the Task base class; the service must be non-null when the task
        // runs, or the check fails.
        long j = this.timestamp;
        MeasurementService service = this.client.service;
        Checks.checkNotNull(service);
        service.logEvent(this.origin, this.eventName, this.params, this.interactive, true, j);
    }
}
