/*
 * Wraps a non-null Bitmap as a Resource that reports the bitmap's byte size and can prepare it for
 * drawing when initialized. When recycled, it hands the bitmap back to a BitmapPool. The static
 * obtain helper turns a null bitmap into a null resource, so callers avoid the constructor's null
 * checks.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapResource implements Resource, Initializable {
    public final BitmapPool bitmapPool;
    public final Bitmap bitmap;

    public BitmapResource(BitmapPool bitmapPool, Bitmap bitmap) {
        // The bitmap is checked before the pool, so when both are null the bitmap's message is the
        // one thrown.
        Preconditions.checkNotNull(bitmap, "Bitmap must not be null");
        this.bitmap = bitmap;
        Preconditions.checkNotNull(bitmapPool, "BitmapPool must not be null");
        this.bitmapPool = bitmapPool;
    }

    public static BitmapResource obtain(BitmapPool re, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        } else {
            return new BitmapResource(re, bitmap);
        }
    }

    @Override
    public final Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @Override
    public final Object get() {
        return bitmap;
    }

    @Override
    public final int getSize() {
        return Util.getBitmapByteSize(bitmap);
    }

    @Override
    public final void recycle() {
        // Gives the bitmap to the pool for reuse; this resource still holds its reference
        // afterwards.
        bitmapPool.put(bitmap);
    }

    @Override
    public final void initialize() {
        bitmap.prepareToDraw();
    }
}
