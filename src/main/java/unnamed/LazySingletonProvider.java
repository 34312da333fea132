/*
 * Supplies the process-wide BandwidthEstimator, creating it on first call. Creating and reading
 * the instance both happen under a lock on the BandwidthEstimator class, so concurrent callers get
 * one instance.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class LazySingletonProvider implements InstanceSupplier {
    public final Context context;

    public LazySingletonProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        BandwidthEstimator estimator;
        com.google.common.collect.b0 defaults = BandwidthEstimator.defaultEstimates;
        synchronized (BandwidthEstimator.class) {
            if (BandwidthEstimator.instance == null) {
                HashMap hashMap = new HashMap(8);
                // Key 0 maps to 1000000, and the seven other keys share this value.
                Long unsetValue = -9223372036854775807L;
                hashMap.put(0, 1000000L);
                hashMap.put(2, unsetValue);
                hashMap.put(3, unsetValue);
                hashMap.put(4, unsetValue);
                hashMap.put(5, unsetValue);
                hashMap.put(10, unsetValue);
                hashMap.put(9, unsetValue);
                hashMap.put(7, unsetValue);
                Context context = this.context;
                // The static instance keeps the application context rather than the given one; a
                // null context yields a null argument.
                BandwidthEstimator.instance = new BandwidthEstimator(context == null ? null : context.getApplicationContext(), hashMap);
            }
            estimator = BandwidthEstimator.instance;
        }
        return estimator;
    }
}
