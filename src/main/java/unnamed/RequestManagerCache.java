/*
 * Returns one ImageRequestManager per HostLifecycle, creating it on first request and removing it
 * from the map when that lifecycle reports destroy, so a later call after destroy builds a fresh
 * one.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

/**
 * Caches one request manager per lifecycle.
 */
public final class RequestManagerCache {
  /**
   * Read and written only on the main thread, as get asserts. HashMap has no synchronization of
   * its own.
   */
  public final HashMap<HostLifecycle, ImageRequestManager> requestManagers = new HashMap<>();

  public final RequestManagerSource.Factory factory;

  public RequestManagerCache(RequestManagerSource.Factory factory) {
    this.factory = factory;
  }

  public final ImageRequestManager get(
      Context context, com.bumptech.glide.a glide, final HostLifecycle lifecycle,
      androidx.fragment.app.j childFragmentManager, boolean isParentVisible) {
    MainThread.assertMainThread(); // Main Thread safe method
    MainThread.assertMainThread();

    // A cached manager is returned as it is; context, glide and isParentVisible from later calls
    // are ignored.
    ImageRequestManager rm = requestManagers.get(lifecycle);

    if (rm == null) {
      LifecycleAdapter activityFragmentLifecycle = new LifecycleAdapter(lifecycle);
      ManagerFactory requestManagerTreeNode = new ManagerFactory();

      // Only the default factory is accepted here.
      ((RequestManagerSource.DefaultFactory) factory).getClass();
      rm = new ImageRequestManager(glide, activityFragmentLifecycle, requestManagerTreeNode, context);
      requestManagers.put(lifecycle, rm);

      // Drops the cached manager once its lifecycle is destroyed
      activityFragmentLifecycle.addListener(new LifecycleCallbacks() {
        @Override
        public final void onStart() { }

        @Override
        public final void onStop() { }

        @Override
        public final void onDestroy() {
          // Uses the captured lifecycle parameter, so the removal targets the same key that was
          // inserted above.
          requestManagers.remove(lifecycle);
        }
      });

      // onStart is called only at creation; a cached manager is not restarted here.
      if (isParentVisible) {
        rm.onStart();
      }
    }

    return rm;
  }

  public final class ManagerFactory implements RequestTreeNode {

  }
}
