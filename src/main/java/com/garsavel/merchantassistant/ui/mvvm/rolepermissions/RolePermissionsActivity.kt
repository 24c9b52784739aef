/*
 * Shows the role list with a live search box and entry points to add, edit, view members of, or
 * delete a role. The view model's roleList LiveData holds the full list: its observer pushes each
 * load into the adapter, and the search watcher pushes either that list or a filtered copy. The
 * edit and member screens are started for a result, and an OK result calls loadRoleList, which
 * refreshes the adapter through the same observer. A deletion updates the shown list and the full
 * list locally instead of reloading.
 */
package com.garsavel.merchantassistant.ui.mvvm.rolepermissions

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityRolePermissionsBinding
import com.garsavel.merchantassistant.net.request.GetOperRoleListResponse
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.click
import com.library.base.base.BaseAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.util.bindToLifecycle

@UIPath("main-role_manage")
@AndroidEntryPoint
class RolePermissionsActivity : Hilt_RolePermissionsActivity<RolePermissionsViewModel>() {

    /**
     * The first access to binding inflates the layout and sets it as the content view, so
     * initData's first use of binding is what puts the screen on display.
     */
    private val binding by lazy { ActivityRolePermissionsBinding.inflate(layoutInflater).apply { setContentView(root) } }
    private val roleListAdapter: RoleListAdapter = RoleListAdapter()

    override fun initData() {
        binding.titleBar.ivRight.apply {
            visibility = View.VISIBLE
            click {
                // Opening the edit screen with no role is the add path, and it is blocked unless
                // insertGrant returns true.
                if (mPresenter.insertGrant()) toRolePermissionsSetActivity()
                else showToast("您没有新增权限")
            }
        }
        binding.titleBar.edSearch.setHint(R.string.roleListHint)
        // The adapter position is read at click time and passed to removeRole, which later removes
        // that same index.
        roleListAdapter.setOnItemChildClickListener { _, view, position ->
            val item = roleListAdapter.data[position]
            when (view.id) {
                R.id.cl -> {
                    toRolePermissionsSetActivity(item)
                }
                R.id.tvRoleMember -> {
                    toRoleMembersPage(item)
                }
                R.id.tv_delete -> {
                    removeRole(item.RoleId, position)
                }
            }
        }
        binding.rvRoleList.adapter = roleListAdapter
        binding.titleBar.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A blank or whitespace-only query restores the full roleList. Otherwise a role is
                // kept if its RoleName or RoleNo contains the untrimmed text, matched
                // case-sensitively. For example, "01" keeps RoleNo "R010", but " 01" does not.
                if (s.isNullOrEmpty() || s.trim().isNullOrEmpty()) {
                    roleListAdapter.setNewData(mPresenter.roleList.value)
                } else {
                    // If roleList has not loaded yet, typing leaves the adapter unchanged.
                    mPresenter.roleList.value?.let { data ->
                        val filter = ArrayList<GetOperRoleListResponse>()
                        data.forEach {
                            if ((!it.RoleName.isNullOrEmpty() && it.RoleName.contains(s))
                                || (!it.RoleNo.isNullOrEmpty() && it.RoleNo.contains(s))
                            ) {
                                filter.add(it)
                            }
                        }
                        roleListAdapter.setNewData(filter)
                    }
                }
            }
        })

        mPresenter.roleList.observe(this) {
            roleListAdapter.setNewData(it)
        }

        mPresenter.loadRoleList()
    }

    private fun removeRole(roleId: String, removePosition: Int) {
        if (!mPresenter.deleteGrant()) showToast("您没有删除权限！")
        else showPromptDialog("确认删除？") {
            mPresenter.removeRole(roleId)
                .bindToLifecycle(this)
                .subscribe(
                    ProgressSubscriber<Any>(this).ktCallback {
                        showToast("删除成功")
                        roleListAdapter.apply {
                            // removeAt shifts the later rows up, and notifyItemRemoved updates
                            // only that row instead of rebinding the whole list.
                            val removed = data.removeAt(removePosition)
                            notifyItemRemoved(removePosition)
                            // While a search filter is active, the adapter holds a separate list,
                            // so the role is also removed from the full list; otherwise clearing
                            // the search would bring it back. When both are the same instance, the
                            // reference check skips the second removal.
                            mPresenter.roleList.value?.let { all ->
                                if (all !== data) (all as? MutableList<GetOperRoleListResponse>)?.remove(removed)
                            }
                        }
                    }
                )
        }
    }

    inner class RoleListAdapter : BaseAdapter<GetOperRoleListResponse, BaseViewHolder>(R.layout.item_role_list) {
        override fun convert(helper: BaseViewHolder, item: GetOperRoleListResponse) {
            helper
                .setText(R.id.tvRoleName, item.RoleName)
                .setText(R.id.tvRoleNo, item.RoleNo)
                .addOnClickListener(R.id.tvRoleMember, R.id.tv_delete, R.id.cl)
        }
    }

    private fun showPromptDialog(msg: String, action: () -> Unit) {
        PromptDialog(this, msg)
            .setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnOk() {
                    action.invoke()
                }
            })
            .show()
    }

    /**
     * 修改权限
     */
    private fun toRolePermissionsSetActivity(role: GetOperRoleListResponse? = null) {
        RolePermissionsSetActivity.startActivityForResult(
            this,
            role,
            object : ActivityResultCallback {
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                    // Only an OK result reloads the list; cancelling leaves it as it is.
                    if (resultCode == RESULT_OK) {
                        mPresenter.loadRoleList()
                    }
                }
            },
        )
    }

    /**
     * 角色成员
     */
    private fun toRoleMembersPage(role: GetOperRoleListResponse) {
        RoleMemberActivity.startActivityForResult(this, role, object : ActivityResultCallback {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                // Member changes may affect the list, so an OK result refetches it from the server
                // rather than patching it locally.
                if (resultCode == RESULT_OK) {
                    mPresenter.loadRoleList()
                }
            }
        })
    }

}
