/*
 * Single-choice picker for fresh-goods purchasers. The companion starter opens the screen through
 * startActivityForSingle, and the callback receives the chosen FreshPurchaserInfo. loadData sets
 * the search hint and starts a coroutine that sends one fixed list request. The reply is mapped
 * into ItemSelectBean rows keyed by OperId and OperName, and updateAdapter receives those rows.
 */
package com.garsavel.merchantassistant.ui.mvvm.selector

import android.app.Activity
import android.content.Intent
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.request.FreshPurchaserInfo
import com.garsavel.merchantassistant.net.request.GetFreshPurchaserListReq
import com.garsavel.merchantassistant.ui.mvvm.base.BaseSelectActivity
import com.garsavel.merchantassistant.util.GlobeUtil

/**
 * 生鲜商品采购员选择页面
 */
class SelectFreshPurchaserActivity : BaseSelectActivity<FreshPurchaserInfo>() {

    companion object {

        /**
         * 选择商品采购员
         */
        @JvmStatic
        fun startPurchaserForSingle(
            activity: Activity,
            onSingleResult: (FreshPurchaserInfo) -> Unit
        ) {
            // The intent carries no extras, so the list request below is built from a default
            // GetFreshPurchaserListReq with nothing from the caller.
            val intent = Intent(activity, SelectFreshPurchaserActivity::class.java)
            startActivityForSingle(activity, intent, onSingleResult)
        }

    }

    override fun loadData() {
        setHintText("请输入采购员名称/编码")
        // getFreshPurchaserInfoList is a suspend function, so it must run inside launch instead of
        // being called straight from loadData.
        this.launch { getFreshPurchaserInfoList() }
    }

    /**
     * 获取采购员信息列表
     */
    private suspend fun getFreshPurchaserInfoList() {
        val commonRequest = CommonRequest(
            "ma_pr_get_freashprBill_purchaseoperator",
            GetFreshPurchaserListReq()
        )
        // The same CommonRequest supplies the URL through realUrl() and is also sent as the
        // request body.
        val data = GlobeUtil.api.freshPurchaseService.getFreshPurchaserList(
            commonRequest.realUrl(),
            commonRequest
        ).handlerResult()
        transformUpdate(data)
    }

    private fun transformUpdate(freshPurchaserInfos: List<FreshPurchaserInfo>?) {
        // A null list stays null and is passed to updateAdapter unchanged. Each row keeps the
        // whole FreshPurchaserInfo, so the callback gets the full object, not only the id and
        // name.
        val selectBeans = freshPurchaserInfos?.map {
            ItemSelectBean(it, it.OperId, it.OperName)
        }
        updateAdapter(selectBeans)
    }
}
