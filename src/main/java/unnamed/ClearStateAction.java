/*
 * Action that clears a screen view model's state, resets and then refreshes the owner found
 * through Owners.of, navigates back, and returns true.
 */
package unnamed;

public final class ClearStateAction implements ValueSupplier {
    public final ScreenViewModel target;

    public ClearStateAction(ScreenViewModel vm) {
        target = vm;
    }

    @Override
    public final Object get() {
        ScreenViewModel target = this.target;
        target.state = null;
        Owners.of(target).reset();
        Owners.of(target).refresh();
        Navigator.back(target);
        return Boolean.TRUE;
    }
}
