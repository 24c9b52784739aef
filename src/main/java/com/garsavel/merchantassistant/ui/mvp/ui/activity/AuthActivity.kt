/*
 * Runs the software-authorization screen launched from LoginActivity: the user picks a token grant
 * type, the screen asks AuthPresenter for an access token, and it hands the token back to the
 * caller as an activity result. The chosen grant type is held both here and in the presenter, and
 * the radio-group listener keeps the two in step. A token response with status -15 finishes with
 * RESULT_OK and the token under ACCESS_TOKEN. Status -22 opens a confirmation dialog whose OK
 * forces the user's other session offline and completes through the same result path. The
 * inventory button skips the request, turns on inventory mode and returns an empty token.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityAuthBinding
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.presenter.AuthPresenter
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.FreshWeighConfig
import com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryDetailActivity
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.ktExpand.click
import dagger.hilt.android.AndroidEntryPoint
import app.util.bindToLifecycle

@AndroidEntryPoint
class AuthActivity : Hilt_AuthActivity() {

    /**
     * Obtained through viewModels(), so the presenter, and the grant type it stores, outlive
     * configuration changes of this activity.
     */
    private val mPresenter: AuthPresenter by viewModels()

    /**
     * Both names are read from the launching intent in initData and passed unchanged to the
     * presenter's token and force-offline calls.
     */
    private var userName: String? = null
    private var yfUserName: String? = null

    /**
     * token授权类型：
     * 0:设备id
     * 1:设备id+用户ID;
     */
    private var grantType: String = "0"

    override fun initData() {
        val mBinding = ActivityAuthBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.top.tvTitle.setText(getString(R.string.software_auth))
        // The local value is seeded from the presenter, and the matching button is checked before
        // the listener below is attached, so this initial check never writes back; any value other
        // than "0" or "1" leaves both buttons unchecked.
        grantType = mPresenter.grantType
        when (grantType) {
            "0" -> mBinding.rgAuth.check(R.id.rbtn_auth_device)
            "1" -> mBinding.rgAuth.check(R.id.rbtn_auth_user)
        }
        // Each user change of option updates the local value first and then copies it into the
        // presenter, so a later screen built from the presenter shows the same choice.
        mBinding.rgAuth.setOnCheckedChangeListener { _, i ->
            if (i == R.id.rbtn_auth_device) {
                grantType = "0"
            } else if (i == R.id.rbtn_auth_user) {
                grantType = "1"
            }
            mPresenter.grantType = grantType
        }
        // In fresh-weigh mode only device authorization is allowed; because the listener is
        // already attached, checking the device button here also resets grantType and the
        // presenter to "0" if the user option had been selected, after which the user option is
        // hidden and disabled.
        if (FreshWeighConfig.isFreshWeight) {
            mBinding.rbtnAuthDevice.isChecked = true
            mBinding.tvAuthUser.visibility = View.GONE
            mBinding.rbtnAuthUser.visibility = View.GONE
            mBinding.rbtnAuthUser.isEnabled = false
        }
        userName = intent.getStringExtra("userName")
        yfUserName = intent.getStringExtra("intent_str")

        mBinding.top.ivBack.click {
            finish()
        }
        mBinding.tvModify.click {
            auth()
        }
        mBinding.tvInventoryAuth.click {
            InventoryEntryDetailActivity.setInventoryModel(true)
            authSuccess("")
        }
    }

    private fun auth() {
        // The request is bound to this activity's lifecycle and run through a ProgressSubscriber;
        // errors, unsuccessful responses and unrecognised status codes only show a toast and leave
        // the screen open for another attempt.
        mPresenter.getAccessToken(userName, grantType).bindToLifecycle(this)
            .subscribe(
                ProgressSubscriber(
                    this,
                    object : AbstractOnNextListener<HttpResult<String?>>() {
                        override fun onError(e: Throwable) {
                            showToast(e.message)
                        }

                        override fun onNext(response: HttpResult<String?>) {
                            if (response.success) {
                                when (response.statusNo) {
                                    "-15" -> {//验证通过，返回授权码"
                                        val data = response.data as String
                                        authSuccess(data)
                                    }
                                    "-22" -> {//已在其它设备登录
                                        showPromptDialog()
                                    }
                                    else -> {
                                        showToast(response.message)
                                    }
                                }
                            } else {
                                showToast(response.message)
                            }
                        }
                    }
                )
            )
    }

    private fun showPromptDialog() {
        // The dialog warns that logging in here affects document uploads and downloads on the
        // other device; Cancel does nothing and leaves the screen open.
        val s = "此帐号已在其他设备登录,如要在此设备登录将会影响其它设备上传下载单据,是否登录？"
        PromptDialog(activity, s).setCallBack(object : PromptDialog.CallBack {
                override fun btnOk() {
                    mPresenter.forceUserOffline(
                        userName,
                        yfUserName
                    ).bindToLifecycle(this@AuthActivity)
                        .subscribe(
                            ProgressSubscriber(
                                this@AuthActivity,
                                object : OnSuccessListener<HttpResult<String?>> {
                                    override fun onNext(obj: HttpResult<String?>) {
                                        // After forcing the other session offline, only status -15
                                        // completes authorization; every other status shows the
                                        // server message.
                                        if ("-15" == obj.statusNo) {//验证通过，返回授权码"
                                            authSuccess(obj.data!!)
                                        } else {
                                            showToast(obj.message)
                                        }
                                    }
                                }
                            )
                        )
                }

                override fun btnCancel() {}
            }).show()
    }

    fun authSuccess(accessToken: String) {
        // putExtra returns this activity's own launching intent, so the result carries the
        // userName and intent_str extras as well as the token.
        val intent = intent.putExtra(ACCESS_TOKEN, accessToken)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        const val ACCESS_TOKEN = "KEY_ACCESS_TOKEN"

        @JvmStatic
        fun startAtyForResult(
            activity: LoginActivity,
            userName: String?,
            yfUserName: String?,
            callback: ActivityResultCallback
        ) {
            val intent = Intent(activity, AuthActivity::class.java)
            intent.putExtra("userName", userName)
            intent.putExtra("intent_str", yfUserName)
            // Started with request code 1 through ActivityResultUtil, which delivers the outcome
            // to callback; a successful result holds the token under ACCESS_TOKEN.
            ActivityResultUtil(activity)
                .startForResult(
                    1,
                    intent,
                    callback
                )
        }
    }
}
