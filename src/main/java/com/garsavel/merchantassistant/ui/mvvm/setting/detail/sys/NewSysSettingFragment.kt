/*
 * Shows and edits system settings: the company name, phone and logo, which are saved together
 * through the view model, and several switches, each of which saves its own key as soon as it is
 * toggled. initData wires the clicks, observes the view model's custInfo and saveSuccess, starts
 * both loads, and then hides or locks sections for the isXiaoWaSaas and isYunFan variants. Unsaved
 * edits are detected by comparing the fields with the loaded custInfo. The system back press and
 * the back icon both go through finishAty, which asks before closing. A caller that goes through
 * requestSave gets its callback run after the next successful save. binding is assigned in
 * onCreateView, so every method that reads it depends on the view already being created.
 */
package com.garsavel.merchantassistant.ui.mvvm.setting.detail.sys

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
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
import com.garsavel.merchantassistant.ui.mvvm.setting.common.UnsavedChangesHandler
import com.garsavel.merchantassistant.ui.mvvm.setting.model.SettingCategory
import com.garsavel.merchantassistant.ui.mvvm.setting.model.YsSettingRepository
import com.garsavel.merchantassistant.util.GlideUtils
import com.garsavel.merchantassistant.util.ktExpand.click
import dagger.hilt.android.AndroidEntryPoint
import app.util.bindToLifecycle
import app.settings.SysSettingUtil
import toast.ToastUtils2

@AndroidEntryPoint
class NewSysSettingFragment : Hilt_NewSysSettingFragment(), UnsavedChangesHandler {

    /**
     * Scoped to this fragment. Its custInfo and saveSuccess LiveData are observed in initData.
     */
    private val viewModel: NewSysSettingViewModel by viewModels()

    /**
     * lazy delays reading mActivity until the helper is first used in initData, rather than when
     * the fragment is constructed.
     */
    private val companyPicSelectHelper by lazy {
        PictureSelectHelper
            .newBuilder()
            .activity(mActivity)
            .setBitmapMaxSize(1000)
            .build()
    }

    /**
     * Path of a newly picked logo, or null when no new logo has been picked. Any non-empty value
     * makes hasModify report a change, and it is passed to updateCustInfo as is.
     */
    private var imagePath: String? = null
    /**
     * Set by requestSave. It is run once and then cleared when saveSuccess emits. While it is
     * null, a successful save does nothing further here.
     */
    private var pendingNavigateAfterSave: (() -> Unit)? = null

    private lateinit var binding: ActivityNewSysSettingBinding

