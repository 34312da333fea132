/*
 * Zero-argument function that runs the wrapped block only when show is false and always returns
 * Unit.INSTANCE, ignoring the block's result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvoker implements Function0<Object> {
    public final Function0<?> block;
    public final boolean show;

    public ConditionalInvoker(Function0<?> block, boolean show) {
        this.show = show;
        this.block = block;
    }

    @Override
    public final Object invoke() {
        if (!this.show) {
            this.block.invoke();
        }
        return Unit.INSTANCE;
    }
}
