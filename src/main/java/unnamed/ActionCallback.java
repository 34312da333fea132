/*
 * Adapts a handler and a fixed request into a no-argument supplier: get calls the handler with the
 * stored request and returns the unit value, discarding whatever the handler returns.
 */
package unnamed;

public final class ActionCallback implements ValueSupplier {
    public final ComposeFunction handler;
    public final com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol.ui.state.setting.choice.DeviceControlRequest request;

    public ActionCallback(ComposeFunction handler, com.dorvedor.mon.presentation.workflow.patient.equipment.devicecontrol.ui.state.setting.choice.DeviceControlRequest request) {
        this.handler = handler;
        this.request = request;
    }

	@Override
	public final Object get() {
		return invokeAction();
	}

	public final Object invokeAction() {
		handler.apply(request);
		return Unit.INSTANCE;
	}
}
