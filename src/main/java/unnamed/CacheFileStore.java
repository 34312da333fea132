/*
 * Declares how to get a file for an image cache key and how to store a cached image by key.
 */
package unnamed;

import java.io.File;

public interface CacheFileStore
{
    File getFile(ImageCacheKey request);

    void store(ImageCacheKey request, CachedImage bitmapImage);

    public interface Listener
    {
    }
}
