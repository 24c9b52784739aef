/*
 * Gathers the data and state behind the fresh-produce weighing screens. Network work is handed to
 * several fresh-purchase model objects, and this class reshapes some of the results: it stamps
 * detail rows, filters print data and builds print maps. UI-facing state lives in StateFlows.
 * Setting the sheet data drives the derived item list, a status fetch writes the sheet status and
 * sheet number, and choosing a delivery center also saves it to AppSettings. The label template is
 * requested asynchronously at construction, so it can still be null when the first callers read
 * it. Delivery type and the last page state are kept in SharedPreferences through SpHelper.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh

import app.util3.BaseModel
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.db.bean.SupInfo
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.module.function.label.LabelProfile
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.GetAttachmentListReq
import com.garsavel.merchantassistant.net.request.GetBranchAreaDetailRequest
import com.garsavel.merchantassistant.net.request.GetFreashPrBillPsDetailReq
import com.garsavel.merchantassistant.net.request.GetFreashPrBillPurchaseBillReq
import com.garsavel.merchantassistant.net.request.GetMultipleGenerateInStorageSuppliersRequest
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillPipsRequest
import com.garsavel.merchantassistant.net.request.InsertFreshPrBillCustomerItemReq
import com.garsavel.merchantassistant.net.request.MultipleGenerateInStorageRequest
import com.garsavel.merchantassistant.net.request.UpDataFreshPrBillPurchaseCalibrateItem
import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq.PsDetail
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.BaseFreshPurchaseBean
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.GetBranchAreaDetailResponse
import com.garsavel.merchantassistant.net.response.GetFreashPrBilPsorderResponse1DATA2
import com.garsavel.merchantassistant.net.response.GetFreashPrBillItemCheckResponse
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPurchaseBillResp
import com.garsavel.merchantassistant.net.response.GetFreashPrBillStatusResp
import com.garsavel.merchantassistant.net.response.GetSystemSetResponse
import com.garsavel.merchantassistant.net.response.GetfreashPrBillCheckNewRequestBillResponse
import com.garsavel.merchantassistant.net.response.TemplateBean
import com.garsavel.merchantassistant.net.response.WaveBean
import com.garsavel.merchantassistant.net.service.LabelService
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.adapter.FreshPurchaseListAdapter
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail.FreshWeighPurchaseDetailViewModel
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseInStorageModel
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseListModel
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseModel
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseOrderFreshPurchaseModel
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave.FreshPurchaseWaveModel
import com.garsavel.merchantassistant.util.DateUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.TemplateCacheUtil
import com.garsavel.merchantassistant.util.ktExpand.erpTrim
import com.garsavel.merchantassistant.util.ktExpand.round3Zero
import logging.AppLog
import prefs.SpHelper
import calc.parseDoubleSafe
import io.reactivex.Observable
import io.reactivex.exceptions.UserSession
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.config.AppSettings
import app.defaults.AppHelper
import app.util.CommonUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

/**
 * 生鲜秤重数据仓库
 * 负责数据获取和状态管理
 */
