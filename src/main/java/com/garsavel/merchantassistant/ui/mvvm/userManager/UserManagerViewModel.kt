/*
 * Manages operator (user) accounts against the backend. Each request method builds a CommonRequest
 * from a string name and a body, gets the matching service call at post.realUrl(), and passes it
 * to launch together with its own MutableLiveData, so screens observe one stream per operation.
 * Outside that pattern, the class checks local operator data for a WeChat binding, chains a
 * two-step WeChat unbind into one Observable, and reports the user-management grant checks at
 * levels 2, 3 and 4.
 */
package com.garsavel.merchantassistant.ui.mvvm.userManager

import androidx.lifecycle.MutableLiveData
import app.defaults.AppHelper
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.db.bean.Operator
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.db.helper.OperatorHelper
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.request.GetOperRoleListRequest
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVModel
import com.garsavel.merchantassistant.ui.mvvm.entity.PostCopyUser
import com.garsavel.merchantassistant.ui.mvvm.entity.PostDeleteUser
import com.garsavel.merchantassistant.ui.mvvm.entity.PostOperNo
import com.garsavel.merchantassistant.ui.mvvm.entity.PostResetPwd
import com.garsavel.merchantassistant.ui.mvvm.wechartLogin.WechatLoginService
import com.garsavel.merchantassistant.ui.mvvm.wechartLogin.WxLoginErpUnbindRequest
import com.garsavel.merchantassistant.ui.mvvm.wechartLogin.WxLoginYunShangUnbindRequest
import com.garsavel.merchantassistant.ui.mvvm.wechartLogin.YunShangResponse
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.exceptions.UserSession
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class UserManagerViewModel : BaseVModel() {
    /**
     * Each request method below feeds exactly one of these streams; for example resetPwd feeds
     * resetData, so an observer of one stream sees only that call's results.
     */
    val listData = MutableLiveData<Any>()
    val detailData = MutableLiveData<Any>()
    val saveData = MutableLiveData<Any>()
    val deleteData = MutableLiveData<Any>()
    val copyData = MutableLiveData<Any>()
    val resetData = MutableLiveData<Any>()

    /**
     * Lookup data for the edit form: operator types, departments, roles, cashier columns and one
     * operator's cashier permissions, each filled by its own get method below.
     */
    val operTypeData = MutableLiveData<Any>()
    val operDepartmentData = MutableLiveData<Any>()
    val roleData = MutableLiveData<Any>()
    val cashierColumnData = MutableLiveData<Any>()
    val cashierPermissionData = MutableLiveData<Any>()



    fun getList() {
        // Requests without parameters send a bare Any() as the body, so only the name string and
        // the service method tell them apart.
        val post = CommonRequest<Any?>("ma_pr_get_operator_list_1", Any())
        val service = api.systemService.getOperatorList(post.realUrl(), post)
        launch(service, listData)
    }

    fun getDetail(operNo: String) {
        val post = CommonRequest("ma_pr_get_operator_info", PostOperNo(operNo))
        val service = api.systemService.getOperatorDetail(post.realUrl(), post)
        launch(service, detailData)
    }

    /**
     * The caller builds the whole operator record as a map, and it goes out unchanged as the
     * request body.
     */
    fun save(postUser: HashMap<String, Any>) {
        val post = CommonRequest("ma_pr_insert_operator", postUser)
        val service = api.systemService.saveUser(post.realUrl(), post)
        launch(service, saveData)
    }

    fun deleteUser(operNo: String) {
        // The body carries both the operator being deleted and the current session's operator id.
        val post =
            CommonRequest("ma_pr_delete_operator", PostDeleteUser(operNo, UserSession.getOperId()))
        val service = api.systemService.deleteUser(post.realUrl(), post)
        launch(service, deleteData)
    }

    fun copyUser(copyUser: PostCopyUser) {
        val post = CommonRequest("ma_pr_insert_operator_copygrant", copyUser)
        val service = api.systemService.copyUser(post.realUrl(), post)
        launch(service, copyData)
    }

    fun resetPwd(resetPwd: PostResetPwd) {
        val post = CommonRequest("ma_pr_reset_operator_pw", resetPwd)
        val service = api.systemService.resetPwd(post.realUrl(), post)
        launch(service, resetData)
    }

    fun getOperatorType() {
        val post = CommonRequest<Any?>("ma_pr_get_operator_type", Any())
        val service = api.systemService.getOperatorType(post.realUrl(), post)
        launch(service, operTypeData)
    }

    fun getOperatorDepartment() {
        val post = CommonRequest<Any?>("ma_pr_get_operator_dept", Any())
        val service = api.systemService.getOperatorDepartment(post.realUrl(), post)
        launch(service, operDepartmentData)
    }

    fun getRole() {
        // Unlike the other requests, roles are fetched through rolePermissionsService, not
        // systemService.
        val post = CommonRequest("ma_pr_get_operrole_list", GetOperRoleListRequest())
        val service = api.rolePermissionsService.getOperRoleList(post.realUrl(), post)
        launch(service, roleData)
    }

    fun getCashierColumn() {
        val post = CommonRequest<Any?>("ma_pr_get_cashier_grantcolumn", Any())
        val service = api.systemService.getCashierColumn(post.realUrl(), post)
        launch(service, cashierColumnData)
    }

    fun getCashierPermission(OperNo: String) {
        val post = CommonRequest("ma_pr_get_cashier_info", PostOperNo(OperNo))
        val service = api.systemService.getCashierPermission(post.realUrl(), post)
        launch(service, cashierPermissionData)
    }

    /**
     * Reads local data only, with no network call. The result is true only when a stored operator
     * with this id exists and its openId is non-empty, so an unknown id or a null or empty openId
     * gives false.
     */
    fun queryOperBindState(operId: String): Boolean {
        val bean = OperatorHelper.getOperator(operId)
        return bean?.let {
            val id = it.openId
            !id.isNullOrEmpty()
        } ?: false
    }

    //先解绑ERP端微信登录，再解绑云商端
    fun unBind(operId: String): Observable<Unit> {
        // Emits the local operator if it is found. If not, the source completes without emitting,
        // both unbind requests are skipped, and the returned Observable completes with no item.
        // Because of the trailing subscribeOn(io), this lookup runs on an io thread, and results
        // arrive on the main thread.
        return Observable.create(ObservableOnSubscribe<Operator> {
            val operator = OperatorHelper.getOperator(operId)
            operator?.let { o -> it.onNext(o) }
            it.onComplete()
        }).flatMap { oper ->
            val post = CommonRequest("ma_pr_update_operloginoutwx", WxLoginErpUnbindRequest(operId))
            WechatLoginService.service.wxLoginErpUnbind(post.realUrl(), post)
                .compose(RxNetUtils.ioMainMap())
                .map { oper }
        }.observeOn(Schedulers.io())
            .flatMap {
                // Thanks to the observeOn(io) above, this second request is built and sent off the
                // main thread. It combines the customer id and shop code from app settings with
                // the operator's own ids.
                val data = WxLoginYunShangUnbindRequest(
                    it.operId,
                    AppHelper.getCustId(),
                    AppHelper.getShopCode(),
                    it.openId
                )
                WechatLoginService.service.wxLoginYunShangUnbind(request = data)
                    .map { json ->
                        YunShangResponse.parseJson(json).handlerResponse()
                        Unit
                    }
            }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    //删除权限
    val isDeleteGrant: Boolean get() {
        // Checks the user-management order kind at level 3. isInsertGrant and isSaveGrant make the
        // same check at levels 2 and 4, and all three are evaluated again on every access.
        val grantUtils = GrantUtils.getInstance()
        return grantUtils.checkOperGrantOrder(OrderKind.YONG_HU_GUAN_LI.orderName,3)
    }
    //新增/复制权限
    val isInsertGrant: Boolean get() {
        val grantUtils = GrantUtils.getInstance()
        return grantUtils.checkOperGrantOrder(OrderKind.YONG_HU_GUAN_LI.orderName,2)
    }

    //保存权限
    fun isSaveGrant():Boolean{
        val grantUtils = GrantUtils.getInstance()
        return grantUtils.checkOperGrantOrder(OrderKind.YONG_HU_GUAN_LI.orderName,4)
    }
}
