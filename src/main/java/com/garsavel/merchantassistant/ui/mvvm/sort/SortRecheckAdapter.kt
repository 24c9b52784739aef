/*
 * Binds the recheck detail list. Each box-code header is followed by the goods inside it while it
 * is expanded. A header shows a label (the not-rechecked group, the mCheckedCode group or the box
 * code itself), a total quantity and, when expanded and printing is allowed, print and delete
 * actions. A goods row shows its quantities and opens the quantity flow when clicked. Every
 * decision reads shared state from the owning SortRecheckDetailActivity (mBoxCode, mStatus,
 * mCheckedCode, unCheckedHeader) and sends clicks back to its methods, so the list must be
 * notified or rebuilt after that state changes.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.ui.mvvm.entity.RecheckOrderDetail
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.round2Zero

/**
 * 封装数据Adapter
 */
class SortRecheckAdapter(
    val activity: SortRecheckDetailActivity,
    data: ArrayList<MultiItemEntity>
) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * Click handlers kept as helpers that take the activity explicitly and delegate to it.
     */
    companion object {
        /**
         * Prints the box label for this header's title, which is the box code.
         */
        fun printBoxAction(
            activity: SortRecheckDetailActivity,
            header: SortRecheckDetailActivity.ItemHeader,
            v: TextView
        ) {
            activity.printBox(header.title)
        }

        fun printReceiptAction(
            activity: SortRecheckDetailActivity,
            header: SortRecheckDetailActivity.ItemHeader,
            v: TextView
        ) {
            activity.printReceipt(header)
        }

        /**
         * Removes an empty box. Under isZhiHaiJingOrYunJing the header is only removed locally at
         * its adapter position. Otherwise the current detail is saved as a delete-box save and
         * toDeleteBoxCode is raised. When the refreshed detail arrives, the activity then deletes
         * the max box code on the server and reloads again.
         */
        fun deleteBoxAction(
            activity: SortRecheckDetailActivity,
            header: SortRecheckDetailActivity.ItemHeader,
            viewhold: BaseViewHolder,
            v: TextView
        ) {
            if (ErpVersionType.isZhiHaiJingOrYunJing()) {
                activity.removeMaxBoxCode(header, viewhold.layoutPosition)
            } else {
                activity.saveRecheckDetail(true)
                activity.toDeleteBoxCode = true
            }
        }

        /**
         * Opens or closes the group at the holder's layout position. The position is read at click
         * time, so it stays correct after rows are inserted or removed.
         */
        fun toggleExpand(
            header: SortRecheckDetailActivity.ItemHeader,
            activity: SortRecheckDetailActivity,
            holder: BaseViewHolder,
            v: View
        ) {
            if (header.isExpanded) {
                activity.multiItemAdapter.collapse(holder.layoutPosition)
            } else {
                activity.multiItemAdapter.expand(holder.layoutPosition)
            }
        }

    }

    /**
     * Header and goods rows use separate layouts keyed by TYPE_ITEM_HEADER and TYPE_ITEM_GOODS.
     * ItemHeader.getItemType returns 0, which matches TYPE_ITEM_HEADER.
     */
    init {
        addItemType(TYPE_ITEM_HEADER, R.layout.item_sort_recheck_header)
        addItemType(TYPE_ITEM_GOODS, R.layout.item_sort_recheck_goods)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        helper.run {
            when (itemViewType) {
                TYPE_ITEM_HEADER -> {
                    //标题 header
                    val header = item as SortRecheckDetailActivity.ItemHeader
                    // Total shown beside the header. It stays 0 and the counter is hidden when the
                    // group has no rows.
                    var itemCount = 0.0
                    // A null or empty title marks the not-rechecked group. Its total is each row's
                    // fjQty minus what all boxes already hold for that item, not RcQty.
                    if (header.title.isNullOrEmpty()) {
                        setText(R.id.tv_title, "未复核")
                        setGone(R.id.img_vector, false)
                        setTextColor(R.id.tv_title, getKMColor(R.color.color_3))
                        if (!header.subItems.isNullOrEmpty()) {
                            header.subItems.forEach {
                                itemCount += activity.getGoodsUnCheckNumByHeader(it)
                            }
                        }
                    } else {
                        // The mCheckedCode header is the box used when goods were rechecked with
                        // no current header. It is labelled as rechecked and its total is the sum
                        // of RcQty.
                        if (header.title == activity.mCheckedCode) {
                            setText(R.id.tv_title, "已复核")
                            setGone(R.id.img_vector, false)
                            setTextColor(R.id.tv_title, getKMColor(R.color.color_3))
                            if (!header.subItems.isNullOrEmpty()) {
                                header.subItems.forEach {
                                    itemCount += it.RcQty.toDouble()
                                }
                            }
                        } else {
                            setText(R.id.tv_title, header.title)
                            setGone(R.id.img_vector, true)
                            // Only the active box (mBoxCode) of an order whose status is not "2"
                            // gets the dark icon and text. Every other box is greyed.
                            if (activity.mStatus != "2" && activity.mBoxCode == header.title) {
                                setImageResource(
                                    R.id.img_vector,
                                    R.mipmap.ic_vector
                                )
                                setTextColor(R.id.tv_title, getKMColor(R.color.color_3))
                            } else {
                                setImageResource(
                                    R.id.img_vector,
                                    R.mipmap.ic_vector_gray
                                )
                                setTextColor(R.id.tv_title, getKMColor(R.color.textHint))
                            }
                            /** 子条目数量 */
                            if (!header.subItems.isNullOrEmpty()) {
                                header.subItems.forEach {
                                    itemCount += it.RcQty.toDouble()
                                }
                            }
                        }
                    }
                    // For example, rows with RcQty 1, 2 and 0.5 add up to 3.5, which is formatted
                    // by round2Zero. A total of 0 hides the counter.
                    if (itemCount > 0) {
                        setGone(R.id.tv_num, true)
                        setText(R.id.tv_num, itemCount.round2Zero())
                    } else {
                        setGone(R.id.tv_num, false)
                    }

                    // An expanded header shows the print bar only for a real box (non-empty title)
                    // and only when canPrintBox allows it. A collapsed header always hides the
                    // bar.
                    if (header.isExpanded) {
                        if (!header.title.isNullOrEmpty() && activity.canPrintBox()) {
                            setGone(R.id.ll_print, true)
                            // The delete action appears only for a box with no goods, so a box
                            // that holds items can't be removed from here.
                            if (!header.subItems.isNullOrEmpty()) {
                                setGone(R.id.tv_delete, false)
                            } else {
                                setGone(R.id.tv_delete, true)
                                // Listeners are set again on every bind because view holders are
                                // reused across headers.
                                val v = getView<TextView>(R.id.tv_delete)
                                v.click {
                                    deleteBoxAction(activity, header, helper, it)
                                }
                            }
                            val printBoxView = getView<TextView>(R.id.tv_print_box)
                            printBoxView.click {
                                printBoxAction(activity, header, it)
                            }
                            val printReceiptView = getView<TextView>(R.id.tv_print_receipt)
                            printReceiptView.click {
                                printReceiptAction(activity, header, it)
                            }

                        } else {
                            setGone(R.id.ll_print, false)
                        }
                        setImageResource(R.id.img_arrow, R.mipmap.ic_arrow_bottom_gray)
                    } else {
                        setGone(R.id.ll_print, false)
                        setImageResource(R.id.img_arrow, R.mipmap.img_arrow_right)
                    }
                    helper.itemView.setOnClickListener {
                        toggleExpand(header, activity, helper, it)
                    }
                }
                TYPE_ITEM_GOODS -> {
                    //商品 item
                    val data = item as RecheckOrderDetail
                    // Selected rows, marked through setListSelect or scrollToPosition, get the
                    // solid focus colour. Other rows use the list selector.
                    if (data.isSelect) {
                        helper.itemView.setBackgroundColor(mContext.resources.getColor(R.color.item_focus))
                    } else {
                        helper.itemView.setBackgroundResource(R.drawable.selector_order_list_item_check)
                    }
                    // number is the quantity passed to the dialog on click: 1.0 for a row in the
                    // not-rechecked group, or the row's RcQty for a row in a box. The
                    // not-rechecked header's title is null, so a row whose codeNo is null matches
                    // it.
                    val number: Double = if (data.codeNo == activity.unCheckedHeader?.title) {
                        setText(R.id.tv_recheck_label, "未复核：")
                        setText(
                            R.id.tv_recheck_count,
                            activity.getGoodsUnCheckNumByHeader(data).round2Zero()
                        )
                        1.0
                    } else {
                        val rcQty = data.RcQty.toDouble()
                        setText(R.id.tv_recheck_label, "已复核：")
                        setText(R.id.tv_recheck_count, data.RcQty.round2Zero())
                        rcQty
                    }
                    // The row number is the 1-based position inside its own header, found by
                    // codeNo. When no header has that title, it shows 1.
                    val header = activity.getItemHeader(data.codeNo)
                    setText(
                        R.id.tv_no, (((header?.getSubItemPosition(data) ?: 0) + 1).toString())
                    )
                    setText(R.id.tv_name, data.itemName)
                    // Spec shows "1 * factor" for multi-unit packs (unitFactor above 1), and the
                    // item's size text otherwise.
                    setText(
                        R.id.tv_spec, if (data.unitFactor.toFloat() > 1) "1 * ${data.unitFactor}" else {
                            data.itemSize
                        }
                    )
                    setText(R.id.tv_barcode, data.itemSubNo)
                    setText(R.id.tv_delivery_count, data.psQty)
                    setText(R.id.tv_delivery_unit, data.unitNo)
                    setText(R.id.tv_sort_count, data.fjQty)
                    setText(R.id.tv_sort_unit, data.unitNo)
                    setText(R.id.tv_recheck_unit, data.unitNo)
                    // The click passes the holder's current layout position, isScan false, and the
                    // quantity chosen above.
                    helper.itemView.setOnClickListener {
                        activity.onClickItem(helper.layoutPosition, false, data, number)
                    }
                }
            }
        }
    }
}
