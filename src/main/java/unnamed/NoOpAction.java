package unnamed;

/**
 * Does nothing and returns Unit, for places where an action is required.
 */
public final class NoOpAction implements ComposeSupplier {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
