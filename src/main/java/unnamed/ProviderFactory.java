/*
 * Supplier that builds a new ProviderImpl on each get. It combines two lazily created values with
 * the current integer from another supplier.
 */
package unnamed;

public final class ProviderFactory implements ValueSupplier {
    public final ValueSupplier $contentProvider;
    public final Lazy $panePolicyProvider;
    public final Lazy $paneScrollStateProvider;

    public ProviderFactory(Lazy lazy, Lazy lazy2, ValueSupplier supplier2) {
        this.$paneScrollStateProvider = lazy;
        this.$panePolicyProvider = lazy2;
        this.$contentProvider = supplier2;
    }

    @Override
    public final Object get() {
        // The content supplier is read fresh on every get and its value must be a Number.
        return new ProviderImpl((Function4) this.$paneScrollStateProvider.getValue(), (ComposeFunction) this.$panePolicyProvider.getValue(), ((Number) this.$contentProvider.get()).intValue());
    }
}
