/*
 * Supplier whose get delegates to getResult, which always returns Unit.INSTANCE and has no other
 * effect.
 */
package unnamed;

public final class NoOpResultSupplier implements ValueSupplier {
    @Override
    public final Object get() {
        return getResult();
    }

    public final Object getResult() {
        return Unit.INSTANCE;
    }
}
