/*
 * Backs a role-permission screen by loading roles, one role's permission rows and the permission
 * menu codes, and publishing results through LiveData. Permission rows arrive as a flat list, and
 * convertAdapterData rebuilds them into a tree by matching each row's FPrtFuncid to another row's
 * FFuncId. save later serializes the same rows, so loadPermissionsList must finish first or an
 * empty detail list is sent. loadOperMenus should run before both, because permissionMenu shapes
 * the tree items and the saved value strings. Every request is bound to the host activity's
 * lifecycle.
 */
package com.garsavel.merchantassistant.ui.mvvm.rolepermissions

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.base.BasePresenter
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.db.bean.Operator
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.net.request.GetOperRoleInfoResponse
import com.garsavel.merchantassistant.net.request.GetOperRoleListResponse
import com.garsavel.merchantassistant.net.request.GetOperRoleOperResponse
import com.garsavel.merchantassistant.net.request.InsertOperRoleRequestDetail
import com.garsavel.merchantassistant.net.request.InsertOperRoleResponse
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.util.ktExpand.erpTrim
import com.garsavel.merchantassistant.util.ktExpand.stringOrChineseLength
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.util.bindLifecycle

/**
 * The view is cast to BaseActivity here and to LifecycleOwner in each request, so any other
 * Context fails with a ClassCastException.
 */
