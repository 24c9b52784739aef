/*
 * Collects AutoCloseable resources in insertion order, either keyed or unkeyed, guarded by a lock;
 * once isClosed is set, a newly added resource is closed right away instead of being stored.
 */
package app.viewmodel

import util.Closeables

class CloseableRegistry {
    @Volatile
    @JvmField
    var isClosed = false

    @JvmField
    val lock = SyncLock()

    @JvmField
    val taggedCloseables: MutableMap<String, AutoCloseable> = LinkedHashMap()

    @JvmField
    val closeables: MutableSet<AutoCloseable> = LinkedHashSet()

    fun addCloseable(closeable: AutoCloseable) {
        if (isClosed) {
            closeQuietly(closeable)
            return
        }
        synchronized(lock) { closeables.add(closeable) }
    }

    companion object {
        @JvmStatic
        fun closeQuietly(closeable: AutoCloseable?) {
            if (closeable != null) {
                try {
                    Closeables.close(closeable)
                } catch (e: Exception) {
                    throw RuntimeException(e)
                }
            }
        }
    }
}
