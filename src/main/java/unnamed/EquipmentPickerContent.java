/*
 * Composes a dialog body: a column with 24 spacing holding a title text, a divider, a row of
 * pickers and a row with dismiss and confirm buttons. Each layout node goes through the same
 * sequence: measure policy, reusable node start, create or reuse, then measure policy, locals, key
 * hash and modifier, closed later by endNode. The optional message is drawn only under the picker
 * whose position equals messageIndex. The confirm click handler is remembered in the composition
 * and rebuilt only when the picker list instance or the confirm action changes.
 */
package unnamed;

import androidx.compose.ui.node.e$a;

import java.util.Iterator;
import java.util.Locale;

public final class EquipmentPickerContent implements ComposeLambda {
    public final String title;
    public final ItemList pickers;
    /**
     * Null means no message is shown under any picker.
     */
    public final String message;
    /**
     * Position in pickers under which the message is drawn; null, or a value matching no picker,
     * shows nothing even when message is set.
     */
    public final Integer messageIndex;
    public final ComposeSupplier dismissAction;
    public final ActionHandler confirmAction;
    public final String dismissLabel;
    /**
     * Dismiss and confirm colors are handed to the button label lambdas built below.
     */
    public final long dismissColor;
    public final String confirmLabel;
    public final long confirmColor;

