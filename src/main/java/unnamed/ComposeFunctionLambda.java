/*
 * Holds every argument of one StateActionsScreen call and repeats that call with whatever composer
 * is passed to invoke.
 */
package unnamed;

public final class ComposeFunctionLambda implements ComposeLambda {
    public final ScreenState primaryState, secondaryState;
    public final ActionHandler firstAction, secondAction, thirdAction, fourthAction;
    public final ComposeLambda content;
    public final ScreenOptions options;
    public final UiModifier modifier;
    /**
     * Changed mask of the captured call; invoke ORs in bit 1 before passing it through
     * RecomposeFlags.updateChangedFlags, so a stored 4 goes in as 5.
     */
    public final int changedFlags;

    public ComposeFunctionLambda(ScreenState primaryState, ScreenState secondaryState, ActionHandler firstAction, ActionHandler secondAction, ActionHandler thirdAction, ActionHandler fourthAction, ComposeLambda content, ScreenOptions options, UiModifier modifier, int changedFlags) {
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.content = content;
        this.options = options;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // unnamed.ComposeLambda
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = RecomposeFlags.updateChangedFlags(1 | this.changedFlags);
        StateActionsScreenKt.StateActionsScreen(this.primaryState, this.secondaryState, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.content, this.options, this.modifier, composer, i);
        return Unit.INSTANCE;
    }
}
