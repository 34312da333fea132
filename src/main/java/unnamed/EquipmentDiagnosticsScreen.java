/*
 * Lays out the equipment diagnostics page as a column node emitted straight through the composer.
 * The column holds a title, the device list and the actions section, spaced 16 apart. Top and
 * bottom padding add the inset values to fixed margins, with 24 on each horizontal side. The node
 * is created on insertion and reused on recomposition. Its measure policy, locals, key hash and
 * modifier are written before the children compose, and endNode closes it.
 */
package unnamed;

import androidx.compose.ui.node.e;

import com.dorvedor.myair.apac.R;

public final class EquipmentDiagnosticsScreen implements ComposeBiFunction {
    public final InsetValues layoutInfo;
    public final ValueSupplier content;

    public EquipmentDiagnosticsScreen(InsetValues layoutInfo, ValueSupplier content) {
        this.layoutInfo = layoutInfo;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer) composer;
        int changed = (Integer) i;
        int forceFlag = changed & 1;
        int stateBits = changed & 3;
        // The second argument is false only when the low two flag bits equal 2. For example, flags
        // 2 give false and flags 3 give true.
        if (composer2.shouldExecute(forceFlag, stateBits != 2)) {
            float spacing = Dimens.contentSpacing;
            InsetValues insets = this.layoutInfo;
            // Example: a bottom inset of 20 gives a bottom padding of 56, and a top inset of 10
            // gives a top padding of 34.
            float bottomPadding = insets.bottom() + 36.0f;
            float topPadding = insets.top() + 24.0f;
            UiModifier.Empty base = UiModifier.Empty.INSTANCE;
            UiModifier modifier = Padding.padding(Padding.symmetricPadding(Padding.padding(base, 0.0f, topPadding, 0.0f, 0.0f, 13), 24.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, bottomPadding, 7);
            ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(new Arrangements.SpacedAligned(16.0f, true, new AlignmentFunction(0)), Alignments.Companion.start, composer2, 0);
            int keyHash = composer2.getCompoundKeyHash();
            LocalValues localValues = composer2.getCurrentCompositionLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer2, modifier);
            UiNode.COMPANION.getClass();
            e.a nodeFactory = UiNode.Companion.constructor;
            // A node can only be emitted when the composer has an applier; otherwise this branch
            // ends by throwing.
            if (composer2.getApplier() == null) {
                ComposerChecks.invalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            // During insertion, a fresh node is built from the factory. On recomposition, the
            // existing node is reused instead.
            if (composer2.getInserting()) {
                composer2.createNode(nodeFactory);
            } else {
                composer2.useNode();
            }
            NodeUpdater.set(composer2, UiNode.Companion.setMeasurePolicy, measurePolicy);
            NodeUpdater.set(composer2, UiNode.Companion.setLocalValues, localValues);
            UiNode.Companion.KeyHashSetter keyHashSetter = UiNode.Companion.setKeyHash;
            // The key hash is rewritten only on insertion or when the remembered hash differs from
            // the current one.
            if (composer2.getInserting() || !Equality.areEqual(composer2.rememberedValue(), Integer.valueOf(keyHash))) {
                UiModel.updateKeyHash(keyHash, composer2, keyHash, keyHashSetter);
            }
            NodeUpdater.set(composer2, UiNode.Companion.setModifier, materialized);
            String title = StringResources.get(composer2, R.string.equipment_diagnostics_devices_title);
            UiModifier fullWidth = Sizing.fillMaxWidth(base, 1.0f);
            TextStyle titleStyle = ((ThemeTokens) composer2.consume(ThemeLocals.TOKENS)).typography.resolve(new TextStyleKey.Category(TextCategory.TITLES));
            long unset = 0;
            TextComposable.text(title, fullWidth, unset, unset, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer2, 48, 0, 65532);
            EquipmentDiagnosticsSections.deviceList(composer2, 0);
            EquipmentDiagnosticsSections.actions(0, composer2, this.content, null);
            // Closes the node opened by startReusableNode, after all three children have composed.
            composer2.endNode();
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
