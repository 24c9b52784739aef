/*
 * Backs the fresh purchase order screen by passing its requests to two models and exposing the
 * results as LiveData. The purchase-bill model handles detail queries, receipt saving,
 * delivery-quantity updates and customer registration, while the in-storage model handles supplier
 * lookup and batch generation. Methods that subscribe themselves use ProgressSubscriber and push
 * results into the private MutableLiveData fields. The methods that return an Observable leave
 * subscription to the caller. The one-click-sort flag feeds the delivery update request, and
 * successful saves set finishLiveData to true so the screen closes.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillPiDetailReq

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.db.bean.SupInfo
import com.garsavel.merchantassistant.db.helper.OperationLogHelper
import com.garsavel.merchantassistant.net.request.GetFreashPrBillPsDetailReq
import com.garsavel.merchantassistant.net.request.GetMultipleGenerateInStorageSuppliersRequest
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillPrDetailReq
import com.garsavel.merchantassistant.net.request.InsertFreshPrBillCustomerItemReq
import com.garsavel.merchantassistant.net.request.MultipleGenerateInStorageRequest
import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPrDetailResponse
import com.garsavel.merchantassistant.net.response.GetFreashRequestResponse
import com.garsavel.merchantassistant.net.response.GetSystemSetResponse
import com.garsavel.merchantassistant.net.response.SupPrice
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseInStorageModel
import com.garsavel.merchantassistant.util.PriceNumberHelper

import app.config.AppSettings
import prefs.SpHelper

/**
 * 生鲜采购订单mvvm viewModel
 */
