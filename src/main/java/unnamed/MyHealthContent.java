/*
 * Compose content for the My Health activity. When the composer says it must run, it collects the
 * view model's UI and dialog states and builds three summary rows, each with a label, a displayed
 * value and a click handler: the events range, the test location and the events per hour. It then
 * works out the selected index and the handler for each picker and passes everything to
 * MyHealthScreen.content. Every handler is remembered in the composer and rebuilt only when its
 * inputs change or nothing is remembered yet. Otherwise it skips to the group end, and in both
 * cases it returns the unit value.
 */
package unnamed;

import com.dorvedor.mon.presentation.workflow.patient.profile.myhealth.MyHealthActivity;
import com.dorvedor.mon.presentation.workflow.patient.profile.myhealth.MyHealthScreen;
import com.dorvedor.mon.presentation.workflow.patient.profile.myhealth.MyHealthUi;
import com.dorvedor.myair.apac.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public final class MyHealthContent implements ComposeLambda
{
    public final MyHealthActivity activity;
    
    public MyHealthContent(final MyHealthActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final UiComposer composer = (UiComposer)o;
        final int changedFlags = (int)o2;
        // The second argument is false only when the low two bits of the flags are exactly 2. For
        // example, flags 6 give false and flags 3 give true. shouldRun then decides between
        // building the screen and skipping it.
        if (composer.shouldRun(changedFlags & 0x1, (changedFlags & 0x3) != 0x2)) {
            final MyHealthActivity activity = this.activity;
            // Both states are collected through the composer, so changes to either drive
            // recomposition. loading is true only while the UI state value is a LoadState.Loading.
            final StateValue loadState = StateCollector.collect(activity.getViewModel().uiState, composer);
            final StateValue dialogState = StateCollector.collect(activity.getViewModel().dialogState, composer);
            final boolean loading = loadState.getValue() instanceof LoadState.Loading;
            final HealthOptions options = ((MyHealthState)activity.getViewModel().currentState()).options;
            String[] rangeLabels;
            // With no options or no labels, an empty array is used, so the later label search and
            // MyHealthActivity.toOptions get zero entries instead of null.
            if (options == null || (rangeLabels = options.eventRangeLabels()) == null) {
                rangeLabels = new String[0];
            }
            // The order is fixed: home, lab, both, notKnown. A label's position in this array
            // becomes the location picker's selected index through the loop further down.
            final String[] locationLabels = { LocationLabels.label(activity, TestLocation.home), LocationLabels.label(activity, TestLocation.lab), LocationLabels.label(activity, TestLocation.both), LocationLabels.label(activity, TestLocation.notKnown) };
            final ArrayList rows = new ArrayList();
            final HealthOptions currentOptions = ((MyHealthState)activity.getViewModel().currentState()).options;
            final EventsRange eventsRange = activity.getViewModel().sleepTest.getEventsRange();
            String rangeValue;
            // Without options, every row shows the unknown-value string. With options but no
            // chosen range, the range row shows the select prompt. Otherwise the range's label is
            // looked up by its enum name.
            if (currentOptions == null) {
                rangeValue = GroupedStrings.get(composer, 750576800, R.string.unknown_value, composer);
            }
            else if (eventsRange == null) {
                rangeValue = GroupedStrings.get(composer, 750675659, R.string.my_health_sleep_test_events_select, composer);
            }
            else {
                // Each branch opens groups under its own constant key. The label branch opens and
                // immediately closes one, so the group structure follows whichever branch was
                // taken.
                composer.startGroup(750778641);
                final String label = currentOptions.labelFor(eventsRange.name());
                if (label == null) {
                    rangeValue = GroupedStrings.get(composer, -807063126, R.string.unknown_value, composer);
                }
                else {
                    composer.startGroup(-807065327);
                    composer.endGroup();
                    rangeValue = label;
                }
                composer.endGroup();
            }
            final String dateLabel = Strings.resource(composer, R.string.patient_profile_sleep_therapy_date_label);
            // changed() is called for both inputs on every pass, before the check, so the composer
            // sees the same call sequence whether or not a new handler is created.
            final boolean rangeActivityChanged = composer.changed(activity);
            final boolean rangeOptionsChanged = composer.changed(currentOptions);
            Object rangeClick = composer.rememberedValue();
            final boolean rangeChanged = rangeActivityChanged | rangeOptionsChanged;
            final UiComposer.Defaults.Empty empty = UiComposer.Defaults.EMPTY;
            // A new row click handler is stored only when the activity or the options changed, or
            // when the slot still holds the EMPTY marker from the first composition.
            if (rangeChanged || rangeClick == empty) {
                rangeClick = new EventsRangeRowClick(activity, currentOptions);
                composer.updateRememberedValue(rangeClick);
            }
            final RowTrailing.Clickable rangeAction = new RowTrailing.Clickable(null, (ComposeSupplier)rangeClick, 3);
            // The first row pairs the sleep-therapy date label string with the events-range value
            // worked out above.
            rows.add(new MyHealthUi.Row(dateLabel, rangeValue, rangeAction));
            final TestLocation location = activity.getViewModel().sleepTest.getLocation();
            String locationValue;
            if (currentOptions == null) {
                locationValue = GroupedStrings.get(composer, 751672960, R.string.unknown_value, composer);
            }
            else {
                composer.startGroup(751741439);
                composer.endGroup();
                // With options present, the location text comes from LocationLabels for the test's
                // current location. This uses the same lookup as the picker labels, so the row and
                // the picker show matching text.
                locationValue = LocationLabels.label(activity, location);
            }
            final String locationQuestion = Strings.resource(composer, R.string.my_health_sleep_test_location_question);
            final boolean locationActivityChanged = composer.changed(activity);
            final boolean locationOptionsChanged = composer.changed(currentOptions);
            Object locationClick = composer.rememberedValue();
            final boolean locationChanged = locationActivityChanged | locationOptionsChanged;
            // Same remember rule as the range row: the handler is rebuilt when the activity or the
            // options change, or when nothing is remembered yet.
            if (locationChanged || locationClick == empty) {
                locationClick = new LocationRowClick(activity, currentOptions);
                composer.updateRememberedValue(locationClick);
            }
            final RowTrailing.Clickable locationAction = new RowTrailing.Clickable(null, (ComposeSupplier)locationClick, 3);
            rows.add(new MyHealthUi.Row(locationQuestion, locationValue, locationAction));
            String eventsValue;
            if (currentOptions == null) {
                eventsValue = GroupedStrings.get(composer, 752529056, R.string.unknown_value, composer);
            }
            else if (activity.getViewModel().sleepTest.getEventsPerHour() != null) {
                composer.startGroup(752742150);
                composer.endGroup();
                final Locale defaultLocale = Locale.getDefault();
                final Object[] copy = Arrays.copyOf(new Object[] { activity.getViewModel().sleepTest.getEventsPerHour() }, 1);
                eventsValue = String.format(defaultLocale, "%.1f", copy);
            }
            else {
                // With options but no value yet, the row shows the same select prompt used for an
                // unset range.
                eventsValue = GroupedStrings.get(composer, 752653707, R.string.my_health_sleep_test_events_select, composer);
            }
            final String eventsQuestion = Strings.resource(composer, R.string.my_health_events_per_hour_question);
            final boolean eventsActivityChanged = composer.changed(activity);
            final boolean eventsOptionsChanged = composer.changed(currentOptions);
            Object eventsClick = composer.rememberedValue();
            final boolean eventsChanged = eventsActivityChanged | eventsOptionsChanged;
            if (eventsChanged || eventsClick == empty) {
                eventsClick = new EventsPerHourRowClick(activity, currentOptions);
                composer.updateRememberedValue(eventsClick);
            }
            final RowTrailing.Clickable eventsAction = new RowTrailing.Clickable(null, (ComposeSupplier)eventsClick, 3);
            rows.add(new MyHealthUi.Row(eventsQuestion, eventsValue, eventsAction));
            // Rows are added in a fixed order (range, location, events per hour), so that order is
            // the display order.
            final RowList rowList = RowLists.from(rows);
            int enabledFlag;
            // The screen is marked not enabled while loading and enabled otherwise. The int is
            // converted back to a boolean at the call.
            if (loading) {
                enabledFlag = 0;
            }
            else {
                enabledFlag = 1;
            }
            final boolean backChanged = composer.changed(activity);
            Object backPress = composer.rememberedValue();
            if (backChanged || backPress == empty) {
                // A reference to the activity's onHandleBackPress. It is rebuilt only when the
                // activity instance changes.
                final MyHealthActivity.HandleBackPress reference = new MyHealthActivity.HandleBackPress(0, activity, MyHealthActivity.class, "onHandleBackPress", "onHandleBackPress()V", 0);
                composer.updateRememberedValue(reference);
                backPress = reference;
            }
            final MyHealthUi.Dialog dialog = (MyHealthUi.Dialog)dialogState.getValue();
            final boolean dismissChanged = composer.changed(activity);
            Object dismiss = composer.rememberedValue();
            if (dismissChanged || dismiss == empty) {
                // Dismiss supplier for the dialog, built from the activity and the constant 4, and
                // remembered per activity.
                dismiss = new ActivitySupplier(4, activity);
                composer.updateRememberedValue(dismiss);
            }
            final ArrayList rangeOptions = MyHealthActivity.toOptions(rangeLabels);
            final EventsRange selectedRange = activity.getViewModel().sleepTest.getEventsRange();
            final HealthOptions selectionOptions = ((MyHealthState)activity.getViewModel().currentState()).options;
            int locationIndex = -1;
            Integer foundRange;
            // A range index is searched for only when both the options and a chosen range exist;
            // otherwise foundRange stays null.
            if (selectionOptions != null && selectedRange != null) {
                final HealthOptions labelOptions = ((MyHealthState)activity.getViewModel().currentState()).options;
                String selectedLabel = null;
                if (labelOptions != null) {
                    selectedLabel = labelOptions.labelFor(selectedRange.name());
                }
                int index = -1;
                // Matching is by label text, so the first equal label wins. For example, if the
                // chosen range's label equals rangeLabels[1], the index is 1.
                for (int length = rangeLabels.length, i = 0; i < length; ++i) {
                    if (Equality.areEqual(rangeLabels[i], selectedLabel)) {
                        index = i;
                        break;
                    }
                }
                // A negative search result is turned into null so that it falls through to -1
                // below.
                foundRange = index >= 0 ? index : null;
            }
            else {
                foundRange = null;
            }
            int rangeIndex;
            if (foundRange != null) {
                rangeIndex = foundRange;
            }
            else {
                // -1 is passed when no range is selected or its label is not among the options.
                rangeIndex = -1;
            }
            final boolean rangeSelectChanged = composer.changed(activity);
            Object onRangeSelected = composer.rememberedValue();
            if (rangeSelectChanged || onRangeSelected == empty) {
                // Range selection handler built from the activity and the constant 1, and
                // remembered per activity.
                onRangeSelected = new ActivityHandler(1, activity);
                composer.updateRememberedValue(onRangeSelected);
            }
            final Float eventsPerHour = activity.getViewModel().sleepTest.getEventsPerHour();
            double eventsPerHourValue;
            // An unset events-per-hour value is shown to the input as 0.0; a set float is widened
            // to double.
            if (eventsPerHour != null) {
                eventsPerHourValue = eventsPerHour.floatValue();
            }
            else {
                eventsPerHourValue = 0.0;
            }
            final boolean eventsInputChanged = composer.changed(activity);
            Object onEventsChanged = composer.rememberedValue();
            if (eventsInputChanged || onEventsChanged == empty) {
                // Handler for changes to the events-per-hour input, remembered per activity like
                // the other handlers.
                onEventsChanged = new ActivityValueHandler(1, activity);
                composer.updateRememberedValue(onEventsChanged);
            }
            final ArrayList locationOptions = MyHealthActivity.toOptions(locationLabels);
            // The current location's label is compared with the four picker labels, so the
            // selected index is the position of the matching text.
            final String currentLocationLabel = LocationLabels.label(activity, activity.getViewModel().sleepTest.getLocation());
            int foundLocation = -1;
            // The bound of 4 matches the four entries of locationLabels. If nothing matches,
            // locationIndex keeps its initial -1.
            for (int i = 0; i < 4; ++i) {
                if (Equality.areEqual(locationLabels[i], currentLocationLabel)) {
                    foundLocation = i;
                    break;
                }
            }
            final Integer locationMatch = foundLocation >= 0 ? foundLocation : null;
            if (locationMatch != null) {
                locationIndex = locationMatch;
            }
            final boolean locationSelectChanged = composer.changed(activity);
            Object onLocationSelected = composer.rememberedValue();
            if (locationSelectChanged || onLocationSelected == empty) {
                onLocationSelected = new LocationSelectedHandler(activity);
                composer.updateRememberedValue(onLocationSelected);
            }
            // All values and handlers built above go to the screen in one call, with this composer
            // and the constant 8 passed as they are.
            MyHealthScreen.content(rowList, loading, enabledFlag != 0, (ComposeSupplier)backPress, dialog, (ComposeSupplier)dismiss, rangeOptions, rangeIndex, (ActionHandler)onRangeSelected, eventsPerHourValue, (ActionHandler)onEventsChanged, locationOptions, locationIndex, (ActionHandler)onLocationSelected, composer, 8);
        }
        else {
            // Nothing is rebuilt on this pass; the composer keeps the previous output.
            composer.skipToGroupEnd();
        }
        // Both branches return the same unit value.
        return UnitResult.VALUE;
    }
}
