/*
 * Builds summary cards from a flat list of RptSumArea column configs plus one value map.
 * convertAndSetData groups configs by titleName into cards, and within each card by rowId into
 * rows, keeping first-seen order. Every card shares the same data map. convert rebuilds each
 * card's views from scratch: one horizontal LinearLayout per row and one view per column, styled
 * by the column's rowId and position. setSelected stores the highlighted card and redraws all
 * cards so the backgrounds swap.
 */
package com.garsavel.merchantassistant.ui.adapter

import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.internal.LinkedTreeMap
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.response.RptSumArea
import com.garsavel.merchantassistant.util.ktExpand.dp
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.getKMDrawable
import app.config.CartPrefs
import calc.parseDoubleSafe
import com.blankj.utilcode.util.SizeUtils

class SumAreaAdapter (cards: MutableList<Card>) :
BaseQuickAdapter<SumAreaAdapter.Card, BaseViewHolder>(R.layout.item_chart_detail_main_data, cards) {
/**
 * Holds the index of the highlighted card, compared with layoutPosition in convert, and starts at
 * 0.
 */
private var selectedPosition = 0

private fun createColumnView(
    card: Card,
    columnCon: RptSumArea,
    rowIndex: Int,
    columnIndex: Int
): View {
    val columnView = TextView(mContext)
    columnView.setGravity(Gravity.START)
    val layoutParams = LinearLayout.LayoutParams(
        0,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    val widthRate: String? = columnCon.widthRate
    // widthRate is read as a percentage, so "40" gives a weight of 0.4, and an empty value gives
    // 1. The width of 0 lets weights split the row.
    val weight: Float =
        if (TextUtils.isEmpty(widthRate)) 1f else (widthRate!!.toFloat() / 100)
    layoutParams.weight = weight
    val data = card.data
    val text: String?
    if (rowIndex == 0) {
        text = columnCon.titleName
    } else {
        if (data == null || TextUtils.isEmpty(columnCon.columnNo)) {
            text = ""
        } else {
            text = data[columnCon.columnNo]
        }
    }
    columnView.text = text ?: ""
    // rowId "1" is small normal text, and "2" is large bold text in the main color. For "3" and
    // "4", column 0 shows the data value and column 1 becomes text with an arrow. Any other rowId
    // keeps TextView defaults.
    when (columnCon.rowId) {
        "1" -> {
            columnView.textSize = 13f
            columnView.setTextColor(R.color.main_text_color.getKMColor())
        }

        "2" -> {
            columnView.textSize = 18f
            columnView.setTextColor(R.color.mainColor.getKMColor())
            columnView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }

        "3" -> {
            when (columnIndex) {
                0 -> {
                    // For column 0 the data value replaces the text even on row 0, so these
                    // columns never show titleName.
                    var dfText = ""
                    if (data != null) {
                        dfText = data[columnCon.columnNo] ?: ""
                    }
                    columnView.text = dfText
                    columnView.setTextColor(R.color.explanatory_text.getKMColor())
                    columnView.textSize = 12f
                }

                1 -> {
                    // An empty text falls through to the plain TextView returned below.
                    if (!TextUtils.isEmpty(text)) {
                        // The combined view carries its own weighted params, so the
                        // setLayoutParams call below is skipped for it.
                        return createHorizontalLayoutWithTextAndIcon(
                            text!!,
                            rise(text),
                            layoutParams.weight
                        )
                    }
                }
            }
        }

        "4" -> {
            when (columnIndex) {
                0 -> {
                    var dfText = ""
                    if (data != null) {
                        dfText = data[columnCon.columnNo] ?: ""
                    }
                    columnView.text = dfText
                    columnView.textSize = 14f
                    columnView.setTextColor(R.color.main_text_color.getKMColor())
                    columnView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }

                1 -> {
                    if (!TextUtils.isEmpty(text)) {
                        return createHorizontalLayoutWithTextAndIcon(
                            text!!,
                            rise(text),
                            layoutParams.weight
                        )
                    }
                }
            }
        }

        else -> {}
    }
    columnView.setLayoutParams(layoutParams)
    return columnView
}

/**
 * Wraps a bold label and an up or down arrow in a horizontal layout that takes the column's
 * weight. The arrow sits 2dp after the text.
 */
private fun createHorizontalLayoutWithTextAndIcon(
    text: String,
    isRise: Boolean,
    weight: Float
): View {
    val linearLayout = LinearLayout(mContext)
    linearLayout.setOrientation(LinearLayout.HORIZONTAL)
    linearLayout.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
    val layoutParams = LinearLayout.LayoutParams(
        0,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    layoutParams.weight = weight
    val textView = TextView(mContext)
    textView.setGravity(Gravity.START)
    textView.setText(text)
    textView.textSize = 14f
    textView.setTextColor(R.color.main_text_color.getKMColor())
    textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    val textLayoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    val imageView = ImageView(mContext)
    imageView.setImageDrawable(if (isRise) R.drawable.arrow_up_tongbi.getKMDrawable() else R.drawable.arrow_down_tongbi.getKMDrawable())
    val lp: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    lp.marginStart = 2.dp

    // 将 TextView 和 ImageView 添加到水平 LinearLayout 中
    linearLayout.addView(textView, textLayoutParams)
    linearLayout.addView(imageView, lp)
    linearLayout.setLayoutParams(layoutParams)
    return linearLayout
}

private fun createRowView(cardCon: Card, rowCon: RowCondition, rowIndex: Int): View {
    val rowView = LinearLayout(mContext)
    rowView.setOrientation(LinearLayout.HORIZONTAL)
    val layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // When screenOrientation is set, each row gets weight 1 in its parent. Otherwise it gets 5dp
    // side margins and 1dp top and bottom margins, converted to pixels by SizeUtils.dp2px.
    if (CartPrefs.screenOrientation) layoutParams.weight = 1f
    else layoutParams.setMargins(SizeUtils.dp2px(5f), SizeUtils.dp2px(1f), SizeUtils.dp2px(5f), SizeUtils.dp2px(1f))
    rowView.setGravity(Gravity.CENTER)
    rowView.setLayoutParams(layoutParams)
    for (i in rowCon.columns.indices) {
        val columnCon: RptSumArea = rowCon.columns[i]
        rowView.addView(createColumnView(cardCon, columnCon, rowIndex, i))
    }
    return rowView
}

private fun getSelectedItem(): Int {
    return selectedPosition
}

/**
 * Parses the text before the first "%". "-3.2%" gives -3.2, so the arrow points down, while "5%"
 * or "0%" points up. Null input counts as rising.
 */
private fun rise(dataStr: String?): Boolean {
    var rise = true
    if (dataStr != null) {
        val split = dataStr.split("%")
        if (split.isNotEmpty()) {
            rise = split[0].parseDoubleSafe() >= 0

        }
    }
    return rise
}

/**
 * Example: configs A (title X, row 1), B (title X, row 2) and C (title Y, row 1) give two cards. X
 * has rows [A] and [B], and Y has row [C]. A null titleName or rowId is grouped under an empty
 * key.
 */
fun convertAndSetData(sumAreaCon: MutableList<RptSumArea>, sumAreaData: LinkedTreeMap<String, String>) {
    val cards: MutableList<Card> = ArrayList<Card>()
    // 1. 按照 titleName 分组
    val groupedByTitleName = sumAreaCon.groupBy { it.titleName ?: "" }
    // 2. 每个分组的数据，按照 rowId 再分组
    val cardConditions: MutableList<CardCondition> = ArrayList<CardCondition>()
    for ((_, titleNameGroup) in groupedByTitleName) {
        val groupedByRowId: MutableMap<String, MutableList<RptSumArea>> = LinkedHashMap()

        // 对于相同的 titleName 按照 rowId 分组
        for (con in titleNameGroup) {
            // The LinkedHashMap with getOrPut keeps rows in the order their rowId first appears.
            groupedByRowId.getOrPut(con.rowId ?: "") { mutableListOf() }.add(con)
        }

        // 创建 CardCondition 对象
        val rowConditions: MutableList<RowCondition> = ArrayList<RowCondition>()
        for ((_, rowIdGroup) in groupedByRowId) {
            rowConditions.add(RowCondition(rowIdGroup))
        }

        cardConditions.add(CardCondition(rowConditions))
    }

    // Every card refers to the same sumAreaData map, so all cards read values from one source.
    cards.addAll(cardConditions.map { Card(it, sumAreaData) })

    // setNewData replaces the adapter's whole list with the built cards.
    setNewData(cards)
}

fun setSelected(position: Int) {
    this.selectedPosition = position
    // A full refresh is used so the previously selected card also redraws with the unselected
    // background.
    notifyDataSetChanged()
}

// CardCondition 类，表示一个卡片的配置
inner class CardCondition(var rowsConditions: MutableList<RowCondition>)

// RowCondition 类，表示卡片中的一行的配置
inner class RowCondition(val columns: MutableList<RptSumArea>)

// Card 类，表示要显示的卡片
inner class Card(
    var cardCondition: CardCondition,
    var data: LinkedTreeMap<String, String>?
)

/**
 * The card background reflects whether this position is the selected one.
 */
override fun convert(helper: BaseViewHolder, card: Card) {
    val linearLayout1 = helper.getView<LinearLayout>(R.id.ll_parent)
    linearLayout1.setBackgroundResource(if (getSelectedItem() == helper.layoutPosition) R.drawable.shape_selected_item_chart_main_data else R.drawable.shape_unselected_item_chart_main_data)
    /**
     * Views are cleared first because holders are reused; without this, rows from earlier binds
     * would pile up.
     */
    linearLayout1.removeAllViews()
    for (i in card.cardCondition.rowsConditions.indices) {
        val rowCon: RowCondition = card.cardCondition.rowsConditions[i]
        linearLayout1.addView(createRowView(card, rowCon, i))
    }
}
}
