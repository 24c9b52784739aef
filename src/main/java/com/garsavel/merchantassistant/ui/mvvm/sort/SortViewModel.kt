/*
 * Backs the picking (sort) and recheck screens: each method builds a CommonRequest or
 * LongTimeCommonRequest from a SortService code, passes the service call to the inherited launch
 * helper, and results arrive through the LiveData fields or callbacks. Barcode lookups run in
 * order: the bill's own sub-numbers first, then the local ItemBarcode table, then the ItemUnit
 * table. getRecheckList remembers the last list filter in postOrderReq, so the merge and
 * claim/cancel flows can reload the list later without rebuilding it. Several requests pick a
 * different service code or field value when ErpVersionType.isYunFan() is true.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

import androidx.lifecycle.MutableLiveData
import app.config.AppSettings
import io.reactivex.Observable
import app.settings.SysSettingUtil
import app.util.CommonUtils
import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.db.bean.ItemBarcode
import com.garsavel.merchantassistant.db.bean.ItemBarcodeDao
import com.garsavel.merchantassistant.db.bean.ItemUnitDao
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.LongTimeCommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.ktExt.handlerSingleDataResult
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.SaveRespBean
import com.garsavel.merchantassistant.net.service.SortService
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVModel
import com.garsavel.merchantassistant.ui.mvvm.entity.BoxCodeInfo
import com.garsavel.merchantassistant.ui.mvvm.entity.ChangeStatusRecheckBillReq
import com.garsavel.merchantassistant.ui.mvvm.entity.CheckCodeNoInfo
import com.garsavel.merchantassistant.ui.mvvm.entity.FinishSortOrderQty
import com.garsavel.merchantassistant.ui.mvvm.entity.MergeRecheckBillListReq
import com.garsavel.merchantassistant.ui.mvvm.entity.PostBoxCode
import com.garsavel.merchantassistant.ui.mvvm.entity.PostBranchOperId
import com.garsavel.merchantassistant.ui.mvvm.entity.PostGatherId
import com.garsavel.merchantassistant.ui.mvvm.entity.PostGatherNo
import com.garsavel.merchantassistant.ui.mvvm.entity.PostOrderList
import com.garsavel.merchantassistant.ui.mvvm.entity.PostPuBillStopSourceNoBean
import com.garsavel.merchantassistant.ui.mvvm.entity.PostRecheckOrderQty
import com.garsavel.merchantassistant.ui.mvvm.entity.PostSheetNo
import com.garsavel.merchantassistant.ui.mvvm.entity.PostSortGroup
import com.garsavel.merchantassistant.ui.mvvm.entity.PostSortOrder
import com.garsavel.merchantassistant.ui.mvvm.entity.PostSortOrderDetail
import com.garsavel.merchantassistant.ui.mvvm.entity.PostSortOrderQty
import com.garsavel.merchantassistant.ui.mvvm.entity.RecheckOrderDetail
import com.garsavel.merchantassistant.ui.mvvm.entity.SortDeliveryOrder
import com.garsavel.merchantassistant.ui.mvvm.entity.SortDeliveryOrderDetail
import com.garsavel.merchantassistant.ui.mvvm.entity.SortGroupDetail
import com.garsavel.merchantassistant.ui.mvvm.entity.SortGroupList
import com.garsavel.merchantassistant.ui.mvvm.entity.SortGroupOperator
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrder
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderDetail
import com.garsavel.merchantassistant.ui.mvvm.entity.SortTurnoverBoxItem
import com.garsavel.merchantassistant.ui.mvvm.wms.WMSConfig
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.Tools

/**
 * Holds picking-group, delivery-order, picking-order, recheck and box-code state, with one
 * LiveData per server result so screens observe rather than wait for return values.
 */
class SortViewModel : BaseVModel() {
    /**
     * Receives the picking-group list loaded by getSortGroupList.
     */
    val groupList = MutableLiveData<BaseData1<SortGroupList>>()