    /**
     * Enabled from the start. Routing the system back press to finishAty gives it the same
     * unsaved-changes prompt as the back icon.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishAty()
        }

    }


    override fun initData() {
        binding.top.tvTitle.setText("系统设置")
        binding.top.tvRightTx.setText("保存")
        // For these variants the company section is hidden and hasModify always returns false, so
        // there is nothing for the save button to do.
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
        // The switch only displays SysSettingHelper.isShowDepartment and cannot be toggled.
        binding.wbIsDocumentForceDepartment.isChecked = SysSettingHelper.isShowDepartment
        binding.wbIsDocumentForceDepartment.isEnabled = false
        // Source and target are the same path, so the picked file is recompressed in place as JPEG
        // at quality 80 before it is stored and previewed.
        companyPicSelectHelper.setOnPictureSelectedListener { uri, _ ->
            val sourcePath = uri.path
            val targetPath = uri.path
            //压缩图片并写回原路径
            PictureSelectHelper.compressImage(sourcePath, targetPath, Bitmap.CompressFormat.JPEG, 80)
            val path = uri.path
            if (path != null) {
                imagePath = targetPath
                GlideUtils.loadImg(mActivity, path, binding.ivCompanyLogo, 0)
            } else {
                ToastUtils2.show("图片路径为空")
            }
        }

        // Each emission refills the fields and clears imagePath, so a freshly loaded record
        // becomes the unmodified baseline for hasModify.
        viewModel.custInfo.observe(this) { custInfo ->
            binding.edCompanyName.setText(custInfo.custName)
            binding.edCompanyPhone.setText(custInfo.contactPhone)
            GlideUtils.loadImg(mActivity, custInfo.logoUrl, binding.ivCompanyLogo, 0)
            imagePath = null
        }
        // Runs a pending requestSave callback only once, then drops it.
        viewModel.saveSuccess.observe(this) {
            pendingNavigateAfterSave?.invoke()
            pendingNavigateAfterSave = null
        }
        getCustInfo()
        getYsSetting()
        //小蛙差异
        dealXiaoWaDiff()
        //云帆差异
        dealYunFanDiff()
        // Registered after the click on ivBack above. Like the system back press, it goes through
        // finishAty and its unsaved-changes prompt.
        binding.top.ivBack.setOnClickListener {
            finishAty()
        }
    }

    private fun getCustInfo() {
        // Company info is only loaded when its section stays visible.
        if (!ErpVersionType.isXiaoWaSaas() && !ErpVersionType.isYunFan()) {
            viewModel.getCustInfo()
        }
    }

    /**
     * 小蛙差异化
     */
    private fun dealXiaoWaDiff() {
        if (ErpVersionType.isXiaoWaSaas()) {
            binding.wbIsDocumentForceDepartmentLt.visibility = View.GONE
            binding.dividerView1.visibility = View.GONE
            hideCompany()
            //单据审核后才能打印
            binding.tvAllPrintNoApproveSheet.setText("单据审核后才能打印")
            // The switch shows the negation of printWithoutAudited. The listener is attached after
            // setChecked, so this first assignment does not save anything.
            binding.switchAllPrintNoApproveSheet.setChecked(!SysSettingHelper.printWithoutAudited)
            binding.switchAllPrintNoApproveSheet.setOnCheckedChangeListener { _: CompoundButton?, isChecked ->
                saveSetting("System_Sheet_PrintCheck", if (isChecked) "1" else "0")
            }

            //业务设置
            binding.tvBusinessSetting.visibility = View.GONE
            //计价商品挂起
            binding.llUnFreshOrder.visibility = View.GONE
            //计重商品挂起
            binding.line?.visibility = View.GONE
            binding.llFreshOrder.visibility = View.GONE
        } else {
            // For other variants the stored value is shown directly, and the switch is read-only.
            binding.switchAllPrintNoApproveSheet.setChecked(SysSettingHelper.printWithoutAudited)
            binding.switchAllPrintNoApproveSheet.setEnabled(false)
        }
    }

    /***
     *云帆差异化
     */
    private fun dealYunFanDiff() {
        if (ErpVersionType.isYunFan()) {
            hideCompany()

        }

    }


    private fun hasModify(): Boolean {
        if (ErpVersionType.isXiaoWaSaas() || ErpVersionType.isYunFan()) {
            return false
        }
        val custInfo = viewModel.custInfo.value
        val phone = binding.edCompanyPhone.text.toString()
        val companyName = binding.edCompanyName.text.toString()

        // For example, if the loaded phone and name equal the fields and no logo was picked, this
        // returns false. Editing one character makes it true. If custInfo has not arrived yet, its
        // null fields never equal the field text, so this also returns true.
        return custInfo?.contactPhone != phone ||
                custInfo?.custName != companyName ||
                !imagePath.isNullOrEmpty()
    }

    /**
     * 隐藏公司信息
     */
    private fun hideCompany() {
        binding.tvCompany.visibility = View.GONE
        binding.llCompanyLogo.visibility = View.GONE
        binding.dividerView2.visibility = View.GONE
        binding.llCompanyName.visibility = View.GONE
        binding.dividerView3.visibility = View.GONE
        binding.llCompanyPhone.visibility = View.GONE
    }

    /**
     * 获取系统设置参数
     */
    private fun getYsSetting() {
        // The keys from YsSettingRepository.getSysKeys are requested, and the subscription is
        // bound to this fragment's lifecycle.
        viewModel.getYsSetting(YsSettingRepository.getSysKeys())
            .bindToLifecycle(this)
            .subscribe(
                ProgressSubscriber(mActivity,
                    object : AbstractOnNextListener<List<GetYunShangSettingResponse>>() {
                        override fun onNext(response: List<GetYunShangSettingResponse>) {
                            // The switches are set from the cached SysSettingUtil values, not from
                            // the response list. The listeners are attached afterwards, so these
                            // assignments do not trigger a save.
                            binding.switchOverUnfreshInventory.isChecked = SysSettingUtil.isOvUnfr()
                            binding.switchOverFreshInventory.isChecked = SysSettingUtil.isOvFr()
                            if (ErpVersionType.isYunFan()) {
                                // The isYunFan variant shows the values but cannot change them, so
                                // no listeners are attached.
                                binding.switchOverUnfreshInventory.isEnabled = false
                                binding.switchOverFreshInventory.isEnabled = false
                            } else {
                                binding.switchOverUnfreshInventory.setOnCheckedChangeListener { _, isChecked ->
                                    saveSetting("ov_unfr", if (isChecked) "1" else "0")
                                }
                                binding.switchOverFreshInventory.setOnCheckedChangeListener { _, isChecked ->
                                    saveSetting("ov_fr", if (isChecked) "1" else "0")
                                }
                            }
                        }
                    }))
    }

