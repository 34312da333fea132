package unnamed;

/**
 * Returns the same ValueChannel given at construction on every get, computing nothing.
 */
public final class ValueHolder implements ValueSupplier {
    public final ValueChannel value;

    public ValueHolder(ValueChannel channel) {
        this.value = channel;
    }

    @Override
    public final Object get() {
        return this.value;
    }
}