    //分拣单模块
    val groupDetail = MutableLiveData<SortGroupDetail>()
    /**
     * Receives the PostGatherId answer from saveSortGroup.
     */
    val saveResult = MutableLiveData<BaseData1<PostGatherId>>()

    /**
     * Delivery orders for one branch and operator, filled by getDeliveryOrderList.
     */
    val deliveryOrderList = MutableLiveData<BaseData1<SortDeliveryOrder>>()
    /**
     * Filled by getDeliveryOrderDetail for one sheet.
     */
    val deliveryOrderDetail = MutableLiveData<SortDeliveryOrderDetail>()
    /**
     * Receives the PostSheetNo answer from saveSortOrder.
     */
    val saveOrderResult = MutableLiveData<BaseData1<PostSheetNo>>()

    /**
     * Shared by getSortOrderList and getRecheckList, so picking and recheck lists land in the same
     * LiveData.
     */
    val sortOrderList = MutableLiveData<BaseData1<SortOrder>>()
    /**
     * Filled by getSortOrderDetail when picking starts.
     */
    val sortOrderDetail = MutableLiveData<BaseData1<SortOrderDetail>>()
    /**
     * Posted after saveSortOrderQty succeeds; the payload type is untyped Any.
     */
    val mSaveSortOrderQty = MutableLiveData<BaseData1<Any>>()
    /**
     * Success result of finishSortOrder; failures go to mFinishSortError instead.
     */
    val mFinishSortOrder = MutableLiveData<BaseData1<Any>>()

    /**
     * Recheck bill detail from getRecheckDetail.
     */
    val mSortRecheckDetail = MutableLiveData<BaseData1<RecheckOrderDetail>>()
    /**
     * Receives the whole HttpResult when finishing a picking order fails, so the screen can
     * inspect the server's answer itself.
     */
    val mFinishSortError = MutableLiveData<HttpResult<BaseData1<Any>>>()
    /**
     * Posts the finish flag passed to saveRecheckOrderQty, letting the observer tell a plain save
     * from a save that should be followed by finishing.
     */
    val mSaveRecheckOrder = MutableLiveData<Boolean>()
    /**
     * Receives the throwable from saveRecheckOrderQty, including the exception built from an
     * unsuccessful response message.
     */
    val mSaveRecheckOrderError = MutableLiveData<Throwable>()
    /**
     * Success result of finishRecheckOrder.
     */
    val mFinishRecheckOrder = MutableLiveData<BaseData1<Any>>()
    /**
     * Error-side HttpResult for finishRecheckOrder.
     */
    val mFinishRecheckError = MutableLiveData<HttpResult<BaseData1<Any>>>()

    /**领取或合并后的复核单号*/
    var intentSheetNo: String = ""

    /***箱码*/
    val mBoxCode = MutableLiveData<BaseData1<BoxCodeInfo>>()
    /**
     * Operators offered for picking, from the server or from the local operator table.
     */
    val deliveryPersons = MutableLiveData<List<SortGroupOperator>>()

    /**
     * Defaults to Tools.getStartTime(7); getRecheckList overwrites it with the request's
     * begin_date, so it tracks the filter last sent.
     */
    var startDate: String = Tools.getStartTime(7)
        private set
    /**
     * Paired with startDate; only getRecheckList changes it.
     */
    var endDate: String = Tools.getEndTime()
        private set

    /**
     * Last recheck-list filter; kept so calls without an explicit request reuse the previous
     * dates, operator and store.
     */
    private var postOrderReq: PostOrderList? = null

    /**
     * Result of saveTurnoverBoxDetail.
     */
    val mTurnoverBoxItem = MutableLiveData<BaseData1<RecheckOrderDetail>>()

