/*
 * Lets the user edit per-branch quantities for a single procurement item, then hands the edited
 * rows back to the screen that opened it. startAtyForResult stores the inputs in DataTransUtil
 * under "DetailBean" and "DetailBeanItem", and initData reads them back. initData then copies the
 * rows so the adapter edits the copies, while the originals stay as the baseline for isEdited.
 * Edits refresh the picked and to-be-picked totals through updateFJQty. On Done or a confirmed
 * back press, checkDataBeforeSave totals the quantities and may ask for confirmation before
 * finishAty returns the list under "list" and the total as the "intent_str" extra.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityProcurementStorageDetailItemBinding
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.DetailBeanItem
import com.garsavel.merchantassistant.ui.adapter.ProcurementStorageDetailItemAdapt
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.DataTransUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.click
import dagger.hilt.android.AndroidEntryPoint
import calc.parseDoubleSafe
import kotlin.math.max

/**
 * 采购入库选择门店信息界面
 */
@AndroidEntryPoint
class ProcurementStorageDetailItemActivity : Hilt_ProcurementStorageDetailItemActivity() {

    private val vBinding by lazy { ActivityProcurementStorageDetailItemBinding.inflate(LayoutInflater.from(this)) }
    private var detailBean: DetailBean? = null
    /**
     * Original rows as received; they are kept apart from the copies given to the adapter so
     * isEdited can compare against them.
     */
    private lateinit var detailBeanItem: List<DetailBeanItem>
    /**
     * Copies of detailBeanItem shown in the list; every edit and the zero-quantity rewrite land on
     * these objects.
     */
    private var detailBeanItemClone: List<DetailBeanItem>? = null
    private lateinit var goodsAdapter: ProcurementStorageDetailItemAdapt

    /**
     * 初始化View
     */
    private fun initView() {
        detailBean?.apply {
            vBinding.tvName.text = this.itemName
            vBinding.tvBarcode.text = this.itemSubno
            vBinding.tvSize.text = "规格：" + ItemSizeHelper.getDisplayItemSize(this)
        }
        initAdapter()
        initOnClick()
        loadData()
    }

    /**
     * 刷新界面
     */
    private fun loadData() {
        // Totals are computed right after the data is set, so the header matches the starting
        // quantities.
        goodsAdapter.setNewData(detailBeanItemClone)
        updateFJQty()
    }

    /**
     * 检查是否编辑过
     */
    private fun isEdited(): Boolean {
        // Rows match an original by BranchId, and also by CustFlag only when the row has one.
        // Values are compared as numbers, so "2" against "2.0" is not an edit.
        goodsAdapter.data.forEach { newItem ->
            val key = newItem.BranchId
            val custFlag = newItem.CustFlag
            val newQty = newItem.Qty.parseDoubleSafe()
            val oldItem = detailBeanItem.firstOrNull {
                it.BranchId == key && (custFlag.isNullOrEmpty() || it.CustFlag == custFlag)
            }
            val oldQty = oldItem?.Qty.parseDoubleSafe()
            if (newQty != oldQty) return true
        }
        return false
    }


    /**
     * 检查完成是数据
     */
    private fun checkDataBeforeSave() {
        //把数据记录改一下
        val saveData = goodsAdapter.data.toMutableList()
        // count is the number of rows whose quantity parses to 0.0. toMutableList copies only the
        // list, so writing "0" changes the adapter's own row objects. For example, "3", "0.0" and
        // "1.5" give count 1 and a total of 4.5, which triggers the prompt.
        var count = 0
        var finalHasPickedQty: Double = 0.0
        saveData.forEach {
            val q = it.Qty.parseDoubleSafe()
            if (q == 0.0) {
                count++
                it.Qty = "0"
            }
            finalHasPickedQty += q
        }
        if (count > 0) {
            showPromptDialog(saveData, finalHasPickedQty)
        } else {
            finishAty(saveData, finalHasPickedQty)
        }
    }

