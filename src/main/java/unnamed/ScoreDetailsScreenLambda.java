/*
 * Composes the score details screen hosted in a fragment's ComposeView. On each pass that is not
 * skipped it sets a white status bar and turns flows from the fragment and its view model into
 * observed state. It may launch a preferences effect, then caches nine callbacks that call back
 * into the fragment. It passes these, with the unwrapped state, to ScoreDetailsScreen.content.
 * Every callback is keyed on the fragment, so a new fragment instance rebuilds them all, while
 * passes with the same fragment reuse them.
 */
package unnamed;

import androidx.compose.ui.platform.ComposeView;

import com.dorvedor.mon.presentation.workflow.patient.dashboard.score.ScoreDetailsFragment;
import com.dorvedor.mon.presentation.workflow.patient.dashboard.score.ScoreDetailsViewModel;
import com.dorvedor.mon.presentation.workflow.patient.dashboard.score.ScoreUiState;

import java.util.Set;

public final class ScoreDetailsScreenLambda implements ComposeLambda {
    public final ScoreDetailsFragment fragment;
    public final ComposeView composeView;

    public ScoreDetailsScreenLambda(ScoreDetailsFragment fragment, ComposeView composeView) {
        this.fragment = fragment;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        int $changed = ((Number) obj2).intValue();
        // When the composer reports nothing to do, the else branch skips the whole group, so none
        // of the flows below are collected on that pass.
        if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            // Applied on every pass that is not skipped, before any state is read.
            StatusBarController.apply(BarColor.WHITE, null, composer, 6, 2);
            ScoreDetailsFragment scoreDetailsFragment = this.fragment;
            // Seven flows become observed state: four from the view model and three from the
            // fragment.
            ObservableState scoreFourUiState$delegate = FlowStateCollector.collectAsState(scoreDetailsFragment.getViewModel().scoreFourUiState, composer);
            ObservableState scoreDetailScore$delegate = FlowStateCollector.collectAsState(scoreDetailsFragment.getViewModel().detailScore, composer);
            ObservableState isAgent$delegate = FlowStateCollector.collectAsState(scoreDetailsFragment.isAgent, composer);
            ObservableState isCareProgramUser$delegate = FlowStateCollector.collectAsState(scoreDetailsFragment.isCareProgramUser, composer);
            ObservableState settingsUsageUnit$delegate = FlowStateCollector.collectAsState(scoreDetailsFragment.settingsUsageUnit, composer);
            ObservableState enabledScores$delegate = FlowStateCollector.collectAsState(scoreDetailsFragment.getViewModel().enabledScores, composer);
            ObservableState bounceLeafVisited$delegate = FlowStateCollector.collectAsState(scoreDetailsFragment.getViewModel().bounceLeafVisited, composer);
            // The score-four state is used without a null check, so a null value would fail at the
            // isFirstTimeOpenScore4Preferences read.
            ScoreUiState scoreFourUiState = (ScoreUiState) scoreFourUiState$delegate.getValue();
            ScoreDetailsViewModel.DetailScore scoreDetailScore = (ScoreDetailsViewModel.DetailScore) scoreDetailScore$delegate.getValue();
            // Unboxing means a null value in the isAgent, isCareProgramUser or bounceLeafVisited
            // flow would throw NullPointerException here.
            boolean isAgent = ((Boolean) isAgent$delegate.getValue()).booleanValue();
            boolean isCareProgramUser = ((Boolean) isCareProgramUser$delegate.getValue()).booleanValue();
            UsageUnit settingsUsageUnit = (UsageUnit) settingsUsageUnit$delegate.getValue();
            Set enabledScores = (Set) enabledScores$delegate.getValue();
            boolean bounceLeafVisited = ((Boolean) bounceLeafVisited$delegate.getValue()).booleanValue();
            boolean isFirstTimeOpenScore4Preferences = scoreFourUiState.isFirstTimeOpenScore4Preferences;
            ComposeContext.Defaults.Empty empty = ComposeContext.Defaults.EMPTY;
            // Both branches open and close a replace group with a distinct key. Flipping the
            // first-time flag therefore swaps the group rather than misaligning cached slots. The
            // first-time branch is empty.
            if (isFirstTimeOpenScore4Preferences) {
                composer.startReplaceGroup(-2071027746);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2071217063);
                UnitValue unit = UnitValue.INSTANCE;
                ComposeView view = this.composeView;
                ScoreUiState uiState = scoreFourUiState;

                boolean invalid$iv = composer.changed(scoreDetailsFragment);
                // The non-short-circuit | makes all three changed calls run on every pass, so each
                // keeps its own stored comparison. With ||, a true first result would skip the
                // later calls.
                boolean $dirty = composer.changed(view) | invalid$iv | composer.changed(uiState);
                Object value$iv = composer.rememberedValue();

                if ($dirty || value$iv == empty) {
                    // The effect object is rebuilt when the fragment, the ComposeView or the UI
                    // state changes. EffectLauncher receives it with UnitValue.INSTANCE as the
                    // last argument.
                    value$iv = new ScoreDetailsFragment.ScorePreferencesEffect(scoreDetailsFragment, view, uiState, null);
                    composer.updateRememberedValue(value$iv);
                }
                EffectLauncher.launch(composer, (ComposeLambda) value$iv, unit);
                composer.endReplaceGroup();
            }

