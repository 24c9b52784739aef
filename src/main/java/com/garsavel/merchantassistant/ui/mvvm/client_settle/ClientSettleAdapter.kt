/*
 * Binds client-settlement bill rows into a list, tracking one highlighted row through selectPos
 * and a checked subset through each item's isCheck flag. Row clicks, selectAll and clearAll change
 * the items in place and fill in a missing payAmount when a row is checked. After each change they
 * pass a freshly built list of checked items to the ItemChangeListener.
 */
package com.garsavel.merchantassistant.ui.mvvm.client_settle

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.device.util.DoubleUtils
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.request.BillListItem
import com.garsavel.merchantassistant.util.PriceNumberHelper

class ClientSettleAdapter :
    BaseQuickAdapter<BillListItem, BaseViewHolder>(R.layout.item_receipt) {

    /**
     * Adapter position of the highlighted row. After resetSelectPos it is -1, which no
     * layoutPosition in convert matches.
     */
    var selectPos = 0
        private set
    /**
     * Rebuilt on every read by scanning all of data, so it always reflects the current isCheck
     * flags.
     */
    public val selectData: List<BillListItem>
        get() {
            val selectList: MutableList<BillListItem> = java.util.ArrayList<BillListItem>()
            for (item in data) {
                if (item.isCheck == true) {
                    selectList.add(item)
                }
            }
            return selectList
        }

    var itemChangeListener: ItemChangeListener? = null
        private set

    public fun setItemChangeListener(itemChangeListener: ItemChangeListener) {
        this.itemChangeListener = itemChangeListener
    }

    /**
     * Redraws both the previously highlighted row and the new one. The size checks skip positions
     * past the end, so with 3 items, moving from 5 to 1 only redraws row 1.
     */
    public fun setSelectPos(pos: Int) {
        val tp = selectPos
        selectPos = pos
        if (tp < data.size) {
            this.notifyItemChanged(tp)
        }
        if (pos < data.size) {
            this.notifyItemChanged(pos)
        }
    }

    public fun resetSelectPos() {
        // Only the field changes and no row is redrawn here, so the old highlight stays until that
        // row is bound again.
        selectPos = -1
    }

    /**
     * In the chain below, sheet_money and tv_settle show only for a checked item with a non-null
     * payAmount, and lin_edit also needs canModify equal to "1". The zero amount needs a non-zero
     * disAmount and a checked item, and the second setGone on sheet_zero_money overrides the
     * first.
     */
    override fun convert(helper: BaseViewHolder, item: BillListItem) {
        if (selectPos == helper.layoutPosition) {
            helper.setBackgroundColor(R.id.main_layout, mContext.resources.getColor(R.color.item_select_bg));
        } else {
            helper.setBackgroundColor(R.id.main_layout, mContext.resources.getColor(R.color.white));
        }
        //单据号
        helper.setText(R.id.sheet_no, item.sheetNo)
            //单据说明
            .setText(R.id.sheet_type, item.sheetName)
            .setText(R.id.sheet_total, "总共￥" + PriceNumberHelper.displayPrice(item.sheetAmount))
            .setText(R.id.sheet_debt, "尚欠￥" + PriceNumberHelper.displayPrice(item.noPayAmount))
            .setText(R.id.sheet_date, item.operDate)
            .setText(R.id.sheet_money, "￥" + PriceNumberHelper.displayPrice(item.payAmount))
            .setText(R.id.sheet_zero_money, "￥" + PriceNumberHelper.displayPrice(item.disAmount))
            .setText(R.id.sheet_no, item.sheetNo)
            .setText(R.id.sheet_no, item.sheetNo)
            .setGone(R.id.sheet_zero_money, DoubleUtils.valueOf(item.disAmount) != 0.0)
            .setVisible(R.id.sheet_money, item.payAmount !=null&&item.isCheck)
            .setVisible(R.id.tv_settle, item.payAmount !=null&&item.isCheck)
            .setGone(R.id.lin_edit,item.canModify=="1"&&item.payAmount !=null&&item.isCheck)
            .setGone(R.id.tv_zero, DoubleUtils.valueOf(item.disAmount) != 0.0&&item.isCheck)
            .setGone(R.id.sheet_zero_money, DoubleUtils.valueOf(item.disAmount) != 0.0&&item.isCheck)
            .addOnClickListener(R.id.img_edit)
            .addOnClickListener(R.id.lin_edit)
            .addOnClickListener(R.id.sheet_no)
            .addOnClickListener(R.id.main_layout)
            .setChecked(R.id.check_sheet, item.isCheck!!)
        // Elvis binds tighter than the comparison, so this reads as (length ?: 0) > 0, and a null
        // or empty sheetType leaves the icon invisible.
        helper.setVisible(R.id.iv_v1, item.sheetType?.length?:0>0)

        // 切换勾选状态，勾选时未填写结算金额则默认为尚欠金额
        val onItemClickListener = View.OnClickListener {
            // The row container and the checkbox share this handler. For example, an unchecked row
            // with a null payAmount and a noPayAmount of 30 becomes checked with a payAmount of
            // 30. Unchecking it later keeps the 30, because only a null value is replaced.
            item.isCheck = !item.isCheck
            item.payAmount = item.payAmount ?: item.noPayAmount
            itemChangeListener?.itemChecked(selectData)
            // Redraws this row so the checkbox and the amount and edit views follow the new
            // isCheck.
            notifyItemChanged(helper.layoutPosition)
        }
        helper.getView<LinearLayout>(R.id.lin_check).setOnClickListener(onItemClickListener)
        helper.getView<CheckBox>(R.id.check_sheet).setOnClickListener(onItemClickListener)
    }

    /**
     * Existing payAmount values are kept, so a row that is checked again shows its earlier amount.
     */
    public fun clearAll() {
        for (item in data) {
            item.isCheck = false
        }
        notifyDataSetChanged()
        itemChangeListener?.itemChecked(selectData)
    }

    /**
     * Fills payAmount only where it is null, so amounts already entered are kept. The listener is
     * told before the redraw, the reverse of clearAll.
     */
    public fun selectAll() {
        for (item in data) {
            item.isCheck = true
        }
        for (item in data) {
            item.payAmount=item.payAmount?:item.noPayAmount
        }
        itemChangeListener?.itemChecked(selectData)
        notifyDataSetChanged()
    }

    /**
     * Receives a new list of the checked items after every toggle, selectAll or clearAll.
     */
    public interface ItemChangeListener {
        fun itemChecked(selectList: List<BillListItem>)
    }
}
