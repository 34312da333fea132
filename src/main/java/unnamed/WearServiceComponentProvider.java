/*
 * A supplier that fetches the wear component from the service's Application, which must implement
 * WearComponentHost. Otherwise it fails with an IllegalArgumentException naming the application
 * class.
 */
package unnamed;

import android.app.Application;
import android.app.Service;

import com.dorvedor.wearcomms.domain.WearDataProducerListenerService;

public final class WearServiceComponentProvider implements ComposeSupplier {
  public final WearDataProducerListenerService service;

  public WearServiceComponentProvider(WearDataProducerListenerService service) {
    this.service = service;
  }

  @Override
  public final Object invoke() {
    Service service = this.service;
    Application application = service.getApplication();
    WearComponentHost host = application instanceof WearComponentHost ?
        (WearComponentHost) application :
        null;
    if (host == null) {
      String message = String.valueOf(service.getApplication().getClass()) + " must implement " + String.valueOf(WearComponentHost.class);
      throw new IllegalArgumentException(message.toString());
    }
    // provideWearComponent is called on every invoke; nothing is cached in this class.
    return host.provideWearComponent();
  }
}
