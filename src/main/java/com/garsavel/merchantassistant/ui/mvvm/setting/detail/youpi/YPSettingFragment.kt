/*
 * Runs a settings screen for wholesale ordering. It loads store settings through the view model,
 * fills the amount field and switches, and only then attaches switch listeners, so the initial
 * values are not written back. Each switch change is saved through updateYsSetting or
 * updateErpSetting, and the headquarters-design switch asks for confirmation first. Picked
 * pictures are compressed, uploaded through the view model and shown again via its observed imgs
 * list. The minimum order amount is saved when the fragment is destroyed.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import app.defaults.AppHelper
import app.config.CartPrefs
import app.util.bindToLifecycle
import calc.parseDoubleSafe
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseFragment
import com.garsavel.merchantassistant.databinding.ActivityYpSettingBinding
import com.garsavel.merchantassistant.module.function.pictureupload.PictureSelectHelper
import com.garsavel.merchantassistant.net.request.GetYunShangSettingResponse
import com.garsavel.merchantassistant.net.request.InsertOrUpdateSysSettingRequest
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.adapter.YouPiImgsAdapter
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.TicketSettingYoupiActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.YoupiPaymentSettingActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.YoupiScreenSettingActivity
import com.garsavel.merchantassistant.ui.mvvm.setting.model.YsSettingRepository
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.logFile

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import prefs.SpHelper
import toast.ToastUtils2

import java.io.File

/**
 * Hilt injects this fragment, so the view model delegate below can receive its dependencies.
 */
