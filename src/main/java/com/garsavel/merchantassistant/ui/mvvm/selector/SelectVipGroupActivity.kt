/*
 * Lists member groups fetched from the server for single or multiple selection. loadData sets the
 * search hint and posts a CommonRequest named ma_pr_get_vip_group with an empty Any payload. It
 * then wraps each returned VipGroupData with CardTypeId and CardTypeName before updating the
 * adapter. The companion starters only hand this class to the base class launchers.
 */
package com.garsavel.merchantassistant.ui.mvvm.selector

import android.app.Activity
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.net.url.NetUrl
import com.garsavel.merchantassistant.ui.mvvm.base.BaseSelectActivity
import com.garsavel.merchantassistant.ui.mvvm.entity.VipGroupData
import com.garsavel.merchantassistant.util.GlobeUtil

/**
 * 选择会员群体
 */
class SelectVipGroupActivity : BaseSelectActivity<VipGroupData>() {

    override fun loadData() {
        setHintText("群体名称/编码")
        val commonRequest = CommonRequest("ma_pr_get_vip_group", Any())
        // The URL is the fixed NetUrl.commonUrl, not commonRequest.realUrl() as in the template
        // selector.
        GlobeUtil.api.commonService.getVipGroup(
            NetUrl.commonUrl,
            commonRequest
        ).ktCallback(
            this,
            {
                // A null response or list gives null, and that null is still passed to
                // updateAdapter.
                val selectBeans = it?.list?.map { data ->
                    ItemSelectBean(data, data.CardTypeId, data.CardTypeName)
                }
                updateAdapter(selectBeans)
            }
        )
    }

    companion object {
        @JvmStatic
        fun startForMultiple(
            activity: Activity,
            selectedVipType: String?,
            isShowSelectAll: Boolean,
            onMultipleResult: (List<VipGroupData>) -> Unit
        ) {
            // A comma is passed in the position where the supplier starter passes its splitSymbol.
            startActivityForMultiple(
                activity,
                SelectVipGroupActivity::class.java,
                selectedVipType,
                ",",
                isShowSelectAll,
                onMultipleResult = onMultipleResult
            )
        }


        @JvmStatic
        fun startForSingle(
            activity: Activity,
            onSingleResult: (Any?) -> Unit
        ) {
            startActivityForSingle(activity, SelectVipGroupActivity::class.java, onSingleResult)
        }
    }

}
