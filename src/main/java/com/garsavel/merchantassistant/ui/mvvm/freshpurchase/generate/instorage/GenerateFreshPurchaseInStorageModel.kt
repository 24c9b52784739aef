/*
 * Wraps the server calls behind the fresh-purchase in-storage screen: it fetches bill and
 * per-branch details, adds waves, loads fresh-purchase system settings, pushes batched quantity
 * and price edits, and keeps a local record of branches already printed. Most calls return RxJava
 * Observables, while wave adding, order lists and quantity updates use suspend functions or a cold
 * Flow. loadPrintData chains loadFreshSystemSetting ahead of every branch detail request, so
 * settings are stored before details are read. Status polling is delegated to FreshPurchaseModel.
 * Print records live as one JSON value in shared preferences, holding one sheet at a time.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage

import app.util3.BaseModel
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.db.bean.SupInfo
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.request.GetFreashPrBilPsorderRequest
import com.garsavel.merchantassistant.net.request.GetGenerateFreshPurchaseRequest
import com.garsavel.merchantassistant.net.request.GetMultipleGenerateInStorageSuppliersRequest
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillPipsRequest
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillPrRequest
import com.garsavel.merchantassistant.net.request.MultipleGenerateInStorageRequest
import com.garsavel.merchantassistant.net.request.OrderDetaiReq
import com.garsavel.merchantassistant.net.request.PollingCheckGenerateSheetResponse
import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq
import com.garsavel.merchantassistant.net.response.FreashPrBillPipsOrderResp
import com.garsavel.merchantassistant.net.response.GetBillResp
import com.garsavel.merchantassistant.net.response.GetFreashPrBilPsorderResponse1
import com.garsavel.merchantassistant.net.response.GetFreashPrBilPsorderResponse1DATA2
import com.garsavel.merchantassistant.net.response.GetFreashPrBillStatusResp
import com.garsavel.merchantassistant.net.service.FreshPurchaseService
import com.garsavel.merchantassistant.net.service.createFreshPurchaseCommonRequest
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.mvvm.entity.FreshDeliveryOutPrintRecordBean
import com.garsavel.merchantassistant.ui.mvvm.entity.WaveNoRecordBean
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout.UpdateDeliveryQtyByBranchRequest
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseModel
import com.garsavel.merchantassistant.util.ToastUtils
import com.garsavel.merchantassistant.util.ktExpand.erpTrim
import com.garsavel.merchantassistant.util.ktExpand.round4Zero
import app.config.AppSettings
import io.reactivex.Observable
import io.reactivex.exceptions.UserSession
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import logging.AppLog
import utils.ByteArrayUtil
import prefs.SpHelper

/**
 * mApi serves the bill master, pips update and in-storage generation calls; freshPurchaseModel
 * serves the two polling calls.
 */