class RolePermissionsViewModel(private val view: Context, private val model: RolePermissionsModel) :
    BasePresenter<RolePermissionsModel, BaseActivity>(model, view as BaseActivity) {
    //角色列表
    private val _roleList = MutableLiveData<List<GetOperRoleListResponse>>()
    val roleList: LiveData<List<GetOperRoleListResponse>>
        get() = _roleList

    /**
     * Only ever set to true.
     */
    private val _saveRoleMembersSuccess = MutableLiveData<Boolean>()
    val saveRoleMembersSuccess: LiveData<Boolean>
        get() = _saveRoleMembersSuccess

    private val _rolePermissionsList = MutableLiveData<List<RolePermissionExpandableTreeItem>>()
    val rolePermissionList: LiveData<List<RolePermissionExpandableTreeItem>>
        get() = _rolePermissionsList

    //菜单权限码
    //所有菜单权限码
    val permissionMenu = ArrayList<GetOperRoleOperResponse>()

    //复制出来的数据
    private val permissionsListCopy = ArrayList<GetOperRoleInfoResponse>()

    /**
     * Carries the roleId given to save, which may be null.
     */
    private val _saveSuccess = MutableLiveData<String>()
    val saveSuccess: LiveData<String>
        get() = _saveSuccess

    fun loadRoleList() {
        model.loadRoleList().bindLifecycle(mRootView as LifecycleOwner)
            .subscribe(ProgressSubscriber<List<GetOperRoleListResponse>>(mRootView).ktCallback {
                _roleList.value = this
            })
    }

    fun removeRole(roleId: String) = model.removeRole(roleId)

    fun loadPermissionsList(roleId: String?) {
        // The conversion runs on the io scheduler and the result returns to the main thread, where
        // LiveData.value must be set.
        model.loadRoleInfo(roleId)
            .observeOn(Schedulers.io())
            .map { value -> convertAdapterData(value) }
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(mRootView as LifecycleOwner)
            .subscribe(
                ProgressSubscriber<List<RolePermissionExpandableTreeItem>>(mRootView).ktCallback {
                    _rolePermissionsList.value = this
                }
            )
    }

    fun loadRoleMembers(roleId: String) = model.loadRoleMemberList(roleId)

    fun insertGrant(): Boolean {
        // insertGrant and deleteGrant differ only in the numeric code passed to the same grant
        // check.
        return GrantUtils.getInstance().checkOperGrantOrder(OrderKind.JUE_SE_QUAN_XIAN.orderName, 2)
    }

    fun deleteGrant(): Boolean {
        return GrantUtils.getInstance().checkOperGrantOrder(OrderKind.JUE_SE_QUAN_XIAN.orderName, 3)
    }

    fun loadOperMenus() {
        model.getOperRoleOper()
            .bindLifecycle(mRootView as LifecycleOwner)
            .subscribe(
                ProgressSubscriber<List<GetOperRoleOperResponse>>(mRootView).ktCallback {
                    // Clearing first means a repeated load replaces the codes instead of appending
                    // duplicates.
                    permissionMenu.clear()
                    permissionMenu.addAll(this)
                }
            )
    }

    fun save(roleId: String?, roleNo: String, roleName: String) {

        // Each validator shows its own toast. Because of short-circuiting, the name is not checked
        // when the code fails.
        if (!verifyRoleId(roleNo) || !verifyRoleName(roleName)) return

        // The detail list is built at subscription time from whatever permissionsListCopy holds
        // then.
        Observable.just(permissionsListCopy)
            .map { createRequestDetail(it) }
            .flatMap { details ->
                model.savePermission(
                    roleId,
                    roleNo.erpTrim(),
                    roleName.erpTrim(),
                    details
                )
            }
            .bindLifecycle(mRootView as LifecycleOwner)
            .subscribe(ProgressSubscriber<InsertOperRoleResponse>(mRootView).ktCallback {
                // Publishes the roleId argument, not anything from the response.
                _saveSuccess.value = roleId
            })
    }

    fun saveRoleMembers(roleId: String, roleMembers: List<Operator>) {
        model.saveRoleMemberList(roleId, convertRoleMembersId(roleMembers))
            .bindLifecycle(mRootView as LifecycleOwner)
            .subscribe(
                ProgressSubscriber<Any>(mRootView).ktCallback {
                    _saveRoleMembersSuccess.value = true
                }
            )
    }

    private fun convertAdapterData(originalData: List<GetOperRoleInfoResponse>): List<RolePermissionExpandableTreeItem> {
        permissionsListCopy.clear()
        permissionsListCopy.addAll(originalData)
        //最小层级
        val rootLevel = originalData.minOf { it.level() }
        val rootList = ArrayList<RolePermissionExpandableTreeItem>()
        originalData.filter { it.level() == rootLevel }.forEach {
            val treeItem = findChildren(it, originalData)
            rootList.add(treeItem)
        }
        return rootList
    }

    private fun findChildren(
        value: GetOperRoleInfoResponse,
        valueList: List<GetOperRoleInfoResponse>
    ): RolePermissionExpandableTreeItem {
        // Each call scans the whole list for rows whose FPrtFuncid equals this row's FFuncId and
        // recurses into them. For example, a row with FFuncId "01" gets every row with FPrtFuncid
        // "01" as a child.
        val p = RolePermissionExpandableTreeItem(value, permissionMenu)
        val level: String? = value.FFuncId
        for (item in valueList) {
            if (item.FPrtFuncid == level) {
                // The list is created only when a child exists, so leaves keep null children.
                if (p.children == null) p.children = arrayListOf()
                val treeItem = findChildren(item, valueList)
                // Each child is linked to its parent, added to children, and registered through
                // addSubItem. These three structures stay in step.
                treeItem.parent = p
                p.children?.let { list ->
                    list.add(treeItem)
                }
                p.addSubItem(treeItem)
            }
        }
        return p
    }

    private fun createRequestDetail(data: List<GetOperRoleInfoResponse>): List<InsertOperRoleRequestDetail> {
        val stringBuilder = StringBuilder()
        val arrayList = ArrayList<InsertOperRoleRequestDetail>(data.size)
        data.forEach { detail ->
            stringBuilder.setLength(0)
            val value = InsertOperRoleRequestDetail()
            // Values are concatenated in permissionMenu order with no separator. With menus X and
            // Y holding "1" and "0", FValue becomes "10". A menu with no value is skipped.
            permissionMenu.forEach {
                detail[it.FOper]?.let { menuValue: String ->
                    stringBuilder.append(menuValue)
                }
            }
            value.FFuncId = detail.FFuncId
            value.FValue = stringBuilder.toString()
            // OperGrant is copied only when the row has a grant name. Otherwise it keeps the
            // request object's default.
            if (!detail.OperGrantName.isNullOrEmpty()) {
                value.OperGrant = detail.OperGrant
            }
            arrayList.add(value)
        }
        return arrayList
    }

    private fun convertRoleMembersId(roleMembers: List<Operator>): String {
        val sb = StringBuilder()
        roleMembers.forEach {
            // Every id is followed by a comma, so ids a and b give "a,b,". An empty list gives "".
            sb.append(it.operId)
            sb.append(",")
        }
        return sb.toString()
    }

    private fun isLetterDigit(str: String): Boolean {
        // Accepts one or more ASCII letters or digits.
        return Regex("^[a-z0-9A-Z]+$").matches(str)
    }

    /**
     * 校验角色编码合法性
     */
    private fun verifyRoleId(roleId: String): Boolean {
        //所有角色编码都不能为空
        if (roleId.isEmpty() || roleId.trim().isEmpty()) {
            showToast("角色编码不能为空")
            return false
        }
        //只能包含数字或字母
        if (!isLetterDigit(roleId)) {
            showToast("角色编码只能包含数字或字母")
            return false
        }
        val length = roleId.length
        //角色编码长度不能超过8位
        if (ErpVersionType.isYuShang() && length > 8) {
            showToast("角色编码不能超过8位")
            return false
        }
        //角色编码长度不能超过4位
        if (ErpVersionType.isZhiYing() && length > 4) {
            showToast("角色编码不能超过4位")
            return false
        }
        return true
    }

    /**
     * 校验角色名称合法性
     */
    private fun verifyRoleName(roleName: String): Boolean {
        //角色名称不能为空
        if (roleName.isEmpty() || roleName.trim().isEmpty()) {
            showToast("角色名称不能为空")
            return false
        }
        //角色名称长度不能超过10
        if (ErpVersionType.isZhiYing() && roleName.stringOrChineseLength() > 10) {
            showToast("角色名称长度超过限制")
            return false
        }
        return true
    }
}
