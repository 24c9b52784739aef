package app.image.result

class Parameters(entries: Map<String, Any?>) : Iterable<Any?> {

    val entries: Map<String, Any?> = entries

    override fun iterator(): Iterator<Any?> {
        // Filled eagerly into a separate list, so one non-null value throws before any key is
        // returned.
        val list = ArrayList<Any?>(entries.size)
        for ((key, value) in entries) {
            // 值只允许为空，否则无法转换
            if (value != null) {
                throw ClassCastException()
            }
            list.add(key to value)
        }
        return list.iterator()
    }

    override fun equals(other: Any?) = this === other || other is Parameters && entries == other.entries

    override fun hashCode() = entries.hashCode()

    override fun toString() = "Parameters(entries=$entries)"

    companion object {

        /**
         * Shared instance; its map is empty.
         */
        @JvmField
        val EMPTY = Parameters(emptyMap())
    }
}
