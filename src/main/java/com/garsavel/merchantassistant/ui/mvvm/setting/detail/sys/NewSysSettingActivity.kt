/*
 * Shows and edits system settings: company name, phone and logo, which are saved only through the
 * title-bar save button, and several switches that each write one key through saveSetting as soon
 * as they are toggled. initData wires the views, loads customer info and the setting keys, then
 * applies changes for the XiaoWa SaaS and YunFan editions, which hide the company section and the
 * save button. hasModify compares the edited fields with the last custInfo value. That comparison
 * drives the unsaved-changes prompt on back.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.sys

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import androidx.activity.viewModels

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.ActivityNewSysSettingBinding
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.module.function.pictureupload.PictureSelectHelper
import com.garsavel.merchantassistant.net.request.GetYunShangSettingResponse
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.dialog.PromptViewDialog
import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingCategory
import com.garsavel.merchantassistant.ui.mvvm.setting.model.YsSettingRepository
import com.garsavel.merchantassistant.util.GlideUtils
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.click

import dagger.hilt.android.AndroidEntryPoint

import app.util.bindToLifecycle
import app.settings.SysSettingUtil
import com.garsavel.merchantassistant.ui.adapter.getTrimmedText
import toast.ToastUtils2

@UIPath("my-setting-system_setup")
@AndroidEntryPoint
class NewSysSettingActivity : Hilt_NewSysSettingActivity() {
    companion object {
        fun startAty(aty: Activity, settingCategory: SettingCategory) {
            val intent = Intent(aty, NewSysSettingActivity::class.java)
            intent.putExtra("KEY_SETTING_CATEGORY", settingCategory)
            aty.startActivity(intent)
        }
    }

    /**
     * Local path of a newly picked logo that has not been uploaded yet; null means no pending logo
     * change, and any non-empty value makes hasModify report a change.
     */
    private var imagePath: String? = null
    private val binding by lazy {
        ActivityNewSysSettingBinding.inflate(layoutInflater)
    }
    private val viewModel by viewModels<NewSysSettingViewModel>()

    /**
     * On editions other than XiaoWa SaaS, the print switch only mirrors
     * SysSettingHelper.printWithoutAudited and is disabled. On XiaoWa it is relabelled, shows the
     * inverse value and saves when toggled, and the department, company and business sections are
     * hidden.
     */
    private fun dealXiaoWaDiff() {
        if (!ErpVersionType.isXiaoWaSaas()) {
            binding.switchAllPrintNoApproveSheet.isChecked =
                SysSettingHelper.printWithoutAudited
            binding.switchAllPrintNoApproveSheet.isEnabled = false
            return
        }

        //后台强制部门
        binding.wbIsDocumentForceDepartmentLt.visibility = View.GONE
        binding.dividerView1.visibility = View.GONE
        //隐藏企业信息
        this.hideCompany()

        //单据审核后才能打印
        binding.tvAllPrintNoApproveSheet.text = "单据审核后才能打印"
        // The checked state is set before the listener is attached, so loading the initial value
        // does not trigger a save. Example: printWithoutAudited true shows the switch unchecked,
        // and checking it sends System_Sheet_PrintCheck = 1.
        binding.switchAllPrintNoApproveSheet.isChecked =
            !SysSettingHelper.printWithoutAudited
        binding.switchAllPrintNoApproveSheet.setOnCheckedChangeListener { _, isChecked ->
            saveSetting("System_Sheet_PrintCheck", if (isChecked) "1" else "0")
        }

        //业务相关设置
        binding.tvBusinessSetting.visibility = View.GONE
        binding.llUnFreshOrder.visibility = View.GONE
        // line is a nullable binding field, so the safe call skips it when the inflated layout
        // does not have it.
        binding.line?.visibility = View.GONE
        binding.llFreshOrder.visibility = View.GONE
    }

    private fun dealYunFanDiff() {
        if (ErpVersionType.isYunFan()) {
            //隐藏企业信息
            this.hideCompany()
        }
    }

    override fun initData() {
        setContentView(binding.root)

        subscribeShowLoading(viewModel.showDialog)

        binding.top.tvTitle.text = "系统设置"
        binding.top.tvRightTx.text = "保存"

        // The save button is hidden for XiaoWa and YunFan, whose company section is hidden too;
        // its click handler is still registered below.
        if (ErpVersionType.isXiaoWaSaas() || ErpVersionType.isYunFan()) {
            binding.top.tvRightTx.visibility = View.GONE
        }
        binding.top.tvRightTx.click {
            saveCompanyInfo()
        }

        binding.top.ivBack.click {
            finishAty()
        }

        binding.llCompanyLogo.click {
            companyPicSelectHelper.showSelectDialog()
        }
        binding.ivCompanyLogo.click {
            showImgDialog()
        }

        //是否允许跨部门制单
        binding.wbIsDocumentForceDepartment.isChecked = SysSettingHelper.isShowDepartment
        // Read-only here: the switch only mirrors SysSettingHelper.isShowDepartment.
        binding.wbIsDocumentForceDepartment.isEnabled = false

        // Compresses the picked image to JPEG at quality 80, writing back to the same path because
        // source and target are both uri.path. It then previews the image and records it as the
        // pending logo; a null path leaves imagePath unchanged and shows a toast.
        companyPicSelectHelper.setOnPictureSelectedListener { uri, bitmap ->
            val srcPath = uri.path
            val targetPath = uri.path
            //压缩图片
            PictureSelectHelper.compressImage(
                srcPath,
                targetPath,
                Bitmap.CompressFormat.JPEG,
                80
            )
            val loadPath = uri.path
            if (loadPath != null) {
                imagePath = targetPath
                GlideUtils.loadImg(
                    this,
                    loadPath,
                    binding.ivCompanyLogo,
                    0
                )
            } else {
                ToastUtils2.show("图片路径为空")
            }
        }

        // Each customer-info emission refills the fields and logo and clears imagePath, so the
        // loaded values become the baseline that hasModify compares against.
        viewModel.custInfo.observe(this) {
            binding.edCompanyName.setText(it.custName)
            binding.edCompanyPhone.setText(it.contactPhone)
            //加载企业logo
            GlideUtils.loadImg(this, it.logoUrl, binding.ivCompanyLogo, 0)
            imagePath = null
        }

        getCustInfo()
        getYsSetting()

        // The edition changes run last so they override the default visibility and switch states
        // set above.
        dealXiaoWaDiff()
        dealYunFanDiff()
    }

    /**
     * Built lazily on first use inside initData, once the activity exists; selected bitmaps are
     * limited through setBitmapMaxSize(1000).
     */
    private val companyPicSelectHelper: PictureSelectHelper by lazy {
        PictureSelectHelper.newBuilder()
            .activity(this)
            .setBitmapMaxSize(1000)
            .build()
    }

    override fun onBackPressed() {
        // With unsaved company edits, back goes through finishAty so the save prompt appears
        // instead of the screen closing at once.
        if (hasModify()) {
            finishAty()
        } else {
            super.onBackPressed()
        }
    }

    private fun finishAty() {
        if (hasModify()) {
            // Choosing 否 closes without saving. Choosing 是 runs saveCompanyInfo, which does not
            // finish the activity itself.
            val promptDialog = PromptDialog(this, "修改内容未保存，是否需要保存？")
            promptDialog.setBtn("否", "是").setCallBack(object : PromptDialog.CallBack {
                override fun btnCancel() {
                    finish()
                }

                override fun btnOk() {
                    saveCompanyInfo()
                }
            }).show()
        } else {
            finish()
        }
    }

    //获取企业信息
    private fun getCustInfo() {
        // Customer info is fetched only for editions that show the company section; for XiaoWa and
        // YunFan, custInfo is never loaded by this screen.
        if (!ErpVersionType.isXiaoWaSaas() && !ErpVersionType.isYunFan()) {
            viewModel.getCustInfo()
        }
    }

    private fun getYsSetting() {
        // Requests the keys from YsSettingRepository.getSysKeys(). On success the switches read
        // their state from SysSettingUtil, not from the response list.
        viewModel.getYsSetting(YsSettingRepository.getSysKeys()).bindToLifecycle(this).subscribe(
            ProgressSubscriber(this, object : AbstractOnNextListener<List<GetYunShangSettingResponse>>() {
                override fun onNext(response: List<GetYunShangSettingResponse>) {
                    // The checked states are set before the listeners are attached, so the initial
                    // values are not saved back.
                    binding.switchOverUnfreshInventory.isChecked = SysSettingUtil.isOvUnfr()
                    binding.switchOverFreshInventory.isChecked = SysSettingUtil.isOvFr()

                    //云泛不允许改变开关设置
                    if (ErpVersionType.isYunFan()) {
                        binding.switchOverUnfreshInventory.isEnabled = false
                        binding.switchOverFreshInventory.isEnabled = false
                    } else {
                        //以下开关选择直接保存
                        binding.switchOverUnfreshInventory.setOnCheckedChangeListener { _, isChecked ->
                            saveSetting("ov_unfr", if (isChecked) "1" else "0")
                        }
                        binding.switchOverFreshInventory.setOnCheckedChangeListener { _, isChecked ->
                            saveSetting("ov_fr", if (isChecked) "1" else "0")
                        }
                    }
                }
            })
        )
    }

    private fun hasModify(): Boolean {
        // Only editions with the company section can count as modified. If custInfo has not
        // loaded, the safe calls yield null, which differs from any non-null trimmed text, so the
        // page counts as changed.
        if (!ErpVersionType.isXiaoWaSaas() && !ErpVersionType.isYunFan()) {
            val custInfo = viewModel.custInfo.value
            val phone = getTrimmedText(binding.edCompanyPhone)
            val name = getTrimmedText(binding.edCompanyName)
            val equalPhone = custInfo?.contactPhone == phone
            val notEmptyPhone = !equalPhone
            val equalName = custInfo?.custName == name
            val notEmptyName = !equalName
            val notEmptyImagePath = !imagePath.isNullOrEmpty()

            return notEmptyPhone || notEmptyName || notEmptyImagePath
        }
        return false
    }

    private fun hideCompany() {
        binding.tvCompany.visibility = View.GONE
        binding.llCompanyLogo.visibility = View.GONE
        binding.dividerView2.visibility = View.GONE
        binding.llCompanyName.visibility = View.GONE
        binding.dividerView3.visibility = View.GONE
        binding.llCompanyPhone.visibility = View.GONE
    }

    //保存
    private fun saveCompanyInfo() {
        val phone = binding.edCompanyPhone.text.toString()
        // An empty phone is accepted; otherwise exactly 11 characters are required. A 10-character
        // entry, for example, is rejected with a toast and nothing is sent. Unlike in hasModify,
        // the raw untrimmed text is checked and sent.
        if (phone.isNotEmpty() && phone.length != 11) {
            ToastUtils2.show("请输入正确的手机号")
            return
        }
        // imagePath is null when no new logo was picked.
        viewModel.updateCustInfo(
            custName = binding.edCompanyName.text.toString(),
            contactPhone = binding.edCompanyPhone.text.toString(),
            imagePath = imagePath,
        )
    }

    internal fun saveSetting(key: String, value: String) {
        // Sends one key/value pair at once; no result listener is passed to ProgressSubscriber, so
        // nothing in the UI changes on success.
        viewModel.updateYsSetting(key, value).bindToLifecycle(this).subscribe(
            ProgressSubscriber(this)
        )
    }

    private fun showImgDialog() {
        // Previews only when a logo drawable is present, and the dialog reuses that same drawable.
        if (binding.ivCompanyLogo.drawable != null) {
            val imageView = layoutInflater.inflate(R.layout.dialog_image_view, null)
            imageView.findViewById<ImageView>(R.id.image_view)
                .setImageDrawable(binding.ivCompanyLogo.drawable)
            PromptViewDialog(this, "企业logo", imageView, { }, "确认").show()
        }
    }
}
