/*
 * Shows a score card for a night without use: each score field is "--", the category is EMPTY, and
 * the two texts come from the not-used string resources. The card's action handler is remembered
 * once and reused across recompositions.
 */
package unnamed;

import com.dorvedor.mon.presentation.workflow.patient.dashboard.score.ScoreContract;

public final class NotUsedScoreContentLambda implements ComposeLambda {
    @Override // unnamed.ComposeLambda
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            ScoreCategory scoreCategory = ScoreCategory.EMPTY;
            scoreCategory.getClass();
            String d = StringResources.get(composer, com.dorvedor.myair.apac.R.string.score_text_not_used_last_night);
            String d2 = StringResources.get(composer, com.dorvedor.myair.apac.R.string.score_text_not_used_last_night_sub);
            ScoreSummary scoreSummary = new ScoreSummary("--", "--", "--", scoreCategory, d, d2);
            ScoreContract.CardState.Data cardData = new ScoreContract.CardState.Data(scoreSummary);
            Object v = composer.rememberedValue();
            // The handler is created only while the slot is empty, because this lambda captures
            // nothing that could change.
            if (v == Composer.Companion.Empty) {
                v = new SimpleActionHandler(1);
                composer.updateRememberedValue(v);
            }
            ScoreCardComposables.ScoreCard(cardData, null, null, false, false, null, false, (ActionHandler) v, composer, 12582912, 126);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
