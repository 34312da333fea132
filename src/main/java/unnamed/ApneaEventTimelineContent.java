/*
 * Composable body that renders the event timeline screen for a fixed sample night. When the
 * composer lets the body run, it builds six sample events and wraps them in a timeline summary. It
 * then reuses a remembered click handler and passes everything to EventTimelineScreen.show.
 * Otherwise it skips the group.
 */
package unnamed;

import java.util.Set;

public final class ApneaEventTimelineContent implements ComposeBiFunction {
    @Override
    public final Object invoke(Object o, Object o2) {
        ComposerHandle composer = (ComposerHandle) o;
        int intValue = ((Integer) o2).intValue();
        // The body runs only when shouldRun accepts bit 0 of the changed flags together with the
        // test that the low two bits are not exactly 2; otherwise the group is skipped.
        if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
            Set<TimelineEventType> set = EventTimelineScreen.highlightedTypes;
            // Sample data in display order: mask on at 10:30 PM, four apnea events alternating
            // obstructive (15s) and central (22s), then mask off at 06:15 AM with a null duration.
            TimelineEvent[] elements = {new TimelineEvent(EventCategory.DEVICE_EVENT, TimelineEventType.MASK_ON, com.dorvedor.myair.apac.R.string.timeline_mask_on_event, com.dorvedor.myair.apac.R.string.timeline_event_description_apnea, "10:30 PM"), new TimelineEvent(EventCategory.APNEA_EVENT, TimelineEventType.OBSTRUCTIVE_APNEA, com.dorvedor.myair.apac.R.drawable.events_icon, com.dorvedor.myair.apac.R.string.timeline_apnea_type_obstructive, com.dorvedor.myair.apac.R.string.timeline_event_description_apnea, "11:45 PM", "15s"), new TimelineEvent(EventCategory.APNEA_EVENT, TimelineEventType.CENTRAL_APNEA, com.dorvedor.myair.apac.R.drawable.events_icon, com.dorvedor.myair.apac.R.string.timeline_apnea_type_central, com.dorvedor.myair.apac.R.string.timeline_event_description_apnea, "02:15 AM", "22s"), new TimelineEvent(EventCategory.APNEA_EVENT, TimelineEventType.OBSTRUCTIVE_APNEA, com.dorvedor.myair.apac.R.drawable.events_icon, com.dorvedor.myair.apac.R.string.timeline_apnea_type_obstructive, com.dorvedor.myair.apac.R.string.timeline_event_description_apnea, "03:45 AM", "15s"), new TimelineEvent(EventCategory.APNEA_EVENT, TimelineEventType.CENTRAL_APNEA, com.dorvedor.myair.apac.R.drawable.events_icon, com.dorvedor.myair.apac.R.string.timeline_apnea_type_central, com.dorvedor.myair.apac.R.string.timeline_event_description_apnea, "05:00 AM", "22s"), new TimelineEvent(EventCategory.DEVICE_EVENT, TimelineEventType.MASK_OFF, com.dorvedor.myair.apac.R.drawable.mask_on_off_icon, com.dorvedor.myair.apac.R.string.timeline_mask_off_event, com.dorvedor.myair.apac.R.string.timeline_event_description_apnea, "06:15 AM", null)};
            // The summary takes the sample strings "5.2", "12m30s" and "07hr45min" plus the event
            // list, with its last two arguments null.
            com.dorvedor.mon.presentation.workflow.patient.dashboard.score.ScoreState.Section.EventTimeline eventTimeline = new com.dorvedor.mon.presentation.workflow.patient.dashboard.score.ScoreState.Section.EventTimeline(new TimelineSummary("5.2", "12m30s", "07hr45min", ListFactory.of(elements), null, null));
            Object v = composer.rememberedValue();
            // While the remembered slot still holds the ComposerEmpty.INSTANCE sentinel, a new
            // handler is created and stored, so later passes that find it reuse that same
            // instance.
            if (v == ComposerHandle.ComposerEmpty.INSTANCE) {
                v = new TimelineClickHandler();
                composer.updateRememberedValue(v);
            }
            EventTimelineScreen.show(eventTimeline, null, null, false, false, null, false, (ComposeFunction) v, composer, 12582912, 126);
        } else {
            composer.skipGroup();
        }
        return Unit.INSTANCE;
    }
}
