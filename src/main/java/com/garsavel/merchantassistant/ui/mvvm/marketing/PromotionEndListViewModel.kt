/*
 * Drives the screen that ends promotions: it lists promotion end sheets, loads the promotion being
 * ended, saves an end sheet for the chosen goods, then audits or deletes it. List loading is a
 * stream: setting requestFlow feeds the result flow, which calls the repository. The other actions
 * each launch a call through PromotionService and post a PromotionEndState event to _state, which
 * the screen observes as LiveData. SheetNo, originalNo and promotionOriginalInfo carry the current
 * end sheet between calls. getPromotionDetail must run before savePromotionEnd, and a save or
 * detail load must set SheetNo before auditOrder.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.request.ApprovePromotionRequest
import com.garsavel.merchantassistant.net.request.AuditOrderReq
import com.garsavel.merchantassistant.net.request.InsertPromotionEndRequest
import com.garsavel.merchantassistant.net.request.PromotionListRequest
import com.garsavel.merchantassistant.net.response.PromotionListResponse
import com.garsavel.merchantassistant.net.service.PromotionService
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionGoodsInfo
import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionEndState.AuditOrder
import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionEndState.DeletePromotionResult
import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionEndState.GetOrderDetail
import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionEndState.LoadList
import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionEndState.SaveOrder
import io.reactivex.exceptions.UserSession
import toast.ToastUtils2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

class PromotionEndListViewModel(private val repository: PromotionEndListRepository) : BaseViewModel() {
    /**
     * The Default starting value is filtered out below, so nothing loads until the screen assigns
     * a real request.
     */
    val requestFlow = MutableStateFlow<PromotionEndState>(PromotionEndState.Default)
    /**
     * Set only by getPromotionEndDetail from the first DATA_2 row. Until then it is null, and
     * startToPromotionDetails puts null extras.
     */
    private var promotionOriginalInfo: PromotionListResponse? = null

    /**
     * 获取促销终止单，需要关联ID
     */
    private var originalNo: String? = null
    /**
     * With no replay, an event emitted while no observer is collecting through the LiveData is
     * lost.
     */
    private val _state = MutableSharedFlow<PromotionEndState>()
    val state = _state.asLiveData()
    /**
     * Empty until savePromotionEnd or getPromotionEndDetail stores a sheet number. auditOrder
     * sends whatever value is here.
     */
    private var SheetNo = ""

    /**
     * Shared eagerly in viewModelScope, so the pipeline starts collecting at construction and
     * several collectors share one load.
     */
    val result =
        requestFlow
            .filter { it !is PromotionEndState.Default }
            .onEach {
                showLoading()
            }
            .flatMapLatest {
                // Under flatMapLatest, a new request cancels a list load that is still running.
                when (it) {
                    is LoadList -> {
                        getPromotionList(it.request)
                    }
                    else -> {
                        // Every state other than LoadList maps to one UnknownRequest result and
                        // makes no network call.
                        flowOf(PromotionResult.UnknownRequest("未知请求，可以忽略"))
                    }
                }
            }
            .catch {
                // An exception from the load becomes one Failure result carrying the HTTP error
                // message.
                it.printStackTrace()
                emit(PromotionResult.Failure(ApiResultUtils.getHttpErrorMsg(it)))
            }
            .shareIn(viewModelScope, SharingStarted.Eagerly)


    /**
     * 获取促销终止单列表
     */
    private suspend fun getPromotionList(request: PromotionListRequest) =
        repository.getPromotionList(CommonRequest("ma_pr_get_promotionSq_list", request))

    /**
     * Checks the permission first and returns with a toast if it is missing. The extras come from
     * the last loaded end sheet's original promotion.
     */
    fun startToPromotionDetails(context: Context) {
        if (!OrderKind.CU_XIAO_DAN.show()) {
            ToastUtils2.showToast("暂无促销单权限，无法查看！")
            return
        }
        val intent = Intent(context, PromotionEditorActivity::class.java)
        intent.putExtra("TITLE", promotionOriginalInfo?.PriceTypeName)
        intent.putExtra("intent_type", promotionOriginalInfo?.PriceType)
        intent.putExtra("Status", promotionOriginalInfo?.Status)
        intent.putExtra("SheetNo", promotionOriginalInfo?.SheetNo)

        // sheetType is added only when it is non-empty, so the editor sees no key instead of an
        // empty value.
        if (!TextUtils.isEmpty(promotionOriginalInfo?.SheetType)) {
            intent.putExtra("sheetType", promotionOriginalInfo?.SheetType)
        }
        intent.putExtra("Approve_flag", promotionOriginalInfo?.ApproveFlag)
        intent.putExtra("version", promotionOriginalInfo?.Version)
        intent.putExtra("endDate", promotionOriginalInfo?.OutEndDate)
        context.startActivity(intent)
    }

    /**
     * Audits the stored SheetNo. On success it emits AuditOrder(true) and then reloads the sheet,
     * so the screen gets the changed detail.
     */
    fun auditOrder() {
        launch(
            loadingMsg = "单据审核中...",
            errorBlock = {
                _state.emit(AuditOrder(false, null, it))
            },
            block = {
                val request = CommonRequest("ma_pr_approve_promotionSq",
                    AuditOrderReq().apply {
                        operId = UserSession.getOperId()
                        sheetNo = SheetNo
                    })
                PromotionService.create().auditPromotionEndOrder(request.realUrl(), request)
                    .handlerResultValue()
                _state.emit(AuditOrder(true, null, null))
                getPromotionEndDetail(SheetNo)
            }
        )

    }

    /**
     * Uses the same service method as the audit but a different command name. The success event
     * carries orderNo so the screen can find the removed row; failure carries empty strings.
     */
    fun deletePromotion(orderNo: String) {
        launch(loadingMsg = "单据删除中...",
            errorBlock = {
                _state.emit(DeletePromotionResult(false, "", ""))
            }) {
            val request = CommonRequest("ma_pr_delete_promotionSq",
                AuditOrderReq().apply {
                    operId = UserSession.getOperId()
                    sheetNo = orderNo
                })
            PromotionService.create().auditPromotionEndOrder(request.realUrl(), request)
                .handlerResultValue()
            _state.emit(DeletePromotionResult(true, orderNo, ""))
        }
    }

    /**
     * Loads the goods of the promotion to be ended and stores its id as originalNo. This link is
     * required by savePromotionEnd.
     */
    fun getPromotionDetail(id: String) {
        setOriginalNo(id)
        val request =
            CommonRequest(
                "ma_pr_get_promotionSq_proinfo", ApprovePromotionRequest(
                    SheetNo = id
                )
            )
        launch(loadingMsg = "获取明细",
            block = {
                val details = PromotionService.create().getPromotionEndDetails(
                    request.realUrl(),
                    request
                ).handlerResultValue()
                _state.emit(GetOrderDetail(details.DATA_1!!.toMutableList()))

            }
        )
    }


    /**
     * Sends the per-row selection flags and flow ids as parallel comma-joined strings, in list
     * order.
     */
    fun savePromotionEnd(list: List<PromotionGoodsInfo>) {
        if (TextUtils.isEmpty(originalNo)) {
            ToastUtils2.showToast("请先选择要终止的促销单")
            return
        }
        val isSelect = StringBuilder()
        val flowId = StringBuilder()
        // If the list is empty, the selection check is skipped and both fields are sent as null.
        if (list.isNotEmpty()) {
            list.forEach {
                isSelect.append(it.IsSelect)
                isSelect.append(",")
                flowId.append(it.FlowId)
                flowId.append(",")
            }
            // Drops the trailing comma. For example, rows with IsSelect 1 and 0 and FlowId 5 and 7
            // give "1,0" and "5,7".
            isSelect.deleteCharAt(isSelect.lastIndexOf(","))
            flowId.deleteCharAt(flowId.lastIndexOf(","))
            // Searches the joined text, so the save goes ahead if any row's flag contains the
            // character 1.
            if (!isSelect.contains("1")) {
                ToastUtils2.showToast("请先勾选需要终止的内容")
                return
            }
        }

        val request = CommonRequest(
            "ma_pr_insert_promotionSq",
            InsertPromotionEndRequest(
                SheetNo = SheetNo,
                ProSheetNo = originalNo,
                IsSelects = if (TextUtils.isEmpty(isSelect.toString())) null else isSelect.toString(),
                FlowIds = if (TextUtils.isEmpty(flowId.toString())) null else flowId.toString(),
            ),
        )

        // Stores the SheetNo from the first returned row, so a later save or audit targets that
        // sheet. It then emits SaveOrder and reloads the sheet's detail.
        launch(
            block = {
                val data =
                    PromotionService.create().savePromotionEndOrder(request.realUrl(), request)
                        .handlerResult()
                SheetNo = data[0].SheetNo
                _state.emit(SaveOrder(SheetNo, null))
                getPromotionEndDetail(SheetNo)
            })
    }

    /**
     * SheetNo is set before the request, so it stays set even if the load fails.
     */
    fun getPromotionEndDetail(sheetNo: String) {
        SheetNo = sheetNo
        val request =
            CommonRequest(
                "ma_pr_get_promotionSq_info", ApprovePromotionRequest(
                    SheetNo = sheetNo
                )
            )
        // Emits the goods rows first, then keeps the first DATA_2 row as the original promotion
        // used by startToPromotionDetails.
        launch(loadingMsg = "获取明细",
            block = {
                val details = PromotionService.create().getPromotionEndDetails(
                    request.realUrl(),
                    request
                ).handlerResultValue()
                _state.emit(GetOrderDetail(details.DATA_1!!.toMutableList()))
                promotionOriginalInfo = details.DATA_2!![0]
            }
        )
    }

    /**
     * Called by getPromotionDetail. Set it directly only when the linked promotion is known some
     * other way.
     */
    fun setOriginalNo(originalNo: String) {
        this.originalNo = originalNo
    }


}
