/*
 * Lists approved promotions for the user to pick from, on top of a shared select screen. loadData
 * fetches every promotion in a coroutine, wraps each one in an ItemSelectBean with its sheet
 * number and name, and passes the list to updateAdapter. getAdapter draws those beans and sends a
 * row tap to itemClick with the row position. subDate trims the start and end dates shown on each
 * row.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing

import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerResult
import com.garsavel.merchantassistant.net.response.PromotionListResponse
import com.garsavel.merchantassistant.net.service.PromotionService
import com.garsavel.merchantassistant.ui.mvvm.base.BaseSelectActivity
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout
import dagger.hilt.android.AndroidEntryPoint
import com.blankj.utilcode.util.TimeUtils
import util.StringUtil
import java.util.ArrayList

@AndroidEntryPoint
class PromotionListSelectAty : Hilt_PromotionListSelectAty<PromotionListResponse>() {

    /**
     * Outside the YunFan edition, the value is read as a full date-time and only the day part is
     * kept; a value that fails to parse gives an empty string instead of an error. In YunFan the
     * text is shown unchanged, and null becomes empty.
     */
    fun String?.subDate(): String {
        return if (!ErpVersionType.isYunFan()) {
            try {
                val sdf = TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")
                val date = TimeUtils.string2Date(
                    this,
                    sdf
                )
                TimeUtils.getSafeDateFormat("yyyy-MM-dd").format(date)
            } catch (e: Exception) {
                ""
            }
        } else {
            this ?: ""
        }
    }

    override fun getAdapter(): BaseQuickAdapter<BaseSelectActivity.ItemSelectBean<PromotionListResponse>, BaseViewHolder> {

        // Nulls become empty strings before formatting, so a missing date shows as a blank slot
        // rather than the word null.
        fun format(format: String, content: String?, content1: String?): String {
            return format.format("${content ?: ""}", "${content1 ?: ""}")
        }

        return object :
            BaseQuickAdapter<BaseSelectActivity.ItemSelectBean<PromotionListResponse>, BaseViewHolder>(
                R.layout.item_promotion,
                arrayListOf()
            ) {
            override fun convert(
                helper: BaseViewHolder,
                item: BaseSelectActivity.ItemSelectBean<PromotionListResponse>
            ) {
                helper.setText(R.id.img_coupon_type, item.item.PriceTypeName)
                    .setText(R.id.tv_no, item.item.SheetNo)
                    .setGone(R.id.tv_name, !StringUtil.isEmpty(item.item.PromotionName))
                    .setText(R.id.tv_name, "活动名称：%s".format(item.item.PromotionName ?: ""))
                    .setText(
                        R.id.tv_period,
                        format("有效期：%s 至 %s", item.item.OutStartDate?.subDate(), item.item.OutEndDate?.subDate())
                    )
                    .setText(R.id.tv_create_time, "审核于%s".format("${item.item.ApproveDate}"))

                val swipe = helper.getView<SwipeMenuLayout>(R.id.swipe_menu_layout)
                // Rows use a swipe-menu layout, but swiping is turned off in this picker.
                swipe?.setSwipeEnable(false)
                helper.getView<ConstraintLayout>(R.id.root).setOnClickListener {
                    itemClick(item, helper.layoutPosition)
                }
            }
        }
    }

    override fun getSearchHintText(): String {
        return "请输入活动名称或者单号"
    }

    override fun loadData() {
        // launch comes from the base class. The request, its result and the adapter update all run
        // inside this one coroutine, so updateAdapter only sees the list after handlerResult
        // returns.
        launch {
            val request = CommonRequest("ma_pr_get_promotionSq_prolist", Unit)
            val result = PromotionService
                .create()
                .getPromotionList(request.realUrl(), request)
                .handlerResult()
            // Each bean holds the response plus its SheetNo and a non-null name; a missing name
            // becomes empty.
            val list = ArrayList<BaseSelectActivity.ItemSelectBean<PromotionListResponse>>()
            result.forEach {
                list.add(
                    BaseSelectActivity.ItemSelectBean(
                        it,
                        it.SheetNo,
                        it.PromotionName ?: ""
                    )
                )
            }
            updateAdapter(list, false)
        }
    }
}
