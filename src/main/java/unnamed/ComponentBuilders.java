/*
 * Static factories for nq2 components keyed to zh9, both with e set to 1. One wraps two fixed
 * strings in a g21; the other declares a Context dependency and hands the name provider to e84.
 */
package unnamed;

import android.content.Context;

public final class ComponentBuilders {

    public interface ContextNameProvider<T> {
        String provide(Context context);
    }

    public static nq2<?> createStringComponent(String str, String str2) {
        g21 value = new g21(str, str2);
        nq2.a builder = nq2.b(zh9.class);
        builder.e = 1;
        builder.f = new lq2(value);
        return builder.b();
    }

    public static nq2<?> createContextComponent(String str, ContextNameProvider<Context> provider) {
        nq2.a builder = nq2.b(zh9.class);
        builder.e = 1;
        builder.a(tj4.c(Context.class));
        builder.f = new e84(str, provider);
        return builder.b();
    }
}
