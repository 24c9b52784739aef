/*
 * Binds category tabs, each showing its name, a badge that counts matching cart entries, and
 * selected or unselected styling. The cart list is optional and is replaced through setCarList,
 * and setSelectPos moves the selected index held in position. CartPrefs.screenOrientation chooses
 * the palette: one marks the selection with bold text and a background, the other with the theme
 * colour.
 */
package com.garsavel.merchantassistant.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.db.bean.ItemCls
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import app.config.CartPrefs

/**
 * 记录大类tab区域带数量
 */
class ItemBigClsAdapter : BaseQuickAdapter<ItemCls, BaseViewHolder> {
    private var shopCartBeans: List<DetailBean>? = null //购物车数据
    /**
     * Index of the selected tab; it starts at 0, so the first tab is selected.
     */
    private var position = 0

    constructor(data: List<ItemCls>) : this(data, null, R.layout.cart_goods_class_item)
    constructor(data: List<ItemCls>, shopCartBeans: List<DetailBean>?, layoutResId: Int) : super(layoutResId, data) {
        this.shopCartBeans = shopCartBeans
    }
    constructor(data: List<ItemCls>, shopCartBeans: List<DetailBean>?) : this(data, shopCartBeans, R.layout.cart_goods_class_item)



    fun setCarList(data: List<DetailBean>) {
        this.shopCartBeans = data
        notifyDataSetChanged()
    }
    /**
     * Only the old and new rows are refreshed, and indices at or past the list size are not
     * notified.
     */
    fun setSelectPos(value: Int) {
        val lastPos: Int = this.position
        this.position = value

        if (lastPos < data.size) {
            notifyItemChanged(lastPos)
        }
        if (value < data.size) {
            notifyItemChanged(value)
        }
    }

    override fun convert(helper: BaseViewHolder, item: ItemCls) {
        helper.setText(R.id.tv_class_name, item.itemClsName)
        // Without a cart list, the badge is left as the layout or an earlier binding set it.
        shopCartBeans?.let {
            var itemClsCount = 0
            // A cart entry counts when its itemClsId starts with the tab's itemClsNo. For tab 01,
            // the ids 01 and 0102 count while 02 does not, giving 2.
            it.forEach {shopCartBean ->
                if (!shopCartBean.itemClsId.isNullOrBlank() &&
                    shopCartBean.itemClsId.length >= item.itemClsNo.length &&
                    shopCartBean.itemClsId.startsWith(item.itemClsNo)) {
                    itemClsCount++
                }
            }
            if (itemClsCount > 0) {
                helper.setVisible(R.id.tv_num, true)
                helper.setText(R.id.tv_num, itemClsCount.toString())
            } else {
                helper.setVisible(R.id.tv_num, false)
            }
        }
        //获取全局的主题色,用来字体与背景的颜色使用
        val isSchedule = CartPrefs.screenOrientation
        //未选中项文字颜色
        val color2 = if (isSchedule) R.color.chart_text_color_default.getKMColor()  else R.color.color_65.getKMColor()
        //选中项文字颜色
        val themeColor = ThemeUtil.getCustomBackground(mContext, R.attr.theme_main_color) as Int
        val color4 = if (isSchedule) R.color.chart_text_color_default.getKMColor() else themeColor

        val color11 = if (isSchedule) R.color.white else R.color.line2_bg
        val color12 = if (isSchedule) R.color.item_select_bg else R.color.white

        val textView = helper.getView<TextView>(R.id.tv_class_name)

        // In the screenOrientation palette, both states use the chart default colour, so selection
        // is shown by bold text and item_select_bg. Otherwise the theme colour on white marks it.
        if (position == helper.layoutPosition) {
            if (isSchedule) {
                textView.paint.isFakeBoldText = true
                textView.setTextColor(R.color.main_text_color.getKMColor())
            }
            helper.setTextColor(R.id.tv_class_name, color4)
                .setBackgroundRes(R.id.tv_class_name, color12)
        } else {
            // Bold is cleared here because holders are reused after being selected.
            textView.paint.isFakeBoldText = false
            helper.setTextColor(R.id.tv_class_name, color2)
                .setBackgroundRes(R.id.tv_class_name, color11)
        }
    }

    constructor(layoutResId: Int) : this(emptyList(), null, layoutResId)

}
