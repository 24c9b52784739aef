package com.garsavel.merchantassistant.ui.mvvm.returnPlan

import androidx.lifecycle.MutableLiveData
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.service.PurchaseReturnPlanService
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVModel
import io.reactivex.exceptions.UserSession

/**
 * Each request wraps a procedure name and its parameters in a CommonRequest; launch posts the
 * result into the given LiveData.
 */
class PurchaseReturnPlanModel : BaseVModel() {


    /**
     * The plan list arrives as a raw String, not a parsed type.
     */
    val arrangeList = MutableLiveData<String>()
    fun getPlanList(branchNo: String?, startDate: String, endDate: String) {
        var body = CommonRequest(
            "ma_pr_get_ItemReturnPlan_Master_list",
            PurchaseReturnPlanData.GetList(UserSession.getOperId(), branchNo, startDate, endDate)
        )
        launch(PurchaseReturnPlanService.create().getPlanList(body.realUrl(), body), arrangeList)
    }

    val arrangeDetail = MutableLiveData<PlanDetailResponse>()
    fun getPlanDetail(sheetNo: String) {
        var body = CommonRequest(
            "ma_pr_get_ItemReturnPlan_Master_info",
            PurchaseReturnPlanData.GetDetail(sheetNo)
        )
        launch(
            PurchaseReturnPlanService.create().getPlanDetail(body = body), arrangeDetail
        )
    }

    val arrangeSave = MutableLiveData<ResultPlan>()
    fun savePlan(list: PurchaseReturnPlanData.ListItem, detail: List<DetailBean>) {
        var plan = PurchaseReturnPlanData.SavePlan(list, detail)
        launch(
            PurchaseReturnPlanService.create().savePlan(body = plan), arrangeSave
        )
    }

    /**
     * Each call returns a new LiveData, so the caller must observe the instance it gets back;
     * results of earlier calls never reach it.
     */
    fun transferPlan(sheetNo: String): MutableLiveData<ResultPlan> {
        val transfer = MutableLiveData<ResultPlan>()
        var body = CommonRequest(
            "ma_pr_insert_ItemReturnPlan_transfer",
            PurchaseReturnPlanData.TransferPlan(sheetNo, UserSession.getOperId())
        )
        launch(
            PurchaseReturnPlanService.create().transferPlan(body = body), transfer
        )
        return transfer
    }

    fun deletePlan(sheetNo: String): MutableLiveData<ResultApprove> {
        val approve = MutableLiveData<ResultApprove>()
        var body = CommonRequest(
            "ma_pr_delete_ItemReturnPlan",
            PurchaseReturnPlanData.GetDetail(sheetNo, UserSession.getOperId())
        )
        launch(
            PurchaseReturnPlanService.create().approvePlan(body = body), approve
        )
        return approve
    }

    fun approvePlan(sheetNo: String) {
        var body = CommonRequest(
            "ma_pr_approve_ItemReturnPlan",
            PurchaseReturnPlanData.GetDetail(sheetNo, UserSession.getOperId())
        )
        launch(
            PurchaseReturnPlanService.create().approvePlan(body = body), arrangeApprove
        )
    }

    /**
     * Declared below approvePlan, but still initialized before any call, since methods only run
     * after construction.
     */
    val arrangeApprove = MutableLiveData<ResultApprove>()


    fun getOrderType(): String {
        return "TH"
    }

    fun getOrderKind(): OrderKind {
        return OrderKind.TUIHUOJIHUA
    }

    /**
     * 是否显示价格（操作员权限 3）
     */
    fun isShowPrice(): Boolean {
        // Operator grant 3 decides whether prices are shown.
        return GrantUtils.getInstance().checkOperGrant(3)
    }
}