    /**
     * 保存企业信息
     * */
    private fun saveCompanyInfo() {

        val companyPhone = binding.edCompanyPhone.text.toString()
        // An empty phone is accepted. Any other value must be exactly 11 characters, so a 10-digit
        // entry shows a toast and sends no request. Only the length is checked here.
        if (companyPhone.isNotEmpty() && companyPhone.length != 11) {
            ToastUtils2.show("请输入正确的手机号")
            return
        }
        val companyName = binding.edCompanyName.text.toString()

        // imagePath is null when no new logo was picked since the last load.
        viewModel.updateCustInfo(companyName, binding.edCompanyPhone.text.toString(), imagePath)
    }

    /**
     * 保存参数
     * @param key 参数key
     * @param value 参数值（0：关闭 1：打开）
     * */
    private fun saveSetting(key: String, value: String) {
        // Each toggle sends its own request with the key and "1" or "0".
        viewModel.updateYsSetting(key, value)
            .bindToLifecycle(this)
            .subscribe(ProgressSubscriber(mActivity))
    }

    /**
     * 查看大图
     */
    private fun showImgDialog() {
        // Nothing happens until the logo view holds a drawable. The dialog then shows that same
        // drawable.
        if (binding.ivCompanyLogo.drawable != null) {
            val view = layoutInflater.inflate(R.layout.dialog_image_view, null)
            val imageView = view.findViewById<ImageView>(R.id.image_view)
            imageView.setImageDrawable(binding.ivCompanyLogo.drawable)
            PromptViewDialog(mActivity,
                "企业logo",
                view,
                {},
                "确认").show()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because it is added with this fragment as the lifecycle owner, the dispatcher only uses
        // the callback while this fragment's lifecycle is active.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }


    private fun finishAty() {
        // Choosing "否" discards the edits and closes. Choosing "是" only starts the save. The
        // fragment closes after saving only through a callback that requestSave has stored.
        if (hasUnsavedChanges()) {
            //有修改内容是否保存
            PromptDialog(mActivity, "修改内容未保存，是否需要保存？")
                .setBtn("否", "是")
                .setCallBack(object : PromptDialog.CallBack {
                    override fun btnCancel() {
                        closeFragment()
                    }

                    override fun btnOk() {
                        saveCompanyInfo()
                    }

                }).show()
        } else {
            closeFragment()
        }

    }

    /**
     * Lets an outside caller of UnsavedChangesHandler ask the same question that finishAty asks.
     */
    override fun hasUnsavedChanges(): Boolean = hasModify()

    override fun requestSave(onSaved: () -> Unit) {
        // The callback is stored before saving. If the phone check stops the save, it stays
        // pending until a later successful save.
        pendingNavigateAfterSave = onSaved
        saveCompanyInfo()
    }

    private fun closeFragment() {
        // Sends isClosed=true under "requestKey" through the parent's child fragment manager
        // before popping. requireParentFragment throws if this fragment has no parent fragment.
        val result = Bundle().apply { putBoolean("isClosed", true) }
        requireParentFragment().childFragmentManager.setFragmentResult("requestKey", result)
        parentFragmentManager.popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment returns the root itself.
        binding = ActivityNewSysSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(settingCategory: SettingCategory): NewSysSettingFragment {
            // The category is passed in the arguments Bundle, which is kept when the fragment is
            // recreated.
            val fragment = NewSysSettingFragment()
            val args = Bundle().apply {
                putParcelable("KEY_SETTING_CATEGORY", settingCategory)
            }
            fragment.arguments = args
            return fragment
        }
    }


}
