/*
 * Reacts to device-pairing events. Most events show an error dialog with a matching message and
 * follow-up action, and a Finished event closes the activity. Event types are tested one by one.
 * An unrecognised event goes to BranchGuard.unmatched and returns null instead of the usual
 * result.
 */
package unnamed;

import com.dorvedor.mon.presentation.ui.pacific.connection.pair.PairDeviceActivity;
import com.dorvedor.mon.presentation.ui.pacific.connection.pair.PairDeviceEvent;
import com.dorvedor.myair.apac.R;

public final class PairDeviceStateHandler
  implements ActionHandler
{
  public final PairDeviceActivity activity;
  
  public PairDeviceStateHandler(PairDeviceActivity paramPairDeviceActivity)
  {
    activity = paramPairDeviceActivity;
  }
  
  @Override
  public final Object onStateChanged(Object paramObject)
  {
    PairDeviceEvent localEvent = (PairDeviceEvent)paramObject;
    int i = PairDeviceActivity.stability;
    // getClass throws a NullPointerException on a null event before any type test.
    localEvent.getClass();
    if ((localEvent instanceof PairDeviceEvent.NothingFound)) {
      activity.showErrorDialog(R.string.select_device_nothing_found, new NothingFoundAction(0, activity));
    } else if ((localEvent instanceof PairDeviceEvent.ConnectionDropped)) {
      activity.showErrorDialog(R.string.bluetooth_connection_dropped, new ConnectionDroppedAction(0, activity));
    } else if ((localEvent instanceof PairDeviceEvent.ConnectionError)) {
      activity.showErrorDialog(R.string.bluetooth_connection_error, new ConnectionErrorAction(activity));
    } else if ((localEvent instanceof PairDeviceEvent.AuthenticationError)) {
      // Both authentication cases share one message but pass different follow-up actions.
      activity.showErrorDialog(R.string.authentication_error, new AuthenticationErrorAction(activity));
    } else if ((localEvent instanceof PairDeviceEvent.AuthenticationFailed)) {
      activity.showErrorDialog(R.string.authentication_error, new ActivityCallback(activity, 1));
    } else if ((localEvent instanceof PairDeviceEvent.ResolutionRequired)) {
      // A successful outcome shows nothing and falls through to the normal result.
      Outcome<CheckResult> localResult = ((PairDeviceEvent.ResolutionRequired)localEvent).result;
      // A failed outcome is handed to the resolver; the general error shows only if that also fails.
      if (!localResult.isSuccess()
          && !new ResolutionHandler(activity, localResult, activity.getResultLauncher()).resolve(new PairResolutionCallback(1, activity))) {
        activity.showErrorDialog(R.string.bluetooth_general_error, new GeneralErrorAction(1, activity));
      }
    } else {
      if (!(localEvent instanceof PairDeviceEvent.Finished)) {
        BranchGuard.unmatched();
        return null;
      }
      // Finished is the only event that closes the activity; it shows no dialog.
      activity.finish();
    }
    return lwh.a;
  }
}
