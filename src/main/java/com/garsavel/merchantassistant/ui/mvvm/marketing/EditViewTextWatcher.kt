/*
 * Keeps an editable promotion column's saved value in step with what the user types and shows a
 * live computed figure beside it. On each change it stores the text, may refresh the profit-rate
 * field, then fills the single text sub-column's expression with the typed value, the in-price and
 * the sales price. It evaluates the result with CalculatorUtils and shows it as the right-hand
 * text of the binding. Any missing input or permission ends the update early.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing

import com.garsavel.merchantassistant.databinding.LayoutEditorInputBinding
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.ui.mvvm.entity.ColumnType
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.util.CalculatorUtils
import com.garsavel.merchantassistant.util.ktExpand.round2Zero
import com.garsavel.merchantassistant.util.promotion.PromotionConstants

class EditViewTextWatcher constructor(
    val column: PromotionColumnInfo,
    val columnView: PromotionColumnView,
    var binding: LayoutEditorInputBinding
) : KmTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Stored before any early return, so the typed value is kept even when no result can be
        // computed.
        column.saveValue = s.toString()

        if (columnView.promotionType == "AA"
            && column.ColumnNo == PromotionConstants.newInPrice
        ) {
            // For promotion type "AA", editing the new in-price column puts the profit-rate
            // field's own text back into it. That fires its text watchers, so its figure is
            // recomputed from the new price.
            columnView.etProfitRate?.setText(columnView.etProfitRate?.text.toString())
        }

        //根据公式计算
        if (!column.FormatValue.isNullOrEmpty() && column.FormatValue!!.contains(".")) {
            val subColumn = column.subColumn ?: return
            if (subColumn.size == 1 && subColumn[0].ColumnType == ColumnType.TEXT.key) {
                // Records this editor as the profit-rate field, which the "AA" refresh above later
                // rewrites.
                columnView.etProfitRate = binding.etDetail

                // For "AA" the in-price is the saved value of the new in-price column in
                // mColumnList; otherwise it is the view's own inPrice.
                val inPrice = if (columnView.promotionType == "AA") {
                    columnView.mColumnList.find { it.ColumnNo == PromotionConstants.newInPrice }?.saveValue
                } else {
                    columnView.inPrice
                }

                if (inPrice.isNullOrEmpty()) {//外部进价为空不做处理
                    return
                }

                val experienceExpression: String? = subColumn[0].ValueExpression

                // Expressions that use the in-price are evaluated only when operator grant 3 is
                // held.
                if (experienceExpression!!.contains(PromotionConstants.inPrice) && !GrantUtils.getInstance()
                        .checkOperGrant(3)
                ) {
                    //公式里面包含了进价,没有权限不做处理
                    return
                }

                if (columnView.inPrice.isNullOrEmpty()) {
                    return
                }

                if (columnView.salesPrice.isNullOrEmpty()) {
                    return
                }

                // Each placeholder is replaced as plain text. The column number becomes the typed
                // text, then the in-price and sales-price placeholders become their values, and
                // spaces are removed before computing.
                val expression = subColumn[0].ValueExpression!!.replace(
                    column.ColumnNo,
                    s.toString()
                ).replace(PromotionConstants.inPrice, inPrice)
                    .replace(PromotionConstants.salesPrice, columnView.salesPrice!!)
                val output = CalculatorUtils.compute(expression!!.replace(" ", ""))//计算
                // The shown text is the sub-column's description and a space, then the computed
                // value, then OtherDesc. A null result gives "null" in the middle.
                binding.setRightText(
                    String.format(
                        "%s%s%s",
                        "${subColumn[0].ColumnNoDesc} ",
                        output?.round2Zero(),
                        subColumn[0].OtherDesc
                    )
                )

            }
        }
    }
}
