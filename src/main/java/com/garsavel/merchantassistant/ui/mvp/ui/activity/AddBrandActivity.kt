/*
 * Screen for creating or editing a brand's code and name. A caller opens it through
 * startAtyForResult and may pass an existing brand: if one is passed, the code field is filled and
 * locked; if not, the code field gets the keyboard and, under some conditions, a character filter.
 * Save taps, from the top bar or in landscape from a bottom button, both go to save(), which hands
 * the field text to AddBrandViewModel. Its savedRet LiveData then drives onSaveResult, which
 * either returns the brand to the caller and finishes, or shows the error.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.content.Intent
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.config.CartPrefs
import androidx.core.content.ContextCompat
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.bean.ItemBrandBean
import com.garsavel.merchantassistant.databinding.ActivityAddBrandBinding
import com.garsavel.merchantassistant.ui.mvp.presenter.AddBrandViewModel
import com.garsavel.merchantassistant.util.Callback
import com.garsavel.merchantassistant.util.ktExpand.click
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ObjectUtils
import toast.ToastUtils2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import java.util.regex.Pattern

@AndroidEntryPoint
class AddBrandActivity : Hilt_AddBrandActivity() {


    private lateinit var mBinding: ActivityAddBrandBinding

    private val mViewModel by viewModels<AddBrandViewModel>()

    private var addType: String? = null

    companion object {
        private const val BRAND = "KEY_BRAND"

        @JvmStatic
        fun startAtyForResult(
            aty: BaseActivity,
            brand: ItemBrandBean?,
            callback: Callback<androidx.activity.result.ActivityResult>
        ) {
            // The brand may be null; initData reads it back with a safe cast, and a null brand
            // means create mode.
            Intent(aty, AddBrandActivity::class.java).apply {
                putExtra(BRAND, brand)
                aty.startActivityForResult(this, callback)
            }
        }
    }

    override fun initData() {
        mBinding = ActivityAddBrandBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        mBinding.top.tvRightTx.text = "保存"

        mBinding.top.tvRightTx.click(this::onTopSaveClick)

        // In landscape the top save text is hidden and the bottom button takes over, so only one
        // save control is shown.
        if (isLandscape()) {
            mBinding.top.tvRightTx.visibility = View.GONE
            mBinding.tvSave.visibility = View.VISIBLE
            mBinding.tvSave.click(this::onBottomSaveClick)
        }

        val brand = intent.getSerializableExtra(BRAND) as? ItemBrandBean
        brand?.apply {
            mBinding.etBrandCode.setText(itemBrand)
            mBinding.etBrandName.setText(itemBrandName)
            // When editing, the code stays read-only and only the name can change.
            mBinding.etBrandCode.isEnabled = false
            if (CartPrefs.screenOrientation) {
                mBinding.etBrandCode.setTextColor(ContextCompat.getColor(this@AddBrandActivity, R.color.explanatory_text))
            }
        }

        // save() falls back to "0" when this extra is null or empty.
        addType = intent.getStringExtra("intent_str")

        brand ?: run {
            if (mBinding.etBrandCode.isVisible) {
                // Show the keyboard for the code field after a short delay
                launch {
                    delay(200)
                    KeyboardUtils.showSoftInput(mBinding.etBrandCode)
                }
            }
        }

        // The filter is attached only for a new brand, when the view model allows changes and the
        // ERP version check is false; otherwise the code field takes any characters.
        if (!ErpVersionType.isYuShangOrZhiYing() && mViewModel.canModify && brand == null) {
            initListener()
        }

        // Each posted value marks a finished save; a null or empty message means success.
        mViewModel.savedRet.observe(this, this::onSaveResult)
    }

    private fun initListener() {
        mBinding.etBrandCode.filters = arrayOf(object : InputFilter {

            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // Returning null keeps the inserted text, while returning "" drops it.
                if (source == null) return null
                if (ObjectUtils.isEmpty(source.toString())) return null
                val isChinese = Pattern.matches("^[\u4e00-\u9fa5]+$", source.toString())
                // The decision uses the first inserted character and whether the whole chunk is
                // Chinese. For example, typing "a" is kept, but "品" is dropped with a toast, even
                // though Character.isLetterOrDigit accepts it.
                if (Character.isLetterOrDigit(source[start]) && !isChinese) {
                    return null
                } else {
                    showToast("品牌编码只支持数字和字母")
                    return ""
                }
            }
        })
    }

    private fun onTopSaveClick(v: TextView) = save()

    private fun onBottomSaveClick(v: TextView) = save()

    private fun save() {
        // Permission is checked again at save time, so no request is sent without it.
        if (!mViewModel.canModify) {
            return showToast("您没有保存权限!")
        }
        val brandCode = mBinding.etBrandCode.text.toString()
        val brandName = mBinding.etBrandName.text.toString()
        val saveType = if (ObjectUtils.isEmpty(addType)) "0" else addType
        mViewModel.saveBrand(brandCode, brandName, saveType)
    }

    private fun onSaveResult(errorMsg: String?) {
        if (ObjectUtils.isEmpty(errorMsg)) {
            showToast("保存成功")
            // The returned brand is rebuilt from the current field text.
            val intent = Intent()
            intent.putExtra(
                "Brand", ItemBrandBean(
                    mBinding.etBrandCode.text.toString(),
                    mBinding.etBrandName.text.toString()
                )
            )
            intent.putExtra("intent_str", "1")
            // The caller gets result code 1004, the brand under "Brand" and intent_str set to "1".
            setResult(1004, intent)
            finish()
        } else {
            ToastUtils2.show(errorMsg)
        }
    }

}
