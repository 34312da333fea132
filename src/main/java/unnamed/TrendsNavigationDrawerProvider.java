/*
 * Supplies the navigation drawer feature by looking it up in the trends fragment's feature
 * registry; a registered value of another type fails the cast.
 */
package unnamed;

import com.dorvedor.mon.presentation.workflow.patient.dashboard.history.trends.TrendsFragment;

public final class TrendsNavigationDrawerProvider implements ValueSupplier {
    public final TrendsFragment trendsFragment;

    public TrendsNavigationDrawerProvider(TrendsFragment trendsFragment) {
        this.trendsFragment = trendsFragment;
    }

    @Override
    public final Object get() {
        LazyRef<TrendsModule> component = TrendsFragment.component;
        return (NavigationDrawerFeature) trendsFragment.featureRegistry().lookup(FeatureKey.NAVIGATION_DRAWER);
    }
}
