/*
 * Reports a batch of invalid payloads when executed: each map entry's String key and Integer value
 * go to owner.i.d with the INVALID_PAYLOD tag. Entries of other types throw ClassCastException,
 * and the result is always null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class InvalidPayloadReporter implements yqg.a {
    public final h3i owner;
    public final HashMap invalidPayloads;

    public InvalidPayloadReporter(h3i owner, HashMap invalidPayloads) {
        this.owner = owner;
        this.invalidPayloads = invalidPayloads;
    }

    @Override
    public final Object execute() {
        h3i reporter = this.owner;
        for (Map.Entry entry : (Set<Map.Entry>) this.invalidPayloads.entrySet()) {
            reporter.i.d(((Integer) entry.getValue()).intValue(), fq9.a.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }
}