    //获取拣货员
    fun getOperator() {
        // On YunFan the server is queried; otherwise the local list is wrapped in a successful
        // HttpResult by Observable.just, so both branches go through the same launch path into
        // deliveryPersons.
        val responseData = if (ErpVersionType.isYunFan()) {
            api.sortService.getDeliveryPersonYunfan(SortService.QueryPersonByDelivery)
        } else {
            Observable.just(HttpResult<List<SortGroupOperator>>().apply {
                success = true
                statusNo = "-100"
                data = getOperatorByDelivery()
            })
        }
        // Assumes launch unwraps the HttpResult data into deliveryPersons, as with the other list
        // requests.
        launch(responseData, deliveryPersons)
    }

    /***按条码查找商品位置*/
    fun searchBarcode(barcode: String, list: List<SortOrderDetail>, onResult: ((Int, Double) -> Unit)) {
        // -1 means no match; the callback always fires, with -1 when nothing is found.
        var result = -1
        var searchCode = barcode
        // Stays 1.0 unless the match comes from the ItemUnit table, whose unitFactor then scales
        // the scanned quantity.
        var unitFactor = 1.0

        // First pass: exact match of the scanned code against each line's itemSubNo; the first
        // matching line wins.
        for (i in list.indices) {
            // 条形码查询
            if (searchCode == list[i].itemSubNo) {
                result = i
                break
            }
        }
        // Second pass: resolve the code through ItemBarcode and match the first row's itemNo to a
        // line's itemId, trimming both sides.
        if (result == -1) {
            //itemBarcode查询
            val barcodeList = dbManager.session.itemBarcodeDao.queryBuilder()
                    .where(ItemBarcodeDao.Properties.ItemSubno.eq(searchCode))
                    .list()
            // Only barcodeList[0] is compared, so with several rows for one code, the later rows
            // are ignored.
            if (barcodeList != null && barcodeList.isNotEmpty()) {
                for (i in list.indices) {
                    if (barcodeList[0].itemNo.trim() == list[i].itemId.trim()) {
                        result = i
                        searchCode = barcodeList[0].itemSubno
                        break
                    }
                }
            }
        }
        if (result == -1) {
            val unitResult = dbManager.session.itemUnitDao.queryBuilder()
                    .where(ItemUnitDao.Properties.ItemSubno.eq(searchCode))
                    .unique()
            if (unitResult != null) {
                for (i in list.indices) {
                    if (unitResult.itemId.trim() == list[i].itemId.trim()) {
                        result = i
                        unitFactor = unitResult.unitFactor
                        break
                    }
                }
            }
        }
        // The toast is shown before the callback, which still gets (-1, 1.0).
        if (result == -1) {
            showToast("此单据未查询到相关商品")

        }
        onResult.invoke(result, unitFactor)
    }
    /**
     * Keeps an operator when operGrant is null, empty or at most 7 characters, or when its eighth
     * character is "1"; e.g. "00000001" is kept and "00000000" is dropped.
     */
    private fun getOperatorByDelivery(): List<SortGroupOperator> {
        val result = dbManager.session.operatorDao.loadAll()
                .filterNot { // 不是拣货员
                    it.operGrant?.let { grant ->
                        grant.isNotEmpty() && grant.length > 7 && grant.substring(7, 8) != "1"
                    } ?: false
                }
                .map {
                    // Only the id and name are copied into the SortGroupOperator.
                    SortGroupOperator(it.operId, it.operName)
                }
        return result
    }

    /**
     * Supplies the picking-order field of PostBoxCode: false on YunFan, null otherwise.
     */
    private fun getPickingOrder(): Boolean? {
        return if (ErpVersionType.isYunFan()) {
            false
        } else {
            null
        }
    }

    /***获取箱码*/
    fun getBoxCode(sheetNo: String, type: String) {
        // type is sent as given and the reply lands in the shared mBoxCode.
        val postData = CommonRequest(
                SortService.GetBoxCode,
                PostBoxCode(sheetNo, type, getPickingOrder())
        )
        launch(api.sortService.getBoxCode(
                postData.realUrl(),
                postData
        ), mBoxCode)
    }

