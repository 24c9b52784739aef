/*
 * Handles order picking. Each network method builds a CommonRequest (LongTimeCommonRequest for
 * finishing) from a SortService constant and a post entity, sends it through api.sortService at
 * realUrl(), and applies RxNetUtils.rxSchedulerHelper. Its success callback dismisses loading and
 * publishes the response to a LiveData field. Two methods differ: deleteMaxCode hands back its own
 * LiveData, and checkMaxCode returns the stream without subscribing. Local helpers decide when two
 * details are the same goods, how much of a goods is still unpicked across boxes, and which list
 * row a scanned barcode belongs to, using local tables reached through dbManager.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

import androidx.lifecycle.MutableLiveData
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.db.DBManager
import com.garsavel.merchantassistant.db.bean.ItemBarcodeDao
import com.garsavel.merchantassistant.db.bean.ItemUnitDao
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.LongTimeCommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.service.SortService
import com.garsavel.merchantassistant.net.subscriber.BaseSubscriber
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.mvvm.entity.BoxCodeInfo
import com.garsavel.merchantassistant.ui.mvvm.entity.FinishSortOrderQty
import com.garsavel.merchantassistant.ui.mvvm.entity.PostBoxCode
import com.garsavel.merchantassistant.ui.mvvm.entity.PostSortOrderDetail
import com.garsavel.merchantassistant.ui.mvvm.entity.PostSortOrderQty
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderDetail
import helper.ToStringBuilderHelper
import toast.ToastUtils2

/**
 * 订单拣货 ViewModel
 */
