/*
 * Supplier picker scoped to one fresh purchase sheet. The starter writes the sheet number, plus an
 * optional wave number and item ids, into intent extras. Lazy properties read these back, turning
 * any missing value into an empty string. getFreshSupList sends all three in one request and turns
 * the reply into rows keyed by SupId and SupName. filterRules replaces the search match so that a
 * row also matches on its PyStr field, ignoring case.
 */
package com.garsavel.merchantassistant.ui.mvvm.selector

import android.app.Activity
import android.content.Intent
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.request.FreshPrSupInfo
import com.garsavel.merchantassistant.net.request.GetFreashPrSupListReq
import com.garsavel.merchantassistant.ui.mvvm.base.BaseSelectActivity
import com.garsavel.merchantassistant.util.GlobeUtil
import java.util.Locale

/**
 * 选择供应商页面
 */
class SelectFreshSupActivity : BaseSelectActivity<FreshPrSupInfo>() {

    companion object {

        /**
         * 必须传入的,生鲜采购单号
         */
        const val KEY_FRESH_PURCHASE_SHEET_NO = "KEY_FRESH_PURCHASE_SHEET_NO"

        /**
         * 可选,波次单号
         */
        const val KEY_FRESH_PURCHASE_WAVE_NO = "KEY_FRESH_PURCHASE_WAVE_NO"

        /**
         * 可选,商品Id
         */
        const val KEY_FRESH_PURCHASE_ITEM_IDS = "KEY_FRESH_PURCHASE_ITEM_IDS"

        /**
         * @param waveNo 波次号
         * @param sheetNo 采购单号
         * @param itemIds 商品
         */
        @JvmStatic
        fun startSupplierForSingle(
            activity: Activity,
            sheetNo: String,
            waveNo: String? = null,
            itemIds: String? = null,
            onSingleResult: (FreshPrSupInfo) -> Unit
        ) {
            // waveNo and itemIds default to null and are still put into the intent. A null extra
            // is read back as "" by the lazy properties below.
            val intent = Intent(activity, SelectFreshSupActivity::class.java).apply {
                putExtra(KEY_FRESH_PURCHASE_SHEET_NO, sheetNo)
                putExtra(KEY_FRESH_PURCHASE_WAVE_NO, waveNo)
                putExtra(KEY_FRESH_PURCHASE_ITEM_IDS, itemIds)
            }
            startActivityForSingle(activity, intent, onSingleResult)
        }
    }

    /**
     * The value is read from the intent on first access, which happens in getFreshSupList after
     * loadData. The elvis fallback makes sure the request never receives a null string.
     */
    private val freshPurchase: String by lazy {
        intent.getStringExtra(KEY_FRESH_PURCHASE_SHEET_NO) ?: ""
    }

    private val freshPurchaseWaveNo: String by lazy {
        intent.getStringExtra(KEY_FRESH_PURCHASE_WAVE_NO) ?: ""
    }

    private val itemIds: String by lazy {
        intent.getStringExtra(KEY_FRESH_PURCHASE_ITEM_IDS) ?: ""
    }

    override fun loadData() {
        setHintText("供应商编码/名称/助记码")
        this.launch { getFreshSupList() }
    }

    /**
     * 获取供应商列表
     */
    private suspend fun getFreshSupList() {
        // The arguments go in the order sheet number, wave number, item ids, matching the
        // constructor positions of GetFreashPrSupListReq.
        val getFreashPrSupListReq = GetFreashPrSupListReq(freshPurchase, freshPurchaseWaveNo, itemIds)
        val data =
            CommonRequest("ma_pr_get_freshPrBill_suplist", getFreashPrSupListReq).run {
                // Inside run the CommonRequest is `this`, so realUrl() and the request body come
                // from the same object.
                GlobeUtil.api.freshPurchaseService.getFreshSupList(realUrl(),this)
            }.handlerResult()
        transformUpdate(data)
    }

    private fun transformUpdate(freshPrSupInfos: List<FreshPrSupInfo>?) {
        // Null data gives a null list for updateAdapter. Each row wraps a FreshPrSupInfo, which
        // the cast in filterRules relies on.
        val selectBeans = freshPrSupInfos?.map {
            ItemSelectBean(it, it.SupId, it.SupName)
        }
        updateAdapter(selectBeans)
    }

    /**
     * The cast expects the row's item to be a FreshPrSupInfo, as transformUpdate builds it. Id and
     * name matches are case-sensitive. The PyStr check upper-cases both sides with Locale.ROOT, so
     * the query "abc" matches "ABC" with no locale-specific case rules.
     */
    override fun <E> filterRules(item: ItemSelectBean<E>, s: CharSequence): Boolean {
        (item.item as FreshPrSupInfo).run {
            // The checks run in order and the first match returns true. An empty query matches
            // every row, because contains("") is true.
            return if (item.id.contains(s.toString())) {
                true
            } else if (item.name.contains(s.toString())) {
                true
            } else if (PyStr.uppercase(Locale.ROOT).contains(s.toString().uppercase(Locale.ROOT))) {
                true
            } else {
                false
            }
        }
    }
}