    public EquipmentPickerContent(String title, ItemList pickers, String message, Integer messageIndex, ComposeSupplier dismissAction, ActionHandler confirmAction, String dismissLabel, long dismissColor, String confirmLabel, long confirmColor) {
        this.title = title;
        this.pickers = pickers;
        this.message = message;
        this.messageIndex = messageIndex;
        this.dismissAction = dismissAction;
        this.confirmAction = confirmAction;
        this.dismissLabel = dismissLabel;
        this.dismissColor = dismissColor;
        this.confirmLabel = confirmLabel;
        this.confirmColor = confirmColor;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        int $changed = (Integer) changedArg;
        // The whole body is skipped when shouldExecute returns false. Its second argument is false
        // only when the low two bits equal 2; for example, $changed 2 gives 2 & 3 = 2.
        if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            float unusedSpacing = Spacing.DEFAULT;
            // Outer column holding title, divider, pickers and buttons
            ColumnPolicy columnPolicy = Columns.measurePolicy(new Arrangements.Spaced(24.0F, true, new VerticalPlacement(0)), Alignments.Companion.columnAlignment, $composer, 0);
            int columnKeyHash = $composer.getCompoundKeyHash();
            CompositionLocals columnLocals = $composer.getCurrentCompositionLocalMap();
            Modifier.Companion modifier = Modifier.Companion.INSTANCE;
            Modifier columnModifier = ComposedModifiers.materialize($composer, modifier);
            e$a nodeFactory = UiNode.Companion.constructor;
            // Node creation needs an applier; a null one goes to ComposeErrors.invalidApplier
            // before any node is started.
            if ($composer.getApplier() == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            $composer.startReusableNode();
            // While inserting, a new node is created from the factory; on recomposition the
            // existing node is reused instead.
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set($composer, UiNode.Companion.setMeasurePolicy, columnPolicy);
            NodeUpdater.set($composer, UiNode.Companion.setLocals, columnLocals);
            // The key hash is written on insert, or when the remembered value differs from the
            // current compound key hash, so an unchanged hash causes no update.
            if ($composer.getInserting() || !Equality.areEqual($composer.rememberedValue(), columnKeyHash)) {
                UiModel.updateKeyHash(columnKeyHash, $composer, columnKeyHash, UiNode.Companion.setKeyHash);
            }
            NodeUpdater.set($composer, UiNode.Companion.setModifier, columnModifier);
            TextStyle titleStyle = ((AppTypography) $composer.consume(TypographyLocals.LOCAL)).titleStyle.withFont(new FontRole.Family(FontGroup.TITLES));
            Modifier titleModifier = PaddingModifiers.padding(modifier, 24.0F, 24.0F, 24.0F, 0.0F, 8);
            String title = this.title;
            TextComposables.text(title, titleModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, $composer, 0, 0, 65532);
            Dividers.divider(null, 0.0F, ThemeColors.dividerColor($composer), $composer, 0, 3);
            // Row of pickers
            Arrangements.Spaced pickerArrangement = new Arrangements.Spaced(12.0F, true, new HorizontalPlacement(0, Alignments.Companion.pickerRowAlignment));
            // The row fills the full width, and horizontal padding is then applied inside it.
            Modifier pickerRowModifier = PaddingModifiers.padding(SizeModifiers.fillWidth(modifier, 1.0F), 16.0F, 0.0F, 16.0F, 0.0F, 10);
            AlignmentTypes.Vertical rowAlignment = Alignments.Companion.rowAlignment;
            RowPolicy pickerRowPolicy = Rows.measurePolicy(pickerArrangement, rowAlignment, $composer, 0);
            int pickerRowKeyHash = $composer.getCompoundKeyHash();
            CompositionLocals pickerRowLocals = $composer.getCurrentCompositionLocalMap();
            Modifier pickerRowNodeModifier = ComposedModifiers.materialize($composer, pickerRowModifier);
            if ($composer.getApplier() == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set($composer, UiNode.Companion.setMeasurePolicy, pickerRowPolicy);
            NodeUpdater.set($composer, UiNode.Companion.setLocals, pickerRowLocals);
            if ($composer.getInserting() || !Equality.areEqual($composer.rememberedValue(), pickerRowKeyHash)) {
                UiModel.updateKeyHash(pickerRowKeyHash, $composer, pickerRowKeyHash, UiNode.Companion.setKeyHash);
            }
            NodeUpdater.set($composer, UiNode.Companion.setModifier, pickerRowNodeModifier);
            // All pickers are emitted inside one replace group, which closes after the loop ends.
            $composer.startReplaceGroup(-1387201799);
            ItemList pickers = this.pickers;
            Iterator iterator = pickers.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // index starts at 0 and becomes negative only if incrementing overflows past
                // Integer.MAX_VALUE, which is reported through indexOverflow.
                if (index < 0) {
                    CollectionErrors.indexOverflow();
                    throw null;
                }
                PickerSpec picker = (PickerSpec) next;
                ItemList items = picker.items;
                boolean enabled = picker.enabled;
                int selectedIndex = picker.selectedIndex;
                SelectionState selection = picker.selection;
                Modifier pickerModifier = SizeModifiers.sized(modifier, 56.0F);
                // Test tags combine the lowercased title with the position; for example, title
                // "Mask" at index 1 gives "mask_picker_1". Locale.ROOT keeps the lowercasing
                // independent of the device language.
                String tagPrefix = title.toLowerCase(Locale.ROOT);
                Pickers.picker(items, pickerModifier, null, selectedIndex, enabled, selection, tagPrefix + "_picker_" + index, $composer, 48, 4);
                String message = this.message;
                if (message == null) {
                    // The null-message branch still opens and closes an empty group, so both
                    // branches leave a group at this position under different keys.
                    $composer.startReplaceGroup(1244264090);
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(1244264091);
                    Integer messageIndex = this.messageIndex;
                    // For example, messageIndex 2 shows the message under the third picker only;
                    // with messageIndex null, every picker takes the empty group.
                    if (messageIndex == null || messageIndex.intValue() != index) {
                        $composer.startReplaceGroup(-984805662);
                        $composer.endReplaceGroup();
                    } else {
                        $composer.startReplaceGroup(-985252496);
                        TextStyle messageStyle = ((AppTypography) $composer.consume(TypographyLocals.LOCAL)).messageStyle.withFont(new FontRole.Family(FontGroup.TITLES));
                        AlignModifier messageAlign = new AlignModifier(Alignments.Companion.messageAlignment);
                        float unusedMessageSpacing = Spacing.DEFAULT;
                        TextComposables.text(message, PaddingModifiers.padding(messageAlign, 12.0F, 0.0F, 0.0F, 12.0F, 6), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, messageStyle, $composer, 0, 0, 65532);
                        $composer.endReplaceGroup();
                    }
                    Unit unit = Unit.INSTANCE;
                    $composer.endReplaceGroup();
                }
                index = nextIndex;
            }
            // Closes the loop group; endNode then closes the picker row node started above.
            $composer.endReplaceGroup();
            $composer.endNode();
            float unusedButtonSpacing = Spacing.DEFAULT;
            // Row of dismiss and confirm buttons
            Arrangements.Spaced buttonArrangement = new Arrangements.Spaced(16.0F, true, new HorizontalPlacement(0, Alignments.Companion.buttonRowAlignment));
            Modifier buttonRowModifier = PaddingModifiers.padding(SizeModifiers.fillWidth(modifier, 1.0F), 0.0F, 0.0F, 24.0F, 24.0F, 3);
            RowPolicy buttonRowPolicy = Rows.measurePolicy(buttonArrangement, rowAlignment, $composer, 0);
            int buttonRowKeyHash = $composer.getCompoundKeyHash();
            CompositionLocals buttonRowLocals = $composer.getCurrentCompositionLocalMap();
            Modifier buttonRowNodeModifier = ComposedModifiers.materialize($composer, buttonRowModifier);
            e$a buttonRowFactory = UiNode.Companion.constructor;
            if ($composer.getApplier() == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(buttonRowFactory);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set($composer, UiNode.Companion.setMeasurePolicy, buttonRowPolicy);
            NodeUpdater.set($composer, UiNode.Companion.setLocals, buttonRowLocals);
            if ($composer.getInserting() || !Equality.areEqual($composer.rememberedValue(), buttonRowKeyHash)) {
                UiModel.updateKeyHash(buttonRowKeyHash, $composer, buttonRowKeyHash, UiNode.Companion.setKeyHash);
            }
            NodeUpdater.set($composer, UiNode.Companion.setModifier, buttonRowNodeModifier);
            // The dismiss label is a composable lambda built from the stored dismiss color and
            // label text.
            RestartableLambda dismissContent = LambdaFactory.composableLambda(-158518371, new DismissButtonLabel(this.dismissColor, dismissLabel), $composer);
            Buttons.textButton(dismissAction, null, false, null, null, null, dismissContent, $composer, 805306368, 510);
            // The non-short-circuit | makes both change checks run on every composition.
            boolean pickersChanged = $composer.changedInstance(pickers);
            ActionHandler confirmAction = this.confirmAction;
            boolean invalid = pickersChanged | $composer.changed(confirmAction);
            Object remembered = $composer.rememberedValue();
            // EMPTY marks that no value has been stored, so the first composition always builds
            // the handler. Later compositions reuse it unless pickers or confirmAction changed.
            if (invalid || remembered == Composer.Companion.EMPTY) {
                remembered = new ConfirmClickHandler(pickers, confirmAction);
                $composer.updateRememberedValue(remembered);
            }
            // The confirm button carries a fixed test tag, and its label is built from the confirm
            // color and text.
            Buttons.textButton((ComposeSupplier) remembered, TestTagModifiers.testTag(modifier, "AuraDialogConfirmButton"), false, null, null, null,
                    LambdaFactory.composableLambda(-2137285114, new ConfirmButtonLabel(confirmColor, confirmLabel), $composer), $composer, 805306368, 508);
            // The first endNode closes the button row and the second closes the outer column,
            // matching the two nodes still open.
            $composer.endNode();
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
