/*
 * Represents one selectable collect entry, plus a synthetic "全部" entry that total() builds and
 * isTotal recognises.
 */
package com.garsavel.merchantassistant.net.response

import android.text.TextUtils
import java.io.Serializable

/**
 * 商品明细配货集合
 */
data class GetFreshPrBillCollectListResponseDATA1(
    val CollectNo: String,
    val CollectName: String,
    val Memo: String?
) : Serializable {

    /**
     * True for an empty or null CollectNo and Memo together with exactly that name, so a server
     * row matching this also counts.
     */
    val isTotal: Boolean
        get() = TextUtils.isEmpty(CollectNo) && "全部" == CollectName && TextUtils.isEmpty(Memo)

    companion object {

        // Each call returns a new instance, but data-class equality makes them all equal.
        fun total(): GetFreshPrBillCollectListResponseDATA1 {
            return GetFreshPrBillCollectListResponseDATA1("", "全部", "")
        }
    }
}
