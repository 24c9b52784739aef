/*
 * Lets the user pick goods from a serialized list of FreshUnPurchaseData passed in the intent and
 * returns the picked item ids to the caller. Items are grouped by WaveName into CheckItem
 * sections. Each section shows a title checkbox above a three-column grid of item checkboxes. The
 * checked state lives in each data object's isChecked field, which both adapters read and write,
 * so title and item boxes stay in step. initView must build the adapter before it hands it the
 * grouped data.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.content.Intent
import android.graphics.drawable.ShapeDrawable
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivityCheckUnPurchaseBinding
import com.garsavel.merchantassistant.net.response.FreshUnPurchaseData
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVModel
import com.garsavel.merchantassistant.ui.view.itemDecoration.GridDividerItemDecoration
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.px
import com.garsavel.merchantassistant.util.ktExpand.isNotEmpty

class CheckUnPurchaseActivity : BaseVMActivity<BaseVModel, ActivityCheckUnPurchaseBinding>() {

    data class CheckItem(val title: String, val list: List<FreshUnPurchaseData>)

    private lateinit var checkAdapter: BaseQuickAdapter<CheckItem, BaseViewHolder>

    override fun initView() {
        /**
         * The caller must supply this extra, because casting a missing (null) extra to a non-null
         * List throws.
         */
        val data: List<FreshUnPurchaseData> = intent.getSerializableExtra("intent_serializable") as List<FreshUnPurchaseData>
        val list = mutableListOf<CheckItem>()
        /**
         * groupBy keeps keys in first-seen order, so WaveNames [A, null, A] become section A with
         * two items, then one section titled 默认. A null key and an empty key form separate groups,
         * and both get the 默认 title.
         */
        data.groupBy { it.WaveName }.forEach {
            val title = if (it.key.isNullOrEmpty()) "默认" else it.key!!
            list.add(CheckItem(title, it.value))
        }
        /**
         * checkAdapter is lateinit, so it has to be assigned here before setNewData reads it.
         */
        initAdapter()
        checkAdapter.setNewData(list)
        vBinding.tvConfirm.click(this::onConfirmClick)
        vBinding.tvCancel.click(this::onCancelClick)
    }

    // 确认
    private fun onConfirmClick(view: TextView) {
        //遍历数据，拼接选中的id
        var idsStr = ""
        // Holds the SheetNo of the last checked item found, trimmed.
        var sheetNo = ""
        checkAdapter.data.forEach {
            it.list.forEach {
                if (it.isChecked) {
                    if (idsStr.isNotEmpty()) {
                        idsStr += ","
                    }
                    // Ids are joined in section order, so checked ids 5 then 9 give "5,9".
                    idsStr += it.ItemId ?: ""
                    sheetNo = it.SheetNo.trim()
                }
            }
        }
        if (idsStr.isNotEmpty()) {
            val intent = Intent()
            intent.putExtra("intent_select_goods", idsStr)
            intent.putExtra("SheetNo", sheetNo)
            // Both confirm and cancel return result code 1012, so the caller can only tell them
            // apart by whether intent_select_goods is present.
            setResult(1012, intent)
            finish()
        } else {
            showToastWithVibrator("请选择需要追加的商品")
        }
    }

    // 取消
    private fun onCancelClick(view: TextView) {
        setResult(1012)
        finish()
    }

    fun initAdapter() {
        checkAdapter = object : BaseQuickAdapter<CheckItem, BaseViewHolder>(R.layout.item_un_purchase) {
            override fun convert(helper: BaseViewHolder, item: CheckItem) {
                val rv = helper.getView<RecyclerView>(R.id.rvGoods)
                val cb_title = helper.getView<CheckBox>(R.id.cb_title)

                val itemAdapter = object : BaseQuickAdapter<FreshUnPurchaseData, BaseViewHolder>(R.layout.item_un_purchase_sub, item.list) {
                    override fun convert(helper: BaseViewHolder, goods: FreshUnPurchaseData) {
                        val cb_item = helper.getView<CheckBox>(R.id.cb_item)
                        cb_item.text = goods.ItemName
                        // The old listener is removed before restoring the state. Otherwise a
                        // recycled box would fire its previous listener and write into another
                        // goods object.
                        cb_item.setOnCheckedChangeListener(null)
                        cb_item.isChecked = goods.isChecked
                        cb_item.setOnCheckedChangeListener { _, isChecked ->
                            goods.isChecked = isChecked
                            cb_item.isChecked = isChecked
                            // the group box is checked only while every item of the group is checked
                            val ok = item.list.all {
                                it.isChecked
                            }
                            // The title is only changed when it is wrong. Its listener is detached
                            // first so the change does not push the new value back onto every
                            // item.
                            if (cb_title.isChecked != ok) {
                                cb_title.setOnCheckedChangeListener(null)
                                cb_title.isChecked = ok
                                cb_title.setOnCheckedChangeListener { _, checked ->
                                    for (it in item.list) {
                                        it.isChecked = checked
                                    }
                                    // This resolves to the inner grid adapter, so every item box
                                    // is rebound from the updated isChecked values.
                                    notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
                val layoutManager = GridLayoutManager(activity, 3)
                rv.layoutManager = layoutManager
                val drawable = ShapeDrawable()
                drawable.paint.color = getKMColor(R.color.transparent)
                drawable.intrinsicHeight = 12.px
                val divider = GridDividerItemDecoration()
                divider.setVerticalDividerDrawable(drawable)
                // Bindings reuse RecyclerViews, and without this check each bind would stack
                // another divider.
                if (rv.itemDecorationCount == 0) rv.addItemDecoration(divider)
                rv.adapter = itemAdapter
                cb_title.text = item.title
                cb_title.setOnCheckedChangeListener(null)
                // The title box starts checked only if every goods in the section is checked.
                cb_title.isChecked = item.list.all { it.isChecked }
                cb_title.setOnCheckedChangeListener { _, checked ->
                    for (it in item.list) {
                        it.isChecked = checked
                    }
                    // Toggling the title sets every item in the section to the same state and
                    // redraws the grid.
                    itemAdapter.notifyDataSetChanged()
                }
            }
        }

        vBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        vBinding.recyclerView.adapter = checkAdapter
    }

    /**
     * The screen has no observed data; all state comes from the intent.
     */
    override fun observeData() {

    }
}
