/*
 * Resets one operator's password. Tapping save checks that the input is non-empty, derives the
 * operator and cashier password forms according to the ERP version type, and sends them through
 * the shared view model's resetPwd. When resetData emits, the screen downloads operator and
 * cashier info again, returns the operator form to the calling screen with result code 1004, and
 * finishes.
 */
package com.garsavel.merchantassistant.ui.mvvm.userManager

import android.content.Intent
import android.os.Handler
import android.view.WindowManager
import androidx.lifecycle.Observer
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.ActivityUserResetPwdBinding
import com.garsavel.merchantassistant.module.function.download.DownloadCashierInfo
import com.garsavel.merchantassistant.module.function.download.DownloadOperateInfo
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.ui.mvvm.entity.PostResetPwd
import com.garsavel.merchantassistant.util.EncryptUtils
import com.garsavel.merchantassistant.util.ktExpand.click
import com.blankj.utilcode.util.KeyboardUtils

class UserResetPwdActivity : BaseVMActivity<UserManagerViewModel,ActivityUserResetPwdBinding>() {
    private lateinit var mOperId: String
    private var mOperPw: String = ""
    /**
     * Kept as a field because the resetData observer returns it to the caller after the request.
     * It holds the value computed on the latest save tap.
     */
    private var encryptOperPw: String = ""

    fun initOnClick() {
        vBinding.tvSave.click {
            val newPwd = vBinding.rowPassword.etDetail.text.toString()
            // On YunFan both forms are the password as typed. Otherwise the operator form is
            // encrypted, and the cashier form is either encrypted separately (YuShang) or equal to
            // the operator form.
            val isNotMd5 = ErpVersionType.isYunFan()
            if (newPwd.isEmpty()) {
                showToast("请输入密码")
                return@click
            }
            var cashierPwd = newPwd
            if (isNotMd5) {
                encryptOperPw = newPwd
            } else {
                encryptOperPw = EncryptUtils.getOperatorEncryptPwd(newPwd)
                if(ErpVersionType.isYuShang()){
                    cashierPwd = EncryptUtils.getCashierEncryptPwd(newPwd)
                }else{
                    cashierPwd = encryptOperPw
                }
                // An empty result from either encryption counts as failure, and nothing is sent.
                if (encryptOperPw.isEmpty() || cashierPwd.isEmpty()) {
                    showToast("加密失败")
                    return@click
                }
            }
            val save =
                PostResetPwd(mOperId, mOperPw, newPwd, encryptOperPw, cashierPwd)
            vModel.resetPwd(save)
        }
    }

    override fun initView() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The operator id extra is required, and a missing one throws here; a missing old password
        // extra becomes an empty string.
        mOperId = intent.getStringExtra("intent_id")!!
        mOperPw = intent.getStringExtra("intent_str") ?: ""
        initOnClick()
        Handler().postDelayed({
            KeyboardUtils.showSoftInput(vBinding.rowPassword.etDetail)
        }, 300)
    }

    override fun observeData() {
        vModel.resetData.observe(this, Observer {
            showToast("重置密码成功")
            // Both downloads start before the screen closes. The returned intent_str holds the raw
            // password on YunFan and the encrypted form otherwise.
            DownloadOperateInfo().start()
            DownloadCashierInfo(true).start()
            val intent = Intent()
            intent.putExtra("intent_str", encryptOperPw)
            setResult(1004, intent) //Activity B回传信息给Activity A
            finish()
        })
    }
}
