/*
 * Shows the purchased items of one sheet, selected by a sheet number, an optional wave number and
 * an op id string. Callers use startActivity, which packs the three values into intent extras.
 * initData inflates the binding, sets the title and back button, and builds the list adapter. It
 * then reads the extras back and asks the injected model for the detail rows. Each row shows its
 * index and name, price, subtotal, and purchased over received quantity. Rows with nothing
 * received are marked in red.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.device.util.DoubleUtils
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityGenerateFreshPurchaseOpItemDetailBinding
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.GenerateFreshPurchaseModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 采购商品明细
 */
@AndroidEntryPoint
class GenerateFreshPurchaseOPItemDetailActivity : Hilt_GenerateFreshPurchaseOPItemDetailActivity() {


    companion object {

        /**
         * Extra keys shared by startActivity, which writes them, and getIntentData, which reads
         * them back, so both sides must use these same constants.
         */
        private const val GENERATE_FRESH_PURCHASE_SHEET_NO = "GENERATE_FRESH_PURCHASE_SHEET_NO"
        private const val GENERATE_FRESH_PURCHASE_WAVE_NO = "GENERATE_FRESH_PURCHASE_WAVE_NO"
        private const val GENERATE_FRESH_PURCHASE_OP_ID = "GENERATE_FRESH_PURCHASE_OP_ID"

        /**
         * waveNo may be null and is stored as a null extra. sheetNo and opIdS are required:
         * getIntentData closes the screen if either is missing.
         */
        fun startActivity(context: Context, sheetNo: String, waveNo: String?, opIdS: String) {
            val intent = Intent(context, GenerateFreshPurchaseOPItemDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putString(GENERATE_FRESH_PURCHASE_SHEET_NO, sheetNo)
            bundle.putString(GENERATE_FRESH_PURCHASE_WAVE_NO, waveNo)
            bundle.putString(GENERATE_FRESH_PURCHASE_OP_ID, opIdS)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

    }

    /**
     * Assigned at the start of initData; touching it earlier throws because it is lateinit.
     */
    private lateinit var bingdding: ActivityGenerateFreshPurchaseOpItemDetailBinding

    @Inject
    lateinit var generateFreshPurchaseModel: GenerateFreshPurchaseModel

    override fun initData() {

        bingdding = ActivityGenerateFreshPurchaseOpItemDetailBinding.inflate(layoutInflater)

        setContentView(bingdding.root)

        bingdding.titleBar.tvTitle.text = "采购商品明细"
        bingdding.titleBar.ivBack.setOnClickListener {
            finish()
        }
        bingdding.pPItemDetailTitle.tvItemName.text = "   商品"

        // initAdapter has to run before getIntentData. getDetail writes into the adapter through a
        // safe call, so a still-null adapter would silently drop the fetched rows.
        initAdapter()
        getIntentData()

    }


    /**
     * Stays null until initAdapter assigns it; getDetail reaches it only through a safe call.
     */
    private var generateFreshPurchaseOpItemDetailAdapter: BaseQuickAdapter<PurchaseItemDetail, BaseViewHolder>? =
        null

    private fun getIntentData() {

        val sheetNo = intent.extras?.getString(GENERATE_FRESH_PURCHASE_SHEET_NO)
        val waveNo = intent.extras?.getString(GENERATE_FRESH_PURCHASE_WAVE_NO)
        val opIds = intent.extras?.getString(GENERATE_FRESH_PURCHASE_OP_ID)

        // waveNo is optional and is passed on even when null. A missing sheet number or op id ends
        // the screen without loading anything.
        if (sheetNo == null || opIds == null) {
            finish()
            return
        }
        getDetail(sheetNo, waveNo, opIds)

    }

    private fun initAdapter() {

        // Vertical list with a divider drawn between rows.
        val manager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        bingdding.pPItemDetailTitleRv.layoutManager = manager
        bingdding.pPItemDetailTitleRv.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        generateFreshPurchaseOpItemDetailAdapter =
            object : BaseQuickAdapter<PurchaseItemDetail, BaseViewHolder>(R.layout.adp_fresh_purchase_op_item_detail) {
                override fun convert(helper: BaseViewHolder, item: PurchaseItemDetail) {

                    // The row number is the adapter position plus one, so the row at position 0
                    // named X shows "1 X".
                    helper.setText(
                        R.id.tvItemName,
                        "${helper.adapterPosition + 1} ${item.ItemName}"
                    )
                    helper.setText(
                        R.id.tvInPrc,
                        DoubleUtils.D2S_2f(item.ActuralPrice)
                    )
                    helper.setText(
                        R.id.tvAllAmt,
                        DoubleUtils.D2S_2f(item.SubAmt)
                    )

                    // Shows purchased/received quantity. When ReceiveQty is 0 or negative, the
                    // received part becomes 未收, and setRedAfterSlash colours it red.
                    helper.setText(
                        R.id.tvActualPurchaseAndIn, if (item.ReceiveQty > 0.0) {
                            "${DoubleUtils.D2S_2f(item.PurchaseQty)}/${
                                DoubleUtils.D2S_2f(
                                    item.ReceiveQty
                                )
                            }"
                        } else {
                            setRedAfterSlash("${DoubleUtils.D2S_2f(item.PurchaseQty)}/未收")
                        }
                    )

                }
            }
        bingdding.pPItemDetailTitleRv.adapter = generateFreshPurchaseOpItemDetailAdapter

    }

    /**
     * The request runs inside launch. setNewData replaces the whole list, but a null or empty
     * purchaseDetails skips it, so the current rows stay as they are.
     */
    private fun getDetail(sheetNo: String, waveNo: String?, opIds: String) {
        launch {
            val purchaseDetails =
                generateFreshPurchaseModel.getOrderItemDetailByOp(sheetNo, waveNo, opIds).purchaseDetails
            if (!purchaseDetails.isNullOrEmpty()) {
                generateFreshPurchaseOpItemDetailAdapter?.setNewData(purchaseDetails)
            }
        }
    }

    /**
     * Colours everything after the first '/' red. For "3.00/未收" the slash is at index 4, so the
     * span runs from 5 to the end and covers 未收. Text with no slash, or with the slash as its last
     * character, comes back without a span.
     */
    fun setRedAfterSlash(text: String): SpannableString {
        val spannable = SpannableString(text)
        val slashIndex = text.indexOf('/')
        if (slashIndex != -1 && slashIndex + 1 < text.length) {
            spannable.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.red)), // 设置红色
                slashIndex + 1, spannable.length, // 从 / 号之后到最后
                0
            )
        }
        return spannable
    }
}
