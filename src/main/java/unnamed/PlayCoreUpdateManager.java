/*
 * Adapts a Play Core update service to AppUpdateManager. Listener registration goes to a shared
 * registry under this instance's lock. Update-info requests are posted as a service call on the
 * connector's handler and answered through a task. Without a connector, the request fails at once.
 * Starting an update flow launches the info's intent sender for a result, at most once per info
 * object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.play.core.install.InstallException;

public final class PlayCoreUpdateManager implements AppUpdateManager {
    public final UpdateService coreManager;
    public final Context context;
    public final ListenerRegistry listenerRegistry;

    public PlayCoreUpdateManager(UpdateService coreManager, ListenerRegistry listenerRegistry, Context context) {
        new Handler(Looper.getMainLooper());
        this.coreManager = coreManager;
        this.listenerRegistry = listenerRegistry;
        this.context = context;
    }

    @Override
    public final synchronized void registerListener(InstallListener listener) {
        this.listenerRegistry.register(listener);
    }

    @Override
    public final ResultSource<UpdateInfo> requestUpdateInfo() {
        String packageName = this.context.getPackageName();
        PlayLogger logger = UpdateService.LOGGER;
        UpdateService service = this.coreManager;
        ServiceConnector connector = service.connector;
        // With no connector, the error is logged only when the PlayCore tag is loggable at level 6
        // (Log.ERROR). The returned task fails with an InstallException that carries the same
        // code.
        if (connector == null) {
            Object[] args = {-9};
            logger.getClass();
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", PlayLogger.format(logger.tag, "onError(%d)", args));
            }
            return TaskResults.failed(new InstallException(-9));
        }
        logger.info("requestUpdateInfo(%s)", packageName);
        // The task source serves as both arguments of the request and the call. The caller gets
        // its task right away, before the posted call runs.
        TaskSource taskSource = new TaskSource();
        UpdateInfoRequest request = new UpdateInfoRequest(service, taskSource, packageName, taskSource);
        connector.getHandler().post(new ServiceCall(connector, taskSource, taskSource, request));
        return taskSource.task;
    }

    @Override
    public final synchronized void unregisterListener(InstallListener listener) {
        this.listenerRegistry.unregister(listener);
    }

    @Override
    public final boolean startUpdateFlow(UpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode) {
        try {
            UpdateOptions options = UpdateOptionsFactory.newBuilder(appUpdateType).build();
            // Returns false without side effects when there is no info, or no intent exists for
            // the requested update type.
            if (appUpdateInfo == null || appUpdateInfo.getIntent(options) == null) {
                return false;
            }
            // This flag makes a second call with the same info object return false instead of
            // launching again.
            if (appUpdateInfo.flowStarted) {
                return false;
            }
            appUpdateInfo.flowStarted = true;
            // The result comes back with the caller's request code.
            activity.startIntentSenderForResult(appUpdateInfo.getIntent(options).getIntentSender(), requestCode, null, 0, 0, 0, null);
            return true;
        } catch (Throwable thrown) {
            // Any failure, including the SendIntentException that startIntentSenderForResult can
            // raise, reaches the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
