/*
 * Collects a new employee's code, name, phone, password, login name and branch, then asks the view
 * model to copy the employee whose id came in the intent. The save click checks fields in order
 * and shows only the first failing message, derives the stored passwords by ERP version, and posts
 * a PostCopyUser. When copyData emits, observeData starts operator, cashier and grant downloads,
 * sets isRefreshList and calls onBackPressed, which returns the new code with result code 400; a
 * plain back press returns no result.
 */
package com.garsavel.merchantassistant.ui.mvvm.userManager

import android.content.Intent
import android.os.Handler
import android.text.method.DigitsKeyListener
import android.view.WindowManager
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.ActivityUserCopyBinding
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.module.function.download.DownloadCashierInfo
import com.garsavel.merchantassistant.module.function.download.DownloadOperGrantInfo
import com.garsavel.merchantassistant.module.function.download.DownloadOperateInfo
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.ui.mvvm.entity.PostCopyUser
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectBranchActivity
import com.garsavel.merchantassistant.util.EncryptUtils
import com.garsavel.merchantassistant.util.ktExpand.click
import com.blankj.utilcode.util.KeyboardUtils

/**
 * 复制员工
 */
class UserCopyActivity : BaseVMActivity<UserManagerViewModel, ActivityUserCopyBinding>() {

    /**
     * Set only after a successful copy; decides whether onBackPressed reports a result.
     */
    private var isRefreshList = false
    /**
     * Assigned only when the intent carries "intent_id"; read when building PostCopyUser.
     */
    private lateinit var mCopyOperId: String
    /**
     * Stays null until a branch is picked, and then a null branchId is sent.
     */
    private var mBranchInfo: BranchInfo? = null

    override fun initView() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        val operId = intent.getStringExtra("intent_id")
        operId?.let { mCopyOperId = it }

        initOnClick()
        // After 300 ms on the main looper, limits the code field to the characters in
        // R.string.digits_code and opens the keyboard on it.
        Handler().postDelayed({
            vBinding.rowCode.etDetail.keyListener = DigitsKeyListener.getInstance(getString(R.string.digits_code))
            KeyboardUtils.showSoftInput(vBinding.rowCode.etDetail)
        }, 300)
    }

    override fun observeData() {
        vModel.copyData.observe(this, {
            //更新操作员和收银员信息
            DownloadOperateInfo().start()
            DownloadCashierInfo(true).start()
            DownloadOperGrantInfo().start()
            // Must be set before onBackPressed so that the result is attached.
            isRefreshList = true
            onBackPressed()
        })
    }

    override fun onBackPressed() {
        if (isRefreshList) {
            val intent = Intent()
            // Hands back the code just entered, which is the new employee's code.
            intent.putExtra("intent_id", vBinding.rowCode.etDetail.text.toString())
            setResult(400, intent)
        }
        finish()
    }

    fun initOnClick() {
        vBinding.rowBranch.tvDetail.click {
            // The callback keeps the picked branch for the request and shows its name in the row.
            SelectBranchActivity.startBranchForSingle(this@UserCopyActivity, "选择机构", false){
                mBranchInfo = it
                vBinding.rowBranch.setLabelText(it.branchName)
            }
        }

        vBinding.tvSave.click {
            val operNo = vBinding.rowCode.etDetail.text.toString()
            val operName = vBinding.rowName.etDetail.text.toString()
            val operPhone = vBinding.rowPhone.etDetail.text.toString()
            val operPwd = vBinding.rowPassword.etDetail.text.toString()
            val loginName = vBinding.rowLoginName.etDetail.text.toString()

            if (operNo.isEmpty()) {
                showToast("请输入编码")
            } else if (operName.isEmpty()) {
                showToast("请输入姓名")
            } else if (operPhone.isNotEmpty() && operPhone.length != 11) {
                showToast("请输入正确的手机号")
            } else if (operPwd.isEmpty()) {
                showToast("请输入密码")
            } else if (loginName.isEmpty() && ErpVersionType.isYunFan()) {
                showToast("请登录账号")
            } else {
                val operLoginPwd: String
                val operEncryPwd: String
                // Outside YunFan the login password uses operator encryption, and the stored
                // password uses cashier encryption only for YuShang, otherwise the same value;
                // YunFan passes the typed password unchanged in both.
                if (!ErpVersionType.isYunFan()){
                    operLoginPwd = EncryptUtils.getOperatorEncryptPwd(operPwd)
                    operEncryPwd = if (ErpVersionType.isYuShang()) {
                        EncryptUtils.getCashierEncryptPwd(operPwd)
                    } else operLoginPwd
                    // An empty result from either call counts as failure and stops before any
                    // request.
                    if (operLoginPwd.isEmpty() || operEncryPwd.isEmpty()) {
                        showToast("加密失败")
                        return@click
                    }
                } else{
                    operEncryPwd =  operPwd
                    operLoginPwd = operPwd
                }

                // The raw password is sent alongside the two derived values.
                val user =
                    PostCopyUser(mCopyOperId, operNo, operName, operPhone, operPwd, operLoginPwd, operEncryPwd, mBranchInfo?.branchId, loginName)
                vModel.copyUser(user)
            }
        }
    }

}
