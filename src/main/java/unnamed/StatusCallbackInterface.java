/*
 * Binder interface with a single callback that delivers a result status and its data.
 */
package unnamed;

import android.os.IInterface;

public interface StatusCallbackInterface extends IInterface {
    void onResult(ResultStatus status, ResultData data);
}