            // Read through ComposeStateAdapter rather than FlowStateCollector; a null value would
            // fail the unboxing.
            boolean isScore10Available = ((Boolean) ComposeStateAdapter.observeAsState(scoreDetailsFragment.isScore10Available, composer).getValue()).booleanValue();
            int i = ScoreDetailsDefaults.stability;
            boolean isCareCheckInVisible = scoreFourUiState.isCareCheckInVisible;

            // The nine callback caches below all follow one pattern: rebuild only when the
            // fragment instance has changed or the slot is still empty, otherwise reuse the stored
            // object. Their order fixes which stored slot each one reads, so reordering or
            // inserting a block would hand a callback the wrong cached object.
            boolean invalid$iv2 = composer.changed(scoreDetailsFragment);
            Object value$iv2 = composer.rememberedValue();
            if (invalid$iv2 || value$iv2 == empty) {
                value$iv2 = new ScoreDetailsNavigateAction(2, scoreDetailsFragment);
                composer.updateRememberedValue(value$iv2);
            }
            // The navigate, open, dismiss and check-in actions are suppliers taking no argument.
            // The select, toggle, item and link handlers take one argument, and the pair callback
            // takes two.
            ComposeSupplier navigateAction = (ComposeSupplier) value$iv2;

            boolean invalid$iv3 = composer.changed(scoreDetailsFragment);
            Object value$iv3 = composer.rememberedValue();
            if (invalid$iv3 || value$iv3 == empty) {
                value$iv3 = new ScoreDetailsOpenAction(3, scoreDetailsFragment);
                composer.updateRememberedValue(value$iv3);
            }
            ComposeSupplier openAction = (ComposeSupplier) value$iv3;

            boolean invalid$iv4 = composer.changed(scoreDetailsFragment);
            Object value$iv4 = composer.rememberedValue();
            if (invalid$iv4 || value$iv4 == empty) {
                value$iv4 = new ScoreDetailsDismissAction(4, scoreDetailsFragment);
                composer.updateRememberedValue(value$iv4);
            }
            ComposeSupplier dismissAction = (ComposeSupplier) value$iv4;

            boolean invalid$iv5 = composer.changed(scoreDetailsFragment);
            Object value$iv5 = composer.rememberedValue();
            if (invalid$iv5 || value$iv5 == empty) {
                value$iv5 = new ScoreDetailsSelectHandler(2, scoreDetailsFragment);
                composer.updateRememberedValue(value$iv5);
            }
            ActionHandler selectHandler = (ActionHandler) value$iv5;

            boolean invalid$iv6 = composer.changed(scoreDetailsFragment);
            Object value$iv6 = composer.rememberedValue();
            if (invalid$iv6 || value$iv6 == empty) {
                value$iv6 = new ScoreDetailsToggleHandler(scoreDetailsFragment, 1);
                composer.updateRememberedValue(value$iv6);
            }
            ActionHandler toggleHandler = (ActionHandler) value$iv6;

            boolean invalid$iv7 = composer.changed(scoreDetailsFragment);
            Object value$iv7 = composer.rememberedValue();
            if (invalid$iv7 || value$iv7 == empty) {
                value$iv7 = new ScoreDetailsPairCallback(scoreDetailsFragment);
                composer.updateRememberedValue(value$iv7);
            }
            ComposeLambda pairCallback = (ComposeLambda) value$iv7;

            boolean invalid$iv8 = composer.changed(scoreDetailsFragment);
            Object value$iv8 = composer.rememberedValue();
            if (invalid$iv8 || value$iv8 == empty) {
                value$iv8 = new ScoreDetailsItemHandler(1, scoreDetailsFragment);
                composer.updateRememberedValue(value$iv8);
            }
            ActionHandler itemHandler = (ActionHandler) value$iv8;

            boolean invalid$iv9 = composer.changed(scoreDetailsFragment);
            Object value$iv9 = composer.rememberedValue();
            if (invalid$iv9 || value$iv9 == empty) {
                value$iv9 = new ScoreDetailsCheckInAction(2, scoreDetailsFragment);
                composer.updateRememberedValue(value$iv9);
            }
            ComposeSupplier checkInAction = (ComposeSupplier) value$iv9;

            boolean invalid$iv10 = composer.changed(scoreDetailsFragment);
            Object value$iv10 = composer.rememberedValue();
            if (invalid$iv10 || value$iv10 == empty) {
                value$iv10 = new ScoreDetailsLinkHandler(1, scoreDetailsFragment);
                composer.updateRememberedValue(value$iv10);
            }
            // The third argument is fixed to false, and isCareCheckInVisible comes from the
            // score-four UI state rather than from a separate flow.
            ScoreDetailsScreen.content(scoreFourUiState, scoreDetailScore, false, isScore10Available, isCareCheckInVisible, isAgent, isCareProgramUser, settingsUsageUnit, enabledScores, bounceLeafVisited, navigateAction, openAction, dismissAction, selectHandler, toggleHandler, pairCallback, itemHandler, checkInAction, (ActionHandler) value$iv10, composer, 72, 0, 32);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
