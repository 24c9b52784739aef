/*
 * Shows the wholesale-mall settings screen, keeps its switches in step with server settings and
 * lets the user manage a list of uploaded pictures. On start it loads the settings keys, fills the
 * switches and the minimum-amount field from the response, and only then attaches the switch
 * listeners that write changes back. Picked pictures are cropped, compressed and uploaded through
 * the view model, whose image list drives the adapter. The minimum order amount is not saved on
 * edit but sent each time the screen finishes.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.youpi

import android.annotation.SuppressLint
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SPUtils
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import app.defaults.AppHelper
import helper.ToStringBuilderHelper
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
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
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.logFile
import dagger.hilt.android.AndroidEntryPoint
import app.util.bindToLifecycle
import java.io.File

@UIPath("my-setting-xiaomiyoupi_setup")
@AndroidEntryPoint
class YPSettingActivity : Hilt_YPSettingActivity() {
    companion object {
        fun startActivity(context: Activity) {
            context.startActivity(Intent(context, YPSettingActivity::class.java))
        }
    }

    /**
     * Inflated once on first access; initData must call setContentView with this same root before
     * any view is touched.
     */
    private val binding by lazy {
        ActivityYpSettingBinding.inflate(layoutInflater)
    }

    /**
     * Runs on every close, so the mp_money value is sent even when unchanged; a negative amount
     * only shows a toast and the screen still closes.
     */
    override fun finish() {
        saveMpMinMoney()
        super.finish()
    }

    /**
     * Assigned in initYouPiImgsSetting; the adapter's add callback reads it, so that setup must
     * run before the list can be tapped.
     */
    private lateinit var youPiPicSelectHelper: PictureSelectHelper
    private val viewModel: YPSettingViewModel by viewModels()

    /**
     * Order matters: the content view is set first, and the image section is built before
     * initClick starts the settings request.
     */
    override fun initData() {
        setContentView(binding.root)
        subscribeShowLoading(viewModel.showDialog)

        initYouPiImgsSetting()
        initClick()
    }

    private fun initClick() {
        binding.clYoupiPrint.click {
            startActivity(Intent(this, TicketSettingYoupiActivity::class.java))
        }

        // Setting isChecked inside onNext would otherwise fire these listeners and echo every
        // loaded value back to the server; doFinally also runs after an error, so the switches
        // still work if loading fails.
        viewModel.getYsSetting(YsSettingRepository.getSysKeys())
            // Attach the switch listeners from the settings stream callback
            .doFinally {
                binding.switchHqDesign.setOnCheckedChangeListener { _, isChecked ->
                    showPromoDialog(
                        "wholesale_hq_design",
                        isChecked,
                        if (isChecked) {
                            "开启后门店的批发商城统一取总部装修的商品"
                        } else {
                            "关闭后门店的批发商城不再取总部装修的商品"
                        },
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
            .subscribe(
                ProgressSubscriber<List<GetYunShangSettingResponse>>(
                    this,
                    object : AbstractOnNextListener<List<GetYunShangSettingResponse>>() {
                        override fun onNext(response: List<GetYunShangSettingResponse>) {
                            for (yunShangSysSetting in response) {
                                // Only the fourth and sixth components of each entry are used, as
                                // the setting key and its value.
                                val (_, _, _, key, _, value) = yunShangSysSetting

                                // A value of exactly "1" checks a switch; anything else, including
                                // null, leaves it unchecked, and unknown keys are ignored.
                                when (key) {
                                    "MPYouPiAutoApprove" -> binding.switchAutoAudit.isChecked = "1" == value
                                    "must_pi_req_order" ->
                                        binding.switchMustPieceRequestOrder.isChecked = "1" == value

                                    "wholesale_hq_design" ->
                                        binding.switchHqDesign.isChecked = "1" == value

                                    "kgToCattyControl" ->
                                        binding.switchKgToCatty.isChecked = "1" == value

                                    "mp_money" -> binding.mpMinMoney.setText(value)
                                    else -> {
                                    }
                                }
                            }
                        }
                    },
                ),
            )

        // The over-stock row exists only for these ERP versions; its state comes from local
        // preferences, not from the server response.
        val manageVersion =
            ErpVersionType.isZhiHaiJingOrYunJing() ||
                ErpVersionType.isYunFan() ||
                ErpVersionType.isYuShangOrZhiYing()
        binding.vOverStock.visibility = if (manageVersion) View.VISIBLE else View.GONE
        binding.llOverStock.visibility = if (manageVersion) View.VISIBLE else View.GONE
        if (manageVersion) {
            binding.switchOverStock.isChecked = SPUtils.getInstance("").getBoolean("NotShowOverStock", false)
            // The preference behind this switch is rewritten only when the ERP update succeeds, so
            // after a failure the switch and the stored value can differ.
            binding.switchOverStock.setOnCheckedChangeListener { _, isChecked ->
                updateErpSetting("NotShowOverStock", if (isChecked) "1" else "0")
            }
        }
        binding.clYoupiScreenSetting.click {
            startActivity(Intent(this, YoupiScreenSettingActivity::class.java))
        }
        if (ErpVersionType.isYunFan()) {
            // The binding field is nullable, so every access goes through a safe call.
            binding.clYoupiPaySetting?.visibility = View.VISIBLE
            binding.clYoupiPaySetting?.click {
                startActivity(Intent(this, YoupiPaymentSettingActivity::class.java))
            }
        } else binding.clYoupiPaySetting?.visibility = View.GONE
    }

    /**
     * The getter builds a new adapter on each read; initYouPiImgsSetting reads it once into a
     * local so the list and the observer share one instance.
     */
    private val youPiImgsAdapter: YouPiImgsAdapter
        get() {
            YouPiImgsAdapter().apply {
                setAddImgCallback {
                    // The picker opens only while the adapter holds fewer than 11 entries;
                    // otherwise a limit toast is shown.
                    if (data.size < 11) youPiPicSelectHelper.showSelectDialog() else showToast("最多上传10张")
                }
                setOnItemChildClickListener { _, view, position ->
                    if (view.id == R.id.ivDelete) {
                        // The row is removed from the view first, then the view model drops the
                        // image at the same position.
                        notifyItemRemoved(position)
                        viewModel.deleteImg(position)
                    }
                }
                return this
            }
        }

    private fun initYouPiImgsSetting() {
        youPiPicSelectHelper =
            PictureSelectHelper.newBuilder().activity(this)
                .setFreeStyleCropEnabled(false)
                .setAspectRatio(16, 9).setBitmapMaxSize(1000).build()
        // path and compressedPath are the same, so compression overwrites the picked file in place
        // as JPEG at quality 80 before that file is uploaded.
        youPiPicSelectHelper.setOnPictureSelectedListener { fileUri, _ ->
            val path = fileUri.path
            val compressedPath = fileUri.path
            PictureSelectHelper.compressImage(path, compressedPath, Bitmap.CompressFormat.JPEG, 80)
            viewModel.uploadImage(File(compressedPath))
        }

        with(binding) {
            val ypImgsAdapter = youPiImgsAdapter
            rvYPImgs.isNestedScrollingEnabled = false
            rvYPImgs.adapter = ypImgsAdapter

            // For this version the section is hidden and the method returns early, so the image
            // list is neither observed nor loaded, though the adapter stays attached.
            if (ErpVersionType.isYuYun()) {
                ypImgSetting.visibility = View.GONE
                rvYPImgs.visibility = View.GONE
                return
            }
            ypImgSetting.visibility = View.VISIBLE
            rvYPImgs.visibility = View.VISIBLE

            // Each emission replaces the whole adapter list; the observer is tied to this
            // activity's lifecycle.
            viewModel.imgs.observe(this@YPSettingActivity) { ypImgsAdapter.setNewData(it) }
            viewModel.loadYouPiImgs()
        }
    }

    @SuppressLint("CheckResult")
    private fun saveMpMinMoney() {
        // A value of 0 passes the check; only a negative amount blocks saving.
        val mpMoney = ToStringBuilderHelper.textAsDouble((binding.mpMinMoney))

        if (mpMoney < 0) {
            ToastUtils.showShort("起批金额不能小于0")
            return
        }

        // The raw field text is sent rather than the parsed number, so "12.50" goes to the server
        // exactly as typed.
        val request =
            InsertOrUpdateSysSettingRequest(
                "mp_money",
                null,
                binding.mpMinMoney.text.toString(),
                null,
                AppHelper.getCustId(),
                AppHelper.getShopCode(),
            )

        // Not bound to the lifecycle because it starts as the activity finishes; success is
        // ignored and errors are only written to the log file.
        GlobeUtil.api.insertOrUpdateYunShangSysSetting(request)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({}, { it.logFile() })
    }

    private fun updateErpSetting(
        key: String,
        value: String,
    ) {
        // Callers pass only "1" or "0", so this guard skips just an empty value.
        if (TextUtils.isEmpty(value)) return

        // The progress subscriber shows a loading indicator; the local cache is updated only in
        // onNext, after the server accepts the change.
        viewModel.updateErpSetting(key, value).bindToLifecycle(this).subscribe(
            ProgressSubscriber<Any>(
                this,
                object : OnSuccessListener<Any> {
                    override fun onNext(response: Any) {
                        if ("NotShowOverStock" == key) {
                            val booleanValue = "1" == value
                            SPUtils.getInstance("")
                                .put("NotShowOverStock", booleanValue)
                        }
                    }
                },
            ),
        )
    }

    /**
     * Sent without progress or feedback; on failure the error is logged and the switch keeps its
     * new state.
     */
    private fun updateYsSetting(
        key: String,
        value: String,
    ) {
        viewModel.updateYsSetting(key, value).bindToLifecycle(this)
            .subscribe({}, { it.logFile() })
    }

    /**
     * b is the switch's new checked state; the change is sent only after the user confirms.
     */
    private fun showPromoDialog(
        key: String,
        b: Boolean,
        title: String,
    ) {
        val dialog = PromptDialog(activity, title).setBtn("取消", "继续")
        dialog.setCallBack(
            object : PromptDialog.CallBack {
                override fun btnOk() {
                    updateYsSetting(key, if (b) "1" else "0")
                }

                override fun btnCancel() {
                    // Cancel always restores switchHqDesign, the only switch that uses this
                    // dialog, without firing its listener, so no second dialog opens.
                    binding.switchHqDesign.setCheckedNoEvent(!b)
                }
            },
        )
        dialog.show()
    }
}
