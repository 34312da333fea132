/*
 * Supplier whose kind number picks one of two actions on its payload. Kind 0 marks an about-me
 * activity's view model as refreshing and returns Unit; any other kind reads the USER_PREFERENCES
 * entry from a data-store holder.
 */
package unnamed;

import com.dorvedor.mon.presentation.workflow.patient.profile.aboutme.AboutMeActivity;

public final class AboutMeSupplier implements ValueSupplier {
    public final int kind;
    public final Object payload;

    public AboutMeSupplier(int id, Object payload) {
        this.kind = id;
        this.payload = payload;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object payload = this.payload;
        // The payload must match the kind; for example, kind 0 with a DataStoreHolder payload
        // throws ClassCastException.
        switch (kind) {
            case 0:
                AboutMeActivity aboutMeActivity = (AboutMeActivity) payload;
                int i = AboutMeActivity.STABLE;
                aboutMeActivity.getViewModel().setRefreshing(true);
                return Unit.INSTANCE;
            default:
                return (PreferenceStore) ((DataStoreHolder) payload).dataStore.get(PreferenceKeys.USER_PREFERENCES);
        }
    }
}
