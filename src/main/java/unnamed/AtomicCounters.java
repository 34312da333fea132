/*
 * Holds two independent atomic integer counters, primary and secondary, for concurrent updates.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicCounters {
    public final AtomicInteger primary = new AtomicInteger();
    public final AtomicInteger secondary = new AtomicInteger();
}
