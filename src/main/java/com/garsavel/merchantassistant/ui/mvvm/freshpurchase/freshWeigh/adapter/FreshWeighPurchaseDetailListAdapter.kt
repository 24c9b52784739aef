/*
 * Renders each fresh weighed purchase detail as a list row, showing a name, a pending quantity, a
 * delivered quantity, an optional spec badge and a memo. convert registers click targets and picks
 * the add or edit button from the app setting, then fills the text through the set* helpers.
 * setItemAppearance runs last, so its colors and enabled states override anything set earlier in
 * the same bind. selectPos is the one piece of shared state: setSelectedPos and clearSelected
 * change it and request rebinds, and setItemAppearance reads it to highlight the row.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.mulD2S
import com.garsavel.merchantassistant.util.ktExpand.round3Zero
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import app.config.AppSettings

/**
 * 生鲜称重采购明细列表适配器
 * 显示各明细的名称、要货数量、实配数量和备注等信息
 */
class FreshWeighPurchaseDetailListAdapter(
    data: List<UpdateFreashPrBillBranchDetailReq.PsDetail>,
    private val deliveryType: Int,
) : BaseQuickAdapter<UpdateFreashPrBillBranchDetailReq.PsDetail, BaseViewHolder>(
    R.layout.item_fresh_weigh_purchase_detail_list, data
) {

    // 当前选中项位置
    @get:JvmName("getSelectPos")
    var selectPos = -1
        /**
         * Only setSelectedPos and clearSelected write this, so each change comes with a
         * notifyItemChanged that repaints the affected rows.
         */
        private set

    /**
     * Reads and writes the base adapter's mContext, which setItemAppearance passes to ThemeUtil to
     * resolve the theme main color.
     */
    var context: Context
        get() = mContext
        set(context) {
            mContext = context
        }

    override fun convert(helper: BaseViewHolder, item: UpdateFreashPrBillBranchDetailReq.PsDetail) {
        helper.addOnClickListener(R.id.ll_content)
        // The edit, add, reset and spec targets are registered only for rows whose canModify() is
        // true, so a read-only row reports only content clicks.
        if (item.canModify()) {
            helper.addOnClickListener(R.id.tvEdit, R.id.tvAdd, R.id.tvResetEdit, R.id.tvPsSpec)
        }

        // 处理添加按钮和编辑按钮的显示
        if (AppSettings.isAddEnabled()) {
            // 显示添加按钮，隐藏编辑按钮，允许滑动
            helper.setGone(R.id.tvAdd, true)
            helper.setGone(R.id.tvEdit, false)
            // setItemAppearance sets swipe again later in the bind, so its value is the one that
            // holds, and read-only rows lose swipe there.
            helper.getView<SwipeMenuLayout>(R.id.swipeMenuLayout).setSwipeEnable(true)
        } else {
            // 显示编辑按钮，隐藏添加按钮
            helper.setGone(R.id.tvAdd, false)
            helper.setGone(R.id.tvEdit, true)
        }

        // 处理规格编码显示
        if (!CommonUtils.isNullOrBlank(item.PsSpecNo)) {
            // The grade gets a leading comma only when it is not blank. For example, a spec shown
            // as 5 with unit kg and grade A gives "1*5kg,A >", and without a grade it gives "1*5kg
            // >".
            val gradStr = item.GoodsGrade ?: ""
            val spec = if (CommonUtils.isNotBlank(gradStr)) ",$gradStr" else gradStr
            val unit = item.stockUnitNo ?: ""
            val psSpec = PriceNumberHelper.displayQty(item.psSpec)
            val text = "1*" + (psSpec + unit) + spec + " >"
            // The white set here survives only on selected and red rows, because setItemAppearance
            // recolors tvPsSpec for read-only and plain rows.
            helper.setText(R.id.tvPsSpec, text).setTextColor(R.id.tvPsSpec, getKMColor(R.color.white))
            helper.setGone(R.id.tvPsSpec, true)
        } else {
            helper.setGone(R.id.tvPsSpec, false)
        }

        // 设置各项显示内容
        setItemName(helper, item)
        setRequestQuantity(helper, item)
        setDeliveryInfo(helper, item)
        setMemoInfo(helper, item)

        // 设置列表项的样式（背景色、按钮颜色等）
        setItemAppearance(helper, item)
    }

    /**
     * 设置名称显示：按配送类型显示分店名称或商品名称
     */
    private fun setItemName(helper: BaseViewHolder, item: UpdateFreashPrBillBranchDetailReq.PsDetail) {
        // A deliveryType of 0 shows the branch name, and any other value shows the item name.
        helper.setText(R.id.tv_name, if (deliveryType == 0) item.BranchName else item.itemName)
    }

    /**
     * 设置请求数量显示（等待交货数量）
     */
    private fun setRequestQuantity(helper: BaseViewHolder, item: UpdateFreashPrBillBranchDetailReq.PsDetail) {
        val tv_wait_delivery = helper.getView<TextView>(R.id.tv_wait_delivery)
        tv_wait_delivery.text = ""
        // On YunFan the pending quantity is scaled by unitFactor before formatting. For example, 2
        // × 0.5 gives 1, and a unitFactor that cannot be parsed goes through parseDoubleSafe.
        // Other versions show waitDeliveryQty as it is.
        val quantity = if (ErpVersionType.isYunFan()) {
            mulD2S(item.waitDeliveryQty, CommonUtils.parseDoubleSafe(item.unitFactor)).round3Zero()
        } else {
            PriceNumberHelper.displayQty(item.waitDeliveryQty)
        }

        // 设置等待交货数量文本
        val quantityText = quantity + item.stockUnitNo
        val spannableString: SpannableString
        // A psSpec of exactly 1 means no conversion is shown. Any other value appends a converted
        // quantity in the request unit.
        if (CommonUtils.parseDoubleSafe(item.psSpec) == 1.0) {
            spannableString = SpannableString(quantityText)
            // The span runs from the end of the number to the end of the text, so only the unit
            // shrinks to 87.5%. For example, "12kg" shrinks indices 2 to 4, which is "kg".
            spannableString.setSpan(RelativeSizeSpan(0.875f), quantity.length, quantityText.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        } else {
            // 处理进货单位转换
            val transform = "，" + item.transformWaitDeliveryQty()
            val transformText = transform + item.transformRequestUnit()
            spannableString = SpannableString(quantityText + transformText)
            spannableString.setSpan(RelativeSizeSpan(0.875f), quantity.length, quantityText.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            // The second span starts after the full-width comma and the converted number, so only
            // the request unit is shrunk.
            spannableString.setSpan(RelativeSizeSpan(0.875f), (quantityText + transform).length, (quantityText + transformText).length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        tv_wait_delivery.text = spannableString
    }

    /**
     * 设置实际配送信息显示
     */
    private fun setDeliveryInfo(helper: BaseViewHolder, item: UpdateFreashPrBillBranchDetailReq.PsDetail) {
        val tv_delivery = helper.getView<TextView>(R.id.tv_delivery)
        tv_delivery.text = ""

        // 设置实际交货数量文本
        val deliverQty = PriceNumberHelper.displayQty(item.deliverQty)
        val string = deliverQty + item.stockUnitNo
        val spannableString: SpannableString
        // A Pcs value of zero shows the weight alone. Otherwise a piece count is appended. For
        // example, deliverQty 3.5 kg with Pcs 2 and an empty psUnitNo gives "3.5kg，2件", with "kg"
        // and "件" shrunk.
        if (CommonUtils.parseDoubleSafe(item.Pcs) == 0.0) {
            spannableString = SpannableString(string)
            spannableString.setSpan(RelativeSizeSpan(0.875f), deliverQty.length, string.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        } else {
            val pcs = "，" + PriceNumberHelper.displayQty(item.Pcs)
            val unit = if (TextUtils.isEmpty(item.psUnitNo)) "件" else item.psUnitNo
            val unitstr = pcs + unit
            spannableString = SpannableString(string + unitstr)
            spannableString.setSpan(RelativeSizeSpan(0.875f), deliverQty.length, string.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            spannableString.setSpan(RelativeSizeSpan(0.875f), (string + pcs).length, (string + unitstr).length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        tv_delivery.text = spannableString
    }

    /**
     * 设置备注信息显示
     */
    private fun setMemoInfo(helper: BaseViewHolder, item: UpdateFreashPrBillBranchDetailReq.PsDetail) {
        // The memo row is shown when Memo is non-empty before trimming, or when SupDeliveryQty is
        // positive.
        var isFindMemo = false
        var memo = item.Memo
        if (!TextUtils.isEmpty(memo)) isFindMemo = true
        // The prefix is always present, so Memo null with SupDeliveryQty 4 and unitNo kg gives
        // "备注：供应商实配4kg". The comma separator is added only when Memo is non-empty.
        memo = "备注：" + (memo?.trim() ?: "")
        if (CommonUtils.parseDoubleSafe(item.SupDeliveryQty) > 0) {
            isFindMemo = true
            if (!TextUtils.isEmpty(item.Memo)) memo = memo + "，"
            val quantity = PriceNumberHelper.displayQty(item.SupDeliveryQty)
            memo = memo + "供应商实配" + quantity + item.unitNo
        }

        // 设置备注信息和颜色
        helper.setGone(R.id.tvGoodsMemo, isFindMemo).setText(R.id.tvGoodsMemo, memo).setTextColor(R.id.tvGoodsMemo, getKMColor(
            if (item.canModify())  R.color.color_9 else R.color.disable_text_color
        ))

    }

    /**
     * 设置列表项的整体样式，包括背景色、文字颜色、按钮颜色等：
     * 不可修改状态（白色背景，灰色文字，禁用编辑）
     * 选中状态（主题色背景）
     * 待配数量大于0但实配为0（红色背景）
     * 其他情况（白色背景，主题色文字）
     */
    private fun setItemAppearance(helper: BaseViewHolder, item: UpdateFreashPrBillBranchDetailReq.PsDetail) {
        val imageButton = helper.getView<ImageButton>(R.id.tvEdit)
        val button = helper.getView<Button>(R.id.tvAdd)
        val swipeMenuLayout = helper.getView<SwipeMenuLayout>(R.id.swipeMenuLayout)
        // Edit, swipe and add are reset at the start of each bind because row views are recycled.
        // Otherwise a row reused from a read-only item would keep its disabled state.
        imageButton.isEnabled = true

        // 按设置决定滑动和添加按钮是否可用
        swipeMenuLayout.setSwipeEnable(AppSettings.isAddEnabled())
        button.isEnabled = AppSettings.isAddEnabled()

        // 设置背景色和文字颜色
        if (!item.canModify()) {
            // 不可修改状态：白色背景，灰色文字
            helper.itemView.setBackgroundColor(Color.WHITE)
            helper.setTextColor(R.id.tvPsSpec, getKMColor(ThemeUtil.getThemeCustomResId(mContext, R.attr.theme_main_color)))
            helper.setTextColor(R.id.tvGoodsMemo, getKMColor(R.color.color_9))
            helper.setTextColor(R.id.tvAdd, getKMColor(ThemeUtil.getThemeCustomResId(mContext, R.attr.theme_main_color)))
            imageButton.setColorFilter(getKMColor(R.color.disable_text_color), PorterDuff.Mode.SRC_IN)
            imageButton.isEnabled = false

            // 不可修改时禁用滑动编辑和添加功能
            swipeMenuLayout.setSwipeEnable(false)
            button.isEnabled = false

        } else {
            // Selection takes priority over the red highlight, but only for modifiable rows. A
            // read-only row never shows as selected.
            if (selectPos == helper.layoutPosition) {
                // 选中状态：主题色背景，白色文字
                helper.itemView.setBackgroundColor(getKMColor(ThemeUtil.getThemeCustomResId(mContext, R.attr.theme_main_color)))
                helper.setTextColor(R.id.tvGoodsMemo, Color.WHITE)
                helper.setTextColor(R.id.tvAdd, Color.WHITE)
                imageButton.setColorFilter(getKMColor(R.color.white), PorterDuff.Mode.SRC_IN)
            } else {
                // A row turns red only when some quantity is pending and deliverQty is exactly
                // 0.0, which marks a line that still has nothing delivered.
                if (item.waitDeliveryQty > 0 && item.deliverQty == 0.0) {
                    // 待配数量大于0但实配为0：红色背景
                    helper.itemView.setBackgroundColor(getKMColor(R.color.red))
                    helper.setTextColor(R.id.tvGoodsMemo, Color.WHITE)
                    helper.setTextColor(R.id.tvAdd, Color.WHITE)
                    imageButton.setColorFilter(getKMColor(R.color.white), PorterDuff.Mode.SRC_IN)
                } else {
                    helper.itemView.setBackgroundColor(Color.WHITE)
                    helper.setTextColor(R.id.tvPsSpec, getKMColor(ThemeUtil.getThemeCustomResId(mContext, R.attr.theme_main_color)))
                    helper.setTextColor(R.id.tvGoodsMemo, getKMColor(R.color.color_9))
                    helper.setTextColor(R.id.tvAdd, getKMColor(ThemeUtil.getThemeCustomResId(mContext, R.attr.theme_main_color)))
                    imageButton.setColorFilter(getKMColor(ThemeUtil.getThemeCustomResId(mContext, R.attr.theme_main_color)), PorterDuff.Mode.SRC_IN)
                }
            }
        }

        // 更新文字颜色
        val textColor = getTextColor(item.canModify() )
        helper.setTextColor(R.id.tv_name, textColor).setTextColor(R.id.tv_wait_delivery, textColor).setTextColor(R.id.tv_delivery, textColor)

    }

    /**
     * 获取文字颜色，根据可修改状态
     */
    private fun getTextColor(enable: Boolean): Int {
        return getKMColor(if (enable) R.color.main_text_color else R.color.disable_text_color)
    }

    /**
     * 设置选中项
     */
    fun setSelectedPos(pos: Int) {
        // Both the old row and the new row are rebound, so the old highlight clears and the new
        // one appears. For example, moving from 2 to 5 rebinds 2, then 5. Passing the current
        // position does nothing.
        if (selectPos != pos) {
            notifyItemChanged(selectPos)
            selectPos = pos
            notifyItemChanged(selectPos)
        }
    }

    /**
     * 清除选中状态
     */
    fun clearSelected() {
        // notifyItemChanged only schedules a rebind, and by the time the rebind runs selectPos is
        // already -1, so the row renders unselected.
        if (selectPos != -1) {
            notifyItemChanged(selectPos)
            selectPos = -1
        }
    }


}
