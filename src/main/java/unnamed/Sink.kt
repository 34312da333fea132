/*
 * A byte sink contract: write takes a source Buffer and a byte count, and the sink also offers
 * flush, close and a timeout.
 */
package unnamed

import java.io.Closeable
import java.io.Flushable

interface Sink : Closeable, Flushable {

    override fun close()

    override fun flush()

    fun timeout(): Timeout

    fun write(source: Buffer, byteCount: Long)
}
