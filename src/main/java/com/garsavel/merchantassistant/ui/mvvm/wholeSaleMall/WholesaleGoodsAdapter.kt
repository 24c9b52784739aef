/*
 * Renders wholesale goods as swipeable list rows, with a row layout for search results and one for
 * category browsing chosen by the `search` flag. `convert` runs for each row: it fills the image,
 * texts and click targets, then hands the action-button visibility to `searchConvert` or
 * `unSearchConvert`, and both of those use `defaultShelfButton`. `batchType` and `selectPos` are
 * state shared by all rows, and assigning either one redraws the affected rows. `Callback` lets
 * the host report whether the current category is a promotion class and whether it is the hot or
 * the new list.
 */
package com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.response.WholesaleGoods
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout
import com.garsavel.merchantassistant.util.GlideUtils
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.theme.ThemeUtil

class WholesaleGoodsAdapter(
    private val search: Boolean,
    private val callback: Callback
) : BaseQuickAdapter<WholesaleGoods, BaseViewHolder>(R.layout.item_wholesale_goods, emptyList()) {

    /**
     * Leaving batch mode clears `isSelected` on every item, so checkboxes come back unticked next
     * time. Assigning the current value returns early and skips the full refresh.
     */
    var batchType: WholesaleClassifyActivity.Companion.BatchType = WholesaleClassifyActivity.Companion.BatchType.normal
        set(value) {
            if (field == value) return
            if (value == WholesaleClassifyActivity.Companion.BatchType.normal) {
                data.forEach { it.isSelected = false }
            }
            field = value
            notifyDataSetChanged()
        }
    /**
     * Any mode other than `normal` counts as batch mode, including `multiDelete`.
     */
    val isBatch: Boolean get() = batchType != WholesaleClassifyActivity.Companion.BatchType.normal

    private fun searchConvert(helper: BaseViewHolder, item: WholesaleGoods) {
        defaultShelfButton(helper, item)
        // `setGone(id, true)` shows a view and `false` hides it. In search results delete is
        // always shown, while top and adjust are always hidden. The checkbox shows on every row in
        // `multiDelete`, but only on rows with sale status "1" in the other batch modes.
        helper.setGone(R.id.btn_delete, true)
            .setGone(R.id.btn_hot_sale, WholesaleClassifyActivity.supportHotSale())
            .setGone(R.id.btn_new_product, WholesaleClassifyActivity.supportHotSale())
            .setGone(R.id.btn_more, item.isSaleStatus == "1" && item.UnitFlag == "1" && !isBatch)
            .setGone(R.id.iv_checkBox, batchType == WholesaleClassifyActivity.Companion.BatchType.multiDelete || (item.isSaleStatus == "1" && isBatch))
            .setGone(R.id.btn_top, false)
            .setGone(R.id.btn_adjust,false)
        // The checkbox image is only refreshed in batch mode, because the checkbox is hidden
        // outside it.
        if (isBatch) {
            helper.getView<ImageView>(R.id.iv_checkBox).setImageResource(if (item.isSelected) R.mipmap.ic_role_permission_total_select else R.mipmap.ic_role_permission_default)
        }
    }

    private fun unSearchConvert(helper: BaseViewHolder, item: WholesaleGoods) {
        showOnShelfButton(helper, item)
        // A promotion-class category hides delete, hot sale, new product, top and adjust.
        helper.setGone(R.id.btn_delete, !callback.isPromotionClass())
            .setGone(R.id.btn_hot_sale, WholesaleClassifyActivity.supportHotSale() && !callback.isPromotionClass())
            .setGone(R.id.btn_new_product, WholesaleClassifyActivity.supportHotSale() && !callback.isPromotionClass())
            .setGone(R.id.btn_top, !callback.isPromotionClass())
            .setGone(R.id.btn_adjust, !callback.isPromotionClass())
            .setGone(R.id.iv_checkBox, batchType == WholesaleClassifyActivity.Companion.BatchType.multiDelete || (item.isSaleStatus == "1" && isBatch))
            .getView<ImageView>(R.id.btn_more)?.apply {
                // `btn_more` appears only outside promotion classes and outside batch mode, and
                // only for rows with sale status "1" and `UnitFlag` "1".
                if (callback.isPromotionClass()) visibility = View.GONE else setVisibility(
                    if (item.isSaleStatus == "1" && item.UnitFlag == "1" && !isBatch) View.VISIBLE else View.GONE
                )
            }
        if (isBatch) {
            helper.getView<ImageView>(R.id.iv_checkBox).setImageResource(if (item.isSelected) R.mipmap.ic_role_permission_total_select else R.mipmap.ic_role_permission_default)
        }
    }

    private fun defaultShelfButton(helper: BaseViewHolder, item: WholesaleGoods) {
        val button = helper.getView<Button>(R.id.btn_on_shelf)
        // `Status` is checked before `isSaleStatus`. A row with `Status` "1" offers "下架", a
        // sellable row offers "上架", and any other row shows "不可售" with no background.
        if ("1" == item.Status) {
            button.setBackgroundResource(R.drawable.shape_border_orange)
            button.setTextColor(getKMColor(R.color.text_orange))
            button.text = "下架"
        } else if ("1" == (item.isSaleStatus)) {
            button.setBackgroundResource(R.drawable.shape_blue_bg)
            button.setTextColor(getKMColor(ThemeUtil.getThemeCustomResId(mContext, R.attr.theme_main_color)))
            button.text = "上架"
        } else {
            button.background = null
            button.text = "不可售"
            button.setTextColor(getKMColor(R.color.color_65))
        }
        // Hidden in `multiDelete`. Otherwise shown for unsellable rows, or outside batch mode when
        // `UnitFlag` is not "1". Example: a sellable row with `UnitFlag` "1" outside batch mode
        // hides this button and shows `btn_more` in its place.
        button.setVisibility(if (batchType != WholesaleClassifyActivity.Companion.BatchType.multiDelete && (("1" != item.isSaleStatus) || (!isBatch && "1" != item.UnitFlag))) View.VISIBLE else View.GONE)
    }

    private fun showOnShelfButton(helper: BaseViewHolder, item: WholesaleGoods) {
        helper.getView<Button>(R.id.btn_on_shelf).apply {
            layoutParams = layoutParams.apply {
                // Promotion rows let the button wrap its cancel label, and other rows get a fixed
                // dp60 width.
                width = if (callback.isPromotionClass()) ViewGroup.LayoutParams.WRAP_CONTENT else mContext.resources.getDimensionPixelSize(R.dimen.dp60)
            }
            if (callback.isPromotionClass()) {
                setVisibility(View.VISIBLE)
                // If the host reports neither hot nor new, the button stays visible with empty
                // text.
                setText(if (callback.isHot()) "取消热卖" else if (callback.isNew()) "取消新品" else "")
                setBackgroundResource(R.drawable.shape_border_orange)
                setTextColor(getKMColor(R.color.text_orange))
            } else {
                defaultShelfButton(helper, item)
            }
        }
    }

    public override fun convert(helper: BaseViewHolder, item: WholesaleGoods) {
        // Rows are recycled, so a row left swiped open is closed before it is rebound.
        helper.getView<SwipeMenuLayout>(R.id.swipe_menu_layout)?.quickClose()
        // Only the row at `selectPos` gets the selected background.
        if (selectPos == helper.layoutPosition) {
            helper.setBackgroundRes(R.id.cl_main, R.drawable.select_gray_bottom_selected)
        } else {
            helper.setBackgroundRes(R.id.cl_main, R.drawable.select_gray_bottom)
        }
        // A blank `mainImg` falls back to `ItemPicUrl`. An `mainImg` starting with "http" is used
        // as is, and any other value is built through `getImageUrl` with `imgDomainName`.
        GlideUtils.loadImg(
            mContext,
            if (item.mainImg.isNullOrBlank()) item.ItemPicUrl else if (item.mainImg.orEmpty().startsWith("http")) item.mainImg else WholesaleClassifyViewModel.getImageUrl(item.mainImg, true, item.imgDomainName),
            helper.getView(R.id.img_goods)
        )
        // Click targets are registered for every button on every row. Whether a button is actually
        // visible is decided afterwards by the search or non-search branch.
        helper.setText(R.id.tv_name, item.ItemName)
            .setText(R.id.tv_barcode, item.ItemSubno)
            .addOnClickListener(R.id.cl_main, R.id.btn_delete)
            .setText(R.id.btn_hot_sale, item.hotSaleText())
            .addOnClickListener(R.id.btn_hot_sale)
            .setText(R.id.btn_new_product, item.newItemText())
            .addOnClickListener(R.id.btn_new_product)
            .addOnClickListener(R.id.btn_more)
            .addOnClickListener(R.id.iv_checkBox)
            .addOnClickListener(R.id.btn_on_shelf)
            .addOnClickListener(R.id.btn_top)
            .addOnClickListener(R.id.btn_adjust)
        if (search) {
            searchConvert(helper, item)
        } else {
            unSearchConvert(helper, item)
        }
    }

    fun clearBatchType() {
        batchType = WholesaleClassifyActivity.Companion.BatchType.normal
    }

    /**
     * -1 means no selection.
     */
    var selectPos = -1
        set(value) {
            // Only the old and new rows are refreshed, and an index of -1 or one past the data is
            // skipped. Example: going from 2 to 5 refreshes rows 2 and 5.
            val index = field
            field = value
            if (index != -1 && index < data.size) {
                notifyItemChanged(index)
            }
            if (value != -1 && value < data.size) {
                notifyItemChanged(value)
            }
        }

    /**
     * The host implements this to answer the promotion, hot and new queries made while rows are
     * bound.
     */
    interface Callback {
        fun isPromotionClass(): Boolean

        fun isHot(): Boolean

        fun isNew(): Boolean
    }
}
