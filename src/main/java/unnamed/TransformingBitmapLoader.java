/*
 * Image loader that wraps another loader. Each of its three load kinds passes the delegate's
 * request through Transforms.transform with a new BitmapMapper built from this loader and the
 * shared IdentityMapper.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

public final class TransformingBitmapLoader implements ImageLoader {

   public final ImageLoader delegate;
   /**
    * Held with the delegate; this loader hands itself to each BitmapMapper it creates.
    */
   public final int size;
   public TransformingBitmapLoader(ImageLoader loader, int size) {
      super();
      this.delegate = loader;
      this.size = size;
   }

   @Override
   public final ImageRequest<Bitmap> load(Uri uri) {
      return Transforms.transform(this.delegate.load(uri), new BitmapMapper(this), IdentityMapper.INSTANCE);
   }

   @Override
   public final ImageRequest<Bitmap> loadFromModel(ImageModel model) {
      ImageRequest<Bitmap> request = this.delegate.loadFromModel(model);
      // Only loadFromModel checks for a null request from the delegate; it returns null instead of
      // transforming it.
      return request != null ? Transforms.transform(request, new BitmapMapper(this), IdentityMapper.INSTANCE) : null;
   }

   @Override
   public final ImageRequest<Bitmap> loadFromBytes(byte[] arr) {
      return Transforms.transform(this.delegate.loadFromBytes(arr), new BitmapMapper(this), IdentityMapper.INSTANCE);
   }
}