class OrderPickingViewModel(
    private val dbManager: DBManager,
    private val api: Api,
    private val orderPickingModel: OrderPickingModel
) : BaseViewModel() {

    /**
     * Each field holds the latest response of its matching request; a new call overwrites the
     * previous value, so observers see only the newest result.
     */
    val sortOrderDetail = MutableLiveData<BaseData1<SortOrderDetail>>()
    val mSaveSortOrderQty = MutableLiveData<BaseData1<Any>>()
    val mFinishSortOrder = MutableLiveData<BaseData1<Any>>()
    /**
     * Set only by the failure callback in finishSortOrder, carrying the HttpResult handed to that
     * callback.
     */
    val mFinishSortError = MutableLiveData<HttpResult<BaseData1<Any>>>()
    val mBoxCode = MutableLiveData<BaseData1<BoxCodeInfo>>()
    val mSaveRecheckOrderError = MutableLiveData<Any>()

    /**
     * 云帆版本时返回 true，否则为 null
     */
    private fun getPickingOrder(): Boolean? {
        // The result becomes the third PostBoxCode argument in getBoxCode and deleteMaxCode, so
        // when isYunFan is false null is sent there, not false.
        if (ErpVersionType.isYunFan()) {
            return true
        }
        return null
    }

    fun canPrintBox(goodsType: String?): Boolean {
        // Delegates entirely to orderPickingModel; goodsType may be null and is passed through
        // unchanged.
        return orderPickingModel.canPrintBox(goodsType)
    }

    /**
     * 订单拣货详情
     */
    fun getSortOrderDetail(
        sheetNo: String, psSheetNo: String, gatherId: String?
    ) {
        val commonRequest = CommonRequest(
            SortService.GetSortOrderDetail,
            PostSortOrderDetail(sheetNo, gatherId, psSheetNo)
        )
        // Only the success path is wired here; the callback dismisses loading before publishing,
        // so loading closes as the data arrives.
        api.sortService.getSortOrderDetail(commonRequest.realUrl(), commonRequest)
            .compose(RxNetUtils.rxSchedulerHelper())
            .subscribe(BaseSubscriber(null, { data ->
                dismissLoading()
                sortOrderDetail.value = data
            }, false, true))
    }

    /**
     * 修改订单拣货详情
     */
    fun saveSortOrderQty(
        sheetNo: String,
        gatherId: String?,
        flowIds: String,
        fjQtys: String,
        CodeNos: String,
        oldFlowIds: String? = null,
        delFlowIds: String? = null
    ) {
        // oldFlowIds and delFlowIds default to null and are passed by name into PostSortOrderQty;
        // flowIds, fjQtys and CodeNos travel as single strings built by the caller.
        val commonRequest = CommonRequest(
            SortService.SaveSortOrderQty,
            PostSortOrderQty(
                sheetNo,
                flowIds,
                fjQtys,
                gatherId,
                CodeNos,
                OldFlowIds = oldFlowIds,
                DelFlowIds = delFlowIds
            )
        )
        api.sortService.saveSortOrderQty(commonRequest.realUrl(), commonRequest)
            .compose(RxNetUtils.rxSchedulerHelper())
            .subscribe(BaseSubscriber(null, { data: BaseData1<Any> ->
                dismissLoading()
                mSaveSortOrderQty.value = data
            }, false, true))
    }

    /**
     * 完成订单拣货
     */
    fun finishSortOrder(sheetNo: String, psSheetNo: String, gatherId: String?) {
        // Uses LongTimeCommonRequest instead of CommonRequest. Unlike the other calls, it also
        // passes a failure callback, which publishes the error to mFinishSortError and then
        // dismisses loading.
        val commonRequest = LongTimeCommonRequest(
            SortService.FinishSortOrder,
            FinishSortOrderQty(sheetNo, psSheetNo, gatherId)
        )
        api.sortService.finishSortOrder(commonRequest.realUrl(), commonRequest)
            .compose(RxNetUtils.rxSchedulerHelper())
            .subscribe(
                BaseSubscriber(
                    null,
                    { baseData ->
                        dismissLoading()
                        mFinishSortOrder.value = baseData
                    },
                    false,
                    true,
                    { error ->
                        mFinishSortError.value = error
                        dismissLoading()
                    }
                ))
    }

    /**
     * 获取箱码
     */
    fun getBoxCode(
        sheetNo: String, type: String
    ) {
        // type is forwarded unchanged together with the result of getPickingOrder.
        val commonRequest = CommonRequest(
            SortService.GetBoxCode,
            PostBoxCode(sheetNo, type, getPickingOrder())
        )
        api.sortService.getBoxCode(commonRequest.realUrl(), commonRequest)
            .compose(RxNetUtils.rxSchedulerHelper())
            .subscribe(BaseSubscriber(null, { boxCodeInfo: BaseData1<BoxCodeInfo> ->
                dismissLoading()
                mBoxCode.value = boxCodeInfo
            }, false, true))
    }

    /**
     * 删除箱码
     */
    fun deleteMaxCode(sheetNo: String): MutableLiveData<BaseData1<Boolean>> {
        // A new LiveData is created on every call, so each caller observes only the outcome of its
        // own delete; PostBoxCode gets null for the type.
        val result = MutableLiveData<BaseData1<Boolean>>()
        val commonRequest = CommonRequest(
            SortService.DeleteMaxCode,
            PostBoxCode(sheetNo, null, getPickingOrder())
        )
        api.sortService.deleteMaxBoxCode(commonRequest.realUrl(), commonRequest)
            .compose(RxNetUtils.rxSchedulerHelper())
            .subscribe(
                BaseSubscriber(
                    null,
                    { baseData ->
                        dismissLoading()
                        result.value = baseData
                    },
                    false,
                    true
                )
            )
        return result
    }

    /**
     * 校验箱码
     */
    fun checkMaxCode(
        codeNo: String, sheetNo: String
    ) = CommonRequest(
        SortService.CheckMaxCode,
        BoxCodeInfo(codeNo, sheetNo)
    ).let { commonRequest ->
        api.sortService.checkMaxBoxCode(commonRequest.realUrl(), commonRequest)
            .compose(RxNetUtils.rxSchedulerHelper())
    }

    /**
     * 判断两个明细是否为同一商品
     */
    fun findSame(source: SortOrderDetail, target: SortOrderDetail): Boolean {
        // Two details match only when itemSubNo agrees and, when isYunFan is true, itemId agrees
        // too; otherwise oldFlowId must agree. For example, equal itemSubNo with different
        // oldFlowId counts as different goods when isYunFan is false.
        val subNoSame = source.itemSubNo == target.itemSubNo
        if (ErpVersionType.isYunFan()) {
            return subNoSame && source.itemId == target.itemId
        } else {
            return subNoSame && source.oldFlowId == target.oldFlowId
        }
    }

    /**
     * 目标商品需拣货数量减去所有箱中已拣货数量，最小为0
     */
    fun getUnCheckMaxValue(
        detail: SortOrderDetail,
        headerList: List<ItemHeader>
    ): Double {
        // Sums fjQty of every box row that findSame matches with detail; a header whose subItems
        // is null adds 0. Each subItem is cast to SortOrderDetail, so any other type there throws
        // ClassCastException.
        val boxPickAmount = headerList.map {
            it.subItems?.filter { subItem -> findSame(subItem as SortOrderDetail, detail) }
                ?.sumByDouble { subItem -> (subItem as SortOrderDetail).fjQty.toDouble() } ?: 0.0
        }.sumByDouble { it }
        // Example: psQty 10 with matching rows of 3 and 4 in two boxes gives 3; rows totalling 12
        // give -2, which is clamped to 0.
        val value = detail.psQty.toDouble() - boxPickAmount
        return if (value < 0) {
            0.0
        } else {
            value
        }
    }

    /**
     * 获取某商品未提交箱拣货的数量
     *
     * 计算方式是，所有箱中，目标商品的拣货数量的总和，与目标商品需拣货的数量进行比较
     * 找出差值
     */
    fun getGoodsUnPickNum(
        detail: SortOrderDetail,
        headerList: List<ItemHeader>
    ): Double {
        // Same computation as getUnCheckMaxValue, so both return equal results for the same
        // inputs.
        val boxPickAmount = headerList.map {
            it.subItems?.filter { subItem -> findSame(subItem as SortOrderDetail, detail) }
                ?.sumByDouble { subItem -> (subItem as SortOrderDetail).fjQty.toDouble() } ?: 0.0
        }.sumByDouble { it }
        val value = detail.psQty.toDouble() - boxPickAmount
        return if (value < 0) {
            0.0
        } else {
            value
        }
    }

    /**
     * 查询条码
     */
    fun searchBarcode(
        barcode: String,                           //条码
        list: List<SortOrderDetail>,               //单据中的商品
        onResult: (position: Int, factor: Double) -> Unit//结果回调(商品在列表中的位置，未找到为-1；单位因子)
    ) {
        // Lookup runs in three stages and stops at the first hit: a direct match on itemSubNo in
        // list, then the barcode table, then the unit table. position stays -1 and factor 1.0
        // unless a stage matches.
        var tempCode = barcode
        var find1 = false
        var position = -1
        var factor = 1.0
        for (i in list.indices) {
            if (barcode == list[i].itemSubNo) {
                find1 = true
                position = i
                break
            }
        }
        if (!find1) {                                      //商品自身码没找到对应的商品
            // Only the first barcode row is used; its itemNo is compared, trimmed, against each
            // item's trimmed itemId.
            val barcodeList = dbManager.session.itemBarcodeDao.queryBuilder()
                .where(ItemBarcodeDao.Properties.ItemSubno.eq(tempCode)).list()
            if (barcodeList != null && barcodeList.size > 0) {
                for (j in list.indices) {
                    if (barcodeList[0].itemNo.trim() == list[j].itemId.trim()) {
                        find1 = true
                        tempCode = barcodeList[0].itemSubno
                        position = j
                        break
                    }
                }
            }
        }
        if (!find1) {
            //按单位条码查找
            val unitQueryBuilder = ToStringBuilderHelper.itemUnitQueryBuilder(dbManager)
            // Reached only when both earlier stages failed, so tempCode still equals barcode here;
            // again only the first unit row is checked.
            val itemUnitList = unitQueryBuilder.where(ItemUnitDao.Properties.ItemSubno.eq(tempCode)).list()
            itemUnitList?.firstOrNull()?.let { itemUnit ->
                for (j in list.indices) {
                    if (itemUnit.itemId.trim() == list[j].itemId.trim()) {
                        // Only this stage changes factor; a unit row with unitFactor 12 whose
                        // itemId matches row j yields position j and factor 12.0.
                        factor = itemUnit.unitFactor
                        find1 = true
                        position = j
                        break
                    }
                }
            }
        }
        if (!find1) {
            // The toast is shown and onResult still runs, with position -1 and factor 1.0.
            ToastUtils2.show("此单据未查询到相关商品")
        }
        onResult(position, factor)
    }
}
