/*
 * Exposes a serial executor and builds two defaults on it: a dispatcher adapted from that
 * executor, and direct execution of a task.
 */
package unnamed;

public interface ExecutorProvider {
    default TaskDispatcher asCoroutineScope() {
        return DispatcherAdapters.fromExecutor(getExecutor());
    }

    default void executeTask(Runnable runnable) {
        getExecutor().execute(runnable);
    }

    TaskScheduler$Callbacks getCallbackFactory();

    SerialExecutor getExecutor();
}
