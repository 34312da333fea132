/*
 * Prepares the ScreenScope argument, names it "DashboardScreen", and returns Unit.
 */
package unnamed;

public final class DashboardScreenLogger implements ActionHandler {
    @Override
    public final Object handle(Object argument) {
        ScreenScope analyticsScreen = (ScreenScope) argument;
        ScreenScopes.prepare(analyticsScreen);
        ScreenNames.setName(analyticsScreen, "DashboardScreen");
        return Unit.INSTANCE;
    }
}
