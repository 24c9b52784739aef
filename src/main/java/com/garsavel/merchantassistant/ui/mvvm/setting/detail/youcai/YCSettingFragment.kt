/*
 * Fragment version of the same sales_query_days editor, hosted inside a parent fragment instead of
 * started as an activity. The binding is created in onCreateView. initData then loads the setting,
 * wires the back icon and may set the title, so it needs the view to exist by then. The load sets
 * settingLoaded, and onDestroy sends the field value through the same guarded save as the
 * activity. The back icon reports closing to the parent through a fragment result and then pops
 * this fragment.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.youcai

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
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
import app.config.CartPrefs
import io.reactivex.schedulers.Schedulers

@AndroidEntryPoint
class YCSettingFragment : Hilt_YCSettingFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): YCSettingFragment {
            return YCSettingFragment()
        }
    }


    private val viewModel: YCSettingViewModel by viewModels()
    /**
     * Assigned in onCreateView. Because it is lateinit, any read before the view is created
     * throws.
     */
    private lateinit var binding: ActivityYcSettingBinding
    private var settingLoaded = false


    private fun closeFragment() {
        // The result goes to the parent fragment's child manager under "requestKey" with isClosed
        // true. It is set before popBackStack, so a listener registered there can react to the
        // close.
        requireParentFragment().childFragmentManager.setFragmentResult("requestKey", Bundle().apply {
            putBoolean("isClosed", true)
        })
        parentFragmentManager.popBackStack()
    }
    override fun initData() {
        initClick()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ActivityYcSettingBinding.inflate(inflater, container, false).apply { binding = this}.root

    /**
     * Saving here sends the field value, once the stored setting has been loaded, when the
     * fragment is destroyed, whether it was closed by the back icon or otherwise.
     */
    override fun onDestroy() {
        saveSalesQueryDays()
        super.onDestroy()
    }


    private fun initClick() {

        // Same load as the activity, except that ProgressSubscriber gets the host activity through
        // mActivity and the stream is bound to this fragment's lifecycle.
        viewModel.getYsSetting(mutableListOf("sales_query_days"))
            .bindLifecycle(this).subscribe(
                ProgressSubscriber<List<GetYunShangSettingResponse>>(mActivity,
                    object : AbstractOnNextListener<List<GetYunShangSettingResponse>>() {
                        override fun onNext(response: List<GetYunShangSettingResponse>) {
                            settingLoaded = true
                            response.firstOrNull { it.VarId == "sales_query_days" }?.let {
                                binding.salesQueryDays.setText(it.VarValue.trim())
                            }
                        }
                    }
                ))
        binding.top.ivBack.setOnClickListener { closeFragment() }
        // The layout's title is replaced only when CartPrefs.screenOrientation is false; otherwise
        // it stays as inflated.
        if (!CartPrefs.screenOrientation) {
            binding.top.tvTitle.text = "小蜜优采设置"
        }

    }

    @SuppressLint("CheckResult")
    private fun saveSalesQueryDays() {
        if (!settingLoaded) {
            return
        }
        val daysStr = binding.salesQueryDays.text.toString()
        // Negative input such as "-3" returns here without sending anything.
        if (daysStr.parseDoubleSafe() < 0.0) {
            return
        }

        // A value that is not a whole number is saved as empty
        var intSalesQueryDays = ""
        try {
            // "14" is sent as "14". "14.0" or blank text fails parseInt and is sent as an empty
            // value.
            intSalesQueryDays = "" + Integer.parseInt(daysStr)
        } catch (ignored: NumberFormatException) {
        }
        val saveRequest = InsertOrUpdateSysSettingRequest(
            "sales_query_days", null, intSalesQueryDays, null, AppHelper.getCustId(), AppHelper.getShopCode()
        )
        // onDestroy does not wait for this request, and failures are only printed.
        GlobeUtil.api.insertOrUpdateYunShangSysSetting(saveRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { obj: Throwable -> obj.printStackTrace() }, io.reactivex.internal.functions.Functions.EMPTY_ACTION)
    }
}
