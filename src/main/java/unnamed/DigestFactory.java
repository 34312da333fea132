/*
 * Pool factory that creates a DigestHolder around a new SHA-256 MessageDigest.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestFactory implements ObjectPools.Factory {
    @Override
    public final Object create() {
        try {
            return new DigestCache.DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            Logs.logError(e);
            return null;
        }
    }
}
