/*
 * Shows a page with a back arrow and a withdraw button. Tapping withdraw opens a confirmation
 * dialog. Confirming runs a coordinator that removes the "isFirstUse" preference, marks the user
 * logged out, stops the takeaway polling and data sync services, and finishes every activity in
 * this task's affinity. The coordinator is built lazily, from lambdas that capture this activity.
 * A toast appears only when the preference removal fails to commit. Click handlers go through
 * companion functions that receive the activity explicitly.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityPrivacyConsentWithdrawalBinding
import com.garsavel.merchantassistant.module.business.takeaway.WaiMaiLoopService
import com.garsavel.merchantassistant.service.DataSyncService
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import app.config.AppSettings
import com.blankj.utilcode.util.ToastUtils

/** 隐私同意撤回页面。 */
class PrivacyConsentWithdrawalActivity : BaseActivity() {
    /**
     * First read inside the dialog's confirm callback, so the coordinator is created only after
     * initData has run and only if the user confirms.
     */
    private val withdrawalCoordinator by lazy { createWithdrawalCoordinator(this) }
    private lateinit var binding: ActivityPrivacyConsentWithdrawalBinding

    override fun initData() {
        // Inflation must come before setContentView and the listener setup, because every later
        // line reads views through binding.
        binding = ActivityPrivacyConsentWithdrawalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.top.tvTitle.setText(R.string.privacy_consent_withdrawal_title)
        binding.top.ivBack.setOnClickListener { onBackClick(this, it) }
        binding.tvWithdrawPrivacyConsent.setOnClickListener { onWithdrawClick(this, it) }
    }

    /** 弹出撤回确认对话框，确认后执行撤回流程。 */
    private fun showWithdrawalConfirmDialog() {
        PromptDialog(this, getString(R.string.privacy_consent_withdrawal_confirm))
            .setBtn(getString(R.string.cancel), getString(R.string.confirm))
            .setCallBack(
                object : PromptDialog.CallBack {
                    // Cancel adds no action of its own.
                    override fun btnCancel() = Unit

                    override fun btnOk() {
                        // withdraw returns false only when the preference commit fails, and then
                        // no later step has run. The user stays on this page and sees the failure
                        // toast.
                        if (!withdrawalCoordinator.withdraw()) {
                            ToastUtils.showShort(R.string.privacy_consent_withdrawal_failed)
                        }
                    }
                }
            )
            .show()
    }

    /**
     * The helpers take the activity as a parameter instead of capturing it.
     * createWithdrawalCoordinator plugs them into the coordinator's four slots in reset, logout,
     * stop, exit order.
     */
    companion object {
        /** 清除首次使用标记，返回是否提交成功。 */
        private fun resetPrivacyConsent(): Boolean =
            MyApplication.getContext().getSharedPreferences("FirstUse", Context.MODE_PRIVATE).edit().remove("isFirstUse").commit()

        /** 标记登录状态已退出。 */
        private fun markLoggedOut() = AppSettings.setLogout(true)

        /** 停止外卖轮询与数据同步服务。 */
        private fun stopBackgroundServices(activity: PrivacyConsentWithdrawalActivity) {
            // stopService on a service that is not running simply returns false, so both calls can
            // be made unconditionally.
            activity.stopService(Intent(activity, WaiMaiLoopService::class.java))
            activity.stopService(Intent(activity, DataSyncService::class.java))
        }

        /** 结束当前任务栈中的所有页面。 */
        private fun exitApplication(activity: PrivacyConsentWithdrawalActivity) =
            activity.finishAffinity()

        /** 创建撤回流程协调器。 */
        private fun createWithdrawalCoordinator(activity: PrivacyConsentWithdrawalActivity) =
            PrivacyConsentWithdrawalCoordinator(
                resetPrivacyConsent = { resetPrivacyConsent() },
                markLoggedOut = { markLoggedOut() },
                stopServices = { stopBackgroundServices(activity) },
                exitApplication = { exitApplication(activity) }
            )

        /**
         * The back arrow closes only this page, while a successful withdrawal finishes the whole
         * affinity.
         */
        private fun onBackClick(activity: PrivacyConsentWithdrawalActivity, view: View) = activity.finish()

        private fun onWithdrawClick(activity: PrivacyConsentWithdrawalActivity, view: View) =
            activity.showWithdrawalConfirmDialog()
    }
}
