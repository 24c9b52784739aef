/*
 * Links a WeChat identity to an existing account. The launcher passes the WeChat profile as a
 * parcelable extra, and the screen shows its avatar and greeting. The typed name and password are
 * checked through loginModel, and on success wechatLoginBindModel.bind runs in a coroutine. After
 * binding, DownloadOperateInfo is started and the credentials go back to the caller, which
 * receives them through the callback given to startActivityForResult.
 */
package com.garsavel.merchantassistant.ui.mvvm.wechartLogin

import com.garsavel.merchantassistant.util.ActivityResultUtil
import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivityWechartLoginBindBinding
import com.garsavel.merchantassistant.module.function.download.DownloadOperateInfo
import com.garsavel.merchantassistant.ui.mvp.model.LoginModel
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.GlideUtils
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.logFile
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import android.text.TextUtils

@AndroidEntryPoint
class WechatLoginBindActivity : Hilt_WechatLoginBindActivity() {
    private val binding by lazy { ActivityWechartLoginBindBinding.inflate(layoutInflater) }

    /**
     * Read lazily from the intent on first access; it is null when the activity was started
     * without the USER_INFO extra.
     */
    private val userInfo: WechatUserInfo? by lazy {
        intent.getParcelableExtra<WechatUserInfo>(USER_INFO)
    }

    @Inject
    lateinit var wechatLoginBindModel: WechatLoginBindModel

    @Inject
    lateinit var loginModel: LoginModel

    override fun initData() {
        setContentView(binding.root)
        // With no profile, initData returns before any click handler is set, so neither the bind
        // button nor the back button responds.
        if (userInfo == null) return
        userInfo?.let {
            // A missing avatar URL or nickname falls back to an empty string.
            val headImageUrl = it.headimgurl ?: ""
            GlideUtils.displayCircle(this, headImageUrl, binding.wxHeadImg, false)
            binding.tvWechatWelcome.text =
                resources.getString(R.string.wechat_welcome, it.nickname ?: "")
        }

        binding.tvBind.click {
            val operId = binding.edLoginName.text.toString()
            val operPwd = binding.edLoginPw.text.toString()
            // Only the trimmed text is tested for blankness, but the untrimmed operId and operPwd
            // are what checkLogin and bind receive.
            if (TextUtils.isEmpty(operId.trim().toString())) {
                showToast("请输入用户名")
                return@click
            }
            if (TextUtils.isEmpty(operPwd.trim().toString())) {
                showToast("请输入密码")
                return@click
            }
            // Verify the account credentials before binding them to the WeChat user
            loginModel.checkLogin(operId, operPwd, object : LoginModel.LoginCallback {
                override fun loginOk() {
                    bind(operId, operPwd)
                }

                override fun onError(msg: String) {
                    showToast(msg)
                }
            })
        }
        binding.ivBack.click {
            finish()
        }
    }

    private fun backToLogin() {
        // The launching intent is reused, so the result carries USER_INFO as well as BIND_INFO,
        // and the credentials are read again from the fields.
        val intent = intent.putExtra(
            BIND_INFO,
            BindInfo(
                binding.edLoginName.text.toString(),
                binding.edLoginPw.text.toString()
            )
        )
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun bind(operId: String, operPwd: String) {
        lifecycleScope.launch {
            // If bind, DownloadOperateInfo or backToLogin throws, the message is toasted and
            // logged and the screen stays open; finally hides the loading indicator on every path.
            try {
                showLoading()
                wechatLoginBindModel.bind(
                    operId, operPwd, userInfo?.unionid ?: "", userInfo?.headimgurl ?: ""
                )

                DownloadOperateInfo().start()

                backToLogin()
            } catch (e: Exception) {
                showToast(e.message)
                logFile(e)
            } finally {
                dismissLoading()
            }
        }
    }

    companion object {
        private const val USER_INFO = "UserInfo"
        const val REQUEST_CODE = -100
        const val BIND_INFO = "BindInfo"

        /**
         * The ActivityResultCallback is handed to ActivityResultUtil together with REQUEST_CODE
         * and the intent.
         */
        @JvmStatic
        fun startActivityForResult(
            activity: Activity,
            wechatLoginInfo: WechatUserInfo,
            callback: ActivityResultCallback
        ) {
            val intent = Intent(activity, WechatLoginBindActivity::class.java)
            intent.putExtra(USER_INFO, wechatLoginInfo)
            ActivityResultUtil(activity).startForResult(REQUEST_CODE, intent, callback)
        }
    }
}
