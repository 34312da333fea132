/*
 * Renders the coaching timeline inside a scaffold's padding and carries out a pending scroll
 * request once. A remembered Boolean state records whether the request was consumed. A launched
 * effect keyed on the request is rebuilt whenever a different request instance arrives. An
 * animated, unconsumed request gets a second effect that scrolls the list and receives the
 * consumed flag. A non-animated one reports its target to the callback at once and sets the flag
 * during composition. The list is a lazy column fed by a TimelineItemsBuilder that is remembered
 * per callbacks instance.
 */
package unnamed;

public final class CoachingTimelineContent implements ComposeTriFunction {
    public final com.dorvedor.mon.presentation.workflow.patient.coaching.CoachingTabScreen.ScrollRequest coachingState;
    public final TimelineCallbacks onClick;

    public CoachingTimelineContent(com.dorvedor.mon.presentation.workflow.patient.coaching.CoachingTabScreen.ScrollRequest coachingState, TimelineCallbacks onClick) {
        this.coachingState = coachingState;
        this.onClick = onClick;
    }

    @Override
    public final Object renderTimeline(Object innerPadding, Object composer, Object i) {
        InsetValues it = (InsetValues) innerPadding;
        Composer composer2 = (Composer) composer;
        int changed = (Integer) i;
        it.getClass();
        // When both padding bits (mask 6) are clear, the composer is asked directly. It adds 4 if
        // the padding changed and 2 if it did not.
        if ((changed & 6) == 0) {
            changed |= composer2.changed(it) ? 4 : 2;
        }
        // Trace: incoming flags 16 with unchanged padding become 18, and 18 & 19 is 18, so the
        // second argument is false. Incoming 0 becomes 2, so it is true.
        if (composer2.shouldExecute(changed & 1, (changed & 19) != 18)) {
            ListScrollState listState = ListScrollStates.remember(0, composer2, 3);
            // The state is created only on the first composition and returned again on every
            // recomposition, so consumption survives recompositions.
            Object consumedValue = composer2.rememberedValue();
            Composer.Companion.EmptyMarker composerEmpty = Composer.Companion.Empty;
            if (consumedValue == composerEmpty) {
                consumedValue = StateCollectors.mutableStateOf(Boolean.FALSE);
                composer2.updateRememberedValue(consumedValue);
            }
            MutableValue consumed = (MutableValue) consumedValue;
            com.dorvedor.mon.presentation.workflow.patient.coaching.CoachingTabScreen.ScrollRequest request = this.coachingState;
            boolean requestChanged = composer2.changedInstance(request);
            Object effectValue = composer2.rememberedValue();
            // A new request instance rebuilds the effect, so it captures the current request
            // together with the shared consumed flag.
            if (requestChanged || effectValue == composerEmpty) {
                effectValue = new com.dorvedor.mon.presentation.workflow.patient.coaching.ScrollRequestEffect(request, consumed, null);
                composer2.updateRememberedValue(effectValue);
            }
            ComposeBiFunction effect = (ComposeBiFunction) effectValue;
            int stable = com.dorvedor.mon.presentation.workflow.patient.coaching.CoachingTabScreen.ScrollRequest.stable;
            Effects.launchedEffect(composer2, effect, request);
            // A request is handled only once; afterwards the consumed flag stays set.
            if (request != null && !((Boolean) consumed.getValue()).booleanValue()) {
                // Each branch opens its own group key, which keeps the slot layout of handled and
                // unhandled requests apart.
                composer2.startReplaceGroup(-229777408);
                if (request.animate) {
                    composer2.startReplaceGroup(-1577235600);
                    Unit unit = Unit.INSTANCE;
                    // The effect is keyed on both the request and the list state, because it
                    // scrolls that list.
                    boolean scrollKeysChanged = composer2.changedInstance(request) | composer2.changed(listState);
                    Object scrollValue = composer2.rememberedValue();
                    if (scrollKeysChanged || scrollValue == composerEmpty) {
                        scrollValue = new com.dorvedor.mon.presentation.workflow.patient.coaching.AnimatedScrollEffect(request, listState, consumed, null);
                        composer2.updateRememberedValue(scrollValue);
                    }
                    Effects.launchedEffect(composer2, (ComposeBiFunction) scrollValue, unit);
                    composer2.endReplaceGroup();
                } else {
                    composer2.startReplaceGroup(-1576718396);
                    composer2.endReplaceGroup();
                    // Without animation, the target is reported and consumption recorded in the
                    // same composition pass.
                    request.callback.onConsumed(request.target);
                    consumed.setValue(Boolean.TRUE);
                }
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(-229777409);
                composer2.endReplaceGroup();
            }
            // Only the bottom inset becomes content padding; the other three sides stay zero.
            PaddingSpec contentPadding = Padding.paddingValues(0.0f, 0.0f, 0.0f, it.bottom(), 7);
            // The modifier consumes the padding insets, fills the available size and carries a
            // test tag for finding the list.
            UiModifier modifier = TestTags.testTag(WindowInsetsModifiers.consumeInsets(UiModifier.Empty.INSTANCE, it).then(Sizing.FILL_MAX_SIZE), "CoachingTabTimelineListTestTag");
            TimelineCallbacks onClick = this.onClick;
            boolean callbacksChanged = composer2.changedInstance(onClick);
            Object itemsValue = composer2.rememberedValue();
            // A new item builder is remembered whenever the callbacks instance changes.
            if (callbacksChanged || itemsValue == composerEmpty) {
                itemsValue = new TimelineItemsBuilder(0, onClick);
                composer2.updateRememberedValue(itemsValue);
            }
            LazyColumnLayout.render(modifier, listState, contentPadding, null, null, null, false, null, (ComposeFunction) itemsValue, composer2, 0, 504);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