class FreshWeighRepository(
    private val api: Api,
    private val freshPurchaseModel:FreshPurchaseModel,
   private val freshPurchaseListModel:FreshPurchaseListModel,
   private val freshPurchaseOrderFreshPurchaseModel:FreshPurchaseOrderFreshPurchaseModel,
   private val generateFreshPurchaseInStorageModel: GenerateFreshPurchaseInStorageModel,
   private val waveModel: FreshPurchaseWaveModel
) : BaseModel() {
    
    /**
     * Set only by the subscriber in getTemplateBeanList. It stays null until that response
     * arrives, and it is set to null if no entry matches, so callers of getTemplateBean must
     * handle null.
     */
    private var templateBean: TemplateBean? = null

    /**
     * Starts the template request while the object is being built. The subscription is
     * asynchronous, so the constructor returns before templateBean has a value.
     */
    init {
        // 初始化模板数据
        getTemplateBeanList()
    }

    companion object {
        /**
         * Preference key for the delivery type integer, written by savePageState and read by
         * getDeliveryType.
         */
        private const val DELIVERY_TYPE = "deliveryType"
        /**
         * Preference key for the last page name, written by savePageState and read by
         * getSavedPageState.
         */
        private const val LAST_PAGE_STATE = "lastPageState"
    }
    
    // 大单信息状态
    private val _sheetDataFlow = MutableStateFlow<GetFreashPrBillPurchaseBillResp?>(null)
    
    // 商品列表状态
    private val itemListFlow = _sheetDataFlow.map { it?.ItemList ?: emptyList() }.stateIn(
        scope = GlobalScope,
        started = SharingStarted.Eagerly,
        initialValue = emptyList()
    )
    
    // 门店列表状态
    private val _branchListFlow = MutableStateFlow<List<GetFreashPrBillPurchaseBillResp.BranchBean>>(
        emptyList())
    /**
     * A read-only view of the branch list, so that only updateBranchList can change it.
     */
    private val branchListFlow: StateFlow<List<GetFreashPrBillPurchaseBillResp.BranchBean>> = _branchListFlow
    
    // 配送中心状态
    private val _selectedDeliveryCenterFlow = MutableStateFlow<GetFreashPrBillPsBranchResp?>(AppSettings.getPsBranch())
    /**
     * Seeded from the delivery center saved in AppSettings, so a restarted screen begins with the
     * previous choice.
     */
    private val selectedDeliveryCenterFlow: StateFlow<GetFreashPrBillPsBranchResp?> = _selectedDeliveryCenterFlow
    
    // 单据状态
    private val _sheetStatusFlow = MutableStateFlow("")
    /**
     * Empty until getFreashPrBillStatus emits, and set back to empty when the status response is
     * null.
     */
    private val sheetStatusFlow: StateFlow<String> = _sheetStatusFlow
    
    // 波次状态
    private val _selectedWaveFlow = MutableStateFlow<WaveBean?>(null)
    /**
     * Kept in memory only; updateSelectedWave does not save it, so it starts as null on every new
     * instance.
     */
    private val selectedWaveFlow: StateFlow<WaveBean?> = _selectedWaveFlow
    
    // 单据号状态
    private val _sheetNoFlow = MutableStateFlow("")
    /**
     * Written only as a side effect of getFreashPrBillStatus; getCurrentSheetNo reads the same
     * value without collecting.
     */
    private val sheetNoFlow: StateFlow<String> = _sheetNoFlow
    
    // 筐重量状态
    private val _basketWeightFlow = MutableStateFlow(AppSettings.getFreshCollectHoop().ifEmpty { "0" })
    /**
     * An empty saved setting is shown as "0". getSystemSet rereads this value after its request
     * ends.
     */
    private val basketWeightFlow: StateFlow<String> = _basketWeightFlow
    
    // 箱重量状态
    private val _cartonWeightFlow = MutableStateFlow(AppSettings.getFreshCollectCarton().ifEmpty { "0" })
    /**
     * Same defaulting as the basket weight: an empty carton setting becomes "0", and getSystemSet
     * refreshes it.
     */
    private val cartonWeightFlow: StateFlow<String> = _cartonWeightFlow

    /**
     * Adds the item to the given sheet and wave through the list model; the observable emits Unit
     * when that call does.
     */
    fun addItem(sheetNo:String,waveNo:String?,itemId:String): Observable<Unit> {
        return freshPurchaseListModel.addItemForFreshPurchaseList(sheetNo,waveNo,itemId)
    }
    /**
     * Runs the goods interceptor first, then the server-side item check. If the item is
     * intercepted, the observable completes without emitting and no check request is sent.
     */
    fun checkItem(
        sheetNo: String,
        item: DetailBean,
    ): Observable<GetFreashPrBillItemCheckResponse> {

        // The interceptor runs right away when checkItem is called, not when the result is
        // subscribed, because its value is passed to Observable.just.
        return Observable.just(
            freshPurchaseListModel
                .getGoodsInterceptor(MyApplication.getContext())
                .interceptor(item)
        )
            // 未被拦截时才继续检查
            .filter { !it }
            .flatMap {
                // Reached only for items the interceptor let through; the item is checked by id
                // against the given sheet.
                freshPurchaseListModel.getFreshPrBillItemCheck(sheetNo,item.itemId)
            }
    }
    /**
     * 直营版检查调拨单查看权限，否则检查配送出库单查看权限
     * @return Boolean 是否有权限
     */
    fun checkOperDeliveryGrant(): Boolean {
        // The edition decides which order type's view grant is checked: transfer orders for the
        // direct-operated edition, delivery out-of-stock orders otherwise.
        return if (ErpVersionType.isZhiYing()) {
            GrantUtils.getInstance().checkOrderView(OrderKind.DIAO_BO_DAN.orderName)
        } else {
            GrantUtils.getInstance().checkOrderView(OrderKind.PEISONGCHUKU.orderName)
        }
    }

    /**
     * Builds one flat string map per delivery line for printing, in input order. Lines whose
     * converted request quantity parses to 0.0 are left out, so an all-zero input gives an empty
     * list.
     */
    fun convertDeliveryPrintMap(itemListBeans: List<PsDetail>): List<HashMap<String, String>> {
            val printList = ArrayList<HashMap<String, String>>()
            for (itemBean in itemListBeans) {
                val requestQty: Double =
                    itemBean.transformRequestQty().parseDoubleSafe()
                if (requestQty == 0.0) {
                    continue
                }
                val map = HashMap<String, String>()
                map["ItemName"] = itemBean.itemName?:""
                map["ItemNo"] = itemBean.itemId?:""
                map["UnitNo"] = itemBean.unitNo?:""
                // The timestamp is formatted again for each line, using the default locale and
                // time zone.
                map["PrintData"] = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
                map["BranchName"] = itemBean.BranchName?:""
                map["BranchNo"] = itemBean.BranchNo?:""
                // DeliverQty and RequestQty both come from transformRequestQty. DeliverQty is
                // formatted with round3Zero and the line's unitNo. RequestQty uses the plain
                // toString with the converted request unit.
                map["DeliverQty"] = itemBean.transformRequestQty().round3Zero() + itemBean.unitNo
                map["RequestQty"] = itemBean.transformRequestQty().toString() + itemBean.transformRequestUnit()
                map["OperId"] = UserSession.getOperId()
                map["OperName"] = UserSession.getOperName()
                printList.add(map)
            }
            return printList
        }
    /**
     * Splits one delivery order's details into ticket pages of up to 20 lines. Every page gets the
     * same header and its own totals footer.
     */
    fun convertReceiptPrintMap(itemBean: GetFreashPrBilPsorderResponse1DATA2): List<FreshWeighPurchaseDetailViewModel.TicketTemplateData> {
        AppLog.log("FreshWeighRepository-->convertReceiptPrintMap()-->开始组装分页-->itemBean=$itemBean")
        val topInfo = HashMap<String, String>()
        topInfo["BranchNameDb"] = itemBean.BranchName ?: ""
        // The delivery center shown is read from AppSettings rather than from the flow.
        // updateSelectedDeliveryCenter writes both, so they agree after a selection.
        topInfo["BranchName"] = "[" + (AppSettings.getPsBranch()?.branchNo ?: "") + "]" + (AppSettings.getPsBranch()?.branchName ?: "")
        topInfo["OperDate"] = DateUtil.getDateToTimeMillis(DateUtil.FORMAT_YMD_CN)

        val details = itemBean.details ?: emptyList()
        // Ceiling division: 45 details give (45+19)/20 = 3 pages holding 20, 20 and 5 lines. No
        // details give 0 pages, and the method returns an empty list.
        val totalPages = (details.size + 20 - 1) / 20 // 向上取整

        val ticketDataList = mutableListOf<FreshWeighPurchaseDetailViewModel.TicketTemplateData>()

        for (pageIndex in 0 until totalPages) {
            val start = pageIndex * 20
            val end = minOf(start + 20, details.size)
            // subList is a view over details. It is read right away within this iteration.
            val pageDetails = details.subList(start, end)

            val detailList = mutableListOf<HashMap<String, String>>()
            var totalPcs = 0.0

            for (detail in pageDetails) {
                val detailMap = HashMap<String, String>()
                detailMap["ItemName"] = detail.itemName ?: ""
                // The YunFan edition shows the stock unit; other editions show the order unit. A
                // missing unit becomes an empty string.
                val unit = if (ErpVersionType.isYunFan()) detail.stockUnitNo ?: "" else detail.unitNo ?: ""
                var actualQty = PriceNumberHelper.displayQty(PriceNumberHelper.getQty2(detail.deliverQty)) + unit
                var pcs = detail.Pcs.parseDoubleSafe()

                // A line with no piece count adds 1 to the page total but gets no piece suffix.
                // For example, lines with Pcs 0 and 3 give a page total of 4.
                if (pcs == 0.0) {
                    // 件数为0时按1件计入合计
                    pcs = 1.0
                } else {
                    // A non-zero piece count is added after the quantity, for example "5kg,3件".
                    actualQty += "," + PriceNumberHelper.displayQty(pcs) + "件"
                }
                // The running piece total is added up with CommonUtils.add2, one line at a time.
                totalPcs = CommonUtils.add2(pcs, totalPcs)
                detailMap["ActuralQty"] = actualQty
                detailList.add(detailMap)
            }

            val footerInfo = HashMap<String, String>()
            // The page marker is added only when there is more than one page. The second of three
            // pages ends with " (2/3)". The item count is the count for this page, not for the
            // whole order.
            if (totalPages > 1) {
                footerInfo["ActuralQtySum"] = "共" + pageDetails.size + "项，" + totalPcs + "件" + " (" + (pageIndex + 1) + "/" + totalPages + ")"
            } else {
                footerInfo["ActuralQtySum"] = "共" + pageDetails.size + "项，" + totalPcs + "件"
            }
            // 为每页创建单独的topInfo副本
            val pageTopInfo = HashMap<String, String>(topInfo)
            ticketDataList.add(FreshWeighPurchaseDetailViewModel.TicketTemplateData(pageTopInfo, detailList, footerInfo))
        }
        AppLog.log("FreshWeighRepository-->convertReceiptPrintMap()-->组装分页结束-->result=$ticketDataList")
        return ticketDataList
    }

    /**
     * Passes the customer-item insert request straight to the order model and returns its
     * observable unchanged.
     */
    fun customerAddItem(req: InsertFreshPrBillCustomerItemReq): Observable<Any> {
      return freshPurchaseOrderFreshPurchaseModel.insertFreshPrBillCustomerItem(
            req
        )
    }

    /**
     * Supplies an adapter callback based on the list model's default. Only the waiting-delivery
     * quantity shown for each item is overridden.
     */
    fun getAdapterCallback(): FreshPurchaseListAdapter.Callback = object :FreshPurchaseListModel.DefaultFreshPurchaseListCallback() {
        override fun getWaitDeliveryQty(
            bean: GetFreashPrBillPurchaseBillResp.ItemListBean
        ): String {
            var waitDeliveryQty = 0.0
            // Only the branches that filterBranch keeps are counted.
            for (branch in bean.filterBranch()) {
                // In the YuYun edition, an item with unit factor 1 and a delivery spec other than
                // 1 uses the branch's raw RequestQty. Every other case converts finalRequestQty
                // through transformRequestQty with the item's spec and unit factor.
                val branchRequestQty: Double = if (ErpVersionType.isYuYun()) {
                    if (bean.unitFactor.parseDoubleSafe()==1.0 && bean.psSpec.parseDoubleSafe()!=1.0) {
                        //订货数=整量、规格不为1
                        branch.RequestQty
                    }else{
                        transformRequestQty(bean.psSpec, requestQty = branch.finalRequestQty.toString(), unitFactor = bean.unitFactor).parseDoubleSafe()
                    }
                }else{
                    transformRequestQty(bean.psSpec, requestQty = branch.finalRequestQty.toString(), unitFactor = bean.unitFactor).parseDoubleSafe()
                }
                val branchDeliverQty = branch.DeliverQty
                // A branch counts as waiting only if it requested more than zero and nothing has
                // been delivered yet. Branches with (request 5, delivered 0), (3, 2) and (0, 0)
                // give 5, because partly delivered branches add nothing.
                if (branchRequestQty > 0 && branchDeliverQty == 0.0) {
                    waitDeliveryQty += branchRequestQty
                }
            }
            return PriceNumberHelper.displayQty(waitDeliveryQty)
        }
    }

    fun getAreaName(): String = AppSettings.getSavedAreaName()

    fun getBasketWeightFlow(): StateFlow<String> = basketWeightFlow

    fun getBranchListFlow(): StateFlow<List<GetFreashPrBillPurchaseBillResp.BranchBean>> =
        branchListFlow

    fun getCaiGouDingDanGrant() = freshPurchaseListModel.getCaiGouDingDanGrant()

    fun getCartonWeightFlow(): StateFlow<String> = cartonWeightFlow

    fun getCollectDataByBranch(): Array<String>? = freshPurchaseListModel.getCollectDataByBranch()

    fun getCollectDataByGoods(): Array<String>? = freshPurchaseListModel.getCollectDataByGoods()

    /**
     * Returns the flow's current value directly, without collecting.
     */
    fun getCurrentSelectedDeliveryCenter(): GetFreashPrBillPsBranchResp? {
        return _selectedDeliveryCenterFlow.value
    }

    fun getCurrentSelectedWave(): WaveBean? {
        return _selectedWaveFlow.value
    }

    fun getCurrentSheetNo(): String = _sheetNoFlow.value

    /**
     * Returns 0 when nothing has been saved, which is the same value savePageState writes for
     * goods delivery.
     */
    fun getDeliveryType(): Int {
        val type = SpHelper.getInstance("").preferences.getInt(DELIVERY_TYPE, 0)
        AppLog.log("FreshWeighRepository-->getDeliveryType-->type=$type")
        return type
    }

    fun getFreashPrBillPsBranch() = freshPurchaseModel.getFreashPrBillPsBranch()

    /**
     * Loads the per-branch delivery details for one item. Each returned row is changed in place:
     * it gets the sheet number and current operator, and its starting spec code is copied, so a
     * later PsSpecNo change can be compared with the original.
     */
    fun getFreashPrBillPsDetail(
        sheetNo: String,
        itemId: String
    ): Observable<List<PsDetail>> {
        return freshPurchaseOrderFreshPurchaseModel.getFreashPrBillPsDetail(
            GetFreashPrBillPsDetailReq(sheetNo, itemId)
        ).map { it ->
            it.forEach {
                it.SheetNo = sheetNo
                it.OperId = UserSession.getOperId()
                //记录默认规格编码
                it.OldPsSpecNo = it.PsSpecNo
            }
            it
        }
    }

    /**
     * Loads per-branch order details with the given filters. Each row gets the same in-place
     * stamping of sheet number, operator and original spec code as getFreashPrBillPsDetail.
     */
    fun getFreashPrBillPsorderDetail(
        sheetNo: String,
        waveNo: String?,
        branchNo: String,
        custFlag: String?,
        clsNo: String?,
        colNo: String?,
        supNo: String?
    ): Observable<List<PsDetail>> {
        return generateFreshPurchaseInStorageModel.getFreashPrBillPsorderDetail(
            sheetNo,
            waveNo,
            branchNo,
            custFlag,
            clsNo,
            colNo,
            supNo
        ).map { it ->
            it.forEach {
                it.SheetNo = sheetNo
                it.OperId = UserSession.getOperId()
                //记录默认规格编码
                it.OldPsSpecNo = it.PsSpecNo
            }
            it
        }

    }

    fun getFreashPrBillPurchaseBill(
        clsNo: String,
        sheetNo: String,
        waveNo: String? = null,
        collectNo: String? = null,
        supNo: String? = null
    ): Observable<GetFreashPrBillPurchaseBillResp> {
        // Only the class, sheet, wave, collect and supplier values and the current operator change
        // between calls; the remaining arguments are fixed as written.
        val req = GetFreashPrBillPurchaseBillReq(
            clsNo,
            "",
            UserSession.getOperId(),
            "1",
            "1",
            sheetNo,
            waveNo,
            collectNo,
            supNo
        )
        return freshPurchaseListModel.getFreashPrBillPurchaseBill(req)
    }

    /**
     * The side effect in doOnNext runs on every emission, so whoever subscribes also updates the
     * shared status and sheet-number flows. A null response sets both to empty strings.
     */
    fun getFreashPrBillStatus(branchNo: String, waveNo: String? = null): Observable<GetFreashPrBillStatusResp?> {
        return freshPurchaseModel
            .getFreashPrBillStatus(branchNo, waveNo).doOnNext {
                _sheetStatusFlow.value = it?.status ?: ""
                _sheetNoFlow.value = it?.sheetNo ?: ""
            }
    }

    fun getFreshPurchaseWaveList(sheetNo: String): Observable<List<WaveBean>> {
        return waveModel.getFreshPurchaseWaveList(sheetNo)
    }

    fun getItemListFlow() = itemListFlow

    /**
     * Emits the cached default label template, or signals an error with a setup message when none
     * is set. The work runs on the io scheduler.
     */
    fun getLabelProfile() = Observable.create<LabelProfile> {
        val labelTemplate = TemplateCacheUtil("4").getDefaultLabelTemplate()
        if (labelTemplate != null) {
            it.onNext(labelTemplate)
        } else {
            AppLog.log("FreshWeighRepository-->getLabelProfile()-->没有设置生鲜打印模板")
            // The message points the user to the label print format setting so they can choose a
            // sorting label template.
            it.onError(RuntimeException("您没有设置分拣标签模板，请在店务通APP-我的-标签打印格式中设置"))
        }
        it.onComplete()
    }.subscribeOn(Schedulers.io())
    /**
     * 获取供应商列表
     * @param sheetNo 单据号
     * @param waveNo 波次号
     * @param itemId 商品编码
     * @return Observable<List<SupInfo>> 供应商列表
     */
    fun getMultipleGenerateInStorageSuppliers(
        sheetNo: String,
        waveNo: String?,
        itemId: String
    ): Observable<List<SupInfo>> {
        // Requests the suppliers that can be used for in-storage generation of one item in the
        // sheet and wave.
        return generateFreshPurchaseInStorageModel.getMultipleGenerateInStorageSuppliers(
            GetMultipleGenerateInStorageSuppliersRequest(sheetNo, waveNo, itemId)
        )
    }

    /**
     * Reads the saved delivery center straight from AppSettings, not from the flow.
     */
    fun getSavedDeliveryCenter(): GetFreashPrBillPsBranchResp? {
       return AppSettings.getPsBranch()
    }

    /**
     * Returns null until savePageState has run at least once.
     */
    fun getSavedPageState(): String? {
        return SpHelper.getInstance("").preferences.getString(LAST_PAGE_STATE,null)
    }

    fun getSelectedDeliveryCenterFlow(): StateFlow<GetFreashPrBillPsBranchResp?> =
        selectedDeliveryCenterFlow

    fun getSelectedWaveFlow(): StateFlow<WaveBean?> = selectedWaveFlow

    fun getSheetNoFlow(): StateFlow<String> = sheetNoFlow

    fun getSheetStatusFlow(): StateFlow<String> = sheetStatusFlow

    fun getSystemSet(): Observable<GetSystemSetResponse?> {
      // doFinally runs whether the request succeeds, fails or is disposed, so the basket and
      // carton flows are always reread from AppSettings once the call ends. The response itself is
      // passed through unchanged.
      return  api.getSystemSet().doFinally {

            // 从本地设置刷新筐重和箱重，未设置时为"0"
            _basketWeightFlow.value =  AppSettings.getFreshCollectHoop().ifEmpty { "0" }
            _cartonWeightFlow.value = AppSettings.getFreshCollectCarton().ifEmpty { "0" }
        }
    }

    fun getTemplateBean(): TemplateBean? {
        return templateBean
    }

    fun getfreashPrBillCheckNewRequestBill(
        sheetNo: String,
        waveNo: String?
    ): Observable<List<GetfreashPrBillCheckNewRequestBillResponse>> {
        // Passes the new-request-bill check for the sheet and wave to the list model.
        return freshPurchaseListModel.getFreshPrBillCheckNewRequestBill(
            sheetNo,
            waveNo
        )

    }

    fun insertFreashPrBillPips(orderDetaiReq: InsertFreashPrBillPipsRequest): Observable<Unit> {
        return generateFreshPurchaseInStorageModel.insertFreashPrBillPips(
            orderDetaiReq
        )
    }

    /**
     * Reads the list model's delivery-all flag at the moment of the call.
     */
    fun isDeliveryAll(): Boolean {
        return freshPurchaseListModel.isDeliveryAll
    }

    fun isDeliveryDone(bean: GetFreashPrBillPurchaseBillResp.ItemListBean): Boolean {
        return freshPurchaseListModel.isDeliveryDone(bean)
    }

    fun isDeliveryWait(bean: GetFreashPrBillPurchaseBillResp.ItemListBean): Boolean {
        return freshPurchaseListModel.isDeliveryWait(bean)
    }

    fun isWaitDeliveryState(deliveryQty: Double): Boolean {
        return BaseFreshPurchaseBean.isWaitDeliveryState(deliveryQty)
    }
    fun loadArea(): Observable<List<GetBranchAreaDetailResponse?>?> {
        // The area number comes from AppSettings, so the area that was last saved decides which
        // details are loaded.
        return api.getBranchAreaDetail(
            GetBranchAreaDetailRequest(AppSettings.getSavedAreaNo())
        )
    }

    /**
     * Loads all delivery orders for the sheet and wave, keeps those for one branch, then has the
     * model group them into print data.
     */
    fun loadDeliveryTicketPrintData1(
        sheetNo: String,
        waveNo: String?,
        branchNo: String
    ): Observable<List<GetFreashPrBilPsorderResponse1DATA2>> {
       AppLog.log("FreshWeighRepository-->loadDeliveryTicketPrintData1()-->加载打印数据")
        return generateFreshPurchaseInStorageModel.getFreashPrBillPsorderList(
            sheetNo,
            waveNo
        ).map {
            AppLog.log("FreshWeighRepository-->loadDeliveryTicketPrintData1()-->打印数据过滤前数量="+it.DATA_2?.size.toString())
            (it.DATA_2?.filter {
                // Only the order's BranchNo is trimmed with erpTrim; the branchNo argument is
                // compared as given. A missing DATA_2 becomes an empty list before loadPrintData
                // is called.
                branchNo == it.BranchNo.erpTrim()
            }?: emptyList())
        }.flatMap {
            AppLog.log("FreshWeighRepository-->loadDeliveryTicketPrintData1()-->过滤打印数据后数量="+it.size)
            AppLog.log("FreshWeighRepository-->loadDeliveryTicketPrintData1()-->开始数据分组")
            generateFreshPurchaseInStorageModel.loadPrintData(sheetNo, waveNo, it)
        }
    }

    fun multipleGenerateInStorage(
        request: MultipleGenerateInStorageRequest
    ): Observable<Any> {
        return generateFreshPurchaseInStorageModel.multipleGenerateInStorage(
            request
        )
    }

    fun saveCollectDataByBranch(
        collectCls: String,
        collectName: String,
        collectNo: String,
        collectSupNo: String?
    ) {
        freshPurchaseListModel.saveCollectDataByBranch(
            collectCls, collectName, collectNo, collectSupNo
        )
    }

    fun saveCollectDataByGoods(
        collectCls: String,
        collectName: String,
        collectNo: String,
        collectSupNo: String?
    ) {
        freshPurchaseListModel.saveCollectDataByGoods(
            collectCls, collectName, collectNo, collectSupNo
        )
    }

    /**
     * Goods-delivery pages save delivery type 0 and branch-delivery pages save 1; other page names
     * leave the saved type as it was. The page name itself is always saved.
     */
    fun savePageState(pageState: String) {
        if (pageState == FreshWeighMainActivity.FragmentType.GOODS_DELIVERY.pageName) {
            SpHelper.getInstance("").putInt(0,DELIVERY_TYPE)
        } else if (pageState == FreshWeighMainActivity.FragmentType.BRANCH_DELIVERY.pageName) {
            SpHelper.getInstance("").putInt(1,DELIVERY_TYPE)
        }
        SpHelper.getInstance("").putString(LAST_PAGE_STATE, pageState)
    }

    fun upDataFreshPrBillPurchaseCalibrateItem(
        url: String,
        request: CommonRequest<UpDataFreshPrBillPurchaseCalibrateItem>
    ):Observable<HttpResult<BaseData1<Any>>>{
        // The endpoint path is given by the caller, so the same request shape can be sent to
        // different calibration URLs.
        return api.getFreshPurchaseService()
            .upDataFreshPrBillPurchaseCalibrateItem(
                url,
                request
            )

    }

    fun updateBranchList(branchList: List<GetFreashPrBillPurchaseBillResp.BranchBean>) {
        // Replaces the whole list; subscribers of getBranchListFlow get the new value.
        _branchListFlow.value = branchList
    }

    /**
     * Sends the changed detail rows to the order model, along with the wave and the sorting flag.
     */
    fun updateFreashPrBillBranchDetail(updateResult: List<PsDetail>, waveNo: String?, fjFlag: String): Observable<Any> {
        return freshPurchaseOrderFreshPurchaseModel.updateFreashPrBillBranchDetail(updateResult, waveNo,fjFlag)
    }

    fun updateFreashPrBillBranchDetailForYunFan(
        sheetNo: String,
        branchNo: String,
        waveNo: String?,
        data: List<PsDetail>,
        custFlag: String?,
        fjFlag: String
    ): Flow<Any?> {
       // Hands the YunFan per-branch quantity and price update to the in-storage model. The sixth
       // argument is always "1", and the result is a Flow, not an Observable.
       return generateFreshPurchaseInStorageModel.updateDeliveryQtyAndPriceByBranch(
            sheetNo,
            branchNo,
            waveNo,
            data,
            custFlag,
            "1",
            fjFlag
        )
    }

    /**
     * Writes both the flow and the saved setting, so getSavedDeliveryCenter and the header in
     * convertReceiptPrintMap show the new choice.
     */
    fun updateSelectedDeliveryCenter(deliveryCenter: GetFreashPrBillPsBranchResp?) {
        _selectedDeliveryCenterFlow.value = deliveryCenter
        AppSettings.setFreshPurchaseBranch(deliveryCenter)
    }

    fun updateSelectedWave(wave: WaveBean?) {
        // Changes only the in-memory flow; nothing is saved.
        _selectedWaveFlow.value = wave
    }

    fun updateSheetData(data: GetFreashPrBillPurchaseBillResp?) {
        // Also drives itemListFlow. A null value gives an empty item list.
        _sheetDataFlow.value = data
    }
    
    //<editor-fold desc="模板管理">
    
    /**
     * 获取模板数据
     */
    private fun getTemplateBeanList() {
        // Requests the attachment list for the current customer and keeps one matching template in
        // templateBean. The result is delivered through RxNetUtils.ioMainMap and a
        // ProgressSubscriber.
        api.labelService
            .getAttachmentList(
                LabelService.getAttachmentList,
                GetAttachmentListReq(AppHelper.getCustId(), "0", "9999", "4"),
            )
            .compose(RxNetUtils.ioMainMap())
            .subscribe(
                ProgressSubscriber(
                    object : OnSuccessListener<List<TemplateBean>> {
                        override fun onNext(templateBeans: List<TemplateBean>) {
                            // Keeps the first template whose tempType matches the same code sent
                            // in the request. If none matches, templateBean is set to null.
                            templateBean = templateBeans.firstOrNull { it.tempType == "4" }
                        }
                    },
                ),
            )
    }
    
    //</editor-fold>
}
