/*
 * Composable content for the manual device update screen. It reads the serial number and validity
 * flag from two state holders and builds a DeviceValidationState from localized strings and those
 * values. It then passes that state and five callbacks to DeviceValidationScreen. Each callback is
 * cached in the composer's remembered slots and is rebuilt only when its key (the fragment or its
 * view model) compares as changed or the slot still holds EMPTY. rememberedValue returns slots in
 * call order, so the four remember blocks must keep their sequence.
 */
package unnamed;

import com.dorvedor.mon.presentation.workflow.patient.profile.deviceupdate.manual.DeviceUpdateFragment;

public final class DeviceUpdateScreenLambda implements ComposeBiFunction {
    /**
     * Owner of the string resources, and key for the two AdaptedFunction callbacks.
     */
    public final DeviceUpdateFragment fragment;
    /**
     * Holds a nullable String serial number, read twice while the state is built.
     */
    public final StateValue serialNumberState;
    /**
     * Holds the Boolean validity flag passed as is into the screen state.
     */
    public final StateValue validFlagState;

    public DeviceUpdateScreenLambda(DeviceUpdateFragment fragment, StateValue serialNumberState, StateValue validFlagState) {
        this.fragment = fragment;
        this.serialNumberState = serialNumberState;
        this.validFlagState = validFlagState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unboxing needs a non-null Integer. For example, 3 gives bit 0 set and (3&3)!=2 true,
        // while 2 gives bit 0 clear and (2&3)!=2 false.
        int changedFlags = (Integer) obj2;
        // skip recomposition when nothing changed
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            DeviceUpdateFragment deviceUpdateFragment = this.fragment;
            String serialNumber;
            // The second-to-last argument is TRUE for a non-empty serial number, FALSE for "" and
            // null when the state holds null.
            DeviceValidationState deviceValidationState = new DeviceValidationState(
                    deviceUpdateFragment.getString(com.dorvedor.myair.apac.R.string.select_device_title),
                    new IconConfig(null, null, null, 2131230942, null, 54),
                    deviceUpdateFragment.getString(com.dorvedor.myair.apac.R.string.device_validation_header),
                    deviceUpdateFragment.getString(com.dorvedor.myair.apac.R.string.device_validation_description),
                    (String) this.serialNumberState.getValue(),
                    deviceUpdateFragment.getString(com.dorvedor.myair.apac.R.string.device_validation_serial_number_header),
                    deviceUpdateFragment.getString(com.dorvedor.myair.apac.R.string.device_validation_serial_number_description),
                    deviceUpdateFragment.getString(com.dorvedor.myair.apac.R.string.device_validation_device_number_header),
                    deviceUpdateFragment.getString(com.dorvedor.myair.apac.R.string.device_validation_device_number_description),
                    deviceUpdateFragment.getString(com.dorvedor.myair.apac.R.string.continue_button),
                    deviceUpdateFragment.getString(com.dorvedor.myair.apac.R.string.device_validation_secondary_button_label),
                    (Boolean) this.validFlagState.getValue(),
                    (serialNumber = (String) this.serialNumberState.getValue()) != null ? Boolean.valueOf(serialNumber.length() > 0) : null,
                    DefaultValues.create());
            // A new AdaptedFunction is built and stored only when the fragment differs from the
            // last run or nothing is remembered yet; otherwise the cached instance is reused, so
            // the callback keeps the same identity across runs.
            boolean changed = composer.changed(deviceUpdateFragment);
            Object v = composer.rememberedValue();
            Composer.Companion.Empty empty = Composer.Companion.EMPTY;
            if (changed || v == empty) {
                v = new AdaptedFunction(1, deviceUpdateFragment);
                composer.updateRememberedValue(v);
            }
            ValueSupplier valueSupplier = (ValueSupplier) v;
            // The view model is fetched again for each view-model-keyed callback, and each slot
            // compares against the value returned at that point.
            DeviceUpdateViewModel viewModel = deviceUpdateFragment.getViewModel();
            boolean changed2 = composer.changed(viewModel);
            Object v2 = composer.rememberedValue();
            if (changed2 || v2 == empty) {
                // Bound reference to the view model's no-argument validateDevice method, kept
                // until the view model changes.
                DeviceUpdateFragment.ValidateDeviceReference validateDevice = new DeviceUpdateFragment.ValidateDeviceReference(0, viewModel, DeviceUpdateViewModel.class, "validateDevice",
                        "validateDevice()V", 0);
                composer.updateRememberedValue(validateDevice);
                v2 = validateDevice;
            }
            ValueSupplier validateDeviceSupplier = (ValueSupplier) v2;
            boolean changed3 = composer.changed(deviceUpdateFragment);
            Object v3 = composer.rememberedValue();
            if (changed3 || v3 == empty) {
                // Second fragment-keyed callback; it uses its own slot, so it is remembered
                // independently of the first.
                v3 = new AdaptedFunction2(2, deviceUpdateFragment);
                composer.updateRememberedValue(v3);
            }
            ValueSupplier valueSupplier2 = (ValueSupplier) v3;
            DeviceUpdateViewModel viewModel2 = deviceUpdateFragment.getViewModel();
            boolean changed4 = composer.changed(viewModel2);
            Object v4 = composer.rememberedValue();
            if (changed4 || v4 == empty) {
                // Bound reference taking one String, used to forward serial number edits to the
                // view model.
                v4 = new DeviceUpdateFragment.UpdateSerialNumberReference(1, viewModel2, DeviceUpdateViewModel.class, "updateSerialNumber",
                        "updateSerialNumber(Ljava/lang/String;)V", 0);
                composer.updateRememberedValue(v4);
            }
            ComposeFunction composeFunction = (ComposeFunction) v4;
            DeviceUpdateViewModel viewModel3 = deviceUpdateFragment.getViewModel();
            boolean changed5 = composer.changed(viewModel3);
            Object v5 = composer.rememberedValue();
            if (changed5 || v5 == empty) {
                // Bound reference taking one String, used to forward device number edits to the
                // view model.
                DeviceUpdateFragment.UpdateDeviceNumberReference updateDeviceNumber = new DeviceUpdateFragment.UpdateDeviceNumberReference(1, viewModel3, DeviceUpdateViewModel.class, "updateDeviceNumber",
                        "updateDeviceNumber(Ljava/lang/String;)V", 0);
                composer.updateRememberedValue(updateDeviceNumber);
                v5 = updateDeviceNumber;
            }
            // Argument order matters: the fragment callback, then validateDevice, then the second
            // fragment callback, then the serial number updater and the device number updater.
            DeviceValidationScreenKt.DeviceValidationScreen(deviceValidationState, valueSupplier, validateDeviceSupplier, valueSupplier2, composeFunction, (ComposeFunction) v5, composer, 0);
        } else {
            // Skipping the group keeps the slot table aligned with the previous run, and the UI
            // emitted before stays in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
