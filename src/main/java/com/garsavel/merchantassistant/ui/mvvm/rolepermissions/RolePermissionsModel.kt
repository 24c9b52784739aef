/*
 * Builds the network calls behind the role-permission screens, and each one returns an RxJava
 * Observable. Three calls go through the lazily created RolePermissionsService and are reshaped by
 * a RxNetUtils transformer. The other four delegate to api, a lateinit property that a caller must
 * assign before using them. The class keeps no other state.
 */
package com.garsavel.merchantassistant.ui.mvvm.rolepermissions

import app.util3.BaseModel
import com.garsavel.merchantassistant.db.bean.Operator
import com.garsavel.merchantassistant.net.Api
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.request.GetOperRoleInfoRequest
import com.garsavel.merchantassistant.net.request.GetOperRoleInfoResponse
import com.garsavel.merchantassistant.net.request.GetOperRoleListResponse
import com.garsavel.merchantassistant.net.request.GetOperRoleOperRequest
import com.garsavel.merchantassistant.net.request.GetOperRoleOperResponse
import com.garsavel.merchantassistant.net.request.InsertOperRoleRequest
import com.garsavel.merchantassistant.net.request.InsertOperRoleRequestDetail
import com.garsavel.merchantassistant.net.request.InsertOperRoleResponse
import com.garsavel.merchantassistant.net.service.RolePermissionsService
import com.garsavel.merchantassistant.net.utils.RxNetUtils

class RolePermissionsModel : BaseModel() {

    /**
     * Must be assigned from outside before loadRoleList, loadRoleMemberList, removeRole or
     * saveRoleMemberList run, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var api: Api
    /**
     * Created on first use by one of the three service-backed calls and then reused.
     */
    private val rolePermissionsService: RolePermissionsService by lazy { RolePermissionsService.createService() }

    fun getOperRoleOper(): io.reactivex.Observable<List<GetOperRoleOperResponse>> {
        // The request pairs a name string with an empty GetOperRoleOperRequest body.
        val request = CommonRequest("ma_pr_get_operrole_oper", GetOperRoleOperRequest())
        // ioData1ListMap turns the raw service reply into a stream of a list.
        return rolePermissionsService.getOperRoleOper(request = request).compose(RxNetUtils.ioData1ListMap())
    }

    fun loadRoleInfo(roleId: String?): io.reactivex.Observable<List<GetOperRoleInfoResponse>> {
        // A null roleId is put into the request body unchanged.
        val request = CommonRequest("ma_pr_get_operrole_info", GetOperRoleInfoRequest(roleId))
        return rolePermissionsService.getOperRoleInfo(request = request).compose(RxNetUtils.ioData1ListMap())
    }

    fun loadRoleList(): io.reactivex.Observable<List<GetOperRoleListResponse>> {
        return api.operRoleList
    }

    fun loadRoleMemberList(roleId: String): io.reactivex.Observable<List<Operator>> {
        return api.getOperRoleOperator(roleId)
    }

    fun removeRole(roleId: String): io.reactivex.Observable<Any> {
        return api.deleteOperRole(roleId, io.reactivex.exceptions.UserSession.getOperId())
    }

    fun savePermission(
        roleId: String? = null,
        roleNo: String, roleName: String, details: List<InsertOperRoleRequestDetail>
    ): io.reactivex.Observable<InsertOperRoleResponse> {
        // Unlike the other service calls, the body is sent without a CommonRequest wrapper, and
        // ioData1SingleMap yields one response rather than a list.
        val request = InsertOperRoleRequest(roleId, roleNo, roleName, details)
        return rolePermissionsService.insertOperRole(request = request).compose(RxNetUtils.ioData1SingleMap())
    }

    fun saveRoleMemberList(roleId: String, operators: String): io.reactivex.Observable<Any> {
        // Both values, including the operators string, are passed to api as they are.
        return api.insertOperRoleOperator(roleId, operators)
    }
}