    /**
     * The list travels through DataTransUtil rather than the Intent. The companion's callback
     * drops the result unless both the "intent_str" extra and the "list" entry are present.
     */
    private fun finishAty(saveData: MutableList<DetailBeanItem>, finalHasPickedQty: Double) {
        val intent = Intent()
        DataTransUtil.put("list", saveData)
        intent.putExtra("intent_str", finalHasPickedQty.toString())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


    /**
     * 更新采购数量
     */
    @SuppressLint("SetTextI18n")
    private fun updateFJQty() {
        // fjQty is the sum of the outstanding (NotDeliveriedQty) amounts across all rows.
        var fjQty = 0.0
        goodsAdapter.data.forEach {
            fjQty += it.NotDeliveriedQty.parseDoubleSafe()
        }
        val newData = goodsAdapter.data
        var selectQty: Double = 0.0
        newData.forEach {
            selectQty += it.Qty.parseDoubleSafe()
        }

        // The amount still to pick is clamped at zero. For example, 10 outstanding with 12
        // selected shows 0, not -2.
        val unSelectQty = max(0.0, PriceNumberHelper.subQty(fjQty, selectQty).toDouble())
        vBinding.tvHasPickedValue.text = PriceNumberHelper.displayQty(selectQty)
        vBinding.tvBePickValue.text = PriceNumberHelper.displayQty(unSelectQty)
    }


    fun initAdapter() {
        vBinding.rvGoods.layoutManager = LinearLayoutManager(this)
        // The lambda passed to the adapter recalculates the header totals each time the adapter
        // calls it.
        goodsAdapter = ProcurementStorageDetailItemAdapt { updateFJQty() }
        goodsAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                goodsAdapter.selectPos = position
            }

        goodsAdapter.setOnItemChildClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view1: View, i: Int ->
            when {
                // Child clicks that arrive too soon after the previous one are ignored.
                ButtonUtils.isShortFastClick() -> {
                    return@setOnItemChildClickListener // 防止快速点击
                }

                else -> {
                    // The tapped row is marked selected before the keyboard is requested for its
                    // quantity field.
                    goodsAdapter.selectPos = i
                    when (view1.id) {
                        R.id.etQty -> goodsAdapter.showKeyboardAfter400MillSeconds(i)
                    }
                }
            }
        }


        goodsAdapter.bindToRecyclerView(vBinding.rvGoods)

    }


    override fun initData() {
        // The binding is inflated lazily here, on first use, so setContentView has to come before
        // any view is touched.
        setContentView(vBinding.root)

        vBinding.title.tvTitle.text = "编辑采购入库商品"

        //初始化点击事件
        vBinding.title.ivBack.click {
            onBackPressed()
        }

        // A missing list becomes empty. Both fields must be set before initView, because loadData
        // and isEdited read them.
        this.detailBeanItem = (DataTransUtil.get("DetailBeanItem") as List<DetailBeanItem>?) ?: emptyList()
        this.detailBean = DataTransUtil.get("DetailBean") as DetailBean
        this.detailBeanItemClone = cloneDetailBeanItem(this.detailBeanItem)
        initView()
    }

    /**
     * Builds a new DetailBeanItem for each row so edits don't reach the originals. Only the ten
     * fields listed here are carried over.
     */
    private fun cloneDetailBeanItem(detailBeanItem: List<DetailBeanItem>?): List<DetailBeanItem> {
        return detailBeanItem?.map {
            DetailBeanItem(
                BranchId = it.BranchId,
                BranchCode = it.BranchCode,
                BranchName = it.BranchName,
                NotDeliveriedQty = it.NotDeliveriedQty,
                Qty = it.Qty,
                Memo = it.Memo,
                DeliveryPrice = it.DeliveryPrice,
                DeliveryPriceModel = it.DeliveryPriceModel,
                AddPriceRate = it.AddPriceRate,
                CustFlag = it.CustFlag,
            )
        } ?: emptyList()
    }

    fun initOnClick() {
        //完成
        vBinding.tvDone.click {
            checkDataBeforeSave()
        }
    }


    /**
     * finishAty runs only from the dialog's OK button, which returns the rows even when some
     * quantities are zero.
     */
    private fun showPromptDialog(saveData: MutableList<DetailBeanItem>, finalHasPickedQty: Double) {
        PromptDialog(this, "有门店未收货，是否完成？")
            .setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnOk() {
                    finishAty(saveData, finalHasPickedQty)
                }
            }).show()
    }

    /**
     * When quantities changed, "否" closes without setting a result, and "是" goes through the same
     * check as Done, so the zero-quantity prompt can follow. With no changes, the default back
     * handling runs.
     */
    override fun onBackPressed() {
        if (isEdited()) {
            PromptDialog(this, "数据有变动，是否保存?")
                .setBtn("否", "是")
                .setCallBack(object : PromptDialog.CallBack {
                    override fun btnCancel() {
                        finish()
                    }

                    override fun btnOk() {
                        checkDataBeforeSave()
                    }
                }).show()
            return
        }
        super.onBackPressed()
    }

    companion object {
        /**
         * Stores the inputs under the keys initData reads, then starts the screen with request
         * code 1. onDone runs only on RESULT_OK with non-null data, a present total string and a
         * stored list.
         */
        fun startAtyForResult(
            aty: Activity,
            detailBean: DetailBean?, detailBeanItem: MutableList<DetailBeanItem>?,
            onDone: (List<DetailBeanItem>, String) -> Unit
        ) {
            DataTransUtil.put("DetailBean", detailBean)
            DataTransUtil.put("DetailBeanItem", detailBeanItem)
            ActivityResultUtil(aty).startForResult(
                1,
                Intent(aty, ProcurementStorageDetailItemActivity::class.java)
            ) { _, resultCode, data ->
                if (resultCode == Activity.RESULT_OK && data != null) {

                    val intentStr = data.getStringExtra("intent_str")
                    if (intentStr != null) {
                        val saveData = DataTransUtil.get("list") as List<DetailBeanItem>?
                        if (saveData != null) {
                            onDone(saveData, intentStr)
                        }
                    }
                }
            }
        }
    }
}
