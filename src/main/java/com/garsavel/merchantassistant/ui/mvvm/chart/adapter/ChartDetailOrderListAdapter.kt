/*
 * Renders report data as cards in a list. covertConditionAndSetData groups column definitions by
 * rowId, sorts each group by numeric columnId and pairs every data map with one shared row layout.
 * On each bind, convert rebuilds the card from scratch, with one horizontal LinearLayout per row
 * and one TextView per visible column weighted by widthRate. Items alternate between a transparent
 * and a third background colour. The arrow's state depends only on the base report's detail flag.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.internal.LinkedTreeMap
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.response.RptBase
import com.garsavel.merchantassistant.net.response.RptTableCon
import com.garsavel.merchantassistant.util.ktExpand.getKMColor

class ChartDetailOrderListAdapter(data: List<Card>) :
    BaseQuickAdapter<ChartDetailOrderListAdapter.Card,BaseViewHolder>(R.layout.item_chart_detail_main_data_detail,data){

    class CardCondition(
        val rowConditions: List<RowCondition>,
        val baseCondition: RptBase?
    )

    class RowCondition(
        val columnConditions: List<RptTableCon>
    )

    /**
     * data maps column numbers to cell text; a null map leaves every visible column with empty
     * text, because content stays "" when let is skipped.
     */
    class Card(
        val cardCondition: CardCondition,
        val data: LinkedTreeMap<String, String>?
    )


    private fun initColumnView(columnCondition: RptTableCon, card: Card): View? {
        /**
         * Only "1" counts as visible; null or any other value drops the column, and initRowView
         * then adds nothing for it.
         */
        if(columnCondition.isVisible != "1"){
            return null
        }
        return TextView(mContext).apply {
            setTextColor(getKMColor(R.color.main_text_color))
            textSize = 15f
            // A null or unknown align value keeps the CENTER fallback.
            var gravity = Gravity.CENTER
            when(columnCondition.align){
                "0" -> gravity = Gravity.START
                "1" -> gravity = Gravity.CENTER
                "2" -> gravity = Gravity.END
            }
            setGravity(gravity)
            // The label and the value are joined, so columnName "Qty:" and card["3"] = "5" give
            // "Qty:5".
            var content: String? = ""
            card.data?.let {card ->
                if(!columnCondition.columnName.isNullOrEmpty()){
                    content += columnCondition.columnName
                }
                if (!columnCondition.columnNo.isNullOrEmpty()){
                    content += card[columnCondition.columnNo!!]
                }

            }
            text = content
            // Zero width plus a weight makes columns share the row by ratio: widthRate "30" gives
            // weight 0.3, and a missing rate gives 1.
            layoutParams = LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                weight = if (columnCondition.widthRate.isNullOrEmpty()){
                    1f
                }else{
                    (columnCondition.widthRate!!.toInt().toFloat())/100
                }
            }
        }
    }

    private fun initRowView(row: RowCondition,card: Card): View {
        val ll = LinearLayout(mContext).apply {
            layoutParams= LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
            orientation = LinearLayout.HORIZONTAL
        }
        // A null or non-numeric columnId sorts as null, which sortedBy places before numbered
        // columns.
        val sortColumns = row.columnConditions.sortedBy { it.columnId?.toIntOrNull() }
        for (columnCondition in sortColumns){
            val childV = initColumnView(columnCondition,card)
            childV?.let {
                ll.addView(childV)
            }
        }
        return ll
    }

    fun covertConditionAndSetData(cardConditions: List<RptTableCon>, baseCondition: RptBase?, data: List<LinkedTreeMap<String,String>>): List<Card> {
        val columnConditionsMap = mutableMapOf<String?,MutableList<RptTableCon>>()
        for (rptTableCon in cardConditions){
            // getOrPut starts a list the first time a rowId is seen, and a null rowId forms its
            // own group; mutableMapOf keeps insertion order, so rows follow the order in which
            // each row first appears.
            columnConditionsMap.getOrPut(rptTableCon.rowId,{ mutableListOf() })
                .add(rptTableCon)
        }
        val rowConditions = mutableListOf<RowCondition>()
        for ((_,value) in columnConditionsMap){
            rowConditions.add(RowCondition(value.sortedBy { it.columnId?.toIntOrNull() }))
        }
        val cards = mutableListOf<Card>()
        for (m in data){
            // Every card shares the same rowConditions list, and each gets its own CardCondition
            // wrapper.
            cards.add(Card(CardCondition(rowConditions, baseCondition),m))
        }
        return cards
    }

    override fun convert(helper: BaseViewHolder, card: Card) {
        // Layout position parity gives the stripes: even positions are transparent, odd ones use
        // the third background colour.
        helper.getView<LinearLayout>(R.id.ll_content)?.setBackgroundColor(if (helper.layoutPosition % 2 == 0) getKMColor(R.color.transparent) else getKMColor(R.color.third_bg_color))
        val baseRpt = card.cardCondition.baseCondition
        // A null baseCondition is treated the same as a detail value other than "1".
        helper.setGone(R.id.iv_arrow,baseRpt?.detail == "1")
        val ll = helper.getView<LinearLayout>(R.id.ll_parent)
        // Item views are recycled, so rows from the previous bind must be cleared or they would
        // pile up under the new ones.
        ll.removeAllViews()
        for (row in card.cardCondition.rowConditions){
            ll.addView(initRowView(row,card))
        }
    }
}
