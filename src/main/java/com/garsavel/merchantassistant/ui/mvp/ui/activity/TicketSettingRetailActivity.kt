/*
 * Edits the retail receipt printing settings: a print-ticket switch, the number of copies, and a
 * copy-count prompt switch. Both switches save to preferences as soon as they change. The copy
 * count is saved only in onStop.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.text.TextUtils
import app.config.AppSettings
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityTicketRetailBinding
import prefs.SpHelper

class TicketSettingRetailActivity : BaseActivity() {

    private lateinit var mBinding: ActivityTicketRetailBinding

    override fun initData() {
        mBinding = ActivityTicketRetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        AppSettings.isOpenPrintTicket().let {
            mBinding.sbTicketRetail.isChecked = it
        }
        mBinding.sbTicketRetail.setOnCheckedChangeListener { _, isChecked ->
            SpHelper.getInstance("").putBoolean("OpenPrintTicket", isChecked)
        }

        // Defaults to 1 copy when nothing is stored. The cursor goes after the digits, e.g. after
        // "1".
        mBinding.etPrintNum.setText("${SpHelper.getInstance("").preferences.getInt("printerNum", 1)}")
        mBinding.etPrintNum.setSelection("${SpHelper.getInstance("").preferences.getInt("printerNum", 1)}".length)
        mBinding.sbPrintNumPrompt.isChecked =
            SpHelper.getInstance("globalSharedPreferences")
                .preferences.getBoolean("printerPrompt", false)

        // The prompt flag lives in the "globalSharedPreferences" store, not the store used for the
        // other two settings.
        mBinding.sbPrintNumPrompt.setOnCheckedChangeListener { _, isChecked ->
            SpHelper.getInstance("globalSharedPreferences")
                .putBoolean("printerPrompt", isChecked)
        }
    }


    override fun onStop() {
        // An empty field keeps the stored count. Otherwise the text is parsed and saved under
        // "printerNum", with the value passed first and the key second.
        if (!TextUtils.isEmpty(mBinding.etPrintNum.text.toString())) {
            SpHelper.getInstance("").putInt(mBinding.etPrintNum.text.toString().toInt(), "printerNum")
        }

        super.onStop()
    }

}
