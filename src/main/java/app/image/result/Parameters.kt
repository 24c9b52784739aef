/*
 * Wraps a string-keyed map so it can be iterated as key-value pairs and compared by content. Two
 * instances are equal exactly when their maps are equal, and EMPTY holds an empty map.
 */
package app.image.result

class Parameters(entries: Map<String, Any?>) : Iterable<Any?> {

    val entries: Map<String, Any?> = entries

    override fun iterator(): Iterator<Any?> {
        // Filled eagerly into a separate list of key-value pairs.
        val list = ArrayList<Any?>(entries.size)
        for ((key, value) in entries) {
            // Each element is a Pair typed only as Any?, so callers must cast it to read the key
            // and value.
            list.add(key to value)
        }
        return list.iterator()
    }

    override fun equals(other: Any?) = this === other || other is Parameters && entries == other.entries

    override fun hashCode() = entries.hashCode()

    override fun toString() = "Parameters(entries=$entries)"

    companion object {

        @JvmField
        val EMPTY = Parameters(emptyMap())
    }
}
