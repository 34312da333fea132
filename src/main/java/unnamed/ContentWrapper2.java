/*
 * Composable content that renders a content surface in the given scope, with an inner lambda
 * listing the supported elements. That inner lambda is remembered and rebuilt only when the active
 * flag or the list instance changes.
 */
package unnamed;

import java.util.List;

public final class ContentWrapper2 implements ComposeTriFunction {
    public final boolean $isCurrentActive;
    public final List $supportedElements;

    public ContentWrapper2(List list, boolean z) {
        this.$isCurrentActive = z;
        this.$supportedElements = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContentScope TextButton = (ContentScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Integer) obj3).intValue();
        // Bits 1-2 of the changed mask describe the scope argument. A value of 0 means unknown, so
        // the composer is asked and 4 (changed) or 2 (unchanged) is recorded.
        int i2 = iIntValue & 6;
        if (i2 == 0) {
            iIntValue |= composer.changed(TextButton) ? 4 : 2;
        }
        // Bit 0 forces the body to run. Otherwise the group is skipped only when the flags masked
        // by 19 equal 18: scope unchanged (2) plus bit 16.
        if (composer.shouldExecute(iIntValue & 1, (iIntValue & 19) != 18)) {
            Modifier modifier = Modifiers.NONE;
            final boolean z = this.$isCurrentActive;
            boolean flagChanged = composer.changedFlag(z);
            final List list = this.$supportedElements;
            boolean invalid = flagChanged | composer.changedInstance(list);
            Object rememberedValue = composer.rememberedValue();
            // EMPTY means nothing has been remembered yet, as on first composition.
            if (invalid || rememberedValue == Composer.Companion.EMPTY) {
                rememberedValue = new ElementListContent(list, z);
                composer.updateRememberedValue(rememberedValue);
            }
            // Shifting by 6 moves the scope's bits 1-2 to bits 7-9, the slot masked by 896 for
            // render's third argument; 6 fills the first argument's slot.
            int i3 = iIntValue << 6;
            ContentSurfaceKt.render(modifier, null, TextButton, null, null, null, false, null, (ComposeFunction) rememberedValue, composer, (i3 & 896) | 6, 506);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
