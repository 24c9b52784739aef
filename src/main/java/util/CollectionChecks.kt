/*
 * Treats a null collection the same as an empty one.
 */
package util

object CollectionChecks {
    /** null 或没有元素 */
    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection.isNullOrEmpty()
}
