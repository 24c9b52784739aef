/*
 * Binds promotion rows, each a map of string keys to values, into one of three row layouts picked
 * once from type in the constructor: goods rows ("Item"), supplier, category or brand rows, and
 * gift rows. convert fills a row from the map, preferring each z-prefixed key over its plain twin
 * whenever that key exists. It then styles the row at lastSelectedPos with a focus colour and an
 * optional error icon. setEnable and setLastSelectedPos change that shared state and rebind the
 * whole list.
 */
package com.garsavel.merchantassistant.ui.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionColumnInfo
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.garsavel.merchantassistant.util.promotion.PromotionConstants
import androidx.core.content.ContextCompat
import app.util.CommonUtils

/**
 * 功能描述：促销商品、赠品列表Adapter
 */
class PromotionGoodsAdapter(
    val type: String,
    private val columnInfoList: List<PromotionColumnInfo>?,
    mData: List<Map<String, String>>
) : BaseQuickAdapter<Map<String, String>, BaseViewHolder>(
    when (type) {
        "Item" -> R.layout.item_promotion_goods
        "ItemSupplier", "ItemCls", "ItemBrand" -> R.layout.item_promotion_item
        "Gift" -> R.layout.item_promotion_gift
        else -> R.layout.item_promotion_goods
    }, mData
) {

    // Adapter position of the highlighted row; -1 matches no row, so nothing is highlighted.
    private var lastSelectedPos: Int = -1

    // Read only for the row at lastSelectedPos; every other row always hides its error icon.
    private var isShowErrorMsg = false

    /**
     * 当前页面是否允许编辑
     */
    private var isEnable: Boolean = true

    // Rows read the flag only while being bound, so a full rebind is needed to turn swiping to the
    // delete menu on or off for rows already on screen.
    fun setEnable(isEnable: Boolean) {
        this.isEnable = isEnable
        notifyDataSetChanged()
    }

    // Both values are set before one full rebind, so the row that lost the highlight is restyled
    // in the same pass as the new one.
    fun setLastSelectedPos(position: Int, isShowErrorMsg: Boolean) {
        this.lastSelectedPos = position
        this.isShowErrorMsg = isShowErrorMsg
        this.notifyDataSetChanged()
    }

    /**
     * 非空白时返回前缀加自身；null 不视为空白
     */
    private inline fun String?.ifNotEmpty(prefix: () -> String): String =
        if (this?.isBlank() == true) "" else (prefix.invoke() + this)

    // Runs for each bound row; every branch writes only views that exist in the layout the
    // constructor chose for the same type.
    public override fun convert(helper: BaseViewHolder, item: Map<String, String>) {
        // Rows are numbered from 1; for goods rows a groupNo entry overwrites this text below.
        helper.setText(R.id.tv_number, (helper.absoluteAdapterPosition + 1).toString())
        helper.getView<SwipeMenuLayout>(R.id.swipe_menu_layout).setSwipeEnable(isEnable)
        when (type) {
            "Item" -> {
                // For example, groupNo "3" shows as 组号(3) instead of the row number.
                if (item.containsKey(PromotionConstants.groupNo)) {
                    helper.setText(R.id.tv_number, "组号(" + item[PromotionConstants.groupNo] + ")")
                }
                if (item.containsKey(PromotionConstants.UseFlag)) {
                    // setGone shows the view when its flag is true, so the status label appears
                    // only when UseFlag is "0".
                    helper.setGone(R.id.tv_status, item[PromotionConstants.UseFlag] == "0")
                }
                if (item.containsKey(PromotionConstants.zItemName)) {
                    // If the zItemName key exists but is blank, the name is hidden rather than
                    // falling back to itemName.
                    helper.setGone(R.id.tv_name, !CommonUtils.isNullOrBlank(item[PromotionConstants.zItemName]))
                        .setText(R.id.tv_name, item[PromotionConstants.zItemName])
                } else {
                    helper.setGone(R.id.tv_name, !CommonUtils.isNullOrBlank(item[PromotionConstants.itemName]))
                        .setText(R.id.tv_name, item[PromotionConstants.itemName])
                }
                if (item.containsKey(PromotionConstants.zItemSubNo)) {
                    // setVisible hides with INVISIBLE, so a blank code keeps its space in the
                    // layout.
                    helper.setVisible(R.id.tv_code, !CommonUtils.isNullOrBlank(item[PromotionConstants.zItemSubNo]))
                        .setText(R.id.tv_code, item[PromotionConstants.zItemSubNo])
                } else {
                    helper.setVisible(R.id.tv_code, !CommonUtils.isNullOrBlank(item[PromotionConstants.itemSubNo]))
                        .setText(R.id.tv_code, item[PromotionConstants.itemSubNo])
                }
                // The unit goes on the special price when either special price key exists, and on
                // the sale price otherwise. For example, salePrice "12.5" and unitNo "box" with no
                // special price give the RMB string followed by 12.5/box.
                val unit: String =
                    if (item.containsKey(PromotionConstants.zSpecPrice) || item.containsKey(PromotionConstants.specPrice)) {
                        ""
                    } else if (item.containsKey(PromotionConstants.zSalePrice)) {
                        item[PromotionConstants.zUnitNo] ?: ""
                    } else {
                        item[PromotionConstants.unitNo] ?: ""
                    }
                if (item.containsKey(PromotionConstants.zSalePrice)) {
                    helper.setGone(R.id.tv_sale_price, !CommonUtils.isNullOrBlank(item[PromotionConstants.zSalePrice]))
                        .setText(
                            R.id.tv_sale_price,
                            mContext.resources.getString(R.string.RMB) + item[PromotionConstants.zSalePrice] + if (unit.isBlank()) "" else ("/" + unit)
                        )
                } else {
                    helper.setGone(R.id.tv_sale_price, !CommonUtils.isNullOrBlank(item[PromotionConstants.salePrice]))
                        .setText(
                            R.id.tv_sale_price,
                            mContext.resources.getString(R.string.RMB) + item[PromotionConstants.salePrice] + if (unit.isBlank()) "" else ("/" + unit)
                        )
                }
                // ifNotEmpty drops the slash and unit only when the unit is blank.
                if (item.containsKey(PromotionConstants.zSpecPrice)) {
                    helper.setGone(R.id.tv_spec_price, !CommonUtils.isNullOrBlank(item[PromotionConstants.zSpecPrice]))
                        .setText(
                            R.id.tv_spec_price, getKMString(R.string.RMB)
                                    + item[PromotionConstants.zSpecPrice]
                                    + item[PromotionConstants.zUnitNo].ifNotEmpty { "/" }
                        )
                } else {
                    helper.setGone(R.id.tv_spec_price, !CommonUtils.isNullOrBlank(item[PromotionConstants.specPrice]))
                        .setText(
                            R.id.tv_spec_price,
                            getKMString(R.string.RMB)
                                    + item[PromotionConstants.specPrice]
                                    + item[PromotionConstants.unitNo].ifNotEmpty { "/" }
                        )
                }
                // Buy quantity is shown as stored in the map; blank values hide the view.
                if (item.containsKey(PromotionConstants.zBuyQty)) {
                    helper.setGone(R.id.tv_buy_qty, !CommonUtils.isNullOrBlank(item[PromotionConstants.zBuyQty]))
                        .setText(R.id.tv_buy_qty, item[PromotionConstants.zBuyQty].toString())
                } else {
                    helper.setGone(R.id.tv_buy_qty, !CommonUtils.isNullOrBlank(item[PromotionConstants.buyQty]))
                        .setText(R.id.tv_buy_qty, item[PromotionConstants.buyQty].toString())
                }
                // The suffix comes from the column info whose ColumnNo equals the key, falling
                // back to 折, so "8.5" with no match shows as 8.5折.
                if (item.containsKey(PromotionConstants.zDiscount)) {
                    helper.setGone(R.id.tv_discount, !CommonUtils.isNullOrBlank(item[PromotionConstants.zDiscount]))
                        .setText(
                            R.id.tv_discount,
                            item[PromotionConstants.zDiscount] + (columnInfoList?.find { it.ColumnNo == PromotionConstants.zDiscount }?.OtherDesc
                                ?: "折")
                        )
                } else {
                    helper.setGone(R.id.tv_discount, !CommonUtils.isNullOrBlank(item[PromotionConstants.discount]))
                        .setText(
                            R.id.tv_discount,
                            item[PromotionConstants.discount] + (columnInfoList?.find { it.ColumnNo == PromotionConstants.discount }?.OtherDesc
                                ?: "折")
                        )
                }
                // Both prices must be non-blank within the same set, plain or z-prefixed; a plain
                // sale price paired with a z special price does not count.
                if ((!CommonUtils.isNullOrBlank(item[PromotionConstants.specPrice])
                            && !CommonUtils.isNullOrBlank(item[PromotionConstants.salePrice]))
                    || (!CommonUtils.isNullOrBlank(item[PromotionConstants.zSpecPrice])
                            && !CommonUtils.isNullOrBlank(item[PromotionConstants.zSalePrice]))
                ) {
                    // Assigning the flags replaces every other paint flag with the strike-through
                    // flag alone.
                    helper.getView<TextView>(R.id.tv_sale_price).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    val view = helper.getView<TextView>(R.id.tv_sale_price)
                    // Clears only the strike-through bit; this is needed because recycled views
                    // keep the flag from an earlier row.
                    view.paint.flags = view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                }
            }
            "ItemSupplier", "ItemCls", "ItemBrand" -> {
                // "ItemCls" falls to the else branch; a missing key becomes an empty string in
                // either half of the pair.
                val pair = when (type) {
                    "ItemSupplier" -> Pair(item[PromotionConstants.supNo] ?: "", item[PromotionConstants.supName] ?: "")
                    "ItemBrand" -> Pair(item[PromotionConstants.brandNo] ?: "", item[PromotionConstants.brandName] ?: "")
                    else -> Pair(
                        item[PromotionConstants.itemClsNo] ?: "",
                        item[PromotionConstants.itemClsName] ?: ""
                    )
                }
                // Code and name are separated by four spaces.
                helper.setText(R.id.tv_name, "${pair.first}    ${pair.second}")
                helper.setGone(R.id.tv_discount, !CommonUtils.isNullOrBlank(item[PromotionConstants.discount]))
                    .setText(
                        R.id.tv_discount,
                        item[PromotionConstants.discount] + (columnInfoList?.find { it.ColumnNo == PromotionConstants.discount }?.OtherDesc
                            ?: "折")
                    )
                // As with goods rows, the status label is shown only when UseFlag is "0".
                if (item.containsKey(PromotionConstants.UseFlag)) {
                    helper.setGone(R.id.tv_status, item[PromotionConstants.UseFlag] == "0")
                }
            }
            "Gift" -> {

                // Gift type, count and period are shown as raw map values, empty when the key is
                // missing.
                helper.setText(R.id.tv_gift_amt, item[PromotionConstants.giftType] ?: "")
                helper.setText(R.id.tv_num, item[PromotionConstants.giftNum] ?: "")
                helper.setText(R.id.tv_period, item[PromotionConstants.giftDate] ?: "")
            }
        }
        // Compares with the layout position, while setLastSelectedPos callers pass an adapter
        // position; the two agree once the list has no pending changes.
        if (lastSelectedPos == helper.layoutPosition) {
            helper.getView<ImageView>(R.id.iv_error_msg).visibility = if (isShowErrorMsg) View.VISIBLE else View.GONE
            helper.getView<ConstraintLayout>(R.id.rl_root).setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.item_focus
                )
            )
        } else {
            helper.getView<ImageView>(R.id.iv_error_msg).visibility = View.GONE
            helper.getView<ConstraintLayout>(R.id.rl_root)
                .setBackgroundResource(R.drawable.selector_order_list_item_check)
        }
        // Registers the row root and the delete button as child click views, so taps on them reach
        // the adapter's child click listener.
        helper.addOnClickListener(R.id.rl_root, R.id.btn_delete)
    }
}
