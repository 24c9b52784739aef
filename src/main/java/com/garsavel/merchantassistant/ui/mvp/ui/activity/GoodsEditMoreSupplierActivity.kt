/*
 * Lets the user attach an extra supplier and purchase price to an item passed in through the
 * ITEM_INFO extra. initData binds the layout to the presenter, fills the barcode and price fields
 * from that item and wires the buttons. selectSupplier fills the supInfo field from SupActivity's
 * result, and save reads that field together with the edited fields, checks them and hands them to
 * the presenter. Success is reported back to the caller as RESULT_OK before the screen closes.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.bean.ItemInfo
import com.garsavel.merchantassistant.databinding.ActivityGoodsEditMoreSupplierBinding
import com.garsavel.merchantassistant.db.bean.SupInfo
import com.garsavel.merchantassistant.ui.mvp.presenter.GoodsEditMoreSupplierViewModel
import com.garsavel.merchantassistant.ui.view.DiscountTextWatcher
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import dagger.hilt.android.AndroidEntryPoint
import app.util.CommonUtils.parseDoubleSafe

@AndroidEntryPoint
class GoodsEditMoreSupplierActivity :
    Hilt_GoodsEditMoreSupplierActivity<GoodsEditMoreSupplierViewModel>() {

    /**
     * Assigned in initData, and the save and select handlers read it, so they only work once
     * initData has run.
     */
    private lateinit var binding: ActivityGoodsEditMoreSupplierBinding

    /**
     * Stays null until a supplier comes back from SupActivity, and save refuses to proceed while
     * it is null.
     */
    private var supInfo: SupInfo? = null

    override fun initData() {
        // With resize mode the window shrinks when the soft keyboard opens, instead of the
        // keyboard covering the inputs.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_edit_more_supplier)
        binding.lifecycleOwner = this
        binding.viewModel = this.mPresenter

        binding.titleBar.ivBack.click { finish() }
        binding.titleBar.tvTitle.setText("一品多商")



        binding.tvBarcode.setText(itemInfo?.getItemSubNo() ?: "")
        // Without an item extra the price field shows the display form of "0".
        binding.edInPrice.setText(PriceNumberHelper.displayAmt(itemInfo?.getInPrice()?:"0"))


        // 进货价
        val inDecimals = if (ErpVersionType.isYunFan()) 4 else 2
        // YunFan builds allow 4 decimals on the purchase price and other builds allow 2; the
        // watcher also gets 99999999.0 as its limit.
        binding.edInPrice.addTextChangedListener(
            DiscountTextWatcher(
                binding.edInPrice,
                inDecimals, 99999999.0, "输入格式不对"
            )
        )

        binding.tvSave.click { save()}
        binding.tvSupplierName.click { selectSupplier()}
    }

    fun save() {

        if (supInfo == null) {
            showToast("必须选择供应商")
            return
        }

        val inPrice = binding.edInPrice.text.trim().toString()
        // Only text that parses to exactly 0.0 after trimming is rejected here, so for example
        // "0.00" is refused while "0.01" passes.
        if (0.0 == parseDoubleSafe(inPrice)){
            showToast("进货价不能为0")
            return
        }

        // ZhiYing builds skip the barcode check, so an empty barcode can reach the presenter
        // there.
        if (!ErpVersionType.isZhiYing()) {
            if (TextUtils.isEmpty(binding.tvBarcode.text.trim())){
                showToast("条码不能为空 ")
                return
            }
        }

        // A missing item or supplier id is sent as an empty string, and the barcode sent is the
        // trimmed text shown on screen.
        mPresenter.saveMoreSupplier(
            itemInfo?.getItemId() ?: "",
            binding.tvBarcode.text.trim().toString(),
            supInfo?.getSupId() ?: "",
            inPrice
        ).observe(this, {
            // Runs for each value the returned observable delivers, then reports RESULT_OK and
            // closes the screen.
            showToast(getKMString(R.string.save_success))
            setResult(RESULT_OK)
            finish()
        })
    }

    fun selectSupplier() {
        val intent  = Intent(this, SupActivity::class.java).apply {
            putExtra("fromActivity", GoodsEditMoreSupplierActivity::class.java)
            putExtra("itemId", itemInfo?.getItemId())
        }

        ActivityResultUtil(this)
            .startForResult(1, intent) { requestCode, resultCode, data ->
                if (null !=data){
                    val myData = data.getSerializableExtra("sup")
                    if (null !=myData){
                        // The extra is cast to SupInfo and kept in the field, which lets the null
                        // check in save pass.
                        val supInfo = myData as SupInfo
                        this.supInfo = supInfo
                        binding.tvSupplierName.setText(supInfo.getSupName())
                    }
                }
            }
    }

    /**
     * Computed on every access by reading the intent extra again, and null when the extra is
     * absent.
     */
    private val itemInfo: ItemInfo?
        get() = intent.getSerializableExtra(ITEM_INFO) as ItemInfo?


    companion object {
        const val ITEM_INFO = "itemInfo"
    }
}
