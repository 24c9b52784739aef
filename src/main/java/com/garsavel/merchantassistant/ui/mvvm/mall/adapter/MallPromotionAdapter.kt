/*
 * Binds each PromotionListResponse to an item_promotion row showing the sheet number, name,
 * validity period, creator line and a swipe-out delete button. convert fills the plain fields
 * first. It then calls convertStatus only when Status is 0 to 4, and calls convertApprove for
 * every row. Both methods write to the same tv_status view, so the approval step runs last and
 * decides whether that label stays visible. Whether the Status is deletable (per
 * PromotionListResponse.canDelete) sets the button label and colour, and together with ApproveFlag
 * it decides whether swiping is allowed.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.adapter

import com.blankj.utilcode.constant.TimeConstants
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.response.PromotionListResponse
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import app.util.CommonUtils
import com.blankj.utilcode.util.TimeUtils
import tools.ResourceUtil

class MallPromotionAdapter(mData: List<PromotionListResponse>) : BaseQuickAdapter<PromotionListResponse, BaseViewHolder>(R.layout.item_promotion, mData) {
    /**
     * Sets the approval stamp image for ApproveFlag 9, 0 and 1, and sets tv_status visibility.
     * Flag 9 shows the label and flag 0 hides it. Flag 1 shows it only when Status is non-blank
     * and not "-1". Any other flag leaves the image and label as they were.
     */
    private fun convertApprove(helper: BaseViewHolder, item: PromotionListResponse) {
        when (item.ApproveFlag) {
            "9" -> helper.setGone(R.id.img, true) // 停用状态
                    .setGone(R.id.tv_status, true)
                    .setImageDrawable(R.id.img, ResourceUtil.getContext().getDrawable(R.mipmap.yitingyong))
            "0" -> helper.setGone(R.id.img, true) // 未审核
                    .setGone(R.id.tv_status, false)
                    .setImageDrawable(R.id.img, ResourceUtil.getContext().getDrawable(R.mipmap.weishenhe))
            "1" -> helper.setGone(R.id.img, true) // 已审核
                    .setGone(R.id.tv_status, CommonUtils.isNotBlank(item.Status) && item.Status != "-1")
                    .setImageDrawable(R.id.img, ResourceUtil.getContext().getDrawable(R.mipmap.yishenhe))
        }
    }

    private fun convertStatus(helper: BaseViewHolder, item: PromotionListResponse) {
        // Null Status or OutEndDate are passed as empty strings so convertStatusById always gets
        // text.
        val statusStr = PromotionListResponse.convertStatusById(item.Status ?: "", item.OutEndDate
                ?: "")
        helper.setText(R.id.tv_status, statusStr)
        // Colours the label by Status: 3 is yellow and 1, 2 and 4 are gray. 0 is green, or yellow
        // when the end is close. Any other value leaves the background and text colour untouched.
        when (item.Status) {
            "3" -> {
                helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_promotion_yellow_bg)
                        .setTextColor(R.id.tv_status, getKMColor(R.color.color_FEB421))
            }
            "0" -> {
                // 距截止不足24小时显示为黄色
                val isAfterNow = CommonUtils.isAfterDateTime(item.OutEndDate, TimeUtils.getNowString())
                // Gives whole hours from now until OutEndDate, which is negative once the end has
                // passed. For example, an end 30 hours away gives 30 and stays green, while one 10
                // hours away gives 10 and turns yellow. isAfterNow is required too, so an expired
                // end with a negative span is not treated as nearly overdue.
                val hoursLeft = TimeUtils.getTimeSpanByNow(item.OutEndDate, TimeConstants.HOUR)
                val isNearOverdue = isAfterNow && hoursLeft < 24
                if (isNearOverdue) {
                    helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_promotion_yellow_bg)
                            .setTextColor(R.id.tv_status, getKMColor(R.color.color_FEB421))
                } else {
                    helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_promotion_green_bg)
                            .setTextColor(R.id.tv_status, getKMColor(R.color.color_19B959))
                }
            }
            "4", "1", "2" -> {
                helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_promotion_gray_bg)
                        .setTextColor(R.id.tv_status, getKMColor(R.color.color_9))
            }
        }
    }

    /**
     * Null parts become empty strings so the period text never shows "null".
     */
    private fun format(format: String, content: String?, content1: String?): String {
        return String.format(format, content ?: "", content1 ?: "")
    }

    /**
     * Reduces a date or date-time string to its yyyy-MM-dd part. Null gives an empty string, and a
     * value already in date form is returned unchanged. Anything else is parsed as yyyy-MM-dd
     * HH:mm:ss and reformatted. An exception while parsing or formatting is printed and also
     * yields an empty string.
     */
    private fun subDate(dateText: String?): String {
        return if (dateText == null) {
            ""
        } else if (Regex("\\d{4}-\\d{2}-\\d{2}").matches(dateText)) {
            dateText
        } else try {
            val date = TimeUtils.string2Date(dateText, TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss"))
            TimeUtils.getSafeDateFormat("yyyy-MM-dd").format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    public override fun convert(helper: BaseViewHolder, item: PromotionListResponse) {
        // An empty or null Status never counts as deletable, so canDelete is consulted only for
        // non-empty values.
        val canDelete = if (!TextUtils.isEmpty(item.Status)) PromotionListResponse.canDelete(item.Status) else false

        // A deletable promotion gets the label 停用 on yellow, otherwise 删除 on the mingxi colour.
        // tv_name is shown only for a non-blank PromotionName.
        helper
                .setText(R.id.img_coupon_type, item.PriceTypeName)
                .setText(R.id.tv_no, item.SheetNo)
                .setGone(R.id.tv_name, !CommonUtils.isNullOrBlank(item.PromotionName))
                .setText(R.id.tv_name, String.format("活动名称：%s", item.PromotionName ?: ""))
                .setText(R.id.tv_period, format("有效期：%s 至 %s", subDate(item.OutStartDate), subDate(item.OutEndDate)))
                .setText(R.id.tv_create_time, String.format("%s 创建于%s", item.OperName, item.OperDate))
                .setText(R.id.tv_delete, if (canDelete) "停用" else "删除")
                .setBackgroundColor(R.id.tv_delete, getKMColor(if (canDelete) R.color.color_FEB421 else R.color.mingxi))

        // Runs before convertApprove, which may then hide or show tv_status regardless of the
        // styling applied here.
        if (mutableListOf("0", "1", "2", "3", "4").contains(item.Status)) convertStatus(helper, item)
        convertApprove(helper, item)

        helper.addOnClickListener(R.id.root)
                .addOnClickListener(R.id.tv_delete)

        // For example, ApproveFlag 0 always allows swiping, while flags 1 and 9 allow it only when
        // canDelete is true.
        helper.getView<SwipeMenuLayout>(R.id.swipe_menu_layout)?.setSwipeEnable(
                !(item.ApproveFlag == "1" || item.ApproveFlag == "9") || canDelete)// 已审核或已停用的活动仅在可停用时允许侧滑
    }
}
