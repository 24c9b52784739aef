/*
 * Shows a screen that turns scheduled assistant data backup on or off and sets its daily time.
 * Toggling the switch asks the view model to insert or delete a job record, and picking a time
 * asks it to update the interval. The stored flag, stored time and view change only when the view
 * model's insertData, updateData or deleteData live data fire. On opening, a user who is not a
 * super admin gets a dialog that closes the screen, and a super admin gets a disclaimer whose
 * cancel button closes it.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import com.garsavel.merchantassistant.databinding.ActivityAssistantSyncBinding
import com.garsavel.merchantassistant.db.helper.OperatorHelper
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.presenter.AssistantSyncViewModel
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.util.ktExpand.click
import app.config.AppSettings
import fenreren.picker.PickerBuilder
import prefs.SpHelper

/**
 * 智能助理数据备份
 */
class AssistantSyncActivity : BaseVMActivity<AssistantSyncViewModel, ActivityAssistantSyncBinding>() {

    /**
     * Set in the picker callback before updateJobTimeInfoInterval runs and read in
     * onSyncTimeChanged, so it is initialized only after the user has picked a time on this
     * screen.
     */
    private lateinit var time: String

    override fun initView() {
        // Starts from the stored flag, which defaults to off.
        initView(SpHelper.getInstance("").preferences.getBoolean("PREF_IS_ASSISTANT_SYNC", false))
        // Nothing is written to preferences here; that happens only when the view model reports
        // back through observeData.
        vBinding.sbSync.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) vModel.insertJobTimeInfo()
            else vModel.delJobTimeInfo()
        }
        vBinding.llSyncTime.click {
            initOptionPicker()
        }
        showPermissionDialog()
    }

    override fun observeData() {
        vModel.insertData.observe(this) {
            onSyncEnabled()
        }
        vModel.updateData.observe(this) {
            onSyncTimeChanged()
        }
        vModel.deleteData.observe(this) {
            onSyncDisabled()
        }
    }

    /**
     * Hides the time row while backup is off and shows the stored time from AppSettings.
     */
    private fun initView(isChecked: Boolean) {
        vBinding.sbSync.isChecked = isChecked
        vBinding.tvSyncTime.text = AppSettings.getAssistantSyncTime()
        vBinding.llSyncTime.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    private fun onSyncEnabled() {
        initView(true)
        SpHelper.getInstance("").putBoolean("PREF_IS_ASSISTANT_SYNC", true)
        showToast("已开启数据备份")
    }

    private fun onSyncTimeChanged() {
        SpHelper.getInstance("").putString("PREF_ASSISTANT_SYNC_TIME", time)
        vBinding.tvSyncTime.text = time
        showToast("已修改备份时间")
    }

    private fun onSyncDisabled() {
        initView(false)
        SpHelper.getInstance("").putBoolean("PREF_IS_ASSISTANT_SYNC", false)
        showToast("已关闭数据备份")
    }

    /**
     * Hours run from 21 through 04, across midnight, and every hour offers the same 60 minutes.
     * For example, picking 00时 and 05分 gives time "00:05:00".
     */
    private fun initOptionPicker() {
        val timeList = mutableListOf<String>()
        timeList.add("21时")
        timeList.add("22时")
        timeList.add("23时")
        timeList.add("00时")
        timeList.add("01时")
        timeList.add("02时")
        timeList.add("03时")
        timeList.add("04时")
        val minuteList = mutableListOf<String>()
        for (i in 0 until 60) {
            minuteList.add(
                if (i > 9) "${i}分" else "${"0"}${i}分"
            )
        }
        val minuteListMain = mutableListOf<MutableList<String>>()
        for (i in timeList.indices) {
            // Every entry is the same list object.
            minuteListMain.add(minuteList)
        }
        // 条件选择器
        val pvOptions = PickerBuilder(activity) { options1, option2, options3, v ->
            time = "${timeList[options1].replace("时", "")}:${
                minuteListMain[options1][option2].replace("分", "")
            }:00"
            vModel.updateJobTimeInfoInterval(time)
        }.build()
        // 联动条件选择器
        pvOptions.setPicker<String?>(timeList, minuteListMain)
        pvOptions.show()
    }

    private fun showPermissionDialog() {
        // Only super admins reach the disclaimer. Others get a dialog with no cancel button that
        // cannot be dismissed, and its OK button finishes the activity.
        if (OperatorHelper.isSuperAdmin()) {
            showDisclaimerDialog()
        } else {
            val dialog = PromptDialog(activity, "当前登录用户权限不足，请联系管理员操作。")
            dialog.setTitle("权限不足")
            dialog.hideCancel()
            dialog.setCancelable1(false)
            dialog.setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnOk() {
                    finish()
                }

            })
            dialog.show()
        }
    }

    private fun showDisclaimerDialog() {
        val sb = SpannableStringBuilder()
        val builder = "因最近勒索病毒猖狂，很多客户的数据库遭到攻击，所以店务通提供了对erp基础数据进行备份的功能，该功能只是对erp基础资料的备份，用于客户数据库还原，不会作为其它用途。\n"
        sb.append(builder)
        val foo = "\n确定即代表同意免责声明"
        val fcs = ForegroundColorSpan(Color.parseColor("#FF0000"))
        val span = SpannableString(foo)
        span.setSpan(fcs, 0, foo.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.append(span)
        val dialog = PromptDialog(activity, "")
        dialog.setTitle("免责声明")
        dialog.setCallBack(object : PromptDialog.CallBack {
            override fun btnOk() {
            }

            // Declining closes the screen, while OK does nothing and leaves it open.
            override fun btnCancel() {
                finish()
            }
        })
        dialog.show()
        // The dialog was built with an empty message, so the spanned text, whose last line is red,
        // is put on promptTextView after show().
        dialog.promptTextView.text = sb
    }
}
