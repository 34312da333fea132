/*
 * Creates threads through the platform's default factory; each thread runs the task wrapped in e0j
 * and receives a fixed name.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final String threadName;

    public NamedThreadFactory(String str) {
        this.threadName = str;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        e0j wrapped = new e0j(runnable);
        Thread threadNewThread = this.defaultFactory.newThread(wrapped);
        // Every thread from one factory shares this name, with no counter appended.
        threadNewThread.setName(this.threadName);
        return threadNewThread;
    }
}
