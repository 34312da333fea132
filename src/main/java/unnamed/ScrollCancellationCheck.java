/*
 * Per-frame scroll step that applies the frame's delta through the decay animation. It cancels the
 * continuation when less was consumed than requested.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ScrollCancellationCheck implements ComposeFunction {
    public final CancellableContinuation $continuation;
    public final DecayAnimation $decayAnimation;
    public final ScrollState this$0;

    public ScrollCancellationCheck(ScrollState scrollableState, CoroutineScope coroutineScope, CancellableContinuation cancellableContinuation, DecayAnimation coroutine) {
        this.this$0 = scrollableState;
        this.$continuation = cancellableContinuation;
        this.$decayAnimation = coroutine;
    }

    @Override
    public final Object invoke(Object obj) {
        float f2;
        float fFloatValue = (Float) obj;
        ScrollState scrollableState = this.this$0;
        // The sign is 1 with reverseDirection set and -1 otherwise. It is applied before
        // conversion and again to the result, so consumed comes back in the caller's sign.
        if (scrollableState.reverseDirection) {
            f2 = 1.0f;
        } else {
            f2 = -1.0f;
        }
        ScrollMath scrollMath = scrollableState.converter;
        // The delta goes through the converter's units and raw form before being applied.
        long raw = scrollMath.toRaw(scrollMath.toUnits(f2 * fFloatValue));
        float consumed = scrollMath.toFloat(scrollMath.toRaw(this.$decayAnimation.computeRaw(raw))) * f2;
        // Comparing magnitudes works for either sign; for example, a delta of 10 with 4 consumed
        // cancels, while full consumption of 10 continues.
        if (Math.abs(consumed) < Math.abs(fFloatValue)) {
            CancellationException cancellationException = new CancellationException("Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + fFloatValue + ')');
            cancellationException.initCause(null);
            this.$continuation.cancel(cancellationException);
        }
        return Unit.INSTANCE;
    }
}