@AndroidEntryPoint
class YPSettingFragment : Hilt_YPSettingFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = YPSettingFragment()
    }

    /**
     * Assigned in onCreateView; every other method touches it afterwards, so calling them before
     * the view exists would throw.
     */
    private lateinit var binding: ActivityYpSettingBinding

    private val viewModel by viewModels<YPSettingViewModel>()

    /**
     * Built in initYouPiImgsSetting before the adapter is created, because the adapter's add
     * callback calls it.
     */
    private lateinit var youPiPicSelectHelper: PictureSelectHelper

    /**
     * Each call returns a new adapter; initYouPiImgsSetting makes one and keeps it in a local for
     * the observer.
     */
    private fun getYouPiImgsAdapter(): YouPiImgsAdapter = YouPiImgsAdapter().apply {
        setAddImgCallback {
            // With 10 entries the picker still opens; at 11 entries the limit toast is shown
            // instead.
            if (data.size < 11) {
                youPiPicSelectHelper.showSelectDialog()
            } else {
                showToast("最多上传10张")
            }
        }
        setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ivDelete -> {
                    // The row is removed from the list first, then the view model drops the same
                    // position; a later imgs update replaces the whole list through setNewData.
                    notifyItemRemoved(position)
                    viewModel.deleteImg(position)
                }
            }
        }
    }

    private fun initClick() {
        binding.clYoupiPrint.click {
            startActivity(Intent(mActivity, TicketSettingYoupiActivity::class.java))
        }

        // doFinally runs after success, error or disposal, so the listeners are attached only
        // after onNext has set the switches. Attaching them earlier would send each loaded value
        // straight back as an update.
        viewModel.getYsSetting(YsSettingRepository.getSysKeys())
            .doFinally {
                // 设置加载完成后再设置开关监听
                binding.switchHqDesign.setOnCheckedChangeListener { _, isChecked ->
                    showPromoDialog(
                        "wholesale_hq_design", isChecked,
                        if (isChecked) "开启后门店的批发商城统一取总部装修的商品"
                        else "关闭后门店的批发商城不再取总部装修的商品"
                    )
                }
                binding.switchAutoAudit.setOnCheckedChangeListener { _, isChecked ->
                    updateYsSetting("MPYouPiAutoApprove", if (isChecked) "1" else "0")
                }
                binding.switchMustPieceRequestOrder.setOnCheckedChangeListener { _, isChecked ->
                    updateYsSetting("must_pi_req_order", if (isChecked) "1" else "0")
                }
                binding.switchKgToCatty.setOnCheckedChangeListener { _, isChecked ->
                    updateYsSetting("kgToCattyControl", if (isChecked) "1" else "0")
                }
            }
            .bindToLifecycle(this)
            .subscribe(ProgressSubscriber<List<GetYunShangSettingResponse>>(mActivity, object :
                AbstractOnNextListener<List<GetYunShangSettingResponse>>() {
                override fun onNext(response: List<GetYunShangSettingResponse>) {
                    // Destructuring takes the fourth and sixth components as key and value; keys
                    // not matched below are ignored.
                    for ((_, _, _, key, _, value) in response) {
                        when (key) {
                            "mp_money" -> {
                                binding.mpMinMoney.setText(value)
                            }
                            "MPYouPiAutoApprove" -> {
                                // Any value other than "1", including null, leaves the switch off.
                                binding.switchAutoAudit.isChecked = "1" == value
                            }
                            "wholesale_hq_design" -> {
                                binding.switchHqDesign.isChecked = "1" == value
                            }
                            "must_pi_req_order" -> {
                                binding.switchMustPieceRequestOrder.isChecked = "1" == value
                            }
                            "kgToCattyControl" -> {
                                binding.switchKgToCatty.isChecked = "1" == value
                            }
                        }
                    }
                }
            }))

        // The over-stock row is shown only for these version types; otherwise it is hidden and
        // gets no listener.
        val visible =
            ErpVersionType.isZhiHaiJingOrYunJing() || ErpVersionType.isYunFan() || ErpVersionType.isYuShangOrZhiYing()
        binding.vOverStock.visibility = if (visible) View.VISIBLE else View.GONE
        binding.llOverStock.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            // The initial state comes from local preferences, not the server, and is set before
            // the listener exists so it triggers no update.
            binding.switchOverStock.isChecked = SpHelper.getInstance("").preferences.getBoolean("NotShowOverStock", false)
            binding.switchOverStock.setOnCheckedChangeListener { _, isChecked ->
                updateErpSetting("NotShowOverStock", if (isChecked) "1" else "0")
            }
        }

        binding.clYoupiScreenSetting.click {
            startActivity(Intent(mActivity, YoupiScreenSettingActivity::class.java))
        }

        binding.top.ivBack.setOnClickListener { closeFragment() }

        //云帆小蜜优批
        if (ErpVersionType.isYunFan()) {
            // The safe call is needed because view binding makes this view nullable, meaning it is
            // missing from at least one layout variant.
            binding.clYoupiPaySetting?.visibility = View.VISIBLE
            binding.clYoupiPaySetting?.click {
                startActivity(Intent(mActivity, YoupiPaymentSettingActivity::class.java))
            }
        } else {
            binding.clYoupiPaySetting?.visibility = View.GONE
        }
        // The title is replaced only when screenOrientation is false.
        if (!CartPrefs.screenOrientation) {
            binding.top.tvTitle.text = "小蜜优批设置"
        }
    }

    /**
     * 初始化小蜜优批分体图片设置
     */
    private fun initYouPiImgsSetting() {
        youPiPicSelectHelper = PictureSelectHelper.newBuilder()
            .activity(mActivity)
            .setFreeStyleCropEnabled(false)
            .setAspectRatio(16, 9)
            .setBitmapMaxSize(1000)
            .build()
        youPiPicSelectHelper.setOnPictureSelectedListener(
            PictureSelectHelper.OnPictureSelectedListener { fileUri, bitmap ->
                val srcPath = fileUri.path
                // Destination equals source, so compression overwrites the picked file at JPEG
                // quality 80 before that same file is uploaded.
                val destPath = fileUri.path
                PictureSelectHelper.compressImage(srcPath, destPath, Bitmap.CompressFormat.JPEG, 80)
                viewModel.uploadImage(File(destPath))
            })

        val adapter = getYouPiImgsAdapter()
        binding.rvYPImgs.run {
            isNestedScrollingEnabled = false
            setAdapter(adapter)
        }

        // For this version type the image section is hidden, and images are neither observed nor
        // loaded.
        if (ErpVersionType.isYuYun()) {
            binding.ypImgSetting.visibility = View.GONE
            binding.rvYPImgs.visibility = View.GONE
        } else {
            binding.ypImgSetting.visibility = View.VISIBLE
            binding.rvYPImgs.visibility = View.VISIBLE
            viewModel.imgs.observe(this) { list ->
                adapter.setNewData(list)
            }

            viewModel.loadYouPiImgs()
        }


    }

    @SuppressLint("CheckResult")
    private fun saveMpMinMoney() {
        // Negative amounts are rejected with a toast. The raw text is sent rather than the parsed
        // number, so "12.50" goes out exactly as typed.
        val minMoney = binding.mpMinMoney.text.toString().parseDoubleSafe()
        if (minMoney < 0) {
            ToastUtils2.showShort("起批金额不能小于0")
            return
        }
        val money = binding.mpMinMoney.text.toString()
        val custId = AppHelper.getCustId()
        val shopId = AppHelper.getShopCode()
        val request = InsertOrUpdateSysSettingRequest("mp_money", null, money, null, custId, shopId)
        // The request is not tied to the lifecycle because it is issued from onDestroy and must
        // outlive the fragment; failures are only logged.
        GlobeUtil.api.insertOrUpdateYunShangSysSetting(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { logFile(it) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityYpSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initData() {
        initYouPiImgsSetting()
        initClick()
    }

    private fun showPromoDialog(key: String, open: Boolean, content: String) {
        // The buttons read cancel and continue; only continue sends the update.
        val dialog = PromptDialog(activity, content).setBtn("取消", "继续")
        dialog.setCallBack(object : PromptDialog.CallBack {
            override fun btnOk() {
                updateYsSetting(key, if (open) "1" else "0")
            }

            override fun btnCancel() {
                // Cancel restores the previous switch state without firing its listener, so
                // nothing is sent. It always targets switchHqDesign, which matches its only
                // caller.
                binding.switchHqDesign.setCheckedNoEvent(!open)
            }
        })
        dialog.show()
    }

    private fun updateErpSetting(key: String, value: String) {
        // Empty values are skipped; the only caller passes "1" or "0".
        if (TextUtils.isEmpty(value)) {
            return
        }
        viewModel.updateErpSetting(key, value)
            .bindToLifecycle(this)
            .subscribe(ProgressSubscriber<Any>(mActivity, object : OnSuccessListener<Any> {
                override fun onNext(response: Any) {
                    // The local preference changes only after the server confirms, so a failed
                    // update leaves the stored state as it was.
                    if ("NotShowOverStock" == key) {
                        SpHelper.getInstance("").put("NotShowOverStock", "1" == value)
                    }
                }
            }))
    }

    private fun updateYsSetting(key: String, value: String) {
        // No progress dialog is shown, and a failure is only logged; the switch keeps its new
        // position either way.
        viewModel.updateYsSetting(key, value)
            .bindToLifecycle(this)
            .subscribe({ }, { logFile(it) })
    }

    override fun onDestroy() {
        // Runs on every destroy, even if the amount was never edited, and it reads the binding
        // before super finishes teardown.
        saveMpMinMoney()
        super.onDestroy()
    }

    private fun closeFragment(){
        // requireParentFragment throws unless this fragment is hosted inside another fragment. The
        // parent must listen for "requestKey" on its own child manager to receive the flag.
        val fm = (requireParentFragment().childFragmentManager)
        // 向父 Fragment 传递关闭标记
        fm.setFragmentResult("requestKey", Bundle().apply { putBoolean("isClosed", true) })
        // Removes this fragment by popping the back stack after the close result has been
        // delivered.
        parentFragmentManager.popBackStack()
    }
}
