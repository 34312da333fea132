/*
 * Maps a cache Key to the hex string of its SHA-256 digest and memoises the result in an LRU
 * cache. On a miss it borrows a DigestHolder from a pool filled by DigestFactory, lets the key
 * feed its bytes into the digest, and hex-encodes the result through a shared buffer. The holder
 * then goes back to the pool.
 */
package unnamed;

import java.security.MessageDigest;

public final class DigestCache {
    /**
     * Capacity is 1000, and every access locks on this cache object.
     */
    public final LruCache<Key, String> lruCache = new LruCache<>(1000L);
    /**
     * Pool created with size 10 that uses DigestFactory as its source of new holders.
     */
    public final ObjectPools.Pool digestPool = ObjectPools.newPool(10, new DigestFactory());

    public static final class DigestHolder implements ObjectPools.Poolable {
        public final StateChecker.Default stateChecker = new StateChecker.Default();
        public final MessageDigest messageDigest;

        public DigestHolder(MessageDigest messageDigest) {
            this.messageDigest = messageDigest;
        }

        @Override
        public final StateChecker.Default getVerifier() {
            return stateChecker;
        }
    }

    public final String getSafeKey(Key key) {
        String str;
        synchronized (this.lruCache) {
            str = this.lruCache.get(key);
        }
        if (str == null) {
            DigestHolder digestHolder = (DigestHolder) this.digestPool.acquire();
            try {
                MessageDigest messageDigest = digestHolder.messageDigest;
                key.updateDiskCacheKey(messageDigest);
                // digest() also resets the MessageDigest, so the pooled holder starts clean for
                // its next key.
                byte[] digest = messageDigest.digest();
                char[] cArr = HexUtils.HEX_BUFFER;
                // The hex buffer is a shared static array, so the writes and the String copy
                // happen under its lock. Byte 0x3A writes HEX_DIGITS[3] then HEX_DIGITS[10] at
                // positions 2i and 2i+1; masking with 255 turns byte -1 into 255, which gives
                // index 15 for both.
                synchronized (cArr) {
                    for (int i = 0; i < digest.length; i++) {
                        byte b = digest[i];
                        int i2 = i * 2;
                        char[] cArr2 = HexUtils.HEX_DIGITS;
                        cArr[i2] = cArr2[(b & 255) >>> 4];
                        cArr[i2 + 1] = cArr2[b & 15];
                    }
                    str = new String(cArr);
                }
            } finally {
                // Released in finally, so a key that throws still gives the holder back.
                this.digestPool.release(digestHolder);
            }
        }
        synchronized (this.lruCache) {
            // Runs on cache hits too, putting the found value back.
            this.lruCache.put(key, str);
        }
        return str;
    }
}
