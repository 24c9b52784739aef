/*
 * Lets the logged-in operator change their password. Tapping save validates the three fields, then
 * encrypts the new password into an operator form and a cashier form. It builds a PostResetPwd
 * whose contents depend on ErpVersionType and sends it through the view model. When resetData
 * emits, observeData starts the operator and cashier download tasks. It then returns the encrypted
 * new password under "intent_str" with result code 1004.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.ActivityModifyPwdBinding
import com.garsavel.merchantassistant.module.function.download.DownloadCashierInfo
import com.garsavel.merchantassistant.module.function.download.DownloadOperateInfo
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.ui.mvvm.entity.PostResetPwd
import com.garsavel.merchantassistant.ui.mvvm.userManager.UserManagerViewModel
import com.garsavel.merchantassistant.util.EncryptUtils
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.click
import com.blankj.utilcode.util.KeyboardUtils
import toast.ToastUtils2
import io.reactivex.exceptions.UserSession

@UIPath("my-change_password")
class ModifyPwdActivity : BaseVMActivity<UserManagerViewModel, ActivityModifyPwdBinding>() {

    /**
     * Read from UserSession on first access, during the first save, and reused after that.
     */
    private val mOperId by lazy {
        val operId = UserSession.getOperId()
        operId
    }
    /**
     * Kept as a field because observeData returns it after the request succeeds. It stays empty
     * until a save gets past encryption.
     */
    private var encryptOperPw: String = ""

    override fun initView() {
        initOnClick()
        // Shows the keyboard on the old-password field 300 ms after initView.
        Handler(Looper.myLooper()!!).postDelayed({
            KeyboardUtils.showSoftInput(vBinding.rowOldPassword.etDetail)
        }, 300)

        Log.e("operType", "initView: ${UserSession.getOperType()}")
    }

    fun initOnClick() {
        vBinding.tvSave.click {
            val strOld = vBinding.rowOldPassword.etDetail.text.toString()
            val strNew = vBinding.rowNewPassword.etDetail.text.toString()
            val strTwice = vBinding.rowConfirmPassword.etDetail.text.toString()
            // Checks run in this order: confirmation mismatch, empty old password, encryption
            // failure, then old equal to new. The first failing check shows a toast and stops. Two
            // empty new-password fields still pass this first check.
            if (!strNew.equals(strTwice)) {
                ToastUtils2.showText("两次输入的密码不一致!")
                return@click
            }
            if (TextUtils.isEmpty(strOld)) {
                showToast("请输入密码")
                return@click
            }
            this@ModifyPwdActivity.encryptOperPw = EncryptUtils.getOperatorEncryptPwd(strNew)
            // The cashier form equals the operator form unless isYuShang, in which case it gets
            // its own encryption.
            var cashierEncryptPwd = this@ModifyPwdActivity.encryptOperPw
            if (ErpVersionType.isYuShang()){

                cashierEncryptPwd = EncryptUtils.getCashierEncryptPwd(strNew)

            }
            if (this@ModifyPwdActivity.encryptOperPw.isEmpty() || cashierEncryptPwd.isEmpty()) {
                showToast("加密失败")
                return@click
            }
            if (strOld.equals(strNew)) {
                ToastUtils2.showText("原密码和新密码不能一致!")
                return@click
            }
            val strEncrptOld:String
            //这里是加密传输到后台处理的密码
            if (ErpVersionType.isWaXiao() || ErpVersionType.isZhiHaiJingOrYunJing() || ErpVersionType.isXiaoWaOrSaas()) {
                strEncrptOld = EncryptUtils.getOperatorEncryptPwd(strOld)
            } else {
                strEncrptOld =  strOld
            }
            val paramBody =
                PostResetPwd(mOperId, "", strEncrptOld, encryptOperPw, cashierEncryptPwd)
            // These versions send a different body from paramBody. The second argument holds
            // strEncrptOld encrypted once more, where operType 1 uses cashier encryption. The
            // third argument holds the plain new password rather than the old one.
            if(ErpVersionType.isYuShangOrZhiYing()){
                //原密码，按 operType 选择加密方式
                val operPwEncrypt:String =  if (UserSession.getOperType() == 1) {
                    EncryptUtils.getCashierEncryptPwd(strEncrptOld)
                } else {
                    EncryptUtils.getOperatorEncryptPwd(strEncrptOld)
                }
                val yYParam =PostResetPwd(mOperId, operPwEncrypt,
                    strNew, encryptOperPw,
                    cashierEncryptPwd)
                vModel.resetPwd(yYParam)
            }else{
                vModel.resetPwd(paramBody)
            }
        }
    }

    override fun observeData() {
        // Every emission is treated as success. Both downloads are started without waiting, and
        // then the activity finishes.
        vModel.resetData.observe(this) {
            showToast("修改密码成功")
            DownloadOperateInfo().start()
            DownloadCashierInfo(true).start()
            val intent = Intent()
            intent.putExtra("intent_str", encryptOperPw)
            setResult(1004, intent)
            finish()
        }
    }

}
