/*
 * Turns on text classification in a TextSelection request that is being built.
 */
package unnamed;

import android.view.textclassifier.TextSelection;

public final class TextClassificationHelper {
    public static void apply(TextSelection.Request.Builder builder) {
        builder.setIncludeTextClassification(true);
    }
}
