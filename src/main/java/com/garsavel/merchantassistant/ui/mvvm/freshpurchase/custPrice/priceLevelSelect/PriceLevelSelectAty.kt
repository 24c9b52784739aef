/*
 * Shows the list of price levels so the user can assign one to a customer, clear it, delete a
 * level or open a level for editing, then hands the updated customer record back to the caller.
 * The caller's record arrives as an intent extra, and the level list arrives through the view
 * model's priceLevels flow, which the adapter renders with one highlighted row. Row clicks call
 * the view model, and the local record and highlight change inside the callbacks passed to those
 * calls. Every way out goes through finishAty, which returns the record under the same key it was
 * sent with.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.priceLevelSelect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivityPriceLevelSelectBinding
import com.garsavel.merchantassistant.net.response.CustLevelPriceResp
import com.garsavel.merchantassistant.net.response.PriceLevelResp
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.CustPriceMgmtViewModel
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.priceLevelEditor.PriceLevelEditorAty
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertySetActivity
import com.garsavel.merchantassistant.ui.view.EmptyViewFactory
import com.garsavel.merchantassistant.ui.view.itemDecoration.LinearDividerItemDecoration
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMDrawable
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.garsavel.merchantassistant.util.ktExpand.singleSelected
import com.library.base.base.BaseAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@Suppress("unused", "UNUSED_PARAMETER")
@AndroidEntryPoint
class PriceLevelSelectAty : Hilt_PriceLevelSelectAty() {

    companion object {
        /**
         * One string key serves as the intent extra key, the result bundle key and the key given
         * to singleSelected; inside this class the name means the string, except where it is used
         * as a type.
         */
        private const val CustLevelPriceResp = "CustLevelPriceResp"

        fun startAtyForResult(
            aty: Activity,
            bean: CustLevelPriceResp,
            cb: (CustLevelPriceResp) -> Unit
        ) {
            val intent = Intent(aty, PriceLevelSelectAty::class.java).apply {
                putExtra(CustLevelPriceResp, bean)
            }
            // The callback force-unwraps the returned record, so a result without this extra
            // throws instead of reaching cb.
            aty.singleSelected(intent, CustLevelPriceResp) { resp: CustLevelPriceResp? ->
                cb(resp!!)
            }
        }
    }

    private fun initPriceLevelAdapt() {
        priceLevelAdapt.setOnItemChildClickListener { _, view, position ->
            if (ButtonUtils.isFastDoubleClick(500L)) return@setOnItemChildClickListener
            val resp = priceLevelAdapt.data[position]
            when (view.id) {
                R.id.ll_layout -> {
                    // The update call needs the customer number, so nothing is sent without it.
                    if (custLevelPriceResp?.custNo.isNullOrEmpty()) {
                        showToast("客户编码为空")
                        return@setOnItemChildClickListener
                    }
                    // Tapping the already selected level clears the customer's level
                    val levelName = if (priceLevelAdapt.getSelectPos() == position) "" else resp.LevelName
                    // Example: with row 2 highlighted, tapping row 2 sends an empty level number
                    // to clear the level, while tapping row 4 sends row 4's LevelNo.
                    val levelNo = if (priceLevelAdapt.getSelectPos() == position) {
                        ""
                    } else {
                        resp.LevelNo
                    }
                    // The record and the highlight change only inside this callback, not when the
                    // tap happens.
                    viewModel.updateCustLevelPrice(custLevelPriceResp!!.custNo, levelNo) {
                        updateCustLevelPrice(levelName, levelNo)
                        // An empty level number means the level was cleared, so -1 removes the
                        // highlight.
                        priceLevelAdapt.setPos(if (levelNo.isEmpty()) -1 else position)
                    }
                }

                R.id.img_delete -> {
                    val levelNo = resp.LevelNo
                    val levelName = resp.LevelName
                    // A level with an empty number gets no delete prompt.
                    if (levelNo.isNotEmpty()) {
                        PromptDialog(
                            activity,
                            String.format(getKMString(R.string.customer_deletePrompt), levelName)
                        )
                            .setBtn(getKMString(R.string.no), getKMString(R.string.yes))
                            .setCallBack(object : PromptDialog.OkCallBack() {
                                override fun btnOk() {
                                    viewModel.deletePriceLevel(levelNo) {
                                        showToast(getKMString(R.string.delete_success))
                                        // Reloading the list makes the collector in initData work
                                        // out the highlighted row again, so it can move or
                                        // disappear after the delete.
                                        viewModel.getPriceLevelList()
                                    }
                                }
                            }).show()
                    }
                }

                R.id.img_modify -> {
                    PurchaseGoodsPropertySetActivity.startAtyFromPriceLevel(
                        this,
                        resp.LevelNo,
                        resp.LevelName
                    )
                }
            }
        }
        priceLevelAdapt.emptyView = EmptyViewFactory.create(getKMString(R.string.empty_view_normal))
        val d = getKMDrawable(R.drawable.divider_with_15_padding)
        if (d != null)
            mBinding.rvPriceLevel.addItemDecoration(
                LinearDividerItemDecoration(
                    DividerItemDecoration.VERTICAL,
                    d
                )
            )
        mBinding.rvPriceLevel.adapter = priceLevelAdapt


    }

    /**
     * Set from the intent in initData, changed in place by updateCustLevelPrice and returned by
     * finishAty; it may be null if the extra was missing.
     */
    private var custLevelPriceResp: CustLevelPriceResp? = null

    private val viewModel: CustPriceMgmtViewModel by viewModels()
    private val mBinding: ActivityPriceLevelSelectBinding by lazy {
        ActivityPriceLevelSelectBinding.inflate(layoutInflater)
    }


    /**
     * The result is always RESULT_OK, even if nothing changed, so the caller receives the record
     * on every exit.
     */
    private fun finishAty() {
        val resultIntent = Intent()
        val bundle = Bundle()
        bundle.putSerializable(CustLevelPriceResp, custLevelPriceResp)
        resultIntent.putExtras(bundle)
        this.setResult(RESULT_OK, resultIntent)
        this.finish()
    }

    override fun initData() {
        setContentView(mBinding.root)

        mBinding.top.tvTitle.text = "客户等级"

        mBinding.top.ivBack.run {
            click { finishAty() }
        }
        // Replaces the default back behaviour, so system back also returns the record instead of
        // only closing the screen.
        onBackPressedDispatcher.addCallback { finishAty() }

        mBinding.top.ivRight.run {
            visibility = View.VISIBLE
            click {
                // Reload the levels once the editor returns
                startActivityForResult(Intent(this@PriceLevelSelectAty, PriceLevelEditorAty::class.java)) {
                    viewModel.getPriceLevelList()
                }
            }
        }

        lifecycleScope.launch {
            viewModel.priceLevels.collect {
                // Finds the row whose LevelNo matches the customer's level. Example: levels 001
                // and 002 with customer level 002 give index 1; no match gives -1, which
                // highlights nothing.
                val selectPos = it.indexOfFirst { levelResp ->
                    levelResp.LevelNo == custLevelPriceResp?.levelNo
                }
                // setSelectPos sends no notify, so it has to run before setNewData, whose rebind
                // then draws the new highlight.
                priceLevelAdapt.setSelectPos(selectPos)
                priceLevelAdapt.setNewData(it)
            }
        }

        // The record is read and the adapter set up before the first list request is sent.
        custLevelPriceResp =
            intent.getSerializableExtra(CustLevelPriceResp) as CustLevelPriceResp?
        initPriceLevelAdapt()
        viewModel.getPriceLevelList()
    }

    class PriceLevelAdapt :
        BaseAdapter<PriceLevelResp, BaseViewHolder>(R.layout.item_price_level, listOf()) {
        /**
         * Index of the highlighted row; -1 means none.
         */
        private var selectPos = -1

        fun getSelectPos(): Int = selectPos

        /**
         * Rebinds both the old and the new row so only one checkmark shows; indices that are -1 or
         * outside the data are skipped.
         */
        fun setPos(value: Int) {
            val preSelectPos = selectPos
            selectPos = value
            if (preSelectPos != -1 && preSelectPos < this.data.size) notifyItemChanged(preSelectPos)
            if (value != -1 && value < this.data.size) notifyItemChanged(value)
        }

        fun setSelectPos(selectPos: Int) {
            this.selectPos = selectPos
        }

        override fun convert(helper: BaseViewHolder, item: PriceLevelResp) {
            // The checkmark shows only on the row whose layout position equals selectPos.
            helper.setVisible(R.id.img_choose, selectPos == helper.layoutPosition)
            helper.setText(R.id.tv_price_level_name, item.LevelName)
                .addOnClickListener(R.id.img_delete)
                .addOnClickListener(R.id.img_modify)
                .addOnClickListener(R.id.ll_layout)
        }
    }

    val priceLevelAdapt: PriceLevelAdapt by lazy {
        PriceLevelAdapt()
    }

    private fun updateCustLevelPrice(levelName: String, levelNo: String) {
        // Does nothing when no record was passed in.
        custLevelPriceResp?.run {
            this.levelName = levelName
            this.levelNo = levelNo
        }
    }
}
