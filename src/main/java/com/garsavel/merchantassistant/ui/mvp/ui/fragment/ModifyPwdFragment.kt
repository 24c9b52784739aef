/*
 * Lets the logged-in operator change their password. The save button checks the three entered
 * fields, encrypts the new password and builds a PostResetPwd whose fields depend on
 * ErpVersionType, then passes it to UserManagerViewModel.resetPwd. When resetData emits, the
 * observer shows a toast, starts the operator and cashier info downloads and returns the encrypted
 * new password as the activity result. encryptOperPw is the state the click handler and the
 * observer share: it is written before resetPwd is called and read when the result arrives.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseFragment
import com.garsavel.merchantassistant.databinding.ActivityModifyPwdBinding
import com.garsavel.merchantassistant.module.function.download.DownloadCashierInfo
import com.garsavel.merchantassistant.module.function.download.DownloadOperateInfo
import com.garsavel.merchantassistant.ui.mvvm.entity.PostResetPwd
import com.garsavel.merchantassistant.ui.mvvm.userManager.UserManagerViewModel
import com.garsavel.merchantassistant.util.EncryptUtils
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.click
import io.reactivex.exceptions.UserSession
import com.blankj.utilcode.util.KeyboardUtils
import com.garsavel.merchantassistant.util.ToastUtils

@UIPath("my-change_password")
class ModifyPwdFragment : BaseFragment() {

    private var _binding: ActivityModifyPwdBinding? = null
    /**
     * Throws if read while _binding is null, that is before onCreateView has run.
     */
    private val vBinding get() = _binding!!
    /**
     * Read once, at the first save press that reaches the payload, and kept for the rest of the
     * fragment's life.
     */
    private val mOperId by lazy { UserSession.getOperId() }  //操作员id
    /**
     * Empty until a save press gets past the mismatch and empty-old-password checks. It is
     * assigned before the old/new comparison, so an attempt rejected there still overwrites it.
     */
    private var encryptOperPw: String = ""
    val vModel by viewModels<UserManagerViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ActivityModifyPwdBinding.inflate(inflater, container, false)
        return vBinding.root

    }

    override fun initData() {
        initView()
        observeData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        KeyboardUtils.hideSoftInput(requireActivity())
    }

    companion object {
        fun newInstance() = ModifyPwdFragment()
    }

    fun observeData() {
        // The emitted value is never read: any emission counts as success. Using
        // viewLifecycleOwner stops delivery once the view is destroyed.
        vModel.resetData.observe(viewLifecycleOwner) {
            showToast("修改密码成功")
            DownloadOperateInfo().start()
            DownloadCashierInfo(true).start()
            //更新登录密码
            if (activity != null) {
                val intent = Intent()
                intent.putExtra("intent_str", encryptOperPw)
                // Only sets result code 1004 with the intent_str extra. The activity is not
                // finished here.
                activity?.setResult(1004, intent)
            }

        }

    }

    fun initView() {
        initOnClick()

        // 延迟300毫秒后聚焦到密码输入框并显示键盘
        Handler(Looper.getMainLooper()).postDelayed(
            {
                vBinding.rowOldPassword.etDetail.requestFocus()
                KeyboardUtils.showSoftInput(vBinding.rowOldPassword.etDetail)
            }, 300
        )

        Log.e("operType", "initView: " + UserSession.getOperType())

        vBinding.top.tvTitle.setText("修改密码")

        vBinding.top.ivBack.click {
            // The parent gets a Bundle flagged isClosed under "requestKey" before this page is popped.
            requireParentFragment().childFragmentManager.setFragmentResult("requestKey", Bundle().apply {
                putBoolean("isClosed", true)
            })
            parentFragmentManager.popBackStack()
        }

    }


    private fun initOnClick() {
        vBinding.tvSave.click {
            val oldPwd = vBinding.rowOldPassword.etDetail.text.toString()
            val newPwd = vBinding.rowNewPassword.etDetail.text.toString()
            val confirmPwd = vBinding.rowConfirmPassword.etDetail.text.toString()
            // The checks run in a fixed order. For example, new "abc" with confirm "abd" shows the
            // mismatch toast even when the old password is empty.
            val equals = TextUtils.equals(newPwd, confirmPwd) //新密码和验证密码不一致
            if (!equals) {
                ToastUtils.showToast("两次输入的密码不一致!")
                return@click
            }

            if (oldPwd.isEmpty()) {
                showToast("请输入密码")
                return@click
            }
            //加密新密码
            encryptOperPw = EncryptUtils.getOperatorEncryptPwd(newPwd)
            // On YuShang builds the cashier password uses its own scheme. On every other build it
            // is the same string as encryptOperPw.
            val encryptCashierPw = if (ErpVersionType.isYuShang()) {
                //重置密码时,收银员的加密方式
                EncryptUtils.getCashierEncryptPwd(newPwd)
            } else encryptOperPw

            // An empty string from EncryptUtils is treated as encryption failure, and nothing is
            // sent.
            if (encryptOperPw.isEmpty() || encryptCashierPw.isEmpty()) {
                showToast("加密失败")
                return@click
            }

            // Compares the plain texts, before either is encrypted.
            if (TextUtils.equals(oldPwd, newPwd)) {
                ToastUtils.showToast("原密码和新密码不能一致!")
                return@click
            }
            //旧密码加密
            val encryptOldPwd = if (ErpVersionType.isWaXiao()
                || ErpVersionType.isZhiHaiJingOrYunJing() || ErpVersionType.isXiaoWaOrSaas()
            ) {
                EncryptUtils.getOperatorEncryptPwd(oldPwd)
            } else {
                oldPwd
            }

            // Default payload, with an empty second field. It is sent unchanged unless
            // isYuShangOrZhiYing is true.
            val postResetPwd = PostResetPwd(mOperId, "", encryptOldPwd, encryptOperPw, encryptCashierPw)

            // For YuShang/ZhiYing the payload is rebuilt. The second field carries the old value
            // encrypted again, with the cashier scheme when UserSession.getOperType() is 1 and the operator scheme
            // otherwise. The third field carries the plain new password.
            val newPostResetPwd =
                if (ErpVersionType.isYuShangOrZhiYing()) {

                    PostResetPwd(
                        mOperId,
                        if (UserSession.getOperType() == 1)
                            EncryptUtils.getCashierEncryptPwd(encryptOldPwd)
                        else EncryptUtils.getOperatorEncryptPwd(encryptOldPwd),
                        newPwd,
                        encryptOperPw,
                        encryptCashierPw
                    )
                } else postResetPwd

            vModel.resetPwd(newPostResetPwd)

        }
    }


}
