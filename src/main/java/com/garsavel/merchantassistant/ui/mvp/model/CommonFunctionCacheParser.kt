/*
 * Turns a JSON array of cached entries into form items. Entries are first read into a holder with
 * a nullable order kind, then mapped in order. Entries that lack an order kind are dropped and
 * their positions recorded. Any exception while reading yields an empty result that carries the
 * error instead of throwing.
 */
package com.garsavel.merchantassistant.ui.mvp.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.bean.FormItemBean

object CommonFunctionCacheParser {

    private val gson = Gson()

    @JvmStatic
    fun parse(json: String): CommonFunctionCacheParseResult {
        return try {
            // Builds the runtime type ArrayList<CachedFormItemBean>, so Gson knows the element
            // class.
            val listType = TypeToken.getParameterized(
                ArrayList::class.java,
                CachedFormItemBean::class.java
            ).type

            val cachedItems =
                gson.fromJson<List<CachedFormItemBean>>(json, listType) ?: emptyList<CachedFormItemBean>()

            val invalidIndexes = mutableListOf<Int>()
            val functions = cachedItems.mapIndexedNotNull { index, bean ->
                when {
                    // For example, kinds at positions 0 and 2 with none at 1 give two items and
                    // invalidIndexes [1].
                    bean.orderKind != null -> FormItemBean(bean.orderKind, bean.cornerMarkNum)
                    else -> {
                        invalidIndexes.add(index)
                        null
                    }
                }
            }

            CommonFunctionCacheParseResult(
                functions = functions,
                invalidIndexes = invalidIndexes,
                error = null
            )
        } catch (t: Exception) {
            CommonFunctionCacheParseResult(
                functions = emptyList(),
                invalidIndexes = emptyList(),
                error = t
            )
        }
    }

    data class CachedFormItemBean(
        val orderKind: OrderKind?,
        val cornerMarkNum: Int = 0
    )
}
