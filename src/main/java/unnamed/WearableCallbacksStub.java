/*
 * Binder stub for the wearable callbacks interface. Both of its callbacks throw
 * UnsupportedOperationException, so subclasses override the ones they expect to receive.
 */
package unnamed;

public class WearableCallbacksStub extends AbstractStub {
    public WearableCallbacksStub() {
        super("com.google.android.gms.wearable.internal.IWearableCallbacks");
    }

    @Override
    public void onDataEvent(WearableEvent wearableEvent) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onComplete() {
        throw new UnsupportedOperationException();
    }
}
