package unnamed;

public final class ConditionalInvoker implements ValueSupplier {
    public final ValueSupplier block;
    public final boolean show;

    public ConditionalInvoker(ValueSupplier block, boolean show) {
        this.show = show;
        this.block = block;
    }

    @Override
    public final Object get() {
        // The block runs only when show is false; the result is always Unit.
        if (!this.show) {
            this.block.get();
        }
        return Unit.INSTANCE;
    }
}
