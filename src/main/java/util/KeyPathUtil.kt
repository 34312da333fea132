/*
 * Reads, writes and removes values in nested string-keyed maps addressed by dotted key paths, and
 * deep-copies such maps. get and resolve never change the state. set changes the given map and
 * creates the maps missing on the path, while removeKeyPath builds a new map instead. The other
 * get, set and resolve names are aliases of these three operations.
 */
package util

/**
 * Reads and writes the values of nested maps by key path ("a.b.c"). A reference "$.a.b" names the
 * value at a.b; any other value stands for itself. Writes go into the maps in place (a missing map
 * on the way is made).
 */
object KeyPathUtil {
    /**
     * Each key steps one map down. A missing key, or a value on the way that is not a map, gives
     * null: "a.b" on {a: 1} is null.
     */
    fun get(keyPath: String, state: Map<String, Any?>): Any? =
        keyPath.split('.').fold(state as Any?) { node, key -> (node as? Map<*, *>)?.get(key) }

    /**
     * The state, and every map already on the path, must be mutable at runtime, or the cast
     * throws.
     */
    @Suppress("UNCHECKED_CAST")
    fun set(state: Map<String, Any?>, keyPath: String, value: Any?) {
        val keys = keyPath.split('.')
        // Walks every key but the last, creating an empty map for each one missing: set on {} with
        // "a.b.c" and 1 gives {a: {b: {c: 1}}}. An existing value on the way that is not a map
        // fails the cast.
        val parent = keys.dropLast(1).fold(state as MutableMap<String, Any?>) { node, key ->
            node.getOrPut(key) { LinkedHashMap<String, Any?>() } as MutableMap<String, Any?>
        }
        parent[keys.last()] = value
    }

    /**
     * Only a string starting with "$." is looked up: "$.a.b" reads a.b. Any other value, including
     * values that are not strings, comes back unchanged.
     */
    fun resolve(value: Any?, state: Map<String, Any?>): Any? =
        if (value is String && value.startsWith(REFERENCE)) get(value.removePrefix(REFERENCE), state) else value

    /** A copy of [state] without the value at [keyPath]; the maps on the way are copied, the others shared. */
    fun removeKeyPath(keyPath: String, state: Map<String, Any?>): Map<String, Any?> {
        // Recurses one key per level. Removing "a.b" from {a: {b: 1, c: 2}, d: 3} gives {a: {c:
        // 2}, d: 3} and leaves the input untouched.
        val key = keyPath.substringBefore('.')
        val copy = LinkedHashMap(state)
        if (key == keyPath) {
            copy.remove(key)
        } else {
            // When the first key is missing or does not hold a map, the copy comes back with the
            // same entries as the state.
            @Suppress("UNCHECKED_CAST")
            (state[key] as? Map<String, Any?>)?.let { copy[key] = removeKeyPath(keyPath.substringAfter('.'), it) }
        }
        return copy
    }

    /**
     * Alias of get, as are the next two functions.
     */
    fun getValue(keyPath: String, state: Map<String, Any?>): Any? = get(keyPath, state)

    fun getValueAtKeyPath(keyPath: String, state: Map<String, Any?>): Any? = get(keyPath, state)

    fun resolveKeyPath(keyPath: String, state: Map<String, Any?>): Any? = get(keyPath, state)

    fun resolveValue(value: Any?, state: Map<String, Any?>): Any? = resolve(value, state)

    fun setValue(state: Map<String, Any?>, keyPath: String, value: Any?) = set(state, keyPath, value)

    fun setValueAtKeyPath(state: Map<String, Any?>, keyPath: String, value: Any?) = set(state, keyPath, value)

    private const val REFERENCE = "$."
}

/** A copy of [map] whose nested maps and lists are copies too. */
fun deepCopy(map: Map<*, *>): Map<String, Any?> = map.entries.associateTo(LinkedHashMap()) { (key, value) -> key.toString() to deepCopyValue(value) }

/**
 * Maps and lists are copied recursively; other values, arrays and sets among them, are shared with
 * the source. deepCopy turns every key into its string, so a key 1 becomes "1".
 */
private fun deepCopyValue(value: Any?): Any? = when (value) {
    is Map<*, *> -> deepCopy(value)
    is List<*> -> value.mapTo(ArrayList()) { deepCopyValue(it) }
    else -> value
}
