/*
 * Maps data by mode. Mode 0 converts a device control source through DeviceControlMapper. Any
 * other mode checks that the extras are non-null and returns a fresh DeviceControlViewModel built
 * with 0, ignoring the extras' contents.
 */
package unnamed;

import com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol.DeviceControlViewModel;

import java.util.List;

public final class ResultMapper implements ComposeFunction {
    public final int mode;

    public ResultMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object data) {
        switch (this.mode) {
            case 0:
                return DeviceControlMapper.map((DeviceControlSource) data);
            default:
                ViewModelExtras extras = (ViewModelExtras) data;
                List<DeviceControlViewModel.Control.Option> deviceFilters = DeviceControlViewModel.OPTIONS;
                extras.getClass();
                return new DeviceControlViewModel(0);
        }
    }
}
