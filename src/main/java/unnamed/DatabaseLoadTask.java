/*
 * A Callable that runs AsyncLoader.loadSync with the key, context, list and flags given at
 * construction. Any Throwable, Errors included, is caught and replaced by an AsyncLoader.Result
 * built with -3, so call never throws.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Callable;

public final class DatabaseLoadTask implements Callable {
    public final String key;
    public final Context context;
    public final List items;
    public final int flags;

    public DatabaseLoadTask(String str, Context context, List list, int i) {
        this.key = str;
        this.context = context;
        this.items = list;
        this.flags = i;
    }

    @Override
    public final Object call() {
        try {
            return AsyncLoader.loadSync(this.key, this.context, this.items, this.flags);
        } catch (Throwable unused) {
            return new AsyncLoader.Result(-3);
        }
    }
}
