/*
 * Copies each edit of an input field into the column's saveValue. For a column with a single
 * sub-column of type "10", it also evaluates the sub-column's expression with the typed value and
 * the stored in and sales prices. The result is shown as the row's right-hand text.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.view

import com.garsavel.merchantassistant.databinding.LayoutMallEditorInputBinding
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.util.CalculatorUtils
import com.garsavel.merchantassistant.util.ktExpand.round2Zero
import stringutil.append

class Type1TextWatcher(
    private val column: PromotionColumnInfo,
    private val columnView: MallPromotionColumnView,
    private val binding: LayoutMallEditorInputBinding
) : KmTextWatcher() {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // 监听输入字符串变化
        column.saveValue = s.toString()
        // Setting the profit-rate field's text to its own value fires that field's listeners
        // again, so its derived figure follows the new in price.
        if (columnView.promotionType == "AA" && column.ColumnNo == "NewInPrice") {
            columnView.etProfitRate?.setText(columnView.etProfitRate?.text.toString())
        }
        // This field is recorded as the profit-rate field even when the prices are still missing,
        // so a later "NewInPrice" edit can refresh it.
        if (column.subColumn != null && !column.saveValue.isNullOrEmpty() && !column.FormatValue.isNullOrEmpty() && column.FormatValue!!.contains(".") && column.subColumn!!.size == 1 && column.subColumn!![0].ColumnType == "10") {
            columnView.etProfitRate = binding.etDetail
            if (columnView.inPrice == null || columnView.inPrice!!.isEmpty() || columnView.salesPrice == null || columnView.salesPrice!!.isEmpty()) {
                return
            }
            val subColumn = column.subColumn!![0]
            val key = column.ColumnNo
            // The column key is replaced before "InPrice". For example, with key "NewInPrice",
            // replacing "InPrice" first would leave "New" plus the price.
            val ss = subColumn.ValueExpression.replace(key, s.toString()).replace("InPrice", columnView.inPrice!!).replace("SpecPrice", columnView.salesPrice!!)

            binding.setRightText(
                String.format("%s%s%s", subColumn.ColumnNoDesc.append(" "), round2Zero(CalculatorUtils.compute(ss.replace(" ", ""))),
                    subColumn.OtherDesc)
            )
        }
    }
}
