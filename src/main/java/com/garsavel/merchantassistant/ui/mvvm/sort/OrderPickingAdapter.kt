/*
 * Binds the picking detail list from two row kinds: type 0 is an ItemHeader that groups goods (the
 * unpicked group, the picked group or a box code), and type 1 is a SortOrderDetail goods row. Each
 * bind reads live state from the activity: its status, current box code, selected position,
 * headers and view model. After that state changes, rows only show it once they are rebound.
 * Clickable child views are only registered here, and the adapter's item-child click listener
 * handles the clicks.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderDetail
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.round2Zero
import com.garsavel.merchantassistant.util.ktExpand.round3Zero

class OrderPickingAdapter(list: List<MultiItemEntity>?, private val activity: OrderPickingOrderDetailActivity) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(list) {

    /**
     * These view types must match the itemType that each MultiItemEntity reports, or convert casts
     * the item to the wrong class.
     */
    init {
        addItemType(0, R.layout.item_order_picking_header)
        addItemType(1, R.layout.item_order_picking_body)
    }

    /**
     * Sums the count shown on a header. For the untitled header, each goods row adds its unpicked
     * quantity from the view model. For any other header it adds fjQty. Null subItems give 0.0,
     * which hides the count.
     */
    private fun calculateItemCount(t: ItemHeader): Double {
        var it = 0.0
        t.subItems?.forEach { detail ->
            it += if (t.title.isNullOrEmpty()) {
                activity.viewModel.getGoodsUnPickNum(detail, activity.headerList)
            } else {
                detail.fjQty.toDouble()
            }
        }

        return it
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (helper.itemViewType) {
            0 -> initHeader(helper, item as ItemHeader)
            1 -> initGoods(helper, item as SortOrderDetail)
        }
    }

    private fun initGoods(helper: BaseViewHolder, t: SortOrderDetail) {
        helper.updateGoodsView(t)
        helper.addOnClickListener(R.id.tvOneClickPicking)
    }

    private fun initHeader(helper: BaseViewHolder, t: ItemHeader) {

        helper.updateHeaderView(t, calculateItemCount(t))

        //取消拣货
        helper.addOnClickListener(R.id.tv_delete)

        //打印箱码，打印小票
        helper.addOnClickListener(R.id.tv_print_box, R.id.tv_print_receipt)
    }

    private fun BaseViewHolder.updateHeaderView(
        t: ItemHeader,
        itemCount: Double
    ) {
        // An untitled header is labelled as the unpicked group and the fixed zero title as the
        // picked group, and neither shows the vector icon. Any other title is shown as a box code.
        // It is greyed when the order status is "2" or when it differs from the activity's
        // mBoxCode.
        when {
            t.title.isNullOrEmpty() -> {
                setText(R.id.tv_title, "未拣货")
                setGone(R.id.img_vector, false)
                setTextColor(R.id.tv_title, getKMColor(R.color.color_3))
            }
            t.title == "000000000000000" -> {
                setText(R.id.tv_title, "已拣货")
                setGone(R.id.img_vector, false)
                setTextColor(R.id.tv_title, getKMColor(R.color.color_3))
            }
            else -> {
                setText(R.id.tv_title, t.title)
                setGone(R.id.img_vector, true)
                updateHeaderVectorImage(t)
                setTextColor(R.id.tv_title, getKMColor(if (activity.mStatus == "2" || activity.mBoxCode != t.title) R.color.textHint else R.color.color_3))
            }
        }

        // Only a positive total is shown, formatted by round3Zero. A total of zero hides tv_num.
        if (itemCount > 0) {
            setGone(R.id.tv_num, true)
            setText(R.id.tv_num, itemCount.round3Zero())
        } else {
            setGone(R.id.tv_num, false)
        }

        updateHeaderExpansion(t)
    }

    private fun BaseViewHolder.updateHeaderVectorImage(t: ItemHeader) {
        if (activity.mStatus == "2" || activity.mBoxCode != t.title) {
            setImageResource(R.id.img_vector, R.mipmap.ic_vector_gray)
        } else {
            setImageResource(R.id.img_vector, R.mipmap.ic_vector)
        }
    }

    private fun BaseViewHolder.updateHeaderExpansion(t: ItemHeader) {
        if (t.isExpanded) {
            // The print row appears only on an expanded, titled header, and only while the
            // activity allows box printing. A collapsed header always hides it.
            if (t.title.isNullOrEmpty() || !activity.canPrintBox()) {
                setGone(R.id.ll_print, false)
            } else {
                setupHeaderPrintOptions(t)
            }
            setImageResource(R.id.img_arrow, R.mipmap.ic_arrow_bottom_gray)
        } else {
            setGone(R.id.ll_print, false)
            setImageResource(R.id.img_arrow, R.mipmap.img_arrow_right)
        }
    }

    private fun BaseViewHolder.setupHeaderPrintOptions(t: ItemHeader) {
        setGone(R.id.ll_print, true)
        // Cancel is shown only when the box has no goods (setGone's true means visible).
        setGone(R.id.tv_delete, t.subItems == null || t.subItems?.isEmpty() == true)
    }

    private fun BaseViewHolder.updateGoodsView(t: SortOrderDetail) {

        // Highlights the row whose adapter position equals the activity's selectedPos, and clears
        // the background of every other row.
        itemView.setBackgroundColor(
            when (layoutPosition) {
                activity.selectedPos -> mContext.resources.getColor(R.color.item_focus)
                else -> mContext.resources.getColor(R.color.transparent)
            }
        )
        // Goods whose codeNo equals the unpicked header's title show the remaining quantity from
        // the view model and the one-click picking button. All other goods show fjQty and hide
        // that button.
        if (t.codeNo == activity.unCheckedHeader?.title) {
            setText(R.id.tv_sort_label, "未拣：")
            setText(
                R.id.tv_sort_count, activity.viewModel.getGoodsUnPickNum(
                    t,
                    activity.headerList
                ).round2Zero()
            )
            setGone(R.id.tvOneClickPicking, true)
        } else {
            setText(R.id.tv_sort_label, "已拣：")
            setText(R.id.tv_sort_count, t.fjQty.round3Zero())
            setGone(R.id.tvOneClickPicking, false)
        }

        // The row number is the goods' index within its header's subItems plus one. When no header
        // matches codeNo, the number falls back to 1.
        val position = activity.getItemHeader(t.codeNo)?.getSubItemPosition(t) ?: 0
        setText(R.id.tv_no, (position + 1).toString())

        setText(R.id.tv_name, t.itemName)

        // A unitFactor above 1 is shown as a pack, so "12" gives "1 * 12". Otherwise itemSize is
        // shown. unitFactor must parse as a float.
        setText(
            R.id.tv_spec,
            if (t.unitFactor.toFloat() > 1) {
                "1 * ${t.unitFactor}"
            } else {
                t.itemSize
            }
        )

        setText(R.id.tv_barcode, t.itemSubNo)
        setText(R.id.tv_delivery_count, t.psQty.round3Zero())
        setText(R.id.tv_delivery_unit, t.unitNo)
        setText(R.id.tv_sort_unit, t.unitNo)
        setText(R.id.tvShelfNo, "货位：" + t.shelfNo)
    }
}
