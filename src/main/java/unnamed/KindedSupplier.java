/*
 * Supplier whose result depends on kind. Kind 0 looks up the Bluetooth foreground feature of a
 * device splash fragment; any other kind reads a progress source's position.
 */
package unnamed;

import com.dorvedor.mon.presentation.ui.pacific.connection.onboarding.devicesplash.DeviceSplashFragment;

public final class KindedSupplier implements ValueSupplier {
    public final int kind;
    public final Object target;

    public KindedSupplier(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                FeatureHost host = (DeviceSplashFragment) obj;
                ScreenTag screenTag = DeviceSplashFragment.screenTag;
                return (BluetoothForegroundFeature) host.featureRegistry().lookup(FeatureKey.BLUETOOTH_FG);
            default:
                // The position's double value is narrowed to float and returned boxed.
                return (float) ((ProgressSource) obj).model.position.asDouble();
        }
    }
}
