/*
 * Declares one operation that takes a service interface and a completion object and may throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallback<S, R> {
    
    void dispatchCallback(IInterface service, TaskCompletion callback) throws RemoteException;
}
