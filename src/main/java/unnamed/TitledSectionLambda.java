/*
 * Lays out a section: a box with a full-width image plus optional extra content, then a padded
 * column holding a title, an optional subtitle, body text and a row of up to two buttons. Each
 * container is emitted by the same sequence of checking the applier, starting a reusable node,
 * creating or reusing it, then setting measure policy, locals, key hash and modifier. The box
 * closes before the column opens, and the row and column close together at the end. Optional parts
 * emit a replace group with one key when present and another when absent.
 */
package unnamed;

import androidx.compose.ui.node.e$a;

public final class TitledSectionLambda implements ComposeBiFunction {
    /**
     * Passed as the first argument of ImageContent.render, the source of the image shown at the
     * top of the box.
     */
    public final IconConfig modifier;
    /**
     * Optional; when null only an empty replace group is emitted inside the box after the image.
     */
    public final ComposeBiFunction content;
    public final String title;
    public final String subtitle;
    public final String body;
    public final String primaryText;
    public final String secondaryText;
    public final ValueSupplier primaryAction;
    public final ValueSupplier secondaryAction;

    public TitledSectionLambda(IconConfig modifier, ComposeBiFunction content, String title, String subtitle, String body,
                        String primaryText, String secondaryText, ValueSupplier primaryAction, ValueSupplier secondaryAction) {
        this.modifier = modifier;
        this.content = content;
        this.title = title;
        this.subtitle = subtitle;
        this.body = body;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        int $changed = (Integer) changed;
        if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            // Box measure policy with the companion's box alignment and false as its second flag,
            // applied to the first container.
            LayoutPolicy boxPolicy = BoxLayout.policy(AlignmentSet.Companion.boxAlignment, false);
            int keyHash = $composer.getCompositeKeyHash();
            LocalMap layoutDirection = $composer.getLocalMap();
            UiModifier.Companion base = UiModifier.Companion.INSTANCE;
            UiModifier constrainedMod = ModifierMaterializer.materialize($composer, base);
            UiNodeOps.companion.getClass();
            // The same node constructor serves all three containers; only the measure policy,
            // modifier and locals differ between them.
            e$a createNode = UiNodeOps.Companion.constructor;

            // Each container checks for an applier before starting its node, and composition does
            // not continue past this point without one.
            if ($composer.getApplier() == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            $composer.startReusableNode();
            // A node is created while inserting and reused otherwise, so the setters that follow
            // always write to the node that belongs to this position.
            if ($composer.isInserting())
                $composer.createNode(createNode);
            else
                $composer.useNode();
            UiNodeOps$Companion$MeasurePolicySetter setMeasurePolicy = UiNodeOps.Companion.setMeasurePolicy;
            NodeUpdater.set($composer, setMeasurePolicy, boxPolicy);
            UiNodeOps$Companion$LocalMapSetter setLocalMap = UiNodeOps.Companion.setLocalMap;
            NodeUpdater.set($composer, setLocalMap, layoutDirection);
            UiNodeOps$Companion$KeyHashSetter compositeKeyHash = UiNodeOps.Companion.setCompositeKeyHash;
            // The key hash is written when inserting or when the remembered value differs from the
            // current hash, and skipped when they already match.
            if ($composer.isInserting() || !Equality.areEqual($composer.rememberedValue(), keyHash)) {
                CompositeKeyHashes.update(keyHash, $composer, keyHash, compositeKeyHash);
            }
            UiNodeOps$Companion$ModifierSetter setModifier2 = UiNodeOps.Companion.setModifier;
            NodeUpdater.set($composer, setModifier2, constrainedMod);

            // The image fills the width and its height is width divided by 1.7777778, so 360 wide
            // gives about 202.5 tall.
            UiModifier artworkMod = Sizing.aspectRatio(SizeModifiers.fillMaxWidth(base, 1.0f), 1.7777778f);
            ImageContent.render(this.modifier, artworkMod, null, ScaleMode.Companion.CROP, 0.0f, null, $composer, 3120, 52);

            ComposeBiFunction content = this.content;
            if (content == null) {
                $composer.startReplaceGroup(1897935206);
                $composer.endReplaceGroup();
            }
            else {
                $composer.startReplaceGroup(-1324249605);
                content.invoke($composer, 0);
                $composer.endReplaceGroup();
                Unit unit = Unit.INSTANCE;
            }
            // Closes the box, so the column built next is its sibling instead of a child.
            $composer.endNode();

            float spacing = Dimensions.standard;
            // The body column gets 16 padding from padding() and then paddingSides with 8.0f as
            // its fourth side value.
            UiModifier bodyMod = Paddings.paddingSides(Paddings.padding(base, 16.0f), 0.0f, 0.0f, 0.0f, 8.0f, 7);
            ColumnPolicy measurePolicy = ColumnLayout.policy(Arrangements.top, AlignmentSet.Companion.columnAlignment, $composer, 0);
            int bodyKeyHash = $composer.getCompositeKeyHash();
            LocalMap layoutDirection2 = $composer.getLocalMap();
            UiModifier constrainedBodyMod = ModifierMaterializer.materialize($composer, bodyMod);
            
            if ($composer.getApplier() == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            $composer.startReusableNode();
            if ($composer.isInserting())
                $composer.createNode(createNode);
            else
                $composer.useNode();
            NodeUpdater.set($composer, setMeasurePolicy, measurePolicy);
            NodeUpdater.set($composer, setLocalMap, layoutDirection2);
            if ($composer.isInserting() || !Equality.areEqual($composer.rememberedValue(), bodyKeyHash)) {
                CompositeKeyHashes.update(bodyKeyHash, $composer, bodyKeyHash, compositeKeyHash);
            }
            NodeUpdater.set($composer, setModifier2, constrainedBodyMod);

            String title = this.title;
            
            CompositionKey typography = AppTheme.localStyles;
            TextCategory headline = TextCategory.TITLES;
            // Title style comes from the titleStyles of the current typography, resolved for the
            // TITLES category.
            TextAppearance figureStyle = ((TypographySet) $composer.consume(typography)).titleStyles.resolve(new ToneSelector.ForCategory(headline));
            TextLabel.render(title, null, 0L, 0L, null, 0L, null,
                0L, 0, false, 0, 0, null, figureStyle, $composer, 0, 0, 65534);
            
            String subtitleText = this.subtitle;
            // Without a subtitle nothing is drawn and no spacer is added; with one, a 4-high
            // spacer sits between the title and the subtitle.
            if (subtitleText == null) {
                $composer.startReplaceGroup(252370379);
                $composer.endReplaceGroup();
            }
            else {
                $composer.startReplaceGroup(252370380);
                Spacers.add($composer, SizeModifiers.height(base, 4.0f));
                TextLabel.render(subtitleText, null, 0L, 0L, null, 0L, null,
                    0L, 0, false, 0, 0, null, ((TypographySet) $composer.consume(typography))
					.bodyStyles.regular.resolve(new ToneSelector.ForCategory(TextCategory.INSTRUCTIONAL)), $composer, 0, 0, 65534);
                Unit unit = Unit.INSTANCE;
                $composer.endReplaceGroup();
            }
            // The 8-high spacer before the body is always added, whether or not a subtitle was
            // shown.
            Spacers.add($composer, SizeModifiers.height(base, 8.0f));
            String stickyText = this.body;
            
            // The body uses the regular caption style toned for the same TITLES category as the
            // title.
            TextAppearance stickyStyle = ToneStyles.apply(headline, ((TypographySet) $composer.consume(typography)).captionStyles.regular);
            TextLabel.render(stickyText, null, 0L, 0L, null, 0L, null,
                0L, 0, false, 0, 0, null, stickyStyle, $composer, 0, 0, 65534);
            
            String primaryText = this.primaryText;
            // The button row's padding value is 16 when a primary button exists and 0 otherwise,
            // so a row with only a secondary button gets no extra padding from this value.
            int sp = primaryText != null ? 16 : 0;
            UiModifier spacerMod = Paddings.paddingSides(base, 0.0f, (float) sp, 0.0f, 0.0f, 13);
            UiModifier buttonRowMod = SizeModifiers.fillMaxWidth(spacerMod, 1.0f);
            // Buttons in the row are spaced 16 apart, and the row fills the full width.
            RowPolicy buttonRowPolicy = RowLayout.policy(new Arrangements.SpacedAligned(16.0f, true, new AlignmentFunction(0)),
                AlignmentSet.Companion.rowAlignment, $composer, 0);
            int rowKeyHash = $composer.getCompositeKeyHash();
            LocalMap buttonDensity = $composer.getLocalMap();
            UiModifier buttonRowModifier = ModifierMaterializer.materialize($composer, buttonRowMod);

            if ($composer.getApplier() == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            $composer.startReusableNode();

            if ($composer.isInserting())
                $composer.createNode(createNode);
            else
                $composer.useNode();
            NodeUpdater.set($composer, setMeasurePolicy, buttonRowPolicy);
            NodeUpdater.set($composer, setLocalMap, buttonDensity);
            if ($composer.isInserting() || !Equality.areEqual($composer.rememberedValue(), rowKeyHash)) {
                CompositeKeyHashes.update(rowKeyHash, $composer, rowKeyHash, compositeKeyHash);
            }
            NodeUpdater.set($composer, setModifier2, buttonRowModifier);

            // The primary button appears only when primaryText is non-null and uses the PRIMARY
            // style with primaryAction.
            if (primaryText == null) {
                $composer.startReplaceGroup(-163691814);
                $composer.endReplaceGroup();
            }
            else {
                $composer.startReplaceGroup(-163691813);
                ButtonStyle size = ButtonStyle.PRIMARY;
                Buttons.render(primaryText, this.primaryAction, null, size, null, null,
                    false, false, false, null, $composer, 3072, 1012);
                Unit unit = Unit.INSTANCE;
                $composer.endReplaceGroup();
            }
            // The secondary button appears only when its text is non-null and uses the BASE style
            // with secondaryAction.
            String stickyText2 = this.secondaryText;
            if (stickyText2 == null) {
                $composer.startReplaceGroup(-163400321);
                $composer.endReplaceGroup();

            }
            else {
                $composer.startReplaceGroup(-163400320);
                ButtonStyle size2 = ButtonStyle.BASE;
                Buttons.render(stickyText2, this.secondaryAction, null, size2, null, null,
                    false, false, false, null, $composer, 100666368, 756);
                Unit unit = Unit.INSTANCE;
                $composer.endReplaceGroup();
            }
            // These two endNode calls close the button row and then the body column; the box was
            // already closed earlier.
            $composer.endNode();
            $composer.endNode();
        }
        else
            $composer.skipToGroupEnd();

        return Unit.INSTANCE;
    }
}
