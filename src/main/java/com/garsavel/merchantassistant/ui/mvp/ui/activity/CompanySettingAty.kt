/*
 * Lets the user view and edit a company's name, contact phone and logo. In initData the layout is
 * attached, click handlers are wired, `custInfo` is observed and `getCustInfo` is requested; each
 * loaded value fills the fields and clears `imagePath`. Picking a picture compresses it, stores
 * its path in `imagePath` and previews it. Saving checks the phone length and passes the fields
 * and `imagePath` to `updateCustInfo`. Leaving through the back arrow or the back key compares the
 * fields with the loaded data and asks whether to save first.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.AtyCompanySettingBinding
import com.garsavel.merchantassistant.module.function.pictureupload.PictureSelectHelper
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.dialog.PromptViewDialog
import com.garsavel.merchantassistant.ui.mvp.presenter.SystemSettingViewModel
import com.garsavel.merchantassistant.util.GlideUtils
import com.garsavel.merchantassistant.util.ktExpand.click
import dagger.hilt.android.AndroidEntryPoint
import toast.ToastUtils2

/**
 * 系统设置-企业信息管理
 */
@AndroidEntryPoint
class CompanySettingAty: Hilt_CompanySettingAty() {

    //viewBinding
    private val mBinding by lazy { createBinding() }
    private val viewModel by lazy { createViewModel() }

    //图片选择器
    private val companyPicSelectHelper by lazy { createPicSelectHelper() }
    /**
     * Path of a newly picked logo; null means no new logo, and it is reset to null whenever
     * company info is loaded.
     */
    private var imagePath :String? = null



   private fun createPicSelectHelper(): PictureSelectHelper = PictureSelectHelper.newBuilder()
        .activity(this)
        //图片最大尺寸1000
        .setBitmapMaxSize(1000)
        .build()

    private fun createBinding(): AtyCompanySettingBinding =
        AtyCompanySettingBinding.inflate(layoutInflater)


    //退出页面
    private fun finishAty() {
        // On "否" the page closes unsaved; on "是" only the save is started, and this method does
        // not close the page afterwards.
        if (hasModify()) {
            PromptDialog(this,"修改内容未保存，是否需要保存？")
                .setBtn("否", "是")
                .setCallBack(object : PromptDialog.CallBack {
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

    //是否有修改过
    private fun hasModify(): Boolean{
        // Counts as unmodified only when both text fields match the loaded values and no logo was
        // picked. Before any info has loaded, `custInfo.value` is null, so `null == ""` is false
        // and the page counts as modified.
        if (viewModel.custInfo.value?.contactPhone == mBinding.edCompanyPhone.text.toString() &&
            viewModel.custInfo.value?.custName == mBinding.edCompanyName.text.toString() &&
          imagePath.isNullOrEmpty()){
                return false
        }
        return true
    }

    private fun createViewModel(): SystemSettingViewModel {
        return ViewModelProvider(this).get(SystemSettingViewModel::class.java)
    }


    override fun initData() {
        setContentView(mBinding.root)
        mBinding.top.run {
            //标题
            tvTitle.text = "企业信息管理"
            //右侧文字
            tvRightTx.text = "保存"
            tvRightTx.click {
                saveCompanyInfo()
            }
            ivBack.click {
                finishAty()
            }
        }

        //修改企业logo
        mBinding.llCompanyLogo.click {
            companyPicSelectHelper.showSelectDialog()
        }
        //显示大图
        mBinding.ivCompanyLogo.click {
            mBinding.ivCompanyLogo.apply {
                showImgDialog()
            }
        }
        //图片选择
        companyPicSelectHelper.setOnPictureSelectedListener { uri, bitmap ->
            val logoUrl = uri.path
            // Source and destination are the same path, so the compressed JPEG at quality 80
            // overwrites the picked file in place.
            val newLogoPath =  uri.path
            //压缩
            PictureSelectHelper.compressImage(logoUrl, newLogoPath, Bitmap.CompressFormat.JPEG, 80)
            val selectedPath = uri.path
            // The path is stored for saving and the preview is shown only when the URI has a path.
            if(selectedPath != null){
                this.imagePath = newLogoPath
               GlideUtils.loadImg(this, selectedPath, mBinding.ivCompanyLogo)
            }else{
                ToastUtils2.show("图片路径为空")
            }
        }


        // The observer is attached before `getCustInfo` is called, so the loaded info goes through
        // it.
        viewModel.let { viewModel ->

            //企业信息
            viewModel.custInfo.let {
                it.observe(this){
                       //公司名称
                        mBinding.edCompanyName.setText(it.custName)
                        //公司手机号
                        mBinding.edCompanyPhone.setText(it.contactPhone)
                        //logo
                        GlideUtils.loadImg(this, it.logoUrl, mBinding.ivCompanyLogo)
                    // Clearing the picked logo makes the freshly loaded info the new baseline for
                    // `hasModify`.
                    this.imagePath = null
                }
            }
            //请求企业信息
            viewModel.getCustInfo()
        }

    }


    private fun saveCompanyInfo() {
        val companyPhone = mBinding.edCompanyPhone.text.toString()

        when {
           // An empty phone is accepted, while a non-empty one must be exactly 11 characters:
           // "1380013800" (10) is rejected. Only the length is checked, not the digits.
           companyPhone.isNotEmpty() && companyPhone.length != 11 ->{ToastUtils2.show("请输入正确的手机号");return}
        }

        // A null `imagePath` is passed when no new logo was picked.
        viewModel.updateCustInfo(
                mBinding.edCompanyName.text.toString(),
                mBinding.edCompanyPhone.text.toString(),
                imagePath)
    }



    private fun showImgDialog(){
        // With no logo loaded there is nothing to enlarge, so no dialog opens; otherwise the
        // dialog shows the same drawable.
        if (mBinding.ivCompanyLogo.drawable==null){
            return
        }
        val view =
            layoutInflater.inflate(R.layout.dialog_image_view, null)
        view.findViewById<ImageView>(R.id.image_view).setImageDrawable(mBinding.ivCompanyLogo.drawable)
        PromptViewDialog(this, "企业logo", view,
            {   },"确认").show()
    }

    override fun onBackPressed() {
        //有未保存的修改时由提示框决定是否退出
        if (hasModify()) {
            finishAty()
            return
        }
        super.onBackPressed()
    }
}
