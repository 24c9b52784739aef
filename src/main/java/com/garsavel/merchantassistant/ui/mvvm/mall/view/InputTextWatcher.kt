/*
 * Copies every edit of an input field into the column's saveValue. For a column with exactly one
 * sub-column of type "10" and a FormatValue containing ".", it evaluates that sub-column's
 * ValueExpression using the current text, the view's inPrice and its salesPrice. It then shows the
 * labelled result as the binding's right text. For promotion type "AA", editing the "NewInPrice"
 * column also re-sets the profit-rate field's own text, so that any watcher on that field runs
 * again.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.view

import com.garsavel.merchantassistant.databinding.LayoutMallEditorInputBinding
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.util.CalculatorUtils
import com.garsavel.merchantassistant.util.ktExpand.round2Zero

/**
 * 输入框文字变化监听
 */
class InputTextWatcher(
    private val column: PromotionColumnInfo,
    private val columnView: MallPromotionColumnView,
    private val binding: LayoutMallEditorInputBinding) : KmTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Stored before any early return, so the raw text is kept even when nothing is calculated,
        // including an empty string.
        column.saveValue = s.toString()
        if (columnView.promotionType == "AA" && column.ColumnNo == "NewInPrice") {
            columnView.etProfitRate?.setText(columnView.etProfitRate?.text.toString())
        }
        val columnList = column.subColumn
        if (columnList != null) {
            // `isEmpty() != false` is true for both null and empty, so either case skips the
            // calculation.
            if (column.saveValue?.isEmpty() != false) {
                return
            }
            if (column.FormatValue?.isEmpty() != false) {
                return
            }
            if (column.FormatValue!!.contains(".")) {
                if (columnList.size == 1 && columnList[0].ColumnType == "10") {
                    // Records this field as the view's profit-rate field, which the "NewInPrice"
                    // branch above re-triggers later.
                    columnView.etProfitRate = binding.etDetail
                    if (columnView.inPrice?.isEmpty() != false) {
                        // 进货价为空 不计算
                        return
                    }
                    if (columnView.salesPrice?.isEmpty() != false) {
                        // 售价为空 不计算
                        return
                    }
                    var computeStr = columnList[0].ValueExpression
                    // The column's own number is replaced before "InPrice", so a column number
                    // such as "NewInPrice" is substituted whole rather than having its "InPrice"
                    // part replaced by the in-price.
                    computeStr = computeStr.replace(column.ColumnNo, s.toString())
                    computeStr = computeStr.replace("InPrice", columnView.inPrice!!)
                    computeStr = computeStr.replace("SpecPrice", columnView.salesPrice!!)
                    computeStr = computeStr.replace(" ", "")
                    val result = CalculatorUtils.compute(computeStr)
                    // For example, with ColumnNoDesc "A", a result of 12.5 and OtherDesc "%", this
                    // gives "A " plus the rounded value plus "%".
                    val profitDesc = String.format("%s%s%s", columnList[0].ColumnNoDesc + " ",
                        round2Zero(result), columnList[0].OtherDesc)
                    binding.setRightText(profitDesc)
                }
            }
        }
    }

}
