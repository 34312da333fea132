/*
 * Mutable holder grouping execution settings, handler, executor and listeners; each field is null
 * until assigned.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.Executor;

public final class TaskConfig {
    public ExecutionSettings settings;
    public TaskHandler handler;
    public Executor executor;
    public Set<TaskListener> listeners;
}
