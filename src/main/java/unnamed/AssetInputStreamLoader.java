/*
 * Opens an asset path as an InputStream: the constructor hands the manager and path to
 * AssetPathLoader, loadResource calls AssetManager.open, and close casts its argument back to
 * InputStream before closing it.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public final class AssetInputStreamLoader extends AssetPathLoader {
  public AssetInputStreamLoader(AssetManager assetManager, String path) {
    super(assetManager, path);
  }

  @Override
  public InputStream loadResource(AssetManager data, String path) throws IOException {
    return data.open(path);
  }

  @Override
  public void close(Object data) throws IOException {
    ((InputStream) data).close();
  }

  @Override
  public Class<InputStream> getDataClass() {
    return InputStream.class;
  }
}
