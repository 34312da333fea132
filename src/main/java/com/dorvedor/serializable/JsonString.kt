/*
 * Wraps text that is already JSON so it can go where a JsonSerializable or Serializable is
 * expected.
 */
package com.dorvedor.serializable

import java.io.Serializable

/** A JSON text carried as is: a message on the wire, or a result kept in a Bundle. */
class JsonString(val value: String) : JsonSerializable, Serializable {
    /**
     * Returns the text unchanged, so it is not quoted again as a JSON string.
     */
    override fun toJson(): String = value

    override fun toString(): String = value
}
