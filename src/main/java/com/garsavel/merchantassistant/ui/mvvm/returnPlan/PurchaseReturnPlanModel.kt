/*
 * Builds stored-procedure requests for purchase return plans and passes each service call to the
 * inherited launch, together with a LiveData target. List, detail, save and approve results go to
 * LiveData fields held by the model, which the view observes. Transfer and delete instead create
 * and return a new LiveData on each call, so each caller watches only its own result. Most calls
 * wrap a procedure name and its parameters in a CommonRequest and post to the URL that request
 * derives, while saving sends the plan object directly.
 */
package com.garsavel.merchantassistant.ui.mvvm.returnPlan

import androidx.lifecycle.MutableLiveData
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.mvvm.entity.CommonData
import com.garsavel.merchantassistant.net.service.PurchaseReturnPlanService
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVModel
import io.reactivex.exceptions.UserSession

class PurchaseReturnPlanModel : BaseVModel() {


    /**
     * The same LiveData is reused for every getPlanList call, unlike transferPlan and deletePlan,
     * which return a new one each time.
     */
    val arrangeList = MutableLiveData<BaseData1<PurchaseReturnPlanData.ListItem>>()
    /**
     * branchNo may be null. The current session operator id is added to the query parameters.
     */
    fun getPlanList(branchNo: String?, startDate: String, endDate: String) {
        var body = CommonRequest(
            "ma_pr_get_ItemReturnPlan_Master_list",
            PurchaseReturnPlanData.GetList(UserSession.getOperId(), branchNo, startDate, endDate)
        )
        launch(PurchaseReturnPlanService.create().getPlanList(body.realUrl(), body), arrangeList)
    }

    val arrangeDetail = MutableLiveData<BaseData1<DetailBean>>()
    fun getPlanDetail(sheetNo: String) {
        var body = CommonRequest(
            "ma_pr_get_ItemReturnPlan_Master_info",
            PurchaseReturnPlanData.GetDetail(sheetNo)
        )
        launch(
            PurchaseReturnPlanService.create().getPlanDetail(body.realUrl(), body), arrangeDetail
        )
    }

    val arrangeSave = MutableLiveData<CommonData.SheetNo>()
    /**
     * Unlike the other calls, this request is built from the header item and its detail lines,
     * with no procedure name or CommonRequest wrapper.
     */
    fun savePlan(list: PurchaseReturnPlanData.ListItem, detail: List<DetailBean>) {
        var plan = PurchaseReturnPlanData.SavePlan(list, detail)
        launch(
            PurchaseReturnPlanService.create().savePlan(request = plan), arrangeSave
        )
    }

    fun transferPlan(sheetNo: String): MutableLiveData<BaseData1<Boolean>> {
        val transfer = MutableLiveData<BaseData1<Boolean>>()
        var body = CommonRequest(
            "ma_pr_insert_ItemReturnPlan_transfer",
            PurchaseReturnPlanData.TransferPlan(sheetNo, UserSession.getOperId())
        )
        launch(
            PurchaseReturnPlanService.create().transferPlan(body.realUrl(), body), transfer
        )
        return transfer
    }

    /**
     * Deletion uses the same updatePlan endpoint as approval. Only the procedure name in the
     * request differs.
     */
    fun deletePlan(sheetNo: String): MutableLiveData<BaseData1<Boolean>> {
        val approve = MutableLiveData<BaseData1<Boolean>>()
        var body = CommonRequest(
            "ma_pr_delete_ItemReturnPlan",
            PurchaseReturnPlanData.GetDetail(sheetNo, UserSession.getOperId())
        )
        launch(
            PurchaseReturnPlanService.create().updatePlan(body.realUrl(), body), approve
        )
        return approve
    }

    fun approvePlan(sheetNo: String) {
        var body = CommonRequest(
            "ma_pr_approve_ItemReturnPlan",
            PurchaseReturnPlanData.GetDetail(sheetNo, UserSession.getOperId())
        )
        // arrangeApprove is declared below, but as a property it is initialized when the model is
        // constructed, before this method can run.
        launch(
            PurchaseReturnPlanService.create().updatePlan(body.realUrl(), body), arrangeApprove
        )
    }

    val arrangeApprove = MutableLiveData<BaseData1<Boolean>>()


    /**
     * Fixed sheet type code for this model, used alongside the order kind below.
     */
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
        return GrantUtils.getInstance().checkOperGrant(3)
    }
}
