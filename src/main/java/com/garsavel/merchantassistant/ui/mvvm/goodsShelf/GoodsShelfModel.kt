/*
 * Backs the goods shelf-location screen with permission checks keyed on the
 * SHANG_PIN_HUO_WEI_GUAN_LI order name. It also makes four requests, each a CommonRequest with a
 * fixed operation name sent through GoodsShelfService to that request's realUrl(). Permission
 * answers come from GrantUtils at call time and are not cached here.
 */
package com.garsavel.merchantassistant.ui.mvvm.goodsShelf

import androidx.lifecycle.MutableLiveData
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.service.GoodsShelfService
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVModel
import com.garsavel.merchantassistant.ui.mvvm.goodsShelf.GoodsShelfData.PostData
import com.garsavel.merchantassistant.ui.mvvm.goodsShelf.GoodsShelfData.PostShelf
import io.reactivex.exceptions.UserSession
import io.reactivex.Observable

/**
 * clearShelf and searchShelf hand the request back for the caller to run, saveShelf suspends for
 * the result, and getShelfDetail posts into shelfDetail, the only result shared across callers.
 * clearShelf passes UserSession.getOperId() as OperId by position.
 */
class GoodsShelfModel : BaseVModel() {

    /**
     * 货架详情
     * */
    val shelfDetail = MutableLiveData<BaseData1<GoodsShelfData.Detail>>()


    /**
     * 权限
     */
    fun checkAddPermission(): Boolean {
        // True only when GrantUtils allows adding orders of this kind; unlike the delete check,
        // there is no ERP version bypass.
        return GrantUtils.getInstance().checkOrderAdd(OrderKind.SHANG_PIN_HUO_WEI_GUAN_LI.orderName)
    }

    /**
     * 权限
     */
    fun checkDeletePermission(): Boolean {

        // On the YunFan ERP version, deletion is always allowed and GrantUtils is not consulted.
        if (ErpVersionType.isYunFan()) {
            return true
        }

        // Every other version defers to the delete grant for the same order name.
        return GrantUtils.getInstance()
            .checkOrderDelete(OrderKind.SHANG_PIN_HUO_WEI_GUAN_LI.orderName)
    }


    /**
     * 清除货架
     * */
    fun clearShelf(
        branchId: String, itemId: String, shelfNo: String,
    ): Observable<HttpResult<BaseData1<Boolean>>> =
        CommonRequest(
            "ma_pr_clear_ShelfItem",
            PostData(branchId, itemId, shelfNo, UserSession.getOperId())
        ).let { GoodsShelfService.create().clearShelf(it.realUrl(), it) }

    /**
     * 保存货架
     * */
    suspend fun saveShelf(
        branchId: String,
        itemId: String,
        shelfNos: String,
    ): HttpResult<BaseData1<Boolean>> =
        CommonRequest("ma_pr_update_ShelfItem", PostShelf(branchId, itemId, shelfNos))
            .let { GoodsShelfService.create().updateShelf(it.realUrl(), it) }


    /**
     * 搜索货架
     * */
    fun searchShelf(
        branchId: String, shelfNo: String,
    ): Observable<HttpResult<BaseData1<GoodsShelfData.Search>>> =
        CommonRequest(
            "ma_pr_check_ShelfItem",
            PostData(BranchId = branchId, ShelfNo = shelfNo)
        ).let { GoodsShelfService.create().searchShelf(it.realUrl(), it) }

    /**
     * 获取货架详情
     * */
    fun getShelfDetail(branchId: String, itemId: String) {
        // Positional arguments fill BranchId and ItemId, while ShelfNo, OperId, CheckType and
        // SearchClass stay null.
        CommonRequest("ma_pr_get_ShelfItem", PostData(branchId, itemId)).let {
            // The call goes to launch with the shared shelfDetail field as target, so observers of
            // that field see every lookup rather than getting a per-call LiveData.
            launch(
                GoodsShelfService.create().getShelfDetail(
                    it.realUrl(),
                    it
                ), shelfDetail
            )
        }
    }
}
