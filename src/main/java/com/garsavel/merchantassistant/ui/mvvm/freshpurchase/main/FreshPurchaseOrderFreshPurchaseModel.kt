/*
 * Data layer over Api for fresh purchase bills. Most methods pass their request straight through.
 * insertFreashPrBillPiDetail validates receiving lines, turns them into detail rows and submits
 * them in one request. updateFreashPrBillBranchDetail writes the wave number and flag onto the
 * rows before sending. When input is rejected or nothing is left to submit, the insert chain
 * completes without emitting and without calling the api, and the optional toast is the only
 * signal.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import com.garsavel.merchantassistant.app.ErpVersionType
import app.util.CommonUtils
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.request.GetFreashPrBillPiDetailReqNew
import com.garsavel.merchantassistant.net.request.GetFreashPrBillPsDetailReq
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillPiDetailReq
import com.garsavel.merchantassistant.net.request.InsertFreshPrBillCustomerItemReq
import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPrDetailResponse
import com.garsavel.merchantassistant.net.response.GetSystemSetResponse
import com.library.base.base.IModel
import io.reactivex.Observable
import app.settings.SysSettingUtil
import toast.ToastUtils2
import java.util.ArrayList

class FreshPurchaseOrderFreshPurchaseModel(private val api: Api) : IModel {

    fun freashBillSystemSystemSet(): Observable<GetSystemSetResponse> {
        return api.getSystemSet()
    }

    fun getFreashPrBillPiDetail(
        sheetNo: String,
        itemId: String
    ): Observable<List<InsertFreashPrBillPiDetailReq.PiDetailBean>> {
        return api.getFreashPrBillPiDetail(GetFreashPrBillPiDetailReqNew(sheetNo, itemId))
    }

    fun getFreashPrBillPrDetail(
        sheetNo: String,
        itemId: String
    ): Observable<GetFreashPrBillPrDetailResponse> {
        // Uses the same request type as the PI detail query, built from sheetNo and itemId.
        return api.getFreashPrBillPrDetail(GetFreashPrBillPiDetailReqNew(sheetNo, itemId))
    }

    fun getFreashPrBillPsDetail(request: GetFreashPrBillPsDetailReq): Observable<List<UpdateFreashPrBillBranchDetailReq.PsDetail>> {
        return api.getFreashPrBillPsDetail(request)
    }

    fun insertFreashPrBillPiDetail(
        list: List<ListBean>,
        waveNo: String?,
        showToast: Boolean = true
    ): Observable<Any> {
        // Wrapping the list in a single-item stream lets validation, conversion and the network
        // call run as one chain, and none of it runs until subscription.
        return Observable.just(list)
            .filter { listBeans ->
                // Stop when a line lacks total net weight, net weight or piece count
                for (bean in listBeans) {
                    // Lines with no number rows pass validation and also produce nothing in
                    // generatePiDetailList.
                    val numberBeans = bean.numberBeans ?: continue
                    for (numberBean in numberBeans) {
                        // This is reached only for lines with at least one number row. A line
                        // with receiveFlag "1" skips the checks for its own rows; later lines
                        // are still checked.
                        if ("1" == bean.receiveFlag) {
                            break
                        }
                        // The first failing row stops validation, and its message follows this
                        // order: total net weight, then net weight, then pieces.
                        if (CommonUtils.parseDoubleSafe(numberBean.totalNetQty) <= 0.0) {
                            if (showToast) {
                                ToastUtils2.showError("${bean.supName}，请输入总净重")
                            }
                            return@filter false
                        } else if (CommonUtils.parseDoubleSafe(numberBean.netQty) <= 0.0) {
                            if (showToast) {
                                ToastUtils2.showError("${bean.supName}，请输入净重")
                            }
                            return@filter false
                        } else if (CommonUtils.parseDoubleSafe(numberBean.pcs) <= 0.0) {
                            if (showToast) {
                                ToastUtils2.showError("${bean.supName}，请输入件数")
                            }
                            return@filter false
                        } else if ((ErpVersionType.isWaXiaoV10() || ErpVersionType.isZhiYing())
                            && SysSettingUtil.isTotalNetQtyRequired()
                            && CommonUtils.parseDoubleSafe(numberBean.totalNetQty) <= 0.0
                        ) {
                            if (showToast) {
                                ToastUtils2.showError("${bean.supName}，请输入总净重")
                            }
                            return@filter false
                        }
                    }
                }
                true
            }
            .flatMap { Observable.just(generatePiDetailList(list, waveNo)) }
            .filter {
                // The list is empty when there are no rows, or when every row lacks netQty or pcs
                // and its line does not have receiveFlag "1".
                if (it.isEmpty()) {
                    if (showToast) {
                        ToastUtils2.showWarning("没有可提交的收货数据")
                    }
                    return@filter false
                }
                true
            }
            .flatMap { piDetailList ->
                api.insertFreashPrBillPiDetail(InsertFreashPrBillPiDetailReq().apply {
                    detailList = piDetailList
                })
            }
    }

    /**
     * Each passed row object is changed in place; fjFlag is "0" unless the caller gives another
     * value.
     */
    fun updateFreashPrBillBranchDetail(
        updateResult: List<UpdateFreashPrBillBranchDetailReq.PsDetail>,
        waveNo: String?,
        fjFlag: String = "0"
    ): Observable<Any> {
        val req = UpdateFreashPrBillBranchDetailReq()
        updateResult.forEach {
            it.WaveNo = waveNo
            it.FjFlag = fjFlag
        }
        req.setDetailList(updateResult)
        return api.updateFreashPrBillBranchDetail(req)
    }

    /**
     * Produces one PiDetailBean per kept number row. Item, operator, sheet, supplier, version and
     * psSpecNo come from the line, and the weights and piece count come from the row, with blank
     * values turned into null.
     */
    private fun generatePiDetailList(
        modes: List<ListBean>,
        waveNo: String?
    ): List<InsertFreashPrBillPiDetailReq.PiDetailBean> {
        val piDetailList = ArrayList<InsertFreashPrBillPiDetailReq.PiDetailBean>()
        modes.forEach {
            val numberBeans = it.numberBeans
            val psSpecNo = it.psSpecNo
            numberBeans?.forEach { psBean ->
                val detailBean = InsertFreashPrBillPiDetailReq.PiDetailBean()
                val hasRecFlag = "1" == it.receiveFlag
                val validRec =
                    CommonUtils.isNotBlank(psBean.netQty) && CommonUtils.isNotBlank(psBean.pcs)
                // A line with receiveFlag "1" keeps even a row with blank netQty, and that row is
                // sent with netQty null.
                if (hasRecFlag || validRec) {
                    detailBean.itemId = it.itemId
                    // 设置进货的操作员为单据的操作员
                    detailBean.operId = it.operId
                    detailBean.sheetNo = it.sheetNo
                    detailBean.supNo = it.supNo
                    detailBean.weightQty = if (CommonUtils.isNotBlank(psBean.weightQty)) psBean.weightQty else null
                    detailBean.tareQty = if (CommonUtils.isNotBlank(psBean.tareQty)) psBean.tareQty else null
                    detailBean.netQty = if (CommonUtils.isNotBlank(psBean.netQty)) psBean.netQty else null
                    detailBean.pcs = if (CommonUtils.isNotBlank(psBean.pcs)) psBean.pcs else null
                    detailBean.waveNo = waveNo
                    detailBean.totalNetQty = if (CommonUtils.isNotBlank(psBean.totalNetQty)) {
                        psBean.totalNetQty
                    } else null
                    detailBean.version = it.version
                    detailBean.psSpecNo = psSpecNo

                    piDetailList.add(detailBean)
                }
            }
        }
        return piDetailList
    }

    fun insertFreshPrBillCustomerItem(req: InsertFreshPrBillCustomerItemReq): Observable<Any> {
        return api.insertFreshPrBillCustomerItem(req)
    }

}
