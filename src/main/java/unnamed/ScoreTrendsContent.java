/*
 * Composable body that shows a trends card filled with fixed sample data: seven score values,
 * weekday labels, fixed title strings and a default palette. When the changed flags allow a skip,
 * the card is not rebuilt.
 */
package unnamed;

import com.dorvedor.mon.presentation.workflow.patient.dashboard.history.trends.TrendChart;
import com.dorvedor.mon.presentation.workflow.patient.dashboard.history.trends.TrendsCardKt;
import com.dorvedor.mon.presentation.workflow.patient.dashboard.history.trends.TrendsDays;

import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Locale;

public final class ScoreTrendsContent implements Lambda2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            // Seven values, one for each weekday label built below.
            TrendChart.Values values = new TrendChart.Values(ListUtils.listOf(Float.valueOf(83.0f), Float.valueOf(72.0f), Float.valueOf(83.0f), Float.valueOf(83.0f), Float.valueOf(83.0f), Float.valueOf(83.0f), Float.valueOf(83.0f)));
            // Weekday order comes from the TrendsDays comparator, not from the enum's own order.
            Iterable<DayOfWeek> iterable = (Iterable) IterableUtils.sortedWith(TrendsDays.EntriesMappings.dayOfWeekEntries, new TrendsDays.DayComparator<>());
            // Pre-sized to the collection's size, or to 10 when the iterable's size is unknown.
            ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
            for (DayOfWeek dayOfWeek : iterable) {
                // Narrow standalone names in Locale.US give one letter per day; for example,
                // MONDAY becomes M, and TUESDAY and THURSDAY both show T.
                arrayList.add(dayOfWeek.getDisplayName(TextStyle.NARROW_STANDALONE, Locale.US));
            }
            TrendsCardState trendsCardState = new TrendsCardState("myAir Score", "Your therapy night score out of 100 points", "Average Score", null, 0, 82, 0.0f, 100.0f, values, arrayList, new TrendPalette(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 524287), Float.valueOf(82.0f), false, 0L, 0L, null, null, null, 520200);
            float spacing = TrendDimens.cardSpacing;
            // Pads the card by 16 on every side.
            UiModifier modifier = PaddingModifiers.padding(UiModifier.Companion.INSTANCE, 16.0f);
            Object rememberedValue = composer.rememberedValue();
            // No key is compared here, so the TrendsCallback is created on the first pass only and
            // reused afterwards.
            if (rememberedValue == Composer.Companion.Empty) {
                rememberedValue = new TrendsCallback(0);
                composer.updateRememberedValue(rememberedValue);
            }
            TrendsCardKt.TrendsCard(trendsCardState, modifier, null, (ValueSupplier) rememberedValue, null, null, composer, 3072, 52);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
