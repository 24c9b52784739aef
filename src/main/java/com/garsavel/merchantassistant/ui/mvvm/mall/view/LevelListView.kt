/*
 * Builds an editable list of price ladders from a promotion column and keeps the column's
 * saveValue in step with it. The constructor parses the column's comma-separated names, formats
 * and saved pairs into LadderBean rows. It hands the rows to an adapter whose edit and delete
 * callbacks rebuild saveValue through getValue and post an event on the default EventBus. An
 * optional memo field, shown only when subColumn is non-empty, writes its text into the first
 * sub-column.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.view

import com.garsavel.merchantassistant.ui.adapter.postBaseEvent
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.garsavel.merchantassistant.base.ext.showToast
import com.garsavel.merchantassistant.bean.LadderBean
import com.garsavel.merchantassistant.databinding.LayoutMallPromotionLadderBinding
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo
import com.garsavel.merchantassistant.ui.mvvm.mall.adapter.MallPromotionLadderAdapter
import com.garsavel.merchantassistant.util.ktExpand.click
import org.greenrobot.eventbus.EventBus
import java.util.regex.Pattern

class LevelListView(context: Context, private val column: PromotionColumnInfo) : LinearLayout(context) {
    private val binding by lazy { LayoutMallPromotionLadderBinding.inflate(LayoutInflater.from(context)) }
    private lateinit var mAdapter: MallPromotionLadderAdapter

    init {
        if (!column.subColumn.isNullOrEmpty()) {
            binding.llMemo.visibility = VISIBLE
            column.subColumn!!.first().let {
                binding.tvTitle.text = it.ColumnNoDesc
                binding.etDetail.setText(it.saveValue ?: "")
                // a numeric format value limits the memo length
                if (!it.FormatValue.isNullOrBlank() && Pattern.compile("[0-9]*").matcher(it.FormatValue).matches()) {
                    // LengthFilter replaces any filters already on the field, so a value of "200"
                    // caps the memo at 200 characters. A blank value also matches the pattern but
                    // is excluded by the check before it.
                    binding.etDetail.filters = arrayOf(InputFilter.LengthFilter(it.FormatValue!!.toInt()))
                }
            }
        }
        // Both lists are read at indexes 0 and 1 below, so ColumnNoDesc and FormatValue each need
        // at least two comma-separated entries, and FormatValue must be non-null.
        val list = column.ColumnNoDesc.split(",")
        val list1 = column.FormatValue!!.split(",")
        val mData = ArrayList<LadderBean>()

        // saved ladders are stored as "first-second" pairs separated by commas
        if (!column.saveValue.isNullOrBlank()) {
            column.saveValue!!.split(",").forEach {
                // Entries without a dash are skipped. "3-10" becomes a row with values 3 and 10,
                // while "3-10-5" keeps only the first two parts.
                if (it.contains("-")) {
                    it.split("-").let { l -> mData.add(LadderBean(list[0], l[0], list[1], l[1], list1[0], list1[1], "个", "元")) }
                }
            }
        }
        // Ensures at least one blank row, which onDelete then keeps.
        if (mData.size == 0) {
            mData.add(LadderBean(list[0], "", list[1], "", list1[0], list1[1], "个", "元"))
        }
        mAdapter = object : MallPromotionLadderAdapter(mData, "0") {
            override fun onDelete(position: Int, adapter: MallPromotionLadderAdapter) {
                // The last remaining row is never removed.
                if (mData.size == 1) {
                    showToast("至少保留1个特价阶梯")
                } else {
                    mData.removeAt(position)
                    adapter.setNewData(mData)
                    column.saveValue = getValue(mData)
                    postBaseEvent(EventBus.getDefault())
                }
            }

            override fun onTextChange() {
                column.saveValue = getValue(mData)
                postBaseEvent(EventBus.getDefault())
            }
        }

        // Attached only while the memo has focus, so text set while it is unfocused, such as the
        // setText above, is not copied into the sub-column.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.let { column.subColumn?.firstOrNull()?.saveValue = it.toString() }
            }
        }
        binding.etDetail.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.etDetail.addTextChangedListener(watcher)
            } else {
                binding.etDetail.removeTextChangedListener(watcher)
            }

        }
        binding.tvAdd.click {
            // A new row is added only when the last row has both values filled and fewer than five
            // rows exist.
            val model = mData.lastOrNull()
            model?.let {
                if (it.firstColumnValue.isNullOrBlank()) {
                    showToast("请填写${it.firstColumnName}")
                    return@click
                }
                if (it.secondColumnValue.isNullOrBlank()) {
                    showToast("请填写${it.secondColumnName}")
                    return@click
                }
            }
            if (mData.size >= 5) {
                showToast("最多可添加5个特价阶梯")
                return@click
            }
            // saveValue is not rebuilt here, so the blank row reaches it only on the next text
            // change or delete.
            mData.add(LadderBean(list[0], "", list[1], "", list1[0], list1[1], "个", "元"))
            mAdapter.setNewData(mData)
            binding.rvLadder.scrollToPosition(mData.size - 1)
        }
        binding.rvLadder.adapter = mAdapter
        binding.rvLadder.layoutManager = LinearLayoutManager(context)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    /**
     * Empty values become a space, so rows (3,10) and (5, empty) give "3-10,5- ". An empty list
     * gives an empty string.
     */
    fun getValue(mData: List<LadderBean>): String {
        val value = StringBuilder()
        mData.forEachIndexed { index, bean ->
            value.append(bean.firstColumnValue.takeIf { it.isNotEmpty() } ?: " ").append("-").append(bean.secondColumnValue.takeIf { it.isNotEmpty() } ?: " ")
            if (index != mData.size - 1) {
                value.append(",")
            }
        }
        return value.toString()
    }

    /**
     * Disabling hides the add button rather than only greying it out.
     */
    fun setEnable(enable: Boolean) {
        mAdapter.setEnable(enable)
        binding.tvAdd.isEnabled = enable
        binding.tvAdd.visibility = if (enable) VISIBLE else GONE
        binding.etDetail.isEnabled = enable
    }
}
