/*
 * Screen for creating or editing a role's number, name and permissions, driven by the
 * RolePermissionsViewModel held as mPresenter. If a role comes in the intent, the screen edits it:
 * the fields are prefilled and the role number is locked. The left adapter lists the groups from
 * rolePermissionList, and the right adapter shows entries built from the selected group and
 * mPresenter.permissionMenu. A change on either side redraws the other and sets modify. Both back
 * paths go through back(). A successful save reports RESULT_OK, starts a DownloadOperGrantInfo
 * download and closes the screen.
 */
package com.garsavel.merchantassistant.ui.mvvm.rolepermissions

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivityRolePermissionsSetBinding
import com.garsavel.merchantassistant.module.function.download.DownloadManager
import com.garsavel.merchantassistant.module.function.download.DownloadOperGrantInfo
import com.garsavel.merchantassistant.net.request.GetOperRoleListResponse
import com.garsavel.merchantassistant.ui.adapter.RolePermissionsSetLeftAdapter
import com.garsavel.merchantassistant.ui.adapter.RolePermissionsSetRightAdapter
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.erpTrim
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.blankj.utilcode.util.KeyboardUtils

class RolePermissionsSetActivity : Hilt_RolePermissionsSetActivity<RolePermissionsViewModel>() {

    private val binding by lazy {
        // Inflating also installs the layout as the content view, so the first access of binding
        // in initData puts the screen on display.
        ActivityRolePermissionsSetBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val leftAdapter = RolePermissionsSetLeftAdapter()
    private val rightAdapter = RolePermissionsSetRightAdapter()

    /**
     * Null when the screen is started without a role, which this screen treats as creating a new
     * one.
     */
    private val role by lazy { intent.getParcelableExtra<GetOperRoleListResponse>(ROLE) }

    // Set when the user has unsaved changes
    private var modify = false

    private fun back() {
        // With unsaved changes a prompt appears: cancel discards the changes and closes, while
        // save only sends the request, and the screen closes later in savePermissionSuccess.
        if (modify) {
            PromptDialog(this, "是否保存？").setBtn(
                "取消",
                "保存"
            )
                .setCallBack(object : PromptDialog.CallBack {
                    override fun btnCancel() {
                        finish()
                    }

                    override fun btnOk() {
                        savePermission()
                    }
                }).show()
        } else {
            finish()
        }
    }

    private fun savePermission() {
        // For a new role the RoleId sent is null.
        mPresenter.save(role?.RoleId, binding.etRoleNo.text.toString(), binding.etRoleName.text.toString())
    }

    private fun savePermissionSuccess() {
        // Once saved, the role number can no longer be edited.
        binding.etRoleNo.isEnabled = false
        binding.etRoleNo.clearFocus()
        binding.etRoleName.clearFocus()
        // Cleared so the save prompt is no longer raised.
        modify = false
        showToast(getKMString(R.string.save_success))
        // Lets the callback given to startActivityForResult see RESULT_OK.
        setResult(Activity.RESULT_OK)
        //隐藏键盘
        try {
            KeyboardUtils.hideSoftInput(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A fresh DownloadManager is queued with DownloadOperGrantInfo and started on each
        // successful save.
        val downloadManager = DownloadManager()
        downloadManager.add(DownloadOperGrantInfo())
        downloadManager.start()
        finish()
    }

    override fun initData() {
        binding.titleBar.tvRightTx.apply { setText("保存") }.click { savePermission() }
        binding.titleBar.ivBack.click { back() }
        leftAdapter.apply {
            // Picking a group rebuilds the whole right list from that item and permissionMenu.
            setShowPermissionDetailCallback { item ->
                rightAdapter.setNewData(
                    RolePermissionsSetRightAdapter.Bean.createList(
                        item,
                        mPresenter.permissionMenu
                    )
                )
            }
            // A change on the left marks the screen modified and redraws the right list so it
            // stays in step.
            setChangeSelectStateCallback {
                modify = true
                rightAdapter.notifyDataSetChanged()
            }
        }
        binding.rvLeftPermissions.adapter = leftAdapter
        // The reverse of the left callback: a check on the right redraws the left list.
        rightAdapter.setPermissionCheckStateChangeCallback {
            modify = true
            leftAdapter.notifyDataSetChanged()
        }
        binding.rvRightPermissions.adapter = rightAdapter

        // The role number can be edited only when no role was passed in.
        binding.etRoleNo.isEnabled = role == null

        mPresenter.saveSuccess.observe(this) { savePermissionSuccess() }
        mPresenter.rolePermissionList.observe(this) { list ->
            leftAdapter.setNewData(list)
            // A non-empty list selects the first group and fills the right pane with it, so the
            // screen does not open with an empty detail pane.
            if (list!!.isNotEmpty()) {
                leftAdapter.curSelect = 0
                rightAdapter.setNewData(RolePermissionsSetRightAdapter.Bean.createList(list[0], mPresenter.permissionMenu))
            }
        }
        mPresenter.loadOperMenus()
        role.let {
            // The text is set before the watcher is attached, so prefilling does not mark the
            // screen modified.
            if (it != null) binding.etRoleNo.setText(it.RoleNo.erpTrim())
            binding.etRoleNo.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    modify = true
                }
            })
            if (it != null) binding.etRoleName.setText(it.RoleName.erpTrim())
            binding.etRoleName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    modify = true
                }
            })
        }
        // The request carries a null RoleId when a new role is being created.
        mPresenter.loadPermissionsList(role?.RoleId)
    }

    override fun onBackPressed() {
        // The system back button also goes through the save prompt.
        back()
    }

    companion object {
        private const val ROLE = "role"

        fun startActivityForResult(
            activity: Activity,
            role: GetOperRoleListResponse? = null,
            callback: ActivityResultCallback
        ) {
            val intent = Intent(activity, RolePermissionsSetActivity::class.java)
            intent.putExtra(ROLE, role)
            // The result for request code 123 is passed to callback through ActivityResultUtil.
            ActivityResultUtil(activity).startForResult(123, intent, callback)
        }
    }
}
