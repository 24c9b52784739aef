/*
 * Shows the item brands returned by the server as a selectable list. The starter passes the
 * preselected codes, a comma separator, the optional department numbers and the select-all flag to
 * the base helper, which returns the chosen ItemBrandBean values to the callback. loadData fetches
 * the brands and wraps each one for the adapter.
 */
package com.garsavel.merchantassistant.ui.mvvm.selector

import android.app.Activity
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.bean.ItemBrandBean
import com.garsavel.merchantassistant.net.request.ClientReq
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.net.url.NetUrl
import com.garsavel.merchantassistant.ui.mvvm.base.BaseSelectActivity
import com.garsavel.merchantassistant.util.GlobeUtil

class SelectBrandActivity : BaseSelectActivity<ItemBrandBean>() {

    companion object {
        @JvmStatic
        fun startBrandForMultiple(
            activity: Activity,
            selectedBranch: String?,
            isShowSelectAll: Boolean,
            itemDeptNos: String? = null,
            onMultipleResult: (List<ItemBrandBean>) -> Unit
        ) {
            startActivityForMultiple(
                activity,
                SelectBrandActivity::class.java,
                selectedBranch,
                ",",
                isShowSelectAll,
                itemDeptNos,
                onMultipleResult
            )
        }
    }

    override fun loadData() {
        setHintText("品牌名称/编码")
        // The request only narrows brands by department on the YunFan ERP version, reading the
        // DeptNo extra; otherwise a ClientReq without ItemDeptNos is sent.
        GlobeUtil.api.apiService.getItemBrandBean(NetUrl.finalNetUrl() + "merchantassistant2/GetItemBrandList", ClientReq()
                .apply{
                    if (ErpVersionType.isYunFan()) {
                        ItemDeptNos = intent.getStringExtra("DeptNo")
                    }
                }
        ).ktCallback(this@SelectBrandActivity) { list ->
            val listString = list!!.map {
                ItemSelectBean(it, it.itemBrand, it.itemBrandName)
            }
            updateAdapter(listString)
        }
    }

}
