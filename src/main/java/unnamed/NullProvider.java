/*
 * Supplier whose get always returns null.
 */
package unnamed;

public final class NullProvider implements ValueSupplier {
    @Override
    public final Object get() {
        DefaultValue defaultValue = Defaults.DEFAULT;
        return null;
    }
}
