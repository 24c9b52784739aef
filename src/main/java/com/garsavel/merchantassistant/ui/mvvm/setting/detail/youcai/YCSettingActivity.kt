/*
 * Shows one editable field for the sales_query_days setting, fills it from the list that the view
 * model's getYsSetting emits, and sends the field's value back through GlobeUtil.api when the
 * screen finishes. The settingLoaded flag links the two paths: only the load callback sets it, and
 * the save returns early while it is false. So the load must deliver a result before anything is
 * written. The save is not awaited, its result is ignored, and errors are only printed.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.youcai

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityYcSettingBinding
import com.garsavel.merchantassistant.net.request.GetYunShangSettingResponse
import com.garsavel.merchantassistant.net.request.InsertOrUpdateSysSettingRequest
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.util.GlobeUtil
import app.defaults.AppHelper
import dagger.hilt.android.AndroidEntryPoint
import app.util.bindLifecycle
import calc.parseDoubleSafe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@AndroidEntryPoint
class YCSettingActivity : Hilt_YCSettingActivity() {

    companion object {
        fun startActivity(context: Activity) {
            context.startActivity(Intent(context, YCSettingActivity::class.java))
        }
    }

    private val binding: ActivityYcSettingBinding by lazy {
        ActivityYcSettingBinding.inflate(layoutInflater)
    }

    private val viewModel: YCSettingViewModel by viewModels()
    /**
     * Set once the load delivers any response list, even one with no sales_query_days entry, so
     * the save may then run with whatever the field holds.
     */
    private var settingLoaded = false
    override fun initData() {
        setContentView(binding.root)
        subscribeShowLoading(viewModel.showDialog)
        initClick()
    }

    private fun initClick() {
        // Requests only the sales_query_days key, and bindLifecycle ties the stream to this
        // activity.
        viewModel.getYsSetting(mutableListOf("sales_query_days"))
            .bindLifecycle(this).subscribe(
                ProgressSubscriber<List<GetYunShangSettingResponse>>(this,
                object : AbstractOnNextListener<List<GetYunShangSettingResponse>>() {
                    override fun onNext(response: List<GetYunShangSettingResponse>) {
                        settingLoaded = true
                        // Only the first entry with that VarId is used, and its value is trimmed.
                        // If no entry matches, the field keeps its current text.
                        response.firstOrNull { it.VarId == "sales_query_days" }?.let {
                            binding.salesQueryDays.setText(it.VarValue.trim())
                        }
                    }
                }
            ))
    }

    @SuppressLint("CheckResult")
    private fun saveSalesQueryDays() {
        if (!settingLoaded) {
            return
        }
        val daysStr = binding.salesQueryDays.text.toString()
        // A value that parses below zero is not sent at all, which leaves the stored setting
        // unchanged.
        if (daysStr.parseDoubleSafe() < 0.0) {
            return
        }

        // A value that is not a whole number is saved as empty
        var intSalesQueryDays = ""
        try {
            // For example, "30" is sent as "30", but "7.5" or an empty field makes parseInt throw,
            // so an empty value is sent.
            intSalesQueryDays = "" + Integer.parseInt(daysStr)
        } catch (ignored: NumberFormatException) {
        }
        val saveRequest = InsertOrUpdateSysSettingRequest(
                "sales_query_days", null, intSalesQueryDays, null, AppHelper.getCustId(), AppHelper.getShopCode())
        GlobeUtil.api.insertOrUpdateYunShangSysSetting(saveRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { obj: Throwable -> obj.printStackTrace() }, io.reactivex.internal.functions.Functions.EMPTY_ACTION)
    }

    override fun finish() {
        // The save is started before super.finish and is not awaited, so finishing never waits on
        // the network.
        saveSalesQueryDays()
        super.finish()
    }

}
