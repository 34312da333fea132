/*
 * Composes WelcomeSplashScreen with the captured model and callback each time it is invoked, and
 * returns lwh.a.
 */
package unnamed;

import com.dorvedor.mon.presentation.workflow.patient.equipment.management.welcomesplash.WelcomeSplashScreenKt;

public final class WelcomeSplashLambda implements ComposeBiFunction {
    public final uc8 arg1;
    public final ComposeFunction arg2;

    public WelcomeSplashLambda(uc8 model, ComposeFunction composeFunction, int i) {
        this.arg1 = model;
        this.arg2 = composeFunction;
    }

    @Override // unnamed.ComposeBiFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming change flags are unboxed but not passed on; the screen always receives
        // p22.d(1) instead.
        int d = p22.d(1);
        WelcomeSplashScreenKt.WelcomeSplashScreen(this.arg1, this.arg2, composer, d);
        return lwh.a;
    }
}
