/*
 * Composes the mask wizard destination of a navigation graph. It builds a view model factory from
 * the activity's wizard dependency and fetches the MaskWizardViewModel from the current view model
 * owner. It reads the view model's UI state together with the outer load state and hands both,
 * plus four cached callbacks, to MaskWizardScreen.content. Without a view model owner it reports
 * an illegal state instead of rendering.
 */
package unnamed;

import com.dorvedor.mon.presentation.workflow.patient.equipment.mask.MaskWizardActivity;

public final class MaskWizardScreenLambda implements ComposeQuadFunction {
    public final MaskWizardActivity activity;
    public final NavigationController navigator;
    public final ObservableState state;

    public MaskWizardScreenLambda(MaskWizardActivity activity, NavigationController navigator, ObservableState state) {
        this.activity = activity;
        this.navigator = navigator;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ContentScope $this$composable = (ContentScope) obj;
        BackStackEntry it = (BackStackEntry) obj2;
        ComposeContext composer = (ComposeContext) obj3;
        ((Number) obj4).intValue();

        int stability = MaskWizardActivity.stability;
        MaskWizardActivity activity = this.activity;
        MaskWizardDependency dependency = activity.getMaskWizardDependency();
        NavigationController navigator = this.navigator;
        final ObservableState state = this.state;

        // Factory that builds the wizard view model from the activity's dependency
        ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder();
        MaskWizardViewModelInitializer factory = new MaskWizardViewModelInitializer(dependency);
        ReflectionFactory reflection = ReflectionHolder.FACTORY;
        // Registers the dependency-backed initializer under the MaskWizardViewModel class
        // reference, the same reference later passed to ViewModelLoader.obtain.
        builder.addInitializer(reflection.getClassReference(MaskWizardViewModel.class), factory);
        ViewModelFactory viewModelFactory = builder.build();

        ViewModelOwner loc = LocalViewModelOwner.current(composer);

        if (loc != null) {
            // Owners that supply default creation extras pass them on; any other owner gets the
            // empty extras.
            ViewModelExtras extras = loc instanceof DefaultCreationExtrasProvider ? ((DefaultCreationExtrasProvider) loc).getDefaultViewModelCreationExtras() : ViewModelExtras.EmptyExtras.INSTANCE;
            MaskWizardViewModel vm = (MaskWizardViewModel) ViewModelLoader.obtain(reflection.getClassReference(MaskWizardViewModel.class), loc, viewModelFactory, extras, composer);

            ObservableState vmState = FlowStateCollector.collectAsState(vm.uiState, composer);
            Object obj5 = state.getValue();
            // The loading flag comes from the outer state passed into the constructor, not from
            // the view model.
            boolean isLoading = obj5 instanceof LoadState.Loading;
            MaskWizardUiState wizardState = (MaskWizardUiState) vmState.getValue();

            // Each rememberedValue call reads the next stored slot, so these four cache blocks
            // must keep the same order on every run. Each block rebuilds its callback only when
            // its key has changed or its slot is still empty.
            boolean invalid$iv = composer.changed(navigator);
            Object value$iv = composer.rememberedValue();

            if (invalid$iv || value$iv == ComposeContext.Defaults.EMPTY) {
                // A bound reference to NavigationController.popBackStack, rebuilt whenever the
                // navigator instance changes.
                value$iv = new MaskWizardActivity.PopBackStackReference(0, navigator, NavigationController.class, "popBackStack", "popBackStack()Z", 8);
                composer.updateRememberedValue(value$iv);
            }

            ComposeSupplier popBackStack = (ComposeSupplier) value$iv;

            boolean changed$iv = composer.changed(vm);
            Object $dirty$iv = composer.rememberedValue();

            if (changed$iv || $dirty$iv == ComposeContext.Defaults.EMPTY) {
                $dirty$iv = new MaskWizardEventHandler(vm);
                composer.updateRememberedValue($dirty$iv);
            }

            ActionHandler onWizardEvent = (ActionHandler) $dirty$iv;

            // Both view-model callbacks are keyed on the same vm, so they are recreated together
            // when a different view model is obtained.
            boolean changed$iv$iv = composer.changed(vm);
            Object $dirty$iv$iv = composer.rememberedValue();

            if (changed$iv$iv || $dirty$iv$iv == ComposeContext.Defaults.EMPTY) {
                $dirty$iv$iv = new MultiActionHandler(4, vm);
                composer.updateRememberedValue($dirty$iv$iv);
            }

            ActionHandler onWizardAction = (ActionHandler) $dirty$iv$iv;

            boolean changed$iv$iv$iv = composer.changed(activity);
            Object $dirty$iv$iv$iv = composer.rememberedValue();

            if (changed$iv$iv$iv || $dirty$iv$iv$iv == ComposeContext.Defaults.EMPTY) {
                // Keyed on the activity rather than on the view model.
                $dirty$iv$iv$iv = new ActivityAction(activity, 1);
                composer.updateRememberedValue($dirty$iv$iv$iv);
            }

            ComposeSupplier onActivityAction = (ComposeSupplier) $dirty$iv$iv$iv;

            MaskWizardUiState initialState = MaskWizardUiState.INITIAL;

            MaskWizardScreen.content(isLoading, wizardState, popBackStack, onWizardEvent, onWizardAction, onActivityAction, composer, 0);
            return UnitValue.INSTANCE;
        }

        // Reached only when no ViewModelOwner is in scope.
        ComposeErrors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        return null;
    }
}
