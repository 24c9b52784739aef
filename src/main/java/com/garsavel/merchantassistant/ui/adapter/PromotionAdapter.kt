/*
 * Binds each promotion to a list row. The row shows the type name, sheet number, optional
 * promotion name, validity period and creator line. The status label's text comes from
 * PromotionListResponse.convertStatusById. Its colours depend on the status code and, for code
 * "0", on how much time remains before OutEndDate. The approval badge is chosen from ApproveFlag.
 * The same flag also decides whether the row can be swiped to reveal its delete action. Taps on
 * the root and on the delete view are delivered through the adapter's child click listener.
 */
package com.garsavel.merchantassistant.ui.adapter

import com.blankj.utilcode.constant.TimeConstants
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.net.response.PromotionListResponse
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout

import app.util.CommonUtils
import com.blankj.utilcode.util.TimeUtils

/**
 * 促销列表
 */
class PromotionAdapter(mData: MutableList<PromotionListResponse>) : BaseQuickAdapter<PromotionListResponse, BaseViewHolder>(
    R.layout.item_promotion,
    mData
) {

    /**
     * 审核状态
     * 0：未审核
     * 1：已审核
     */
    private fun convertApprove(helper: BaseViewHolder,item: PromotionListResponse) {
        val approveFlag = item.ApproveFlag
        // setGone(id, true) makes a view visible and false hides it. An unapproved row shows the
        // badge and hides the status label, while an approved row shows both. Any other flag value
        // leaves these views untouched.
        if (approveFlag.equals("0")){
            helper.setGone(R.id.img,true)
            helper.setGone(R.id.tv_status,false)
            helper.setBackgroundRes(R.id.img,R.mipmap.weishenhe)
        }else if (approveFlag.equals("1")){
            helper.setGone(R.id.img,true)
            helper.setGone(R.id.tv_status,true)
            helper.setBackgroundRes(R.id.img,R.mipmap.yishenhe)
        }
    }

    /**
     * 状态颜色
     * 0:绿色，结束时间晚于当前时间且剩余不足24小时时为黄色
     * 1、2、4:灰色
     * 3:黄色
     */
    private fun convertStatus(helper: BaseViewHolder,item: PromotionListResponse) {
        val status = item.Status
        val endDate = item.OutEndDate

        // A null end date is passed as an empty string to convertStatusById.
        helper.setText(R.id.tv_status, PromotionListResponse.convertStatusById(status, endDate ?: ""))
        // 改变颜色
        when (item.Status) {
            "0" -> {
                // Yellow is used only when the end time is still ahead and less than 24 hours
                // away, where hours is the end time minus now. For example, 10 hours left gives
                // yellow, while 30 hours left gives green. An end time already passed also gives
                // green, because isAfterNow is false.
                val isAfterNow = CommonUtils.isAfterDateTime(item.OutEndDate, TimeUtils.getNowString())
                val hours = TimeUtils.getTimeSpanByNow(item.OutEndDate, TimeConstants.HOUR)
                if (isAfterNow && hours < 24){
                    helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_promotion_yellow_bg)
                    helper.setTextColor(
                        R.id.tv_status,
                        mContext.resources.getColor(R.color.color_FEB421)
                    )
                } else {
                    helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_promotion_green_bg)
                    helper.setTextColor(
                        R.id.tv_status,
                        mContext.resources.getColor(R.color.color_19B959)
                    )
                }
            }

            "3" -> {
                helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_promotion_yellow_bg)
                helper.setTextColor(
                    R.id.tv_status,
                    mContext.resources.getColor(R.color.color_FEB421)
                )
            }

            "1", "2", "4" -> {
                helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_promotion_gray_bg)
                helper.setTextColor(R.id.tv_status, mContext.resources.getColor(R.color.color_9))
            }
        }
    }

    /**
     * For the YunFan ERP type the value is returned as given, with null becoming an empty string.
     * Otherwise a "yyyy-MM-dd HH:mm:ss" string is cut down to its "yyyy-MM-dd" part, and any
     * exception while parsing or formatting yields an empty string.
     */
    private fun subDate(datetime: String?): String {
        return if(ErpVersionType.isYunFan()) datetime ?: "" else try{
            val parse = TimeUtils.string2Date(datetime, TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss"))
            TimeUtils.getSafeDateFormat("yyyy-MM-dd").format(parse)
        }catch (ex: Exception){ "" }
    }

    override fun convert(helper: BaseViewHolder, item: PromotionListResponse) {
        helper.setText(R.id.img_coupon_type,item.PriceTypeName)
        // 单号
        helper.setText(R.id.tv_no, item.SheetNo)

        // 活动名称
        helper.setGone(R.id.tv_name, !CommonUtils.isNullOrBlank(item.PromotionName))
        // The text is set even when the name row is hidden, with a null name shown as empty.
        helper.setText(R.id.tv_name, String.format("活动名称：%s", item.PromotionName ?: ""))

        // 有效期
        helper.setText(
            R.id.tv_period,
            String.format(
                "有效期：%s 至 %s",
                subDate(item.OutStartDate),
                subDate(item.OutEndDate)
            )
        )

        // 活动创建人
        helper.setText(R.id.tv_create_time,String.format("%s 创建于%s", item.OperName, item.OperDate))

        convertStatus(helper, item)
        convertApprove(helper,item)

        helper.addOnClickListener(R.id.root)
        helper.addOnClickListener(R.id.tv_delete)

        // Approved promotions (flag "1") cannot be swiped, which keeps their delete view out of
        // reach. Any other flag value leaves swiping enabled.
        helper.getView<SwipeMenuLayout>(R.id.swipe_menu_layout)?.setSwipeEnable(item.ApproveFlag != "1")
    }
}
