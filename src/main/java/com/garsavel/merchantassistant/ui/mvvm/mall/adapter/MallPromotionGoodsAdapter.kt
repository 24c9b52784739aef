/*
 * Binds promotion entries, each held as a string map, to rows whose layout and fields depend on
 * type. ItemSupplier, ItemCls and ItemBrand rows show code, name and discount, and Gift rows show
 * gift amount, count and date. Item rows show goods name, code, prices, buy quantity and tiered
 * special prices. setEnable and setLastSelectedPos store state that convert reads, then redraw
 * every row: the first toggles swiping, the second highlights one row and can flag it with an
 * error icon.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout
import com.garsavel.merchantassistant.util.PriceNumberHelper
import app.util.CommonUtils
import androidx.core.content.ContextCompat

/**
 * The layout is fixed once from type. Types not listed get the goods layout, but convert fills
 * content fields only for Item.
 */
class MallPromotionGoodsAdapter(val type: String, mData: List<Map<String, String>>) :
        BaseQuickAdapter<Map<String, String>, BaseViewHolder>(when (type) {
            "ItemSupplier", "ItemCls", "ItemBrand" -> R.layout.item_promotion_item
            "Gift" -> R.layout.item_promotion_gift
            else -> R.layout.item_promotion_goods
        }, mData) {
    private var isShowErrorMsg = false
    private var isEnable = true
    // Redraws every row so each swipe menu picks up the new flag.
    fun setEnable(isEnable: Boolean) {
        this.isEnable = isEnable
        notifyDataSetChanged()
    }

    // 当前选中条目的位置
    private var lastSelectedPos: Int = -1
    // A position that matches no row leaves every row unhighlighted. isShowErrorMsg applies only
    // to the row at this position.
    fun setLastSelectedPos(position: Int, isShowErrorMsg: Boolean) {
        lastSelectedPos = position
        this.isShowErrorMsg = isShowErrorMsg
        notifyDataSetChanged()
    }

    // Produces a suffix to append to a price, e.g. unit 箱 gives "/箱". A null or blank unit gives
    // an empty string.
    private fun getUnitFormat(specUnitNo: String?): String {
        if (CommonUtils.isNullOrBlank(specUnitNo)) return "" else return "/$specUnitNo"
    }

    public override fun convert(helper: BaseViewHolder, item: Map<String, String>) {
        // A one-based row number. Item rows carrying Gn overwrite it with a group label.
        helper.setText(R.id.tv_number, (helper.absoluteAdapterPosition + 1).toString())
        helper.getView<SwipeMenuLayout>(R.id.swipe_menu_layout).setSwipeEnable(isEnable)

        // Category rows show the code and name separated by four spaces. The discount with 折
        // appears only when Discount is non-blank.
        when (type) {
            "ItemBrand", "ItemSupplier", "ItemCls" -> helper.setText(R.id.tv_name, "${item["ItemClsNo"] ?: ""}    ${item["ItemClsName"]}")
                    .setGone(R.id.tv_discount, !CommonUtils.isNullOrBlank(item["Discount"]))
                    .setText(R.id.tv_discount, "${item["Discount"]}折")
            "Gift" -> helper.setText(R.id.tv_gift_amt, item["GiftType"] ?: "")
                    .setText(R.id.tv_num, item["GiftNum"] ?: "")
                    .setText(R.id.tv_period, item["GiftDate"] ?: "")
            "Item" -> {
                if (item.containsKey("Gn")) {
                    helper.setText(R.id.tv_number, "组号(${item["Gn"]})")
                }
                // Each Z-prefixed key wins as soon as it is present, even with a blank value. For
                // example, an empty ZItemName hides the name even if ItemName is set.
                if (item.containsKey("ZItemName")) {
                    helper.setGone(R.id.tv_name, !CommonUtils.isNullOrBlank(item["ZItemName"]))
                            .setText(R.id.tv_name, item["ZItemName"])
                } else {
                    helper.setGone(R.id.tv_name, !CommonUtils.isNullOrBlank(item["ItemName"]))
                            .setText(R.id.tv_name, item["ItemName"])
                }
                if (item.containsKey("ZItemSubNo")) {
                    // setVisible is used here, so a blank code keeps its space in the row instead
                    // of collapsing.
                    helper.setVisible(R.id.tv_code, !CommonUtils.isNullOrBlank(item["ZItemSubNo"]))
                            .setText(R.id.tv_code, item["ZItemSubNo"])
                } else {
                    helper.setVisible(R.id.tv_code, !CommonUtils.isNullOrBlank(item["ItemSubNo"]))
                            .setText(R.id.tv_code, item["ItemSubNo"])
                }
                helper.setGone(R.id.tv_discount, false)
                // A bare unit without a slash, used both in the price suffix and in the tier text.
                val format = if(item.containsKey("ZUnitNo")) item["ZUnitNo"] ?: "" else item["UnitNo"] ?: ""

                if (item.containsKey("ZPfPrice")) {
                    helper.setGone(R.id.tv_sale_price, !CommonUtils.isNullOrBlank(item["ZPfPrice"]))
                    // checkOperGrant(5) decides whether the formatted price or "--" is shown. The
                    // unit suffix is appended either way.
                    if (GrantUtils.getInstance().checkOperGrant(5)) {
                        helper.setText(R.id.tv_sale_price, mContext.resources.getString(R.string.RMB) + PriceNumberHelper.displayPrice(item["ZPfPrice"]) + getUnitFormat(format))
                    } else {
                        helper.setText(R.id.tv_sale_price, mContext.resources.getString(R.string.RMB) + "--" + getUnitFormat(format))
                    }
                } else {
                    helper.setGone(R.id.tv_sale_price, !CommonUtils.isNullOrBlank(item["PfPrice"]))
                    if (GrantUtils.getInstance().checkOperGrant(5)) {
                        helper.setText(R.id.tv_sale_price, mContext.resources.getString(R.string.RMB) + PriceNumberHelper.displayPrice(item["PfPrice"]) + getUnitFormat(format))
                    } else {
                        helper.setText(R.id.tv_sale_price, mContext.resources.getString(R.string.RMB) + "--" + getUnitFormat(format))
                    }
                }
                if (item.containsKey("SpecPrice")) {
                    // The special price is shown as stored, without displayPrice. Its suffix
                    // always uses UnitNo, even when ZUnitNo is present.
                    helper.setGone(R.id.tv_spec_price, !CommonUtils.isNullOrBlank(item["SpecPrice"]))
                            .setText(R.id.tv_spec_price, mContext.resources.getString(R.string.RMB) + item["SpecPrice"] + if (CommonUtils.isNullOrBlank(item["UnitNo"])) "" else "/${item["UnitNo"]}")
                } else {
                    helper.setGone(R.id.tv_spec_price, false)
                }
                if (item.containsKey("ZBuyQty")) {
                    helper.setGone(R.id.tv_buy_qty, !CommonUtils.isNullOrBlank(item["ZBuyQty"]))
                            .setText(R.id.tv_buy_qty, item["ZBuyQty"].toString())
                } else {
                    helper.setGone(R.id.tv_buy_qty, !CommonUtils.isNullOrBlank(item["BuyQty"]))
                            .setText(R.id.tv_buy_qty, item["BuyQty"].toString())
                }
                // The key name itself contains a comma. Its value holds qty-price pairs: for
                // example, 10-5,20-4 becomes two lines, 满10{unit},特价¥5 and 满20{unit},特价¥4, with
                // each number formatted by displayQty. Pairs that do not split into exactly two
                // parts on "-" are dropped.
                if (item.containsKey("BuyQty,SpecPrice")) {
                    // 阶梯特价：数量-价格，多级之间以逗号分隔
                    val specialPriceForLevel = item["BuyQty,SpecPrice"]!!
                    val levelDesc = if (specialPriceForLevel.contains(",")) {
                        specialPriceForLevel.split(",").filter { it.split("-").size == 2 }.joinToString("\n") { priceLevel ->
                            val list = priceLevel.split("-")
                            "满" + PriceNumberHelper.displayQty(list[0]) + format + ",特价¥" + PriceNumberHelper.displayQty(list[1])
                        }
                    } else {
                        // A single pair without a comma must also split into exactly two parts,
                        // otherwise the text is empty. The view is still shown when the stored
                        // value is non-blank.
                        val split = specialPriceForLevel.split("-")
                        if (split.size == 2) {
                            "满" + PriceNumberHelper.displayQty(split[0]) + format + ",特价¥" + PriceNumberHelper.displayQty(split[1])
                        } else {
                            ""
                        }
                    }
                    helper.setGone(R.id.tvSpecialPriceLevel,!CommonUtils.isNullOrBlank(specialPriceForLevel))
                    helper.setText(R.id.tvSpecialPriceLevel, levelDesc)
                } else {
                    helper.setGone(R.id.tvSpecialPriceLevel, false)
                }
                // The regular price is struck through when both SpecPrice and PfPrice are
                // non-blank. This check reads PfPrice even for rows priced from ZPfPrice. The
                // assignment replaces all paint flags with strike-through alone.
                if (!CommonUtils.isNullOrBlank(item["SpecPrice"]) && !CommonUtils.isNullOrBlank(item["PfPrice"])) {
                    helper.getView<TextView>(R.id.tv_sale_price)
                            .paint
                            .flags = android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    // Clears only the strike-through bit, which a recycled view may still carry
                    // from an earlier row.
                    helper.getView<TextView>(R.id.tv_sale_price).paint.flags = helper
                            .getView<TextView>(R.id.tv_sale_price)
                            .paintFlags and android.graphics.Paint.STRIKE_THRU_TEXT_FLAG.inv()
                }
            }
        }

        // Compared with layoutPosition, while the row number uses absoluteAdapterPosition. Both
        // branches set the icon and background, so a recycled view never keeps another row's
        // highlight.
        if (lastSelectedPos == helper.layoutPosition) {
            helper.getView<ImageView>(R.id.iv_error_msg).visibility = if (isShowErrorMsg) View.VISIBLE else View.GONE
            helper.getView<ConstraintLayout>(R.id.rl_root).setBackgroundColor(ContextCompat.getColor(mContext, R.color.item_focus))
        } else {
            helper.getView<ImageView>(R.id.iv_error_msg).visibility = View.GONE
            helper.getView<ConstraintLayout>(R.id.rl_root).setBackgroundResource(R.drawable.selector_order_list_item_check)
        }
        // Taps on the row and on its delete button both arrive through the adapter's child click
        // callback.
        helper.addOnClickListener(R.id.rl_root, R.id.btn_delete)
    }
}
