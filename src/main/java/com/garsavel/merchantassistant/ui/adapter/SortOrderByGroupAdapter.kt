/*
 * Shows sorting orders as a list in which each row has a sheet header, a status icon and a piece
 * total, plus one inflated sub-row for every entry in groupList. The fields selectedPos and
 * selectedSubPos hold the highlighted sub-row. convert may set them on first bind, the sub-row
 * click handlers change them through updateSelectedPos, and the next bind paints the highlight.
 * Status codes "0", "1" and "2" set the text, colours and icons, and isReCheck switches the
 * wording to review states. Sub-row clicks pass the sub-row index and the parent SortOrder to the
 * constructor callbacks.
 */
package com.garsavel.merchantassistant.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.device.util.DoubleUtils
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.db.helper.SysSettingHelper
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrder
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.dp
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.round2Zero
import com.library.base.base.BaseVHAdapter
import logging.AppLog

/**
 * The two flags isFromWMS and isReCheck must both be true for sub-rows to swipe open the delete
 * button, and showCheckBox only affects sub-rows whose Status is "0".
 */
class SortOrderByGroupAdapter(
        private val isReCheck: Boolean,
        private val showPcs: Boolean,
        private val selectedSheetNo: String?,
        private val isFromWMS: Boolean = false,
        private val showCheckBox: Boolean = false,
        private val onSubItemDelClick: ((Int, SortOrder) -> Unit)? = null,
        private val onSubItemClick: (Int, SortOrder) -> Unit
) : BaseVHAdapter<SortOrder>(R.layout.item_sort_order) {

    /**
     * 延时加载
     */
    private val enableCollectManage: Boolean by lazy {
        // The setting is read once, on the first bind, so a later change to it only takes effect
        // in a new adapter instance.
        SysSettingHelper.enableCollectManage
    }

    /**
     * 选中孙布局条目的位置
     */
    private var selectedPos: Int = -1
    /**
     * This is an index into the parent's groupList. A value of -1 in either field means nothing is
     * highlighted.
     */
    private var selectedSubPos: Int = -1

    /**
     * 当有子布局条目选中时，更新颜色
     * @param pos 选中的父条目的位置
     * @param subPos 选中的子条目的位置
     */
    private fun updateSelectedPos(pos: Int, subPos: Int) {
        // The previous values are kept so that the row that lost the highlight is rebound too,
        // because its fresh sub-views come back with no focus colour.
        val lastPos = selectedPos
        val lastSubPos = selectedSubPos
        this.selectedPos = pos
        this.selectedSubPos = subPos

        //重置颜色,采用局部刷新的方式，避免全局刷新
        if (lastPos != -1 && lastSubPos != -1 && lastPos < data.size) {
            notifyItemChanged(lastPos)
        }

        //设置本次选中颜色
        if (pos != -1 && subPos != -1 && pos < data.size) {
            notifyItemChanged(pos)
        }
    }

    override fun convert(helper: BaseViewHolder, item: SortOrder) {
        // Before any click, the first bound row whose SheetNo equals selectedSheetNo becomes
        // selected with its first sub-row. No notify is needed, because addOrderList runs later in
        // this same bind and paints it.
        if (selectedSheetNo == item.SheetNo && selectedPos == -1) {
            selectedPos = helper.layoutPosition
            selectedSubPos = 0
        }

        ///第一行单号设置
        val sheetNoNameType = if (ErpVersionType.isYunFan()) {
            "配送任务"//云饭特殊处理为配送任务
        } else {
            // "SO" and "PO" get their own labels, and every other type, including null, falls back
            // to the delivery label.
            when (item.SheetType) {
                "SO" -> "批发单号"
                "PO" -> "采购单号"
                else -> "配送单号"
            }
        }
        helper.setText(R.id.tv_label_delivery, sheetNoNameType)
        //是否显示单头备注，只有一条明细的时候显示
        val isShowSheetMemo = !item.Memo.isNullOrBlank() && item.groupList.size <= 1

        // Passing false to setGone hides the view, so both collect location fields stay hidden
        // even though their text is set.
        helper.setText(R.id.tv_branch, item.BranchName).setText(R.id.tv_delivery_no, item.PsSheetNo)
                .setGone(R.id.tvMemo, isShowSheetMemo)
                .setText(R.id.tvMemo, "备注：${item.Memo ?: ""}")
                .setGone(R.id.tv_collect_location, false)//目前不显示
                .setGone(R.id.tv_collect_location_code, false)
                .setText(R.id.tv_collect_location_code, "${item.collectLocationCode ?: ""}")


        /**设置右边的状态icon：全部拣货完成显示已完成**/
        if (item.groupList.any { it.Status != "2" }) {
            //如果有其中没有拣货完成的数据，则展示（拣货中）状态
            helper.setImageResource(R.id.img, R.mipmap.ic_un_done)
        } else {
            // The check with any is false for an empty groupList, so an order with no sub-rows
            // gets the completed icon.
            helper.setImageResource(R.id.img, R.mipmap.online_yiwancheng)
        }

        //云饭扩展 中止
        if (ErpVersionType.isYunFan() && item.Status == "9" && item.groupList.all { it.Status == "9" }) {
            // This overrides the icon above. The check with all is true for an empty list, so a
            // status "9" order with no sub-rows also gets this icon.
            helper.setImageResource(R.id.img, R.mipmap.online_yizhongzhi)
        }


        //是否显示件数
        helper.setVisible(R.id.tv_amount, (showPcs && !isFromWMS))

        var amount = 0.0
        item.groupList.forEach {
            // ItemCount is parsed per sub-row and summed, so "2" and "3.5" give 5.5 before
            // formatting.
            amount += DoubleUtils.valueOf(it.ItemCount)
        }
        helper.setText(R.id.tv_amount, "共${amount.round2Zero()}件")

        addOrderList(helper, item)

    }


    private fun addOrderList(helper: BaseViewHolder, item: SortOrder) {
        try {


            val llGroupList = helper.getView<LinearLayout>(R.id.ll_group_list)
            // View holders are recycled, so without clearing, sub-rows from the previously bound
            // order would pile up under this one.
            llGroupList.removeAllViews()

            // The position here is the index inside groupList. It is what selectedSubPos and both
            // callbacks receive.
            item.groupList.forEachIndexed { position, row ->
                val view = mLayoutInflater.inflate(R.layout.item_sort_order_group, null)

                val swipeMenuLayout: SwipeMenuLayout = view.findViewById(R.id.swipe_menu_layout)
                val llItem: LinearLayout = view.findViewById(R.id.ll_item)
                val ivCheckBox: ImageView = view.findViewById(R.id.ivCheckBox)
                val tvName: TextView = view.findViewById(R.id.tv_name)
                val llOperName: LinearLayout = view.findViewById(R.id.ll_gather_oper_name)
                val tvOperName: TextView = view.findViewById(R.id.tv_gather_oper_name)
                val tvAmount: TextView = view.findViewById(R.id.tv_amount)
                val tvMemo: TextView = view.findViewById(R.id.tv_memo)
                val tvStatus: TextView = view.findViewById(R.id.tv_status)
                val tvCancel: TextView = view.findViewById(R.id.btn_cancel)
                //集货位号
                val llGatherOperCollect: LinearLayout = view.findViewById(R.id.ll_gather_oper_collect)
                val llGatherOperCollectNo: LinearLayout = view.findViewById(R.id.ll_gather_oper_collect_no)
                val llGatherOperCollectNum: LinearLayout = view.findViewById(R.id.ll_gather_oper_collect_num)
                val tvGatherOperCollectNo: TextView = view.findViewById(R.id.tv_gather_oper_collect_no)
                val tvGatherOperCollectNum: TextView = view.findViewById(R.id.tv_gather_oper_collect_num)
                val cbGatherOperCollectNo: ImageView = view.findViewById(R.id.cb_gather_oper_collect_no)
                tvName.text = row.GatherName
                tvAmount.visibility = if (showPcs && !isFromWMS) View.VISIBLE else View.GONE
                tvAmount.text = "${row.ItemCount}件"

                // This is the reverse of isShowSheetMemo: a sub-row's memo shows only when there
                // are several sub-rows.
                if (item.groupList.size > 1 && !row.Memo.isNullOrBlank()) {
                    tvMemo.visibility = View.VISIBLE
                    tvMemo.text = "备注：${row.Memo}"
                } else
                    tvMemo.visibility = View.GONE

                if (!row.GatherOperName.isNullOrEmpty()) {
                    llOperName.visibility = View.VISIBLE
                    tvOperName.text = row.GatherOperName
                } else
                    llOperName.visibility = View.GONE

                //重拣
                swipeMenuLayout.setSwipeEnable(isFromWMS && isReCheck && row.Status == "1")
                // In recheck mode the review wording is used, optionally prefixed by the operator
                // name.
                tvStatus.text = if (isReCheck)
                    getRecheckStatusStr(row.RcCheckOperName, row.Status)
                else
                    getStatusStr(row.Status)
                // Unknown or null statuses share the red colour of "0".
                tvStatus.setTextColor(when (row.Status) {
                    "0" -> getKMColor(R.color.text_color_sort_red)
                    "1" -> getKMColor(R.color.warning)
                    "2" -> getKMColor(R.color.text_color_sort_green)
                    else -> getKMColor(R.color.text_color_sort_red)
                })

                //设置选中背景色
                if (helper.layoutPosition == selectedPos && position == selectedSubPos)
                    // The background is only set, never cleared. That works because every sub-row
                    // view is newly inflated on each bind.
                    llItem.setBackgroundColor(getKMColor(R.color.item_focus))

                //未拣货条目的checkbox
                if (showCheckBox && row.Status == "0") {

                    // The icon reflects row.selected, which is stored on the data item, so it
                    // survives rebinding.
                    ivCheckBox.setImageResource(if (row.selected) R.mipmap.ic_role_permission_total_select else R.mipmap.ic_role_permission_default)
                    //间距调大
                    ivCheckBox.setPadding(12.dp, 0, 12.dp, 0)
                    //点击切换checkbox选中状态
                    ivCheckBox.click {
                        // The sub-row item is changed in place, and updateSelectedPos then rebinds
                        // the parent row, which redraws this icon.
                        row.selected = !row.selected
                        // layoutPosition is read when the click happens rather than at bind time,
                        // so it stays correct if rows have moved since.
                        updateSelectedPos(helper.layoutPosition, position)
                    }
                    cbGatherOperCollectNo.setPadding(12.dp, 0, 12.dp, 0)
                    cbGatherOperCollectNo.setImageResource(if (row.selected) R.mipmap.ic_role_permission_total_select else R.mipmap.ic_role_permission_default)

                }

                //子条目点击
                llItem.click {
                    // The highlight is updated before the callback runs, so the callback sees the
                    // new selection state.
                    updateSelectedPos(helper.layoutPosition, position)
                    onSubItemClick.invoke(position, item)
                }
                //删除按钮点击
                tvCancel.click {
                    updateSelectedPos(helper.layoutPosition, position)
                    onSubItemDelClick?.invoke(position, item)
                }

                //集货位号和集货编号都为空时不显示
                if (enableCollectManage && (!CommonUtils.isNullOrBlank(row.collectLocationCode) || !CommonUtils.isNullOrBlank(row.collectNumber))) {
                    llGatherOperCollect.visibility = View.VISIBLE
                    if (CommonUtils.isNullOrBlank(row.collectLocationCode)) {
                        llGatherOperCollectNo.visibility = View.INVISIBLE
                    }
                    if (CommonUtils.isNullOrBlank(row.collectNumber)) {
                        llGatherOperCollectNum.visibility = View.INVISIBLE
                    }
                    tvGatherOperCollectNo.text = row.collectLocationCode
                    tvGatherOperCollectNum.text = row.collectNumber
                } else {
                    llGatherOperCollect.visibility = View.GONE
                }

                llGroupList.addView(view)
            }
        } catch (e: Exception) {
            // Any failure stops the loop, leaving the sub-rows added so far. The error is only
            // logged.
            AppLog.log("addOrderList: ${e.message}")
        }
    }

    /**
     * Unknown or null codes give an empty string.
     */
    private fun getStatusStr(status: String?): String {
        return when (status) {
            "0" -> "未拣货"
            "1" -> "拣货中"
            "2" -> "拣货完成"
            else -> ""
        }
    }

    private fun getRecheckStatusStr(rcCheckOperName: String?, status: String?): String {
        // The operator name is used only in WMS mode. For example, name "A" with status "1" gives
        // "A复核中", and outside WMS it gives just "复核中".
        val operName = rcCheckOperName?.let {
            if (isFromWMS) it else ""
        } ?: ""

        val stateStr = when (status) {
            "0" -> "未复核"
            "1" -> "复核中"
            "2" -> "已复核"
            else -> ""
        }
        return operName + stateStr
    }
}