    /***校验箱码*/
    fun checkMaxCode(codeNo: String, sheetNo: String): MutableLiveData<BaseData1<CheckCodeNoInfo>> {
        // A fresh LiveData per call, so each caller observes only the answer to its own check.
        val data = MutableLiveData<BaseData1<CheckCodeNoInfo>>()
        // Sends the scanned code and the sheet as a BoxCodeInfo.
        val postData = CommonRequest(
                SortService.CheckMaxCode,
                BoxCodeInfo(codeNo, sheetNo)
        )
        launch(api.sortService.checkMaxBoxCode(
                postData.realUrl(),
                postData
        ), data)
        return data
    }

    /***删除箱条码*/
    fun deleteMaxCode(
            sheetNo: String,
            puSheetNo: String,
            codeNo: String?
    ): MutableLiveData<BaseData1<Boolean>> {
        // Returned to the caller like checkMaxCode, instead of using a shared field.
        val data = MutableLiveData<BaseData1<Boolean>>()
        // YunFan uses its own delete code; the request body is the same for both.
        val code = if (ErpVersionType.isYunFan()) {
            SortService.DeleteMaxCodeYunFan
        } else {
            SortService.DeleteMaxCode
        }
        // type is sent as null; codeNo may be null, presumably meaning the code is not restricted.
        val postData = CommonRequest(
                code,
                PostBoxCode(sheetNo, null, getPickingOrder(), puSheetNo, CodeNo = codeNo)
        )
        launch(api.sortService.deleteMaxBoxCode(
                postData.realUrl(),
                postData
        ), data)
        return data
    }

    /***获取复核列表*/
    fun getRecheckList(isWMSRecheck: Boolean, orderReq: PostOrderList? = null) {
        // Priority: explicit request, then the stored one, then a default with the current
        // operator, blank branch and the last 7 days.
        postOrderReq = orderReq ?: postOrderReq ?: PostOrderList(
                io.reactivex.exceptions.UserSession.getOperId(),
                "",
                Tools.getStartTime(7),
                Tools.getEndTime()
        )
        //wmsRecheck页面进入，需要添加仓库信息
        if (isWMSRecheck) {
            // Writes onto the stored request, so the WMS store stays on it for later calls that
            // pass no request; a null default store clears both fields.
            postOrderReq?.storeId = WMSConfig.defaultStoreBean?.storeId
            postOrderReq?.storeCode = WMSConfig.defaultStoreBean?.storeCode
        }

        // Keeps the exposed date range in step with the filter actually sent.
        startDate = postOrderReq?.begin_date ?: Tools.getStartTime(7)
        endDate = postOrderReq?.end_date ?: Tools.getEndTime()

        // The non-null assertion relies on the assignment above always producing a request.
        val sendData = CommonRequest(SortService.GetRecheckList, postOrderReq!!)
        launch(api.sortService.getRecheckList(sendData.realUrl(), sendData), sortOrderList)
    }

