/*
 * Value holder that bundles a list, a sync source, a callback set and a ContentResolver. It has no
 * behavior, and its four final fields are set only in the constructor, whose parameter order
 * differs from the field order.
 */
package unnamed;

import android.content.ContentResolver;

import java.util.ArrayList;

public final class ProviderArgs
{
    public final CallbackSet callbacks;
    public final SyncSource sync;
    public final ArrayList items;
    public final ContentResolver resolver;
    
    public ProviderArgs(final ArrayList list, final SyncSource sync, final CallbackSet callbacks, final ContentResolver resolver) {
        this.sync = sync;
        this.callbacks = callbacks;
        this.resolver = resolver;
        this.items = list;
    }
}
