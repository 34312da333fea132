/*
 * Defers submission. call() wraps the stored callable and listener in a di4 with 0 and submits it
 * to the executor's ExecutorService. It returns the Future rather than the callable's result, so
 * the task itself runs later on that service.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public final class SubmitCallable implements Callable {
    public final ei4 arg1;
    public final Callable arg2;
    public final fi4.a arg3;

    public SubmitCallable(ei4 executor, Callable callable, fi4.a listener) {
        this.arg1 = executor;
        this.arg2 = callable;
        this.arg3 = listener;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ei4 executor = this.arg1;
        Callable callable = this.arg2;
        fi4.a listener = this.arg3;
        ExecutorService executorService = executor.a;
        di4 task = new di4(callable, 0, listener);
        return executorService.submit(task);
    }
}