    /***复核单筛选条码*/
    fun recheckSearchBarcode(barcode: String, multiList: List<MultiItemEntity>, onResult: ((Int, Int, Double) -> Unit)) {
        // The lazy delegate runs the ItemBarcode query at most once, and only if some header needs
        // the second pass.
        val barcodeList: List<ItemBarcode>? by lazy {
            dbManager.session.itemBarcodeDao.queryBuilder()
                    .where(ItemBarcodeDao.Properties.ItemSubno.eq(barcode))
                    .list()
        }
        // Declared outside the loop, so a match index from an earlier header carries over into
        // later ones.
        var subIndex = -1
        // Only ItemHeader entries are searched; other entity types are skipped but still count
        // toward mainIndex.
        multiList.forEachIndexed { mainIndex, multiItemEntity ->
            if (multiItemEntity is SortRecheckDetailActivity.ItemHeader) {
                val subItems = multiItemEntity.subItems
                if (subItems != null) {
                    for (i in subItems.indices) {
                        if (barcode == subItems[i].itemSubNo) {
                            subIndex = i
                            break
                        }
                    }
                    // Replaced by the resolved barcode only when the ItemBarcode pass matches.
                    var searchCode = barcode
                    if (subIndex == -1 && !barcodeList.isNullOrEmpty()) {
                        for (i in subItems.indices) {
                            if (barcodeList!![0].itemNo.trim() == subItems[i].itemId.trim()) {
                                searchCode = barcodeList!![0].itemSubno
                                subIndex = i
                                break
                            }
                        }
                    }
                    // Unit-barcode pass; unlike searchBarcode, the unit factor is not passed on.
                    if (subIndex == -1) {
                        val unitResult = dbManager.session.itemUnitDao.queryBuilder()
                                .where(ItemUnitDao.Properties.ItemSubno.eq(searchCode))
                                .unique()
                        if (unitResult != null) {
                            for (i in subItems.indices) {
                                if (unitResult.itemId.trim() == subItems[i].itemId.trim()) {
                                    subIndex = i
                                    break
                                }
                            }
                        }
                    }
                    // The quantity returned is the line's psQty parsed with
                    // CommonUtils.parseDoubleSafe, not a unit factor.
                    if (subIndex != -1) {
                        val qty = CommonUtils.parseDoubleSafe(subItems[subIndex].psQty)
                        // 不是在第一组中找到时提示
                        if (mainIndex != 0) {
                            showToast("超过复核数量")
                        }
                        onResult.invoke(mainIndex, subIndex, qty)
                        // A non-local return from the inline forEach ends the whole method, so the
                        // fallback callback below is skipped.
                        return
                    }
                }
            }
            // The not-found toast is shown only while visiting the last entry of the list.
            if (mainIndex == multiList.size - 1) {
                showToast("此单据未查询到相关商品")
            }
        }
        // Reached only without a match: main index -1 and quantity 1.0.
        onResult.invoke(-1, subIndex, 1.0)
    }

    /***开始拣货*/
    fun getSortOrderDetail(sheetNo: String, psSheetNo: String, gatherId: String?) {
        // Same request body as getRecheckDetail, but a different service code and target LiveData.
        val sendData = CommonRequest(
                SortService.GetSortOrderDetail,
                PostSortOrderDetail(sheetNo, gatherId, psSheetNo)
        )
        launch(api.sortService.getSortOrderDetail(sendData.realUrl(), sendData), sortOrderDetail)
    }

    /***保存拣货数量*/
    fun saveSortOrderQty(
            sheetNo: String,
            gatherId: String?,
            flowIds: String,
            fjQtys: String,
            pickingTimes: String? = null,
            branchIds: String? = null,
            oldFlowIds: String? = null,
            delFlowIds: String? = null,
            cardBoardNos: String? = null
    ) {
        // Each list-like argument is one string, presumably joined lines; the optional ones are
        // sent as null when omitted.
        val sendData = CommonRequest(
                SortService.SaveSortOrderQty,
                PostSortOrderQty(sheetNo, flowIds, fjQtys, gatherId, BranchIds = branchIds, OldFlowIds = oldFlowIds,
                        DelFlowIds = delFlowIds, CardBoardNos = cardBoardNos, PickingTimes = pickingTimes)
        )
        launch(api.sortService.saveSortOrderQty(sendData.realUrl(), sendData), mSaveSortOrderQty)
    }

    /***单据拣货完毕*/
    fun finishSortOrder(sheetNo: String, psSheetNo: String, gatherId: String?) {
        // Uses LongTimeCommonRequest, unlike the list and save calls.
        val sendData = LongTimeCommonRequest(
                SortService.FinishSortOrder,
                FinishSortOrderQty(sheetNo, psSheetNo, gatherId)
        )
        // Automatic error display is turned off and failures are routed to mFinishSortError for
        // the screen to handle.
        launch(api.sortService.finishSortOrder(
                sendData.realUrl(),
                sendData
        ), mFinishSortOrder, isShowError = false, errorLiveData = mFinishSortError)
    }

