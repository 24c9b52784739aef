/*
 * Wraps a map of tags with any key and value types, compared and hashed by the map's contents;
 * EMPTY is a shared instance with no tags.
 */
package app.image.result

class Tags(tags: Map<*, *>) {

    val tags: Map<*, *> = tags

    override fun equals(other: Any?) = this === other || other is Tags && tags == other.tags

    override fun hashCode() = tags.hashCode()

    override fun toString() = "Tags(tags=$tags)"

    companion object {
        @JvmField
        val EMPTY = Tags(emptyMap<Any?, Any?>())
    }
}