class FreshPurchaseOrderViewModel(
    private val model: FreshPurchaseOrderFreshPurchaseModel,
    private val generateInStorageModel: GenerateFreshPurchaseInStorageModel
) : BaseViewModel() {

    // 点击保存按钮后，通知生鲜采购界面进行关闭
    private val _finishLiveData = MutableLiveData<Boolean>()
    val finishLiveData: LiveData<Boolean> = _finishLiveData

    // 显示配送单
    private val _showDelivery = MutableLiveData<Boolean>()
    val showDelivery: LiveData<Boolean> = _showDelivery

    // 采购单
    private val _purchaseList = MutableLiveData<List<InsertFreashPrBillPrDetailReq.PrDetailBean>>()
    val purchaseList: LiveData<List<InsertFreashPrBillPrDetailReq.PrDetailBean>> = _purchaseList

    // 收货单据集合
    private val _receiveList = MutableLiveData<List<InsertFreashPrBillPiDetailReq.PiDetailBean>>()
    val receiveList: LiveData<List<InsertFreashPrBillPiDetailReq.PiDetailBean>> = _receiveList

    // 供应商价格
    private val _supPriceList = MutableLiveData<List<SupPrice>>()
    val supPriceList: LiveData<List<SupPrice>> = _supPriceList

    // 关联申购单
    private val _requestList = MutableLiveData<List<GetFreashRequestResponse>>()
    val requestList: LiveData<List<GetFreashRequestResponse>> = _requestList

    // 单位皮重
    private val _unitTareQty = MutableLiveData("0.0")

    /**
     * Starts as the string "0.0" until initUnitTareQty or updateUnitTareQty posts a value.
     */
    val unitTareQty: LiveData<String> = _unitTareQty

    /**
     * Set to true only by updateUnitTareQty(), and nothing here resets it. Seeding through
     * initUnitTareQty leaves it untouched, so it records whether the tare was changed after
     * initialisation.
     */
    var updateUnitTareQty: Boolean = false

    // 当前采购界面是否已经进行了一键分拣操作
    private val _isOneClickSortPerformed = MutableLiveData(false)
    /**
     * Read by updateFreshPrBillBranchDetail and sent to the server as "1" or "0".
     */
    val isOneClickSortPerformed: LiveData<Boolean> = _isOneClickSortPerformed

    fun finishAndRefreshFreshPurchaseList(finish: Boolean) {
        // Uses setValue, so LiveData requires this to be called on the main thread.
        _finishLiveData.value = finish
    }

    /**
     * 保存收货登记明细
     */
    fun insertFreshPrBillPiDetail(
        mData: List<ListBean>,
        gotoDelivery: Boolean,
        waveNo: String?,
    ) {

        // Validation runs before any request, so invalid input only produces a toast and nothing
        // is sent.
        if (!verificationData(mData)) {
            return
        }

        model.insertFreashPrBillPiDetail(mData, waveNo).subscribe(
            ProgressSubscriber<Any>().ktCallback {
                // gotoDelivery picks the next step after a successful save: true opens the
                // delivery view, false shows a toast and closes the screen.
                if (gotoDelivery) {
                    _showDelivery.value = true
                } else {
                    showToast("操作成功")
                    _finishLiveData.value = true
                }
            }
        )
    }

    /**
     * 验证数据
     * 1.总净重 != 总毛重 - 总皮重
     * @param mData 数据
     */
    private fun verificationData(mData: List<ListBean>): Boolean {
        // The weight check applies only when AppSettings enables it; otherwise every list passes.
        if (AppSettings.isCheckWeightQty()) {
            // Because forEachIndexed is inline, return@forEachIndexed skips a line already marked
            // received with "1", and the plain return false below exits verificationData.
            mData.forEachIndexed { index, listBean ->
                if ("1" == listBean.receiveFlag) return@forEachIndexed
                // Finds the first weight entry where the value from sumQty2(totalNetQty, tareQty)
                // differs from getQty2(weightQty). Only that first mismatch is reported.
                val validationPrLineData = listBean.numberBeans?.find {
                    val sumPrdWeightQty = PriceNumberHelper.sumQty2(it.totalNetQty, it.tareQty)
                    val weightQty = PriceNumberHelper.getQty2(it.weightQty)
                    sumPrdWeightQty != weightQty
                }
                if (null != validationPrLineData) {
                    // Indexes are zero-based, so rows are shown from 1. For example, a mismatch in
                    // the second weight entry of the third supplier line reads as row 3, entry 2.
                    val lineNo = index.inc()
                    showToast("第${lineNo}行：“${listBean.supName}”的第${(mData[index].numberBeans?.indexOf(validationPrLineData) ?: -1) + 1}行收货数据中总净重≠总毛重-总皮重，请调整")
                    // Stops at the first failing supplier line, so at most one toast is shown.
                    return false
                }
            }
        }
        return true
    }

    /**
     * 查询商户配置
     */
    fun getSet() {
        model.freashBillSystemSystemSet().subscribe(ProgressSubscriber(object :
            AbstractOnNextListener<GetSystemSetResponse>() {
            override fun onNext(response: GetSystemSetResponse) {
            }

        }))
    }

    /**
     * 采购申请查询
     * @param sheetNo 单号
     * @param itemId 商品id
     */
    fun getFreshPrBillPrDetail(sheetNo: String, itemId: String) {
        model.getFreashPrBillPrDetail(sheetNo, itemId).subscribe(
            ProgressSubscriber(object : AbstractOnNextListener<GetFreashPrBillPrDetailResponse>() {
                override fun onNext(response: GetFreashPrBillPrDetailResponse) {
                    // Null lists from the response become empty lists, so observers always receive
                    // a non-null list.
                    _purchaseList.value = response.DetailList ?: arrayListOf()
                    _supPriceList.value = response.SupList ?: arrayListOf()
                    _requestList.value = response.RequestList ?: arrayListOf()
                }

            })
        )
    }

    /**
     * 配送单明细查询
     * @param sheetNo 单号
     * @param itemId 商品id
     */
    fun getFreshPrBillPsDetail(
        sheetNo: String, itemId: String
    ): io.reactivex.Observable<List<UpdateFreashPrBillBranchDetailReq.PsDetail>> {
        // Only builds the Observable; nothing is requested until the caller subscribes.
        return model.getFreashPrBillPsDetail(GetFreashPrBillPsDetailReq(sheetNo, itemId))
    }

    /**
     * 收货单据明细查询
     */
    fun getFreshPrBillPiDetail(sheetNo: String, itemId: String) {
        // Inside ktCallback the receiver `this` is the response list. It is posted, unlike the
        // setValue calls elsewhere.
        model.getFreashPrBillPiDetail(sheetNo, itemId).subscribe(
            ProgressSubscriber<List<InsertFreashPrBillPiDetailReq.PiDetailBean>>().ktCallback { _receiveList.postValue(this) }
        )
    }

    // 批量生成入库单
    fun multipleGenerateInStorage(request: MultipleGenerateInStorageRequest): io.reactivex.Observable<Any> {
        // Pass-through to the in-storage model; the caller subscribes and handles the result.
        return generateInStorageModel.multipleGenerateInStorage(request)
    }

    /**
     * 查询供应商
     * @param sheetNo 单号
     * @param waveNo 波次号
     * @param itemId 商品id
     */
    fun getMultipleGenerateInStorageSuppliers(
        sheetNo: String,
        waveNo: String?,
        itemId: String
    ): io.reactivex.Observable<List<SupInfo>> {
        // waveNo may be null and is placed in the request as given.
        return generateInStorageModel.getMultipleGenerateInStorageSuppliers(
            GetMultipleGenerateInStorageSuppliersRequest(sheetNo, waveNo, itemId)
        )
    }

    /**
     * 修改配送数量
     */
    fun updateFreshPrBillBranchDetail(
        updateResult: List<UpdateFreashPrBillBranchDetailReq.PsDetail>,
        waveNo: String?
    ) {
        // A null or false flag both send "0"; only an explicit true sends "1".
        model.updateFreashPrBillBranchDetail(
            updateResult, waveNo, if (isOneClickSortPerformed.value == true) "1" else "0"
        ).subscribe(ProgressSubscriber(object : OnSuccessListener<Any> {
            override fun onNext(response: Any) {
                showToast("操作成功")
                // The log takes the item name and id from the first entry, so updateResult must
                // not be empty, or indexing throws inside onNext.
                OperationLogHelper.insertDetailOperationLog(
                    "",
                    updateResult[0].itemName.orEmpty(),
                    updateResult[0].itemId.orEmpty(),
                    "",
                    "保存",
                    "",
                    "",
                    "保存"
                )
                // Starts the upload of cached operation logs right after this entry is recorded.
                OperationLogHelper.startUploadCacheAndDeleteTask(true)
                // Closing is signalled only after the toast and the log, so both happen before the
                // screen reacts.
                _finishLiveData.value = true
            }
        }))
    }

    /**
     * 新建登记
     */
    fun insertFreshPrBillCustomerItem(
        req: InsertFreshPrBillCustomerItemReq, callback: () -> Unit
    ) {
        model.insertFreshPrBillCustomerItem(req).subscribe(ProgressSubscriber(object : OnSuccessListener<Any> {
            override fun onNext(response: Any) {
                // The caller's callback runs before the toast and only on success.
                callback()
                showToast("操作成功")
            }
        }))
    }

    // 是否开启 Manage_IndustryAmt 配置
    fun isManageIndustryAmt(): Boolean {
        // Reads the "Manage_IndustryAmt" boolean from SpHelper on each call, so changes to the
        // stored preference are picked up immediately.
        return SpHelper.getInstance("").getBoolean("Manage_IndustryAmt")
    }

    // 设置开关为“收货数量是否等于配送数量”
    fun isReceiveQtyEqualPsQty(): Boolean {
        return AppSettings.isReceiveQtyEqualPsQty()
    }

    fun setOneClickSortPerformed(value: Boolean) {
        // postValue lets this be called off the main thread, but the value arrives later. A read
        // of isOneClickSortPerformed.value made right after may still see the old value.
        _isOneClickSortPerformed.postValue(value)
    }

    fun initUnitTareQty(unitTareQty: String) {
        // Seeds the tare without setting updateUnitTareQty, so an initial load does not count as a
        // user change.
        _unitTareQty.postValue(unitTareQty)
    }

    fun updateUnitTareQty(unitTareQty: String) {
        // The flag is set synchronously before the post, so it is already true when the new tare
        // value reaches observers.
        updateUnitTareQty = true
        _unitTareQty.postValue(unitTareQty)
    }
}
