/*
 * Holds the outcome of a successful image load: the drawable, the request that produced it, the
 * data source, both cache keys and two flags. Equality and hashing cover all seven fields, so two
 * results match only when every field matches.
 */
package app.image.result

import android.graphics.drawable.Drawable
import cache.CacheKey
import coil.decode.DataSource

class SuccessResult(val drawable: Drawable, val request: ImageRequest, val dataSource: DataSource, val memoryCacheKey: CacheKey?, val diskCacheKey: String?, val isSampled: Boolean, val isPlaceholderCached: Boolean) : SavedStateOwnerHolder() {

    /**
     * Hands the request to the base class as its saved-state owner.
     */
    override fun getSavedStateOwner() = request

    override fun equals(other: Any?) = this === other || other is SuccessResult && drawable == other.drawable && request == other.request && dataSource == other.dataSource && memoryCacheKey == other.memoryCacheKey && diskCacheKey == other.diskCacheKey && isSampled == other.isSampled && isPlaceholderCached == other.isPlaceholderCached

    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + dataSource.hashCode()
        // A null cache key hashes to 0 through Kotlin's Any?.hashCode extension, so a missing key
        // does not throw here.
        result = 31 * result + memoryCacheKey.hashCode()
        result = 31 * result + diskCacheKey.hashCode()
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholderCached.hashCode()
        return result
    }
}