    /***复核单查询*/
    fun getRecheckDetail(sheetNo: String, gatherId: String?, psSheetNo: String) {
        // The reply lands in mSortRecheckDetail.
        val sendData = CommonRequest(
                SortService.GetRecheckDetail,
                PostSortOrderDetail(sheetNo, gatherId, psSheetNo)
        )
        launch(api.sortService.getRecheckDetail(sendData.realUrl(), sendData), mSortRecheckDetail)
    }

    /***保存复核商品数量*/
    fun saveRecheckOrderQty(
            sheetNo: String,
            psSheetNo: String,
            itemIds: String,
            itemSubNos: String,
            psQtys: String,
            rcQtys: String,
            puSheetNo: String,
            gatherId: String?,
            sns: String,
            codeNos: String,
            dSns: String?,
            finish: Boolean = false
    ) {
        // The error block reports failures through mSaveRecheckOrderError instead of the usual
        // result LiveData.
        launch(errorBlock = {
                    mSaveRecheckOrderError.postValue(it)
                }) {
            // YunFan uses its own save code; the body is the same.
            val code = if (ErpVersionType.isYunFan()) {
                SortService.SaveRecheckOrderQtyYunFan
            } else {
                SortService.SaveRecheckOrderQty
            }
            // Adds the device id and current operator id to the values passed in.
            val postData = CommonRequest(
                    code,
                    PostRecheckOrderQty(sheetNo, psSheetNo, AppSettings.getEquipmentId(), io.reactivex.exceptions.UserSession.getOperId(), puSheetNo, gatherId, itemIds, itemSubNos, psQtys, rcQtys, sns, codeNos, dSns)
            )
            val result = api.sortService.saveRecheckOrderQty(
                    postData.realUrl(),
                    postData
            )
            // 请求返回结果
            if (!result.success) {
                throw  Exception(result.message)
            } else {
                // postValue is used because this block may not run on the main thread.
                mSaveRecheckOrder.postValue(finish)
            }
        }
    }

    /***保存复核状态*/
    fun finishRecheckOrder(sheetNo: String, psSheetNo: String, puSheetNo: String, gatherId: String?) {
        // Long-timeout request; the item fields of PostRecheckOrderQty are left at their defaults.
        val sendData = LongTimeCommonRequest(
                SortService.FinishRecheckOrder,
                PostRecheckOrderQty(sheetNo, psSheetNo, AppSettings.getEquipmentId(), io.reactivex.exceptions.UserSession.getOperId(), puSheetNo, gatherId)
        )
        // Unlike finishSortOrder, the default error display stays on while errors also reach
        // mFinishRecheckError.
        launch(api.sortService.finishRecheckOrder(
                sendData.realUrl(),
                sendData
        ), mFinishRecheckOrder, errorLiveData = mFinishRecheckError)
    }

    /***获取拣货单列表*/
    fun getSortOrderList(branchNo: String, startDate: String, endDate: String, puType: String, memo: String?) {
        // The dates and branch come from the caller, and the reply goes into the shared
        // sortOrderList.
        val sendData = CommonRequest(
                SortService.GetSortOrderList,
                PostOrderList(io.reactivex.exceptions.UserSession.getOperId(), branchNo, startDate, endDate, puType, memo)
        )
        launch(api.sortService.getSortOrderList(sendData.realUrl(), sendData), sortOrderList)
    }

    /***获取拣货组列表*/
    fun getSortGroupList() {
        // The body is an empty Any(), so only the service code selects the list.
        val sendData = CommonRequest(
                SortService.GetSortGroupList,
                Any()
        )
        launch(api.sortService.getSortGroupList(
                sendData.realUrl(),
                sendData
        ), groupList)
    }


