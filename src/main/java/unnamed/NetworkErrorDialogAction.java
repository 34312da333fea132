/*
 * Supplier that shows a network-unreachable alert while the error state is true. It builds the
 * message and OK label from the fragment's strings. It passes an ErrorDialogOkAction, holding the
 * fragment and the same state, as the OK handler, along with the view model.
 */
package unnamed;

import com.dorvedor.mon.presentation.workflow.patient.dashboard.cardui.DashboardFragment;
import com.dorvedor.mon.presentation.workflow.patient.dashboard.cardui.DashboardViewModel;

public final class NetworkErrorDialogAction implements ValueSupplier {
    public final ObservableState errorState;
    public final DashboardFragment fragment;

    public NetworkErrorDialogAction(DashboardFragment fragment, ObservableState errorState) {
        this.fragment = fragment;
        this.errorState = errorState;
    }

    @Override
    public final Object get() {
        ObservableState errorState = this.errorState;
        if (((Boolean) errorState.getValue()).booleanValue()) {
            DashboardFragment dashboardFragment = this.fragment;
            androidx.fragment.app.e activity = dashboardFragment.getActivity();
            // getActivity is null when the fragment has no activity, and then no alert is shown.
            if (activity != null) {
                String string = dashboardFragment.getString(com.dorvedor.myair.apac.R.string.network_not_reachable_patient_portal_server_error);
                String string2 = dashboardFragment.getString(com.dorvedor.myair.apac.R.string.ok);
                DashboardViewModel viewModel = dashboardFragment.viewModel();
                DialogHelper.showAlert(activity, string, string2, null, new ErrorDialogOkAction(dashboardFragment, errorState),
                        com.dorvedor.myair.apac.R.string.network_not_reachable_patient_portal_server_error, viewModel, 188);
            }
        }
        return Unit.INSTANCE;
    }

}
