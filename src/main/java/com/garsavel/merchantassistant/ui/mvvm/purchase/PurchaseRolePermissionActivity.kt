/*
 * Screen for creating a purchase role, or editing an existing one, together with the menu
 * permissions it grants. The left adapter shows menu groups with child nodes. The right adapter
 * shows the permission list of the node last opened or toggled, and each adapter's callback
 * redraws the other. On start, the menu tree is loaded; when a role was passed in, its grants are
 * then loaded and marked on matching nodes. Saving validates the fields and collects the checked
 * grants. A new role (roleId 0) is created first, and the returned id is stamped on the grants
 * before they are saved; success returns RESULT_OK and closes.
 */
package com.garsavel.merchantassistant.ui.mvvm.purchase

import android.app.Activity
import android.content.Intent
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivityRolePermissionsSetBinding
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.ui.mvvm.entity.PurchaseData
import com.garsavel.merchantassistant.ui.mvvm.entity.RolePermissionMenuInfo
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.ktExpand.erpTrim
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ActivityResultUtil

class PurchaseRolePermissionActivity :
    BaseVMActivity<PurchaseViewModel, ActivityRolePermissionsSetBinding>() {

    private var modify = false // 是否修改，判断返回时候是否弹窗保存
    /**
     * Zero means the role does not exist yet; it is set from the passed role or from the creation
     * result, and saveRole uses it to decide whether to create the role first.
     */
    private var roleId = 0
    private val leftAdapter = PurchaseRolePermissionsLeftAdapter()
    private val rightAdapter = PurchaseRolePermissionRightAdapter()
    /**
     * Null when the screen is opened without a role, which means a new role is being created.
     */
    private val role: RolePermissionMenuInfo? by lazy {
        intent.getSerializableExtra(ROLE) as RolePermissionMenuInfo?
    }
    /**
     * Kept as a field so the saveRoleData observer can put the new roleId on the same beans before
     * sending them.
     */
    private var savePermissions = ArrayList<PurchaseData.PermissionSaveBean>()

    companion object {
        private const val ROLE = "role"

        fun startActivityForResult(
            activity: Activity, role: RolePermissionMenuInfo? = null,
            callback: ActivityResultCallback
        ) {
            val intent = Intent(activity, PurchaseRolePermissionActivity::class.java)
            intent.putExtra(ROLE, role)
            ActivityResultUtil(activity).startForResult(123, intent, callback)
        }
    }

    /**
     * Choosing save runs the full validation and save, so the screen only closes once the save
     * succeeds; cancel discards the changes and closes.
     */
    private fun back() {
        if (modify) {
            val tip = PromptDialog(this, "是否保存？")
            tip.setBtn("取消", "保存")
                .setCallBack(object : PromptDialog.CallBack {
                    override fun btnCancel() {
                        finish()
                    }

                    override fun btnOk() {
                        saveRole()
                    }
                })
                .show()
        } else finish()
    }

    /**
     * 保存角色
     */
    private fun saveRole() {
        val roleNo = vBinding.etRoleNo.text.toString()
        val roleName = vBinding.etRoleName.text.toString()
        // The fields are checked untrimmed, so input made only of spaces passes.
        if (roleNo.isEmpty()) {
            showToast("请输入角色编码")
            return
        }
        if (roleName.isEmpty()) {
            showToast("请输入角色名称")
            return
        }
        // Only child nodes with a nonzero checkState and a non-empty permission list become save
        // beans; for a new role they carry roleId 0 until the role is created.
        savePermissions.clear()
        leftAdapter.data.forEach { item ->
            val nodes = item.subItems
            nodes?.forEach { node ->
                if (node.checkState != 0) {
                    val permissions = node.value.permissions
                    if (permissions?.isNotEmpty() == true) {
                        savePermissions.add(
                            PurchaseData.PermissionSaveBean(
                                roleId,
                                node.value.name,
                                node.value.code,
                                PurchaseData.getPermissionGrantCode(permissions)
                            )
                        )
                    }
                }
            }
        }
        // Rejected before any request is made, so no role is created without grants.
        if (savePermissions.isEmpty()) {
            showToast("请选择权限")
            return
        }
        // A new role needs two requests: create it here, then the saveRoleData observer saves the
        // permissions with the returned id.
        if (roleId == 0)
            vModel.saveRole(roleName, roleNo)
        else saveRolePermission()
    }

    /**
     * 保存权限
     */
    private fun saveRolePermission() {
        vModel.saveRolePermission(savePermissions)
    }

    override fun initView() {
        vBinding.titleBar.tvRightTx.apply {
            text = "保存"
            click { saveRole() }
        }
        vBinding.titleBar.ivBack.click { back() }
        // When the node has no permissions the right list keeps whatever it showed before.
        leftAdapter.setShowPermissionDetailCallback {
            if (it.value.permissions?.isNotEmpty() == true) {
                rightAdapter.setNewData(it.value.permissions)
            }
        }
        leftAdapter.setChangeSelectStateCallback {
            modify = true
            if (it.value.permissions?.isNotEmpty() == true) {
                rightAdapter.setNewData(it.value.permissions)
            } else {
                // 点击父项时候刷新右侧列表
                if (it.permissionMenus?.isNotEmpty() == true) {
                    rightAdapter.notifyDataSetChanged()
                }
            }
        }
        vBinding.rvLeftPermissions.adapter = leftAdapter
        rightAdapter.setCheckChangeCallback {
            modify = true // 右侧勾选变化时刷新左侧列表
            leftAdapter.notifyDataSetChanged()
        }
        vBinding.rvRightPermissions.adapter = rightAdapter

        // The role code can only be edited for a new role; the block below also locks the name
        // when editing.
        vBinding.etRoleNo.isEnabled = role == null
        // roleId must be set before this result arrives, because its observer reads roleId to
        // decide whether to load the role's grants.
        vModel.getPermissionMenu()

        role?.let {
            vBinding.etRoleNo.setText(it.code)
            vBinding.etRoleNo.isEnabled = false
            vBinding.etRoleNo.setTextColor(getKMColor(R.color.color_9))
            vBinding.etRoleName.setText(erpTrim(it.name))
            vBinding.etRoleName.isEnabled = false
            vBinding.etRoleName.setTextColor(getKMColor(R.color.color_9))
            roleId = it.id
        }
    }

    override fun observeData() {
        vModel.purchasePermissionMenuData.observe(this) {
            leftAdapter.setNewData(vModel.convertAdapterData(it!!))
            // Grants are requested only after the menu tree is in the left adapter, because they
            // are applied by matching codes against its nodes.
            if (roleId != 0) {
                vModel.getRolePermission(roleId)
            }
        }
        vModel.rolePermissionData.observe(this) {
            leftAdapter.data.forEach { menu ->
                menu.subItems?.forEach { node ->
                    val menuInfo = it!!.firstOrNull { info -> info.menuCode == node.value.code }
                    if (menuInfo != null) {
                        node.value.isChecked = true
                        PurchaseData.setPermissionChecked(
                            menuInfo.btnGrantStr,
                            node.value.permissions
                        )
                    }
                }
            }
            leftAdapter.notifyDataSetChanged()
            rightAdapter.notifyDataSetChanged()
        }
        // 保存角色完成后保存权限
        vModel.saveRoleData.observe(this) {
            // The fields are locked so the code and name stay fixed between the two requests; if
            // the permission save then fails, the next save skips creation because roleId is now
            // set.
            roleId = it!!
            savePermissions.forEach { permission -> permission.roleId = roleId }
            vBinding.etRoleNo.isEnabled = false
            vBinding.etRoleNo.setTextColor(getKMColor(R.color.color_9))
            vBinding.etRoleName.isEnabled = false
            vBinding.etRoleName.setTextColor(getKMColor(R.color.color_9))
            saveRolePermission()
        }
        // The screen reports RESULT_OK and closes only after the permission save succeeds.
        vModel.saveRolePermissionData.observe(this) {
            showToast(getKMString(R.string.save_success))
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onBackPressed() {
        back()
    }
}