    /**
     * Merges several recheck bills given as one sheetNos string; the new sheet number is stored
     * and the list reloaded.
     */
    fun mergeRecheckBillList(sheetNos: String) {
        launch {
            val sendData = CommonRequest(
                    SortService.mergeRecheckBillList,
                    MergeRecheckBillListReq(sheetNos)
            )
            // handlerSingleDataResult unwraps the response into a single SaveRespBean.
            val bean: SaveRespBean = api.sortService.mergeRecheckBillList(sendData.realUrl(), sendData)
                    .handlerSingleDataResult()
            // Stored before the reload so the screen can open the merged bill when the new list
            // arrives.
            intentSheetNo = bean.sheetNo
            // Reloads with the WMS store filter and the previously stored request.
            getRecheckList(true)
        }
    }

    /**
     * recheckFlag "1" is the cancel path, as shown by checkCancelRecheckBill; any other flag
     * claims the bill for the current operator.
     */
    fun changeStatusRecheckBill(sheetNo: String, recheckFlag: String) {
        launch {
            val sendData = CommonRequest(
                    SortService.changeStatusRecheckBill,
                    ChangeStatusRecheckBillReq(sheetNo, RecheckFlag = recheckFlag)
            )
            val bean: SortOrder = api.sortService.changeStatusRecheckBill(sendData.realUrl(), sendData)
                    .handlerSingleDataResult()
            // If the returned Status already equals the requested flag, the change is treated as
            // refused: a cancel failure, or another operator already rechecking.
            if (bean.Status == recheckFlag) {
                showToast("${if (recheckFlag == "1") "取消复核失败" else (bean.RcCheckOperName
                        ?: "") + "复核中，不允许重复复核。"}")
            } else {
                // A successful cancel only shows a toast and reloads, without touching
                // intentSheetNo.
                if (recheckFlag == "1") {
                    showToast("取消复核成功")
                    getRecheckList(true)
                } else if (bean.RcCheckOperId == io.reactivex.exceptions.UserSession.getOperId()) {
                    intentSheetNo = sheetNo
                    getRecheckList(true)
                } else {
                    // Someone else holds the bill; their name falls back to an empty string when
                    // null.
                    showToast("领取失败，${bean.RcCheckOperName ?: ""}复核中。")
                }
            }
        }
    }

    /**
     * Cancels at once when the check returns an empty list; otherwise it leaves the decision to
     * the caller through onDialog.
     */
    fun checkCancelRecheckBill(sheetNo: String, onDialog: () -> Unit) {
        launch {
            val sendData = CommonRequest(
                    SortService.checkCancelRecheckBill,
                    ChangeStatusRecheckBillReq(sheetNo)
            )
            if (api.sortService.checkCancelRecheckBill(sendData.realUrl(), sendData)
                            .handlerResult().isEmpty()) {
                changeStatusRecheckBill(sheetNo, "1")
            } else {
                onDialog.invoke()
            }
        }
    }

    /**
     * Single selection: clears isSelect on every top-level detail and on every detail inside
     * expandable groups, then selects item.
     */
    fun setListSelect(list: List<MultiItemEntity>, item: RecheckOrderDetail) {
        list.forEach { multi ->
            when (multi) {
                is RecheckOrderDetail -> {
                    multi.isSelect = false
                }
                is AbstractExpandableItem<*> -> {
                    (multi.subItems as? ArrayList<*>)?.mapNotNull {
                        it as? RecheckOrderDetail
                    }?.forEach {
                        it.isSelect = false
                    }
                }
            }
        }

        // Set last so item ends up selected even if it was cleared in the loop above.
        item.isSelect = true
    }

    /**
     * 是否有任何未复核的商品
     */
    fun whetherHasUnCheckItem(unCheckItemHeader: SortRecheckDetailActivity.ItemHeader?): Boolean {
        // A null header or empty children both give false.
        unCheckItemHeader ?: return false
        if (unCheckItemHeader.subItems.isNullOrEmpty()) {
            return false
        }
        unCheckItemHeader.subItems!!.sumByDouble { PriceNumberHelper.getQty2(it.fjQty) }.let {
            return it > 0
        }
    }

    /**
     * Loads one picking group by its gather number into groupDetail.
     */
    fun getSortGroupDetail(gatherNo: String) {
        val sendData = CommonRequest(
                SortService.GetSortGroupDetail,
                PostGatherNo(gatherNo)
        )
        launch(api.sortService.getSortGroupDetail(
                sendData.realUrl(),
                sendData
        ), groupDetail)
    }

    /**
     * Unlike the other calls, the PostSortGroup is sent as is with the bare service code, without
     * a CommonRequest wrapper.
     */
    fun saveSortGroup(detail: PostSortGroup) {
        val code = SortService.SaveSortGroup
        launch(api.sortService.saveSortGroup(code, detail), saveResult)
    }

    /**
     * Adds the current operator id to the branch and type filter.
     */
    fun getDeliveryOrderList(branchNo: String, type: String) {
        val sendData = CommonRequest(
                SortService.GetSortDeliveryOrderList,
                PostBranchOperId(branchNo, io.reactivex.exceptions.UserSession.getOperId(), type)
        )
        launch(api.sortService.getSortDeliveryOrderList(
                sendData.realUrl(),
                sendData
        ), deliveryOrderList)
    }

    /**
     * Loads one delivery order by sheet number into deliveryOrderDetail.
     */
    fun getDeliveryOrderDetail(sheetNo: String) {
        val sendData = CommonRequest(
                SortService.GetSortDeliveryOrderDetail,
                PostSheetNo(sheetNo)
        )
        launch(api.sortService.getSortDeliveryOrderDetail(
                sendData.realUrl(),
                sendData
        ), deliveryOrderDetail)
    }

    /**
     * Saves with the current operator id, and the reply goes to saveOrderResult.
     */
    fun saveSortOrder(sheetNo: String, type: String, memo: String) {
        val sendData = CommonRequest(
                SortService.SaveSortOrder,
                PostSortOrder(sheetNo, io.reactivex.exceptions.UserSession.getOperId(), type, memo)
        )
        launch(api.sortService.saveSortOrder(sendData.realUrl(), sendData), saveOrderResult)
    }

    /**
     * Calls success(true) when the server returns an empty list and success(false) otherwise;
     * failures do not call it.
     */
    fun getPuBillStopSourceNo(sheetNo: String, success: ((Boolean) -> Unit)) {
        val sendData = PostPuBillStopSourceNoBean(sheetNo)
        val reqData = CommonRequest(SortService.GetPuBillStopSourceNo, sendData)
        launch {
            val result = api.sortService.getPuBillStopSourceNo(reqData.realUrl(), reqData)
            success.invoke(result.handlerResult().isEmpty())
        }
    }

    /**
     * 列表中是否显示件数
     * @param sortType 0-拣货 1-复核
     */
    fun showPcsInList(sortType: String? = null): Boolean {
        // Picking: pieces are shown only when getItemCollectInCarton() is 1 and box-code printing
        // is on; YunFan also accepts whole-box printing.
        return if (sortType == "0") { //拣货
            val isPrintBoxCodeOpen = if (ErpVersionType.isYunFan()) {
                SysSettingUtil.isPrintBoxCode() || SysSettingUtil.isWholePrintBoxCode()
            } else {
                SysSettingUtil.isPrintBoxCode()
            }
            SysSettingUtil.getItemCollectInCarton() == 1 && isPrintBoxCodeOpen
        } else if (sortType == "1") { //复核
            false
        } else {
            // Any other type, including null, shows pieces only when getItemCollectInCarton() is
            // 2.
            SysSettingUtil.getItemCollectInCarton() == 2
        }
    }

    /**
     * Records the item against a turnover box code for the PuSheetNo, and the reply goes to
     * mTurnoverBoxItem.
     */
    fun saveTurnoverBoxDetail(PuSheetNo: String, ItemId: String, codeNo: String) {
        val sendData = CommonRequest(
                SortService.saveTurnoverBoxDetail,
                SortTurnoverBoxItem(PuSheetNo, ItemId, codeNo)
        )
        launch(api.sortService.saveTurnoverBoxDetail(sendData.realUrl(), sendData), mTurnoverBoxItem)
    }
}
