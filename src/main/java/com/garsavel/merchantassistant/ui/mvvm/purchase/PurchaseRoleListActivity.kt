/*
 * Shows the purchase role list loaded by the view model, filters it by search text, and lets the
 * user add, edit, delete or pick a role. getPurchaseRoleList feeds purchasePermissionData, whose
 * observer replaces the adapter data. The search watcher filters that same LiveData value.
 * Deletion takes two steps: the confirmed position is stored in mRemovePosition, and the
 * removeRoleData observer later removes that adapter row.
 */
package com.garsavel.merchantassistant.ui.mvvm.purchase

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivityRolePermissionsBinding
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.ui.mvvm.entity.RolePermissionMenuInfo
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.ktExpand.click
import com.library.base.base.BaseAdapter

class PurchaseRoleListActivity : BaseVMActivity<PurchaseViewModel, ActivityRolePermissionsBinding>() {

    /**
     * Holds only the latest confirmed deletion. A second confirmation before the first result
     * arrives overwrites it.
     */
    private var mRemovePosition = 0
    private val roleListAdapter = RoleListAdapter()

    override fun initView() {
        val ivRight = vBinding.titleBar.ivRight
        ivRight.visibility = View.VISIBLE
        // 添加角色按钮回调
        ivRight.click {
            toRolePermissionsSetActivity()
        }
        vBinding.titleBar.edSearch.setHint(R.string.roleListHint)

        // item点击事件
        roleListAdapter.setOnItemChildClickListener { _, view, position ->
            val item = roleListAdapter.data[position]
            when (view.id) {
                R.id.img_edit -> toRolePermissionsSetActivity(item)
                R.id.tv_delete -> removeRole(item.id, position)
                // Tapping the row returns the role to the caller under intent_serializable with
                // RESULT_OK and closes the screen.
                R.id.cl -> {
                    val intent = Intent()
                    intent.putExtra("intent_serializable", item)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
        vBinding.rvRoleList.adapter = roleListAdapter

        vBinding.titleBar.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Empty or whitespace-only text restores the full unfiltered list.
                if (s == null || s.isEmpty() || s.trim().isEmpty()) {
                    roleListAdapter.setNewData(vModel.purchasePermissionData.value)
                    return
                }
                vModel.purchasePermissionData.value?.let {
                    val list = ArrayList<RolePermissionMenuInfo>()
                    // Matching is a case-sensitive substring test on name or code. The filtered
                    // copy goes only to the adapter and leaves the LiveData unchanged.
                    it.forEach { value ->
                        if (value.name.contains(s) || value.code.contains(s)) {
                            list.add(value)
                        }
                    }
                    roleListAdapter.setNewData(list)
                }
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        // This is the initial load, and its results arrive through the observer set in
        // observeData.
        vModel.getPurchaseRoleList()
    }

    override fun observeData() {
        // 接收权限列表数据
        vModel.purchasePermissionData.observe(this) {
            // Every reload replaces the adapter data with the full list, even while search text is
            // present.
            roleListAdapter.setNewData(it)
        }
        // 删除角色成功
        vModel.removeRoleData.observe(this) {
            showToast("删除成功")
            // Removes the row at the stored adapter position instead of reloading. In a filtered
            // list, that position refers to the shown row.
            roleListAdapter.remove(mRemovePosition)
        }
    }

    private fun removeRole(roleId: Int, removePosition: Int) {
        showPromptDialog("确认删除？") {
            // The position is stored only after the user confirms the prompt.
            mRemovePosition = removePosition
            vModel.removeRole(roleId)
        }
    }

    private fun showPromptDialog(msg: String, callback: () -> Unit) {
        PromptDialog(this, msg).setCallBack(object : PromptDialog.OkCallBack() {
            override fun btnOk() {
                callback.invoke()
            }
        }).show()
    }

    /**
     * A null role opens the permission screen to create a new role. Any RESULT_OK coming back
     * triggers a reload of the list.
     */
    private fun toRolePermissionsSetActivity(role: RolePermissionMenuInfo? = null) {
        PurchaseRolePermissionActivity.startActivityForResult(this, role, object : ActivityResultCallback {
            override fun onActivityResult(requestCode: Int, resultCode: Int, resultIntent: Intent?) {
                if (resultCode == Activity.RESULT_OK) {
                    vModel.getPurchaseRoleList()
                }
            }

        })
    }

    /**
     * Binds each role's name and code. It also registers the delete, row and edit views for the
     * child click listener set in initView.
     */
    inner class RoleListAdapter : BaseAdapter<RolePermissionMenuInfo, BaseViewHolder>(R.layout.item_purchase_role) {
        override fun convert(helper: BaseViewHolder, item: RolePermissionMenuInfo) {
            helper.setText(R.id.tv_role_name, item.name)
                    .setText(R.id.tv_role_code, item.code)
                    .addOnClickListener(R.id.tv_delete, R.id.cl, R.id.img_edit)
        }
    }
}