class GenerateFreshPurchaseInStorageModel(
    private val mApi: Api,
    private val freshPurchaseModel: FreshPurchaseModel
) : BaseModel() {

    /**
     * 获取采购单明细
     */
    fun getFreashPrBillPsorderDetail(
        sheetNo: String?, waveNo: String?, branchNo: String?, custFlag: String?,
        clsNo: String? = null, colNo: String? = null, supNo: String? = null
    ): Observable<List<UpdateFreashPrBillBranchDetailReq.PsDetail>> {
        // The current user id is always sent, and the class, column and supplier filters default
        // to null when the caller omits them.
        val body = GetFreashPrBilPsorderRequest(sheetNo, UserSession.getUserId(), waveNo, branchNo, custFlag, clsNo, colNo, supNo)
        // Uses the same server procedure as getFreashPrBillPsorderList, but here ioData1ListMap
        // unwraps the response into the detail list.
        val request = createFreshPurchaseCommonRequest("ma_pr_get_freashPrBill_psorderNew", body)
        return FreshPurchaseService.create()
            .getFreashPrBillPsorderDetail(request.realUrl(), request)
            .compose(RxNetUtils.ioData1ListMap())
    }

    // 先加载系统设置，再获取明细
    private fun loadSysSettingAndGetFreashPrBillPsorderDetail(
        sheetNo: String?, waveNo: String?, branchNo: String?, custFlag: String?
    ): Observable<List<UpdateFreashPrBillBranchDetailReq.PsDetail>> {
        // flatMap waits for the settings Observable to emit before sending the detail request, so
        // the settings are already written when the details arrive; for a head branch the settings
        // step emits at once without a request.
        return loadFreshSystemSetting().flatMap {
            getFreashPrBillPsorderDetail(sheetNo, waveNo, branchNo, custFlag)
        }
    }

    /**
     * 添加波次
     */
    suspend fun addNewFreashBill(
        sheetNo: String?, branchNo: String?, waveNo: String?, custFlag: String?
    ) {
        // Only the five basic fields are set, so no class, column or supplier filter is sent.
        val body = GetFreashPrBilPsorderRequest(sheetNo, UserSession.getUserId(), waveNo, branchNo, custFlag)
        val request =
            CommonRequest("ma_pr_get_freashPrBill_AddNewFreashBill", body)
        val result =
            FreshPurchaseService.create().addNewFreashBill(request.realUrl(), request)
        // The handled value is not returned; callers only wait for the call to complete.
        result.handlerResultValue()
    }

    /**
     * 获取验收单列表
     */
    suspend fun getOrderDetail(orderDetaiReq: GetGenerateFreshPurchaseRequest?): FreashPrBillPipsOrderResp {
        // The parameter type allows null, but !! throws NullPointerException before any request is
        // made if null is passed.
        val request = CommonRequest("ma_pr_get_freashPrBill_pipsorderNew", orderDetaiReq!!)
        val result =
            FreshPurchaseService.create().getFreshPrBillPurchaseOrder(request.realUrl(), request)
        return result.handlerResultValue()
    }

    /**
     * 单据货号列表
     */
    fun getFreashPrBillPsorderList(
        sheetNo: String?, waveNo: String?
    ): Observable<GetFreashPrBilPsorderResponse1> {
        // No branch number or customer flag is sent, unlike the per-branch detail call, and the
        // whole response is returned rather than a list.
        val body = GetFreashPrBilPsorderRequest(sheetNo, UserSession.getUserId(), waveNo, null, null)
        val request = CommonRequest("ma_pr_get_freashPrBill_psorderNew", body)
        return FreshPurchaseService.create()
            .getFreashPrBillPsorderList(request.realUrl(), request)
            .compose(RxNetUtils.ioMainMap())
    }

    /**
     * 轮询状态
     */
    fun getFreshPrBillStatus(
        branchNo: String, waveNo: String?
    ): Observable<GetFreashPrBillStatusResp> {
        return freshPurchaseModel.getFreashPrBillStatus(branchNo, waveNo)
    }

    /**
     * 获取供应商列表
     */
    fun getMultipleGenerateInStorageSuppliers(
        request: GetMultipleGenerateInStorageSuppliersRequest
    ): Observable<List<SupInfo>> {
        // Unlike the detail calls, the request is passed directly without a realUrl argument.
        return FreshPurchaseService.create().getMultipleGenerateInStorageSuppliers(request = request)
            .compose(RxNetUtils.ioMainMap())
    }

    /**
     * 获取单据信息
     */
    fun getOrderMaster(orderDetaiReq: OrderDetaiReq): Observable<GetBillResp> {
        return mApi.GetBillShare(orderDetaiReq)
    }

    /**
     * 修改数量和供应商等
     */
    fun insertFreashPrBillPips(orderDetaiReq: InsertFreashPrBillPipsRequest): Observable<Unit> {
        return mApi.insertFreashPrBillPips(orderDetaiReq)
    }

    /**
     * 生成入库单接口
     */
    fun insertFreshPrBillPrNew(orderDetailReq: InsertFreashPrBillPrRequest): Observable<Unit> {
        return mApi.insertFreshPrBillPrNew(orderDetailReq)
    }

    /**
     * 加载系统设置
     */
    fun loadFreshSystemSetting(): Observable<Unit> {
        // A head branch skips the settings request and emits Unit immediately, so callers that
        // flatMap on this still continue.
        if (BranchInfoHelper.loginBranchIsHeadBranch()) {
            return Observable.just(Unit)
        }
        val sysSettingRequest = createFreshPurchaseCommonRequest("ma_pr_get_system_pslist", Any())
        return FreshPurchaseService.create()
            .getSysSetting(sysSettingRequest, sysSettingRequest.realUrl())
            .compose(RxNetUtils.ioData1ListMap())
            .map { list ->
                val controlUnitFactor = list.singleOrNull { "EnquiryRequest_ControlUnitFactor" == it.SysVarId }
                if (controlUnitFactor != null) {
                    // Only the exact string "1" enables the setting; any other value, including
                    // null, disables it.
                    val enable = "1" == controlUnitFactor.SysVarValue
                    SysSettingHelper.updateSetting(
                        "EnquiryRequest_ControlUnitFactor",
                        SysSettingHelper.run { enable.toSysValueString() }
                    )
                    // The same flag is written both through SysSettingHelper and to the
                    // preferences under the same key.
                    SpHelper.getInstance("").putBoolean("EnquiryRequest_ControlUnitFactor", enable)
                }
                val psPreGen = list.singleOrNull { "FreshCollectPsPreGen" == it.SysVarId }
                if (psPreGen != null) {
                    // The same "1" rule applies here, and the flag is left as it was when the
                    // entry is absent or duplicated.
                    AppSettings.setFreshCollectPsPreGen("1" == psPreGen.SysVarValue)
                }
                Unit
            }
            .map { Unit }
    }

    /**
     * 加载打印数据
     */
    fun loadPrintData(
        sheetNo: String,
        waveNo: String?,
        data: List<GetFreashPrBilPsorderResponse1DATA2>
    ): Observable<List<GetFreashPrBilPsorderResponse1DATA2>> {
        // Logs the whole input list before any filtering.
        AppLog.log("GenerateFreshPurchaseInStorageModel-->loadPrintData-->组装打印数据-->data=$data")
        return Observable.just(data)
            .filter {
                // With an empty list a toast is shown and the filter drops the list, so the
                // Observable completes without emitting and the subscriber's onNext never runs.
                if (it.isEmpty()) {
                    ToastUtils.showToast("数据为空，请检查")
                }
                !it.isEmpty()
            }
            .flatMap { Observable.fromIterable(it) }
            .concatMapEager { item ->
                AppLog.log("GenerateFreshPurchaseInStorageModel-->loadPrintData-->查每个门店具体的数据-->item=$item")
                // concatMapEager starts every branch request at once but emits results in input
                // order; each branch reruns the settings step, and doOnNext writes details onto
                // the same objects held in data.
                loadSysSettingAndGetFreashPrBillPsorderDetail(sheetNo, waveNo, item.BranchNo, item.CustFlag)
                    .doOnNext { list ->
                        // 只保留有配送数量或要货数量的商品
                        item.details = list.filter { it.deliverQty > 0.0 || it.requestQty > 0.0 }
                    }
            }
            .toList()
            .toObservable()
            .map { data.filter { !it.details.isNullOrEmpty() } }
            .filter {
                // A second toast covers the case where branches exist but none has a deliverable
                // item; the stream again completes without emitting.
                if (it.isEmpty()) {
                    ToastUtils.showToast("没有可配送的商品")
                }
                !it.isEmpty()
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * 新生成入库单据
     */
    fun multipleGenerateInStorage(request: MultipleGenerateInStorageRequest): Observable<Any> {
        return FreshPurchaseService.create().multipleGenerateInStorage(request = request)
            .compose(RxNetUtils.ioMainMap())
    }

    /**
     * 轮询状态
     */
    fun pollingCheckGenerateSheet(
        generateStatus: String, sheetNo: String, waveNo: String?
    ): Observable<PollingCheckGenerateSheetResponse> {
        return freshPurchaseModel.pollingCheckGenerateSheet(generateStatus, sheetNo, waveNo)
    }

    /**
     * 更新数量和价格
     */
    fun updateDeliveryQtyAndPriceByBranch(
        sheetNo: String, branchNo: String, waveNo: String?,
        data: List<UpdateFreashPrBillBranchDetailReq.PsDetail>, custFlag: String?,
        modifyType: String, fjFlag: String = "0"
    ): Flow<Unit> {
        // Builds parallel comma-separated columns, one entry per item, each entry followed by a
        // comma. For example, items "A" and "B" give itemIds "A,B,". With empty data, every column
        // stays an empty string.
        var itemIds = ""
        var qtys = ""
        var weightQtys = ""
        var versionIds = ""
        var pcs = ""
        var sourcePrice = ""
        var price = ""
        var psSpecNo = ""
        var tareQty = ""
        data.forEach {
            itemIds = "$itemIds${it.itemId.erpTrim()},"
            qtys = "$qtys${it.deliverQty.round4Zero()},"
            versionIds = "$versionIds${it.Version},"
            // Null or empty Pcs is sent as "0". A null PsSpecNo is sent as the literal text
            // "null", and a null TareQty is sent as "0".
            pcs = "$pcs${if (!it.Pcs.isNullOrEmpty()) it.Pcs else "0"},"
            price = "$price${it.Price.round4Zero()},"
            sourcePrice = "$sourcePrice${it.SourcePrice.round4Zero()},"
            weightQtys = "$weightQtys${it.WeightQty},"
            psSpecNo = "$psSpecNo${it.PsSpecNo ?: "null"},"
            tareQty = "$tareQty${it.TareQty ?: "0"},"
        }
        // For the WaXiao ERP version the pcs column is sent as null instead of the built string.
        val erpPcs: String? = if (ErpVersionType.isWaXiao()) null else pcs
        // The body is built when this function is called, not when the flow is collected, so later
        // changes to data items are not sent.
        val body = UpdateDeliveryQtyByBranchRequest(
            sheetNo, branchNo, itemIds, qtys, weightQtys, versionIds,
            UserSession.getUserId(), waveNo, custFlag, erpPcs, price, sourcePrice, modifyType, fjFlag,
            psSpecNo, tareQty
        )
        // The flow is cold: the request runs only when it is collected, and again on each
        // collection.
        return flow {
            val request = createFreshPurchaseCommonRequest("ma_pr_update_freashPrBill_branchdetailNew", body)
            val result = FreshPurchaseService.create()
                .updateDeliveryQtyByBranch(request, request.realUrl())
            emit(result)
        }.map {
            // handlerResultValue turns the response into the Unit emitted to the collector.
            it.handlerResultValue()
        }
    }

    /**
     * 保存已打印的门店编号记录
     */
    fun updatePrintRecord(records: List<GetFreashPrBilPsorderResponse1DATA2>, sheetNo: String, waveNo: String) {
        // An empty sheet number stores nothing.
        if (sheetNo.isEmpty()) {
            return
        }
        // One preference key holds the record for a single sheet, and its waves list each branch
        // already printed.
        val oldJson = SpHelper.getInstance("").preferences.getString("FreshDeliveryOutPrintOrder", "")
        // 如果之前保存的记录不是空
        if (!oldJson.isNullOrEmpty()) {
            val oldDeliveryOutPrintOrderBean =
                ByteArrayUtil.fromJson(FreshDeliveryOutPrintRecordBean::class.java, oldJson)
            // 之前保存的单据编码和要保存的单据编码一致
            if (oldDeliveryOutPrintOrderBean.sheetNo == sheetNo
                // 且 波次列表不是空
                && oldDeliveryOutPrintOrderBean.waveNos != null
            ) {
                // Only the first wave whose number matches and whose branch list is non-null is
                // updated. A matching wave with a null list is skipped, so a second entry for the
                // same wave is appended below.
                for (i in 0 until oldDeliveryOutPrintOrderBean.waveNos!!.size) {
                    val findWaveNo = oldDeliveryOutPrintOrderBean.waveNos!![i]
                    // 找到当前波次编号，且该波次下的门店列表不是空
                    if (findWaveNo.waveNo == waveNo && findWaveNo.branchNos != null) {
                        // Keeps only the branches not yet stored, and a null BranchNo becomes "".
                        // For example, stored [B1, B2] with records [B2, B3] adds just B3.
                        val newBranchNos = records
                            // 过滤得出 当前波次没有保存的 门店信息
                            .filter { branchNo ->
                                // 判断之前保存的波次下的门店信息列表里 是否存在 传过来的门店信息
                                findWaveNo.branchNos!!.none { branchNo2 ->
                                    branchNo.BranchNo == branchNo2
                                }
                            }
                            .map { it.BranchNo ?: "" }
                            .toList()
                        // 如果没有保存的门店信息不是空的
                        if (newBranchNos.isNotEmpty()) {
                            // 将 没有保存的门店信息 保存进去
                            findWaveNo.branchNos!!.addAll(newBranchNos)
                            // 保存
                            SpHelper.getInstance("").putString(
                                "FreshDeliveryOutPrintOrder",
                                ByteArrayUtil.toJson(oldDeliveryOutPrintOrderBean)
                            )
                        }
                        // Returns even when nothing new was added, so a matched wave never falls
                        // through to the append below.
                        return
                    }
                }
                // 没有找到当前波次，追加新的波次记录
                val branchNoList =
                    records.map { it.BranchNo ?: "" }.toMutableList()
                // The wave is not in the record yet, so it is appended with every branch in
                // records, including duplicates within records.
                oldDeliveryOutPrintOrderBean.waveNos!!.add(WaveNoRecordBean(waveNo, branchNoList))
                SpHelper.getInstance("").putString(
                    "FreshDeliveryOutPrintOrder",
                    ByteArrayUtil.toJson(oldDeliveryOutPrintOrderBean)
                )
                return
            }
        }
        // 之前没有保存过记录，或单据编码不一致，直接保存新的
        val branchNoList =
            records.map { it.BranchNo ?: "" }.toMutableList()
        // A different sheet, or no prior record, replaces the stored record, discarding waves
        // saved for any earlier sheet.
        val deliveryOutPrintOrderBean = FreshDeliveryOutPrintRecordBean(
            sheetNo, arrayListOf(
                WaveNoRecordBean(waveNo, branchNoList)
            )
        )
        SpHelper.getInstance("").putString(
            "FreshDeliveryOutPrintOrder",
            ByteArrayUtil.toJson(deliveryOutPrintOrderBean)
        )
    }

}
