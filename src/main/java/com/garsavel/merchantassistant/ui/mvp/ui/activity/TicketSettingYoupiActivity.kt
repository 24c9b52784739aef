/*
 * Shows and edits the cloud print attachment settings. On start it asks the presenter to load
 * them, and the presenter pushes them back through updatePrintAttachment, which sets both switches
 * and the template label. Picking a template writes its id and name into the presenter's data
 * object. Saving sends the two switch states to the presenter, which calls operateSuccess to close
 * the screen. Change flags set by user taps decide whether pressing back offers to save first.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.content.Intent
import app.config.CartPrefs
import com.garsavel.merchantassistant.databinding.ActivityTicketYoupiBinding
import com.garsavel.merchantassistant.ui.dialog.HintMsgDialog
import com.garsavel.merchantassistant.ui.mvp.contract.TicketYoupiContract
import com.garsavel.merchantassistant.ui.mvp.presenter.TicketYoupiPresenter
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.ktExpand.click

/**打印机设置
 */
class TicketSettingYoupiActivity : Hilt_TicketSettingYoupiActivity<TicketYoupiPresenter>(),
    TicketYoupiContract.View {
    private lateinit var mBinding: ActivityTicketYoupiBinding

    /**
     * These flags start false and are only ever set to true by taps; nothing here resets them.
     */
    private var initialStatus = false
    private var initialInTime = false
    private var initialAttachmentName = false

    override fun initData() {
        mBinding = ActivityTicketYoupiBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.tvTemplateName.click {
            selectTemplate()
            // The flag is set as soon as the label is tapped, so opening the picker and then
            // cancelling it still counts as a change.
            initialAttachmentName = true
        }
        mBinding.btnSave.click { save() }
        mPresenter.getCloudPrintAttachment()
        // 任一开关被点击即视为设置已改动
        mBinding.sbYoupiEnable.click { initialStatus = true }
        mBinding.sbPrintPaidEnable.click { initialStatus = true }
    }

    private fun selectTemplate() {
        PrintTemplateYoupiActivity.startActivityForResult(
            this,
            mPresenter.getData(),
            object : ActivityResultCallback {
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                    if (data != null) {
                        // If the presenter's data is null, only the label is updated. Missing
                        // extras leave the id and name null.
                        mPresenter.getData()?.AttachmentId = data.getStringExtra("result_template_id")
                        mPresenter.getData()?.AttachmentName =
                            data.getStringExtra("result_template_name")
                        mBinding.tvTemplateName.text =
                            data.getStringExtra("result_template_name")
                    }
                }
            })
    }

    private fun hasChanged(): Boolean {
        return initialStatus || initialInTime || initialAttachmentName
    }

    override fun onBackPressed() {
        // The save prompt appears only when CartPrefs.screenOrientation is true and a change was
        // flagged; otherwise back behaves as usual. The positive button does not finish the screen
        // itself; only operateSuccess does. setCancel(false) keeps the dialog from being dismissed
        // without a choice.
        if (CartPrefs.screenOrientation && hasChanged()) {
            HintMsgDialog(this)
                .setMsg("是否保存当前设置？")
                .setPositiveButton("确认")
                .setNegativeButton("取消")
                .setPositiveLister {
                    save()
                }
                .setNegativeLister {
                    finish()
                }
                .setCancel(false)
                .show()
        } else {
            super.onBackPressed()
        }
    }

    private fun save() {
        // The switches are read at the moment of saving, so any edits made after loading are
        // included.
        val status = mBinding.sbPrintPaidEnable.isChecked
        val inTime = mBinding.sbYoupiEnable.isChecked
        mPresenter.insertOrUpdateCPA(status, inTime)
    }

    /**
     * The presenter calls this after a successful insert or update. Finishing here is also what
     * closes the screen after the back-press dialog's save.
     */
    override fun operateSuccess() {
        showToast("操作成功")
        finish()
    }

    // 更新 UI 显示状态
    override fun updatePrintAttachment(
        status: Boolean,
        inTime: Boolean,
        attachmentName: String
    ) {
        mBinding.sbYoupiEnable.isChecked = status
        mBinding.sbPrintPaidEnable.isChecked = inTime
        // 更新 tvTemplateName 显示
        mBinding.tvTemplateName.text = attachmentName
    }

}
