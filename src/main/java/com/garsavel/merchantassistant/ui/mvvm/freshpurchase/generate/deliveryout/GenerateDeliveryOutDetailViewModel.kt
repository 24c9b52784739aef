/*
 * Backs a fresh-purchase delivery detail screen: the RxJava load fetches the fresh system setting,
 * then the delivery lines, and caches each line's delivery quantity by itemId. haveChange compares
 * edited lines against that cache, and the two update methods build coroutine flows that submit
 * lines only when the cache holds data. So a load must emit before any update sends anything. Both
 * update flows call the same model method and differ only in which lines they send and the final
 * flag.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillPipsRequest
import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseInStorageModel
import com.garsavel.merchantassistant.util.ktExpand.logFile
import app.config.AppSettings
import calc.parseDoubleSafe
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * 生鲜采购配送单-详情
 */
class GenerateDeliveryOutDetailViewModel(private val inStorageModel: GenerateFreshPurchaseInStorageModel) :
    BaseViewModel() {

    // 原始配送数量，key 为 itemId
    private val originalDeliveryList: MutableMap<String, String> = mutableMapOf()

    fun approve(orderDetaiReq: InsertFreashPrBillPipsRequest) =
        inStorageModel.insertFreashPrBillPips(orderDetaiReq)

    /**
     * 显示审核按钮
     */
    fun approveBtnVisible(): Boolean {
        return BranchInfoHelper.loginBranchIsHeadOrCenterBranch() && AppSettings.freshSettingEnabled()
    }

    fun getFreashPrBillPsorderDetail(
        sheetNo: String,
        waveNo: String,
        branchNo: String,
        custFlag: String
    ): io.reactivex.Observable<List<UpdateFreashPrBillBranchDetailReq.PsDetail>> {
        // The detail request starts only after the setting emits, and runs once for each setting
        // emission.
        return inStorageModel.loadFreshSystemSetting().flatMap {
            inStorageModel.getFreashPrBillPsorderDetail(sheetNo, waveNo, branchNo, custFlag)
        }.doOnNext {
            // Each emitted list replaces the cache, so the latest load is the baseline for
            // haveChange.
            storeOriginalQty(it)
        }
    }

    fun haveChange(newData: List<UpdateFreashPrBillBranchDetailReq.PsDetail>): Boolean {
        newData.forEach {
            // The cached string is parsed back before comparing. For example, 5.0 is stored as
            // "5.0", so an edit to 6.0 returns true at the first differing line.
            if (originalDeliveryList[it.itemId].parseDoubleSafe() != it.deliverQty) return true
        }
        return false
    }

    /**
     * 修改配送门店数量、单价
     */
    suspend fun updateDeliveryPriceByBranch(
        sheetNo: String, branchNo: String, waveNo: String, custFlag: String, data: MutableList<UpdateFreashPrBillBranchDetailReq.PsDetail>
    ) =
        flowOf(originalDeliveryList)
            .filter {
                //  原始数据为空时不提交
                it.isNotEmpty()
            }.map {
                // The lines passed in are sent; the cached map only gates whether the flow emits.
                data
            }.flatMapConcat {
                inStorageModel.updateDeliveryQtyAndPriceByBranch(
                    sheetNo,  branchNo,  waveNo, it, custFlag,"0"
                )
            }.catch {
                // Errors are logged and shown as a toast, then the flow completes without
                // emitting.
                logFile(it)
                showToast(ApiResultUtils.getHttpErrorMsg(it))
            }

    /**
     * 修改配送门店数量
     */
    suspend fun updateDeliveryQtyByBranch(
        sheetNo: String, branchNo: String, waveNo: String, custFlag: String, data: MutableList<UpdateFreashPrBillBranchDetailReq.PsDetail>
    ) =
        flowOf(originalDeliveryList)
            .filter {
                //  原始数据为空时不提交
                it.isNotEmpty()
            }.map {
                // Only with the fresh setting enabled are lines dropped unless their PsFlag is
                // "0".
                if(AppSettings.freshSettingEnabled()) {
                    // 只提交 psFlag 为 "0" 的明细
                    data.filter { b ->
                            b.PsFlag == "0"
                        }
                } else {
                    data
                }
            }.flatMapConcat {
                inStorageModel.updateDeliveryQtyAndPriceByBranch(
                    sheetNo,  branchNo,  waveNo, it, custFlag,"1"
                )
            }.catch {
                logFile(it)

                showToast(ApiResultUtils.getHttpErrorMsg(it))
            }

    private fun storeOriginalQty(data: List<UpdateFreashPrBillBranchDetailReq.PsDetail>) {
        // Clearing first keeps items from an earlier load out of the baseline.
        originalDeliveryList.clear()
        data.forEach {
            // A null itemId is stored under "", and a repeated key keeps the last line's quantity.
            originalDeliveryList[it.itemId ?: ""] = it.deliverQty.toString()
        }
    }

}
