/*
 * Applies a two-option selection to the machine setup binding. mode picks which of the two circle
 * images gets the fragment's selected color and width; the other image gets the unselected ones.
 */
package unnamed;

import com.dorvedor.mon.presentation.ui.pacific.virtualcoach.machinesetup.MachineSetupSelectFragment;
import com.dorvedor.mon.presentation.ui.view.widget.CircleImageView;

public final class MachineSetupColorUpdater implements ComposeFunction {
    /**
     * Index of the highlighted option: 0 for the first image, 1 for the second.
     */
    public final int mode;
    public final MachineSetupSelectFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        FragmentMachineSetupSelectBinding binding = (FragmentMachineSetupSelectBinding) obj;
        CircleImageView circleImageView2 = binding.secondOptionImage;
        CircleImageView circleImageView = binding.firstOptionImage;
        int mode = this.mode;
        MachineSetupSelectFragment fragment = this.fragment;
        // Mode 0 highlights the first image and dims the second, and mode 1 does the reverse. Any
        // other value, for example 2, leaves both images unselected.
        circleImageView.setColorResId(mode == 0 ? fragment.selectedColorResId : fragment.unselectedColorResId);
        circleImageView.setWidth(mode == 0 ? fragment.selectedWidth : fragment.unselectedWidth);
        circleImageView2.setColorResId(mode == 1 ? fragment.selectedColorResId : fragment.unselectedColorResId);
        circleImageView2.setWidth(mode == 1 ? fragment.selectedWidth : fragment.unselectedWidth);
        return Unit.INSTANCE;
    }

    public MachineSetupColorUpdater(int mode, MachineSetupSelectFragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
