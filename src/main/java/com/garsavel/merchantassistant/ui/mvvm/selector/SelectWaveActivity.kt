/*
 * Lets the user pick purchase waves tied to one sheet number. The launchers pass that number as
 * the "SheetNo" extra. loadData wraps it in a CommonRequest and fetches the wave list. It then
 * maps each WaveBean to an ItemSelectBean keyed by WaveNo and labelled by WaveName before updating
 * the adapter.
 */
package com.garsavel.merchantassistant.ui.mvvm.selector

import android.app.Activity
import android.content.Intent
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.response.WaveBean
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.mvvm.base.BaseSelectActivity
import com.garsavel.merchantassistant.ui.mvvm.entity.PostSheetNo
import com.garsavel.merchantassistant.util.GlobeUtil

/**
 * 选择波次
 */
class SelectWaveActivity : BaseSelectActivity<WaveBean>() {

    override fun loadData() {
        setHintText("波次名称/编码")
        // A missing extra becomes an empty sheet number, which is still sent in the request.
        val sheetNo = intent.getStringExtra("SheetNo") ?: ""

        val request = CommonRequest(
            "ma_pr_get_freashPrBill_PriceAdjustWaveNo",
            PostSheetNo(sheetNo)
        )
        GlobeUtil.api.freshPurchaseService
            .getFreshWaveListByCenter(request.realUrl(), request)
            .ktCallback(this) { baseData ->
                val list = baseData.list
                // A null WaveNo becomes an empty id; a null list yields null for updateAdapter.
                val ret =
                    list?.map { ItemSelectBean(it, it.WaveNo ?: "", it.WaveName) }
                updateAdapter(ret, false)
            }
    }

    companion object {
        /**
         * @param activity 当前上下文
         * @param onMultiResult 回调ItemSelectBean<WaveBean>。list
         */
        @JvmStatic
        fun startForMulti(
            activity: Activity,
            sheetNo: String,
            onMultiResult: (List<ItemSelectBean<WaveBean>>) -> Unit
        ) {
            val it = Intent(activity, SelectWaveActivity::class.java)
                .putExtra("SheetNo", sheetNo)
            // No waves start preselected, the selection is joined with commas, and select-all is
            // shown.
            startActivityForMultiple(activity, it, "", ",", true, onMultiResult)
        }

        @JvmStatic
        fun startForSingle(
            activity: Activity,
            sheetNo: String,
            onSingleResult: (ItemSelectBean<WaveBean>?) -> Unit
        ) {
            val it = Intent(activity, SelectWaveActivity::class.java)
                .putExtra("SheetNo", sheetNo)
            // The single result is the ItemSelectBean itself, which may be null, rather than the
            // bare WaveBean.
            startActivityForSingle(activity, it, onSingleResult)
        }
    }
}
