/*
 * Zero-argument Kotlin function that does nothing and always returns Unit.INSTANCE, for use
 * wherever a Function0 callback is required.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0<Object> {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
