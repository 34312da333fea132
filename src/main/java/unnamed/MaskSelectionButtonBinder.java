/*
 * Sets up the mask-selection splash button from a vm6 binding: the label depends on the fragment's
 * b value, and the click listener is tied to the fragment. It returns lwh.a.
 */
package unnamed;

import android.widget.Button;

import com.dorvedor.mon.presentation.ui.base.RMONApplication;
import com.dorvedor.mon.presentation.workflow.patient.profile.equipment.mask.splashscreen.MaskSelectionSplashFragment;

public final class MaskSelectionButtonBinder implements ActionHandler {
    public final MaskSelectionSplashFragment fragment;

    public MaskSelectionButtonBinder(MaskSelectionSplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object e(Object obj) {
        String str;
        vm6 binding = (vm6) obj;
        // getClass() is called only so that a null binding throws NullPointerException before any
        // field is read.
        binding.getClass();
        Button button = binding.b;
        MaskSelectionSplashFragment maskSelectionSplashFragment = this.fragment;
        // When L() on the dca held in fragment.b is true, the button shows the continue string;
        // otherwise it shows the add-mask string.
        if (((dca) maskSelectionSplashFragment.b.getValue()).L()) {
            RMONApplication rMONApplication = RMONApplication.J;
            str = RMONApplication.a.d(com.dorvedor.myair.apac.R.string.continue_button);
        } else {
            RMONApplication rMONApplication2 = RMONApplication.J;
            str = RMONApplication.a.d(com.dorvedor.myair.apac.R.string.device_wall_add_mask);
        }
        button.setText(str);
        // Each call installs a new listener built from variant 1 and this fragment, which replaces
        // any earlier one.
        button.setOnClickListener(new o61(1, maskSelectionSplashFragment));
        return lwh.a;
    }
}
