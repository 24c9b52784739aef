/*
 * Backs the fresh-purchase list screen as a view model that hands most loading, checking, adding
 * and deleting calls to the injected FreshPurchaseListModel and returns its Observables for the
 * screen to subscribe to. Fetching the purchase bill is zipped with the locally stored mark
 * records, so each item's share and label-print flags are set before the response reaches the
 * caller. The last status loaded through loadStatus is cached, and a LiveData flag toggles goods
 * checking. The rest is local list work: joining supplier and item ids into comma strings,
 * filtering items by four status selectors, writing Excel exports and building label-print maps.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.util.bindLifecycle
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.util.FileShareWeChartUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import toast.ToastUtils2
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.db.bean.MarkDetail
import com.garsavel.merchantassistant.module.function.label.LabelProfile
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.FreshPrSupInfo
import com.garsavel.merchantassistant.net.request.GetFreashPrBillPurchaseBillReq
import com.garsavel.merchantassistant.net.request.GetFreashPrSupListReq
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillSupItemReq
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.GetFreashPrBillItemCheckResponse
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPurchaseBillResp
import com.garsavel.merchantassistant.net.response.GetFreashPrBillStatusResp
import com.garsavel.merchantassistant.net.response.GetfreashPrBillCheckNewRequestBillResponse
import com.garsavel.merchantassistant.ui.adapter.FreshPurchaseListAdapter
import com.garsavel.merchantassistant.ui.mvvm.entity.CommonData
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.transformRequestQty
import com.garsavel.merchantassistant.util.ExcelUtil
import com.garsavel.merchantassistant.util.interceptor.IArrayInterceptor
import com.garsavel.merchantassistant.util.ktExpand.round3Zero
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import logging.AppLog
import app.config.AppSettings
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class FreshPurchaseListPresenter(private val mModel: FreshPurchaseListModel) : BaseViewModel() {
    /**
     * Read from the model once, when the presenter is built, and exposed as-is for the list
     * adapter.
     */
    val adapterCallback: FreshPurchaseListAdapter.Callback = mModel.getAdapterCallback()

    /**
     * Holds the last value emitted through loadStatus, and checkStatus does not touch it; it stays
     * null until a loadStatus Observable is subscribed and emits.
     */
    var status: GetFreashPrBillStatusResp? = null
        private set

    /**
     * 打开商品校验
     */
    private val _goodsCheckOpen = MutableLiveData<Boolean>(false)
    @JvmField
    val goodsCheckOpen: LiveData<Boolean> = _goodsCheckOpen

    /**
     * 标记商品
     */
    fun convertLabelPrintMarkDetails(sheetNo: String?, markGoodsList: List<GetFreashPrBillPurchaseBillResp.ItemListBean>): List<MarkDetail> {
        /**
         * 标签打印只需要标记本地状态，而且直接赋值即可不需要判断原有的方法
         */
        val markDetails = ArrayList<MarkDetail>()
        // The flag is set on the passed beans directly so the list shows the mark at once, and one
        // MarkDetail is built per item with an empty third argument.
        markGoodsList.forEach {
            it.labelPrintMark = true
            val detail = MarkDetail(sheetNo, it.itemId, "")
            // findMark compares against this exact business text to restore labelPrintMark when
            // the bill is loaded again.
            detail.business = "采配清单配送标签打印"
            markDetails.add(detail)
        }
        return markDetails
    }

    /**
     * Checks every mark against every item, so the cost is marks times items; an item whose id
     * matches gets the flag chosen by the mark's business text, and marks with any other text are
     * ignored. Flags are only ever set to true here, never cleared.
     */
    private fun findMark(markDetails: List<MarkDetail>, itemListBeans: List<GetFreashPrBillPurchaseBillResp.ItemListBean>) {
        markDetails.forEach { m ->
            itemListBeans.forEach { t ->
                if (TextUtils.equals(m.itemId, t.itemId)) {
                    if ("采配清单商品分享" == m.business) {
                        t.sharedMark = true
                    } else if ("采配清单配送标签打印" == m.business) {
                        t.labelPrintMark = true
                    }
                }
            }
        }
    }

    /**
     * The status is cached in doOnNext, so it is stored only when a caller subscribes and a value
     * arrives.
     */
    fun loadStatus(waveNo: String?, branchNo: String): Observable<GetFreashPrBillStatusResp> {
        return mModel.getFreshPrBillStatus(branchNo, waveNo)
            .doOnNext { status = it }
    }

    /**
     * Example: SupIds "A", "", "A", "B" give "A,B"; blanks are dropped and distinct keeps the
     * first-seen order.
     */
    fun getFreshPrBillPurchasedSups(list: List<FreshPrSupInfo>): String {
        val list = list.map { it.SupId }
            .filter(String::isNotBlank)
            .distinct()
        return list.joinToString(",")
    }


    /**
     * Works like the id version but on names; names and ids are deduplicated separately, so the
     * two strings need not line up position by position.
     */
    fun getFreshPrBillPurchasedSupNames(list: List<FreshPrSupInfo>): String {
        val list = list.map { it.SupName }
            .filter(String::isNotBlank)
            .distinct()
        return list.joinToString(",")
    }
    /**
     * 加品校验
     * */
    fun checkAddGoodsWave(sheetNo: String): Observable<CommonData.ItemNames> {
        return mModel.checkAddGoodsWave(sheetNo)
    }

    /**
     * 检查新要货单，只传递非空结果
     */
    fun checkNewRequestBill(sheetNo: String, waveNo: String?): Observable<List<GetfreashPrBillCheckNewRequestBillResponse>> {
        return mModel.getFreshPrBillCheckNewRequestBill(sheetNo, waveNo).filter { it.isNotEmpty() }
    }

    /**
     * Unlike loadStatus, the result is not cached. When branchNo is null or empty, only the log
     * line is written and the stream completes without emitting, so flatMap never runs; the !! is
     * reached only with a non-empty branch number.
     */
    fun checkStatus(waveNo: String?, branchNo: String?): Observable<GetFreashPrBillStatusResp> {
        return Observable.create<String> { emitter ->
            if (TextUtils.isEmpty(branchNo)) {
                AppLog.log("FreshPurchaseListPresenter->门店编号为空")
            } else {
                emitter.onNext(branchNo!!)
            }
            emitter.onComplete()
        }.flatMap { mModel.getFreshPrBillStatus(branchNo!!, waveNo) }
    }

    /**
     * A null value counts as false. postValue delivers on the main thread later, so a read made
     * right after this call may still see the old state.
     */
    fun switchGoodsCheck() {
        val v = _goodsCheckOpen.value == true
        _goodsCheckOpen.postValue(!v)
    }

    /**
     * 按状态筛选商品
     */
    fun filter(statusArray: IntArray, bean: GetFreashPrBillPurchaseBillResp.ItemListBean): Boolean {
        // statusArray needs at least four entries: index 0 selects purchase state, 1 receive
        // state, 2 delivery state and 3 the exigency check. Code 0 means no restriction except for
        // delivery, and any unknown code rejects the item.
        val purchaseResult = when (statusArray[0]) {
            0 -> {
                true
            }
            1 -> {
                bean.isWaitPurchaseState()
            }
            2 -> {
                bean.isPartPurchaseState()
            }
            3 -> {
                bean.isPurchase()
            }
            else -> {
                false
            }
        }
        val receiveResult = when (statusArray[1]) {
            0 -> {
                true
            }
            1 -> {
                bean.isWaitReceivedState()
            }
            2 -> {
                bean.isReceived()
            }
            else -> {
                false
            }
        }
        val deliveryResult = when (statusArray[2]) {
            0 -> {
                // For delivery, code 0 uses the model's isDeliveryAll instead of passing every
                // item.
                mModel.isDeliveryAll
            }
            1 -> {
                mModel.isDeliveryWait(bean)
            }
            2 -> {
                mModel.isDeliveryDone(bean)
            }
            else -> {
                false
            }
        }
        val familyResult = when (statusArray[3]) {
            0 -> {
                true
            }
            1 -> {
                mModel.isExigencyWait(bean)
            }
            else -> {
                false
            }
        }
        // All four tests must pass. Example: [1,0,0,0] keeps only items in the wait-purchase
        // state, and only while isDeliveryAll is true.
        return purchaseResult && receiveResult
                && deliveryResult
                && familyResult
    }

    fun getFreshPrBillPurchasedItems(list: List<FreshPurchaseBulkPurchaseBean>): String {
        // A null item id becomes an empty entry, so ids X, null, Y give "X,,Y"; unlike the
        // supplier joins, nothing is filtered or deduplicated.
        return list.joinToString(",", transform = { it.ItemId ?: "" })
    }

    fun getFreashPrBillPurchaseBill(request: GetFreashPrBillPurchaseBillReq): Observable<GetFreashPrBillPurchaseBillResp> {
        // zipWith pairs the first bill response with the first mark list, so both sources must
        // emit before a result comes out; a null or empty sheet_no is passed as an empty string so
        // the model gets a non-null argument.
        return mModel.getFreashPrBillPurchaseBill(request).zipWith(mModel.queryMarkGoods(if (TextUtils.isEmpty(request.sheet_no)) {
                ""
            } else {
                request.sheet_no!!
            }), BiFunction<GetFreashPrBillPurchaseBillResp, List<MarkDetail>, GetFreashPrBillPurchaseBillResp> { resp, markDetails ->
                resp.ItemList?.let { findMark(markDetails, it) }
                resp
            })
    }


    fun loadLabelProfile(): Observable<LabelProfile> {
        return mModel.labelProfile
    }

    /**
     * Asks the model again on every read; the value is not cached.
     */
    val caiGouDingDanGrant: Boolean
        get() = mModel.getCaiGouDingDanGrant()

    fun deleteGoods(sheetNo: String, itemId: String): Observable<Any> {
        return mModel.deleteGoods(sheetNo, itemId)
    }

    fun addItem(sheetNo: String, detailBean: DetailBean): Observable<GetFreashPrBillItemCheckResponse> {
        // Only detailBean.itemId is used; the result is the model's item-check response.
        return mModel.getFreshPrBillItemCheck(sheetNo, detailBean.itemId)
    }

    fun addItemForFreshPurchaseList(sheetNo: String, waveNo: String?, itemId: String): Observable<Unit> {
        return mModel.addItemForFreshPurchaseList(sheetNo, waveNo, itemId)
    }

    fun saveCollectByGoods(collectCls: String?, collectName: String?, collectNo: String?, collectSupNo: String?) {
        mModel.saveCollectDataByGoods(collectCls, collectName, collectNo, collectSupNo)
    }

    fun getCollect(): Array<String>? {
        return mModel.getCollectDataByGoods()
    }

    fun getGoodsInterceptor(context: AppCompatActivity): IArrayInterceptor<DetailBean> {
        return mModel.getGoodsInterceptor(context)
    }

    fun getFreshPrBillPurchasedItem(sheetNo: String, itemId: String): Observable<List<FreshPurchaseBulkPurchaseBean>> {
        return mModel.getFreshPrBillPurchasedItem(FreshPurchaseBulkPurchaseRequest(sheetNo, itemId))
    }

    fun getFreshPrBillPurchasedSupList(sheetNo: String, waveNo: String?, itemId: String): Observable<List<FreshPrSupInfo>> {
        return mModel.getFreshPrBillPurchasedSupList(GetFreashPrSupListReq(sheetNo, waveNo, itemId))
    }

    fun getFreshPurchaseBulkPurchaseBeanList(list: List<GetFreashPrBillPurchaseBillResp.ItemListBean>): List<FreshPurchaseBulkPurchaseBean> {
        return list.map {
            // Copies only the item id and the supplier id and name from each bill item.
            FreshPurchaseBulkPurchaseBean(it.itemId, it.SupId, it.SupName)
        }
    }

    fun getFreshPurchaseBulkPurchaseBeanListFilter(list: List<FreshPurchaseBulkPurchaseBean>, type: String): List<FreshPurchaseBulkPurchaseBean> {
        return list.filter {
            // Exact string match on PurchaseFlag, so a null flag never matches a non-null type.
            it.PurchaseFlag == type
        }
    }

    /**
     * Keeps each source item whose ItemId appears nowhere in listRemove, preserving source order
     * and any duplicates; matching uses ItemId alone. Example: source A, B, C with remove B gives
     * A, C.
     */
    fun getFreshPurchaseBulkPurchaseBeanListRemove(listSource: List<FreshPurchaseBulkPurchaseBean>, listRemove: List<FreshPurchaseBulkPurchaseBean>): List<FreshPurchaseBulkPurchaseBean> {
        val temp = mutableListOf<FreshPurchaseBulkPurchaseBean>()
        listSource.forEach {
            var isContain = false
            if (listRemove.isNotEmpty()) {
                for (remove in listRemove) {
                    if (remove.ItemId == it.ItemId) {
                        isContain = true
                        break
                    }
                }
            }
            if (!isContain) {
                temp.add(it)
            }
        }
        return temp
    }

    fun insertFreashPrBillSupItem(sheetNo: String, itemVersion: String, items: List<GetFreashPrBillPurchaseBillResp.ItemListBean>): Observable<HttpResult<Unit>> {
        // Ids are joined with commas without filtering; Kotlin's joinToString writes a null id as
        // the text "null".
        val items = items.map { it.itemId }.joinToString(",")
        return mModel.insertFreashPrBillSupItem(InsertFreashPrBillSupItemReq(
            sheetNo, itemVersion, items
        ))
    }

    /**
     * 导出采配清单excel（全部商品与门店）并分享到微信
     */
    fun exportExcel(activity: FragmentActivity, data: GetFreashPrBillPurchaseBillResp?, branchList: List<GetFreashPrBillPurchaseBillResp.BranchBean>) {
        // With no purchase data nothing is exported and no message is shown.
        if (data == null) return
        // The wave number is used only when the activity is a FreshPurchaseListActivity; otherwise
        // the parentheses in the name stay empty.
        val file = "店务通采配清单(" + ((activity as? FreshPurchaseListActivity)?.waveNo ?: "") + ")"
        val filePath = ExcelUtil.EXCEL_PATH + "/" + file + ".xlsx"
        // Changes the passed response so that the exporter writes the given branch list with it.
        data.BranchList = branchList
        // The export runs on the io scheduler and the result comes back on the main thread;
        // bindLifecycle ties the subscription to the activity, and ProgressSubscriber gets the
        // exporting message text.
        Observable.fromCallable {
            ExcelUtil.exportTotalFreshPurchaseExcel(filePath, file, data)
            true
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(activity)
            .subscribe(ProgressSubscriber<Boolean>(activity, "正在导出...", true) {
                // The toast shows a path built from the file name for the user, not filePath
                // itself, and sharing then receives the real file.
                ToastUtils2.show("导出完毕，地址为：\n内部存储设备/$file.xlsx")
                FileShareWeChartUtil.shareWechatFriend(activity, File(filePath))
            })
    }

    /**
     * Nothing is written until the Observable is subscribed; the export then runs on io and the
     * File for the written path is emitted.
     */
    fun createGoodsExcel(sheetNo: String, goodsList: List<GetFreashPrBillPurchaseBillResp.ItemListBean>, branchList: List<GetFreashPrBillPurchaseBillResp.BranchBean>?): Observable<File> {
        return Observable.just(goodsList)
            .subscribeOn(Schedulers.io())
            .map { goods ->
                val appendName: String = "店务通采配清单($sheetNo) 要货列表"
                val fileName: String = "${ExcelUtil.EXCEL_PATH}/$appendName.xlsx"
                ExcelUtil.exportPartGoodsExcel(fileName, appendName, goods, branchList)
                File(fileName) // 做好了excel后,传递参数
            }
    }

    fun createPrintDataMap(itemListBeans: MutableList<GetFreashPrBillPurchaseBillResp.ItemListBean>): CopyOnWriteArrayList<ConcurrentHashMap<String, String>> {
        val mapList = CopyOnWriteArrayList<ConcurrentHashMap<String, String>>()
        // One map is built per pair of item and branch ext info, and entries whose finalRequestQty
        // is exactly 0 are skipped; an item with a null ItemExtInfo adds nothing. Example: an item
        // with three branches, one of them at 0, gives two maps.
        itemListBeans.forEach { bean ->
            bean.ItemExtInfo?.forEach iit@{ extInfo ->
                if (extInfo.finalRequestQty == 0.toDouble()) {
                    return@iit
                }
                val map = ConcurrentHashMap<String, String>()
                // Each !! throws NullPointerException when that field is null, which stops the
                // whole build rather than skipping the entry.
                map["ItemName"] = bean.itemName!!
                //商品编号
                map["ItemNo"] = bean.itemId!!
                //单位
                map["UnitNo"] = bean.unitNo!!
                // A fresh timestamp is formatted for each map, so maps from one call can differ by
                // a second.
                map["PrintData"] = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
                //配送门店名称
                map["BranchName"] = extInfo.BranchName!!
                //配送门店编号
                map["BranchNo"] = extInfo.BranchNo!!
                //格式完成的实际配送量数量
                map["DeliverQty"] = (extInfo.finalRequestQty.round3Zero() + bean.unitNo)
                //格式化的要货数量及单位
                map["RequestQty"] = ((transformRequestQty(bean.psSpec, extInfo.DistributeQty,
                    extInfo.RequestQty.toString(),
                    bean.unitFactor)
                )
                    .round3Zero() + bean.transformRequestUnit())
                //操作人
                map["OperId"] = io.reactivex.exceptions.UserSession.getOperId()
                map["OperName"] = io.reactivex.exceptions.UserSession.getOperName()
                mapList.add(map)
            }
        }
        return mapList
    }

    fun freshPurchaseListShowBranchRequest(): Boolean {
        return AppSettings.isShowBranchRequest()
    }
}
