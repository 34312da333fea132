/*
 * Composable lambda with two modes chosen by constructor. The modifier constructor renders the
 * upload section. The activity constructor hosts upload navigation: it reads the start route once
 * from the view model and remembers it, and it takes the current route from the nav controller's
 * current entry. In that mode the status bar style becomes DARK only on the sleep recording route.
 * A launched effect keyed on the controller and start route is rebuilt when the activity or
 * controller instance changes.
 */
package unnamed;

import com.dorvedor.upload.ui.UploadMainActivity;
import com.dorvedor.upload.ui.UploadNavHost;
import com.dorvedor.upload.ui.UploadViewModel;

import java.util.Set;

public final class UploadScreenLambda implements ComposeBiFunction {
    public final int screenType;
    public final Object arg;

    /**
     * Selects the modifier branch of invoke.
     */
    public UploadScreenLambda(int screenType, UiModifier arg) {
        this.screenType = 0;
        this.arg = arg;
    }

    public UploadScreenLambda(UploadMainActivity activity) {
        this.screenType = 1;
        this.arg = activity;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        int type = this.screenType;
        Object obj = this.arg;
        switch (type) {
            case 0:
                UiModifier modifier = (UiModifier) obj;
                Composer composer2 = (Composer) composer;
                ((Integer) i).intValue();
                UploadSection.render(modifier, composer2, RecomposeFlags.update(1));
                return Unit.INSTANCE;

            default:
                UploadMainActivity activity = (UploadMainActivity) obj;
                Composer composer3 = (Composer) composer;
                int changed = (Integer) i;
                int forceFlag = changed & 1;
                int stateBits = changed & 3;
                int stable = UploadMainActivity.stable;
                if (composer3.shouldExecute(forceFlag, stateBits != 2)) {
                    NavigationController navController = NavControllers.remember(new NavNavigator[0], composer3);
                    Object startRoute = composer3.rememberedValue();
                    Composer.Companion.EmptyMarker empty = Composer.Companion.Empty;
                    // The start route is read only on the first composition. Later changes to the
                    // view model's start route therefore never change the route handed to the
                    // NavHost.
                    if (startRoute == empty) {
                        startRoute = ((UploadRoute) activity.getViewModel().startRoute.state.getValue()).getNavRoute();
                        composer3.updateRememberedValue(startRoute);
                    }
                    String str = (String) startRoute;
                    NavEntry entry = (NavEntry) StateCollectors.collectAsState(navController.currentEntry, null, null, composer3, 48, 2).getValue();
                    NavDestinationInfo destination;
                    String route;
                    // The start route serves as the fallback while there is no current entry,
                    // destination or route, for example before the first destination is shown.
                    if (entry == null || (destination = entry.destination) == null || (route = destination.route) == null) {
                        route = str;
                    }
                    StatusBarStyle barStyle = (StatusBarStyle) activity.statusBarStyle.getValue();
                    // The upload and instructions routes keep the activity's style, SleepRecording
                    // forces DARK, and every other route also keeps the activity's style.
                    if (!Equality.areEqual(route, UploadRoute.SleepRecordingUpload.getNavRoute())
                            && !Equality.areEqual(route, UploadRoute.SleepRecordingInstructions.getNavRoute())) {
                        if (Equality.areEqual(route, UploadRoute.SleepRecording.getNavRoute())) {
                            barStyle = StatusBarStyle.DARK;
                        } else {
                            ((Set) UploadRoutes.lightRoutes.getValue()).contains(route);
                        }
                    }

                    UploadViewModel viewModel = activity.getViewModel();
                    HostState hostState = (HostState) activity.hostState.getValue();
                    ThemeState themeState = (ThemeState) activity.themeState.getValue();
                    ClassLogger logger = UploadViewModel.LOG;
                    UploadNavHost.render(viewModel, navController, str, hostState, themeState, barStyle, composer3, 392);
                    // The non-short-circuit | makes both changedInstance calls run, so each one
                    // records its slot.
                    boolean keysChanged = composer3.changedInstance(activity) | composer3.changedInstance(navController);
                    Object effect = composer3.rememberedValue();
                    if (keysChanged || effect == empty) {
                        effect = new UploadMainActivity.NavigationEffect(activity, navController, null);
                        composer3.updateRememberedValue(effect);
                    }
                    Effects.launchedEffectForKeys(navController, str, (ComposeBiFunction) effect, composer3);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
