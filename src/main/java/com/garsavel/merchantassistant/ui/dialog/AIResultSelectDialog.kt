/*
 * Shows AI recognition results as a four-column grid of product thumbnails in a dialog, and hands
 * the chosen product's sku_code to the caller. Each cell looks up the matching local item row and
 * shows its name. It also shows the image at the same position in the list that UUAI.getImage
 * derives from contentList, and it has a delete button. Deleting asks for confirmation and sends a
 * DELETE_SKU_FEATURE request through YoYoUtils.dealLearnDataMapRule. On success it removes the
 * entry from contentList, recomputes the image list and notifies the adapter, so both lists stay
 * index-aligned. Tapping a cell passes its sku_code to itemClick and closes the dialog.
 */
package com.garsavel.merchantassistant.ui.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import cn.calmebex.yoyocore.YoYoCoreAIContentBean
import cn.calmebex.yoyocore.YoYoCoreDealLearnDataMapRuleRequest
import cn.calmebex.yoyocore.YoYoCoreItemInfo
import cn.calmebex.yoyocore.enums.MapSkuFeatModeTypeEnum
import cn.calmebex.yoyocore.utils.YoYoUtils
import cn.calmebex.yoyocore.utils.yoyo.ReplyCode
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ai.UUAI
import com.garsavel.merchantassistant.base.ext.showToastWithVibrator
import com.garsavel.merchantassistant.db.bean.ItemDao
import com.garsavel.merchantassistant.databinding.DialogImageSelectBinding
import com.garsavel.merchantassistant.ui.view.EmptyViewFactory
import com.garsavel.merchantassistant.util.Configure
import com.garsavel.merchantassistant.util.GlideUtils
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.ktExpand.click
import logging.AppLog as Logger

class AIResultSelectDialog(
    context: Context,
    private val contentList: MutableList<YoYoCoreAIContentBean>,
    private val cancelClick: () -> Unit = {},
    private val itemClick: (plu: String) -> Unit,
    private val codeType: AIResultProductCodeType = AIResultProductCodeType.ITEM_ID
) : AbsDialog<DialogImageSelectBinding>(context, R.style.myDialogFloating) {

    // Replaces the base class's percentage width with a fixed 80% and lets the height follow the
    // content; a 1080-px screen gives an 864-px wide dialog.
    override fun generateParams() =
        ViewGroup.LayoutParams((Configure.getScreenWidth() * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun init() {
        // Each thumbnail is a square 20% of the screen wide, for example 216 px on a 1080-px
        // screen, so four columns span roughly the 80% dialog width.
        val imageWidth = (Configure.getScreenWidth() * 0.2).toInt()

        Logger.log("YYAI --> imageWidth = $imageWidth")

        // Dismisses before running cancelClick, which defaults to doing nothing.
        mBinding.tvCancel.click {
            dismiss()
            cancelClick()
        }

        mBinding.rvImage.layoutManager = GridLayoutManager(context, 4)

        // This is a var because the delete handler replaces it after each removal. Cells index it
        // by layoutPosition, so it must stay aligned with contentList.
        var image = UUAI.getImage(contentList)
        mBinding.rvImage.adapter =
            object : BaseQuickAdapter<YoYoCoreAIContentBean, BaseViewHolder>(R.layout.item_image_select, contentList) {
                override fun convert(helper: BaseViewHolder, item: YoYoCoreAIContentBean) {
                    // Looks up the local item by the trimmed sku_code (an item id, or a barcode for
                    // BARCODE) on every bind. Result is null when no row matches.
                    val codeProperty =
                        if (codeType == AIResultProductCodeType.BARCODE) ItemDao.Properties.Barcode else ItemDao.Properties.ItemId
                    val itemDB = GlobeUtil.dbManager.session.itemDao
                        .queryBuilder()
                        .where(codeProperty.eq(item.sku_code?.trim()))
                        .unique()

                    helper.getView<View>(R.id.imgDelete).click {
                        PromptDialog(context, "删除此商品学习记录？").setCallBack(object : PromptDialog.OkCallBack() {
                            override fun btnOk() {
                                val itemInfo = YoYoCoreItemInfo()
                                itemInfo.plu = item.sku_code
                                itemInfo.itemName = itemDB?.name

                                // The first argument is an empty string. The single item carries
                                // the sku_code as plu and the local name, which is null when no
                                // row matched.
                                val request = YoYoCoreDealLearnDataMapRuleRequest(
                                    "",
                                    listOf(itemInfo),
                                    MapSkuFeatModeTypeEnum.DELETE_SKU_FEATURE
                                )

                                Logger.log("YYAI --> DealLearnDataMapRuleRequest = : ${Gson().toJson(request)}")
                                // A null reply does nothing: the list is unchanged and no message
                                // is shown.
                                val yoYoReply = YoYoUtils.dealLearnDataMapRule(request)
                                if (yoYoReply != null) {
                                    if (yoYoReply.code == ReplyCode.Success) {
                                        // Removes the entry from the backing list and recomputes
                                        // the images before notifying the adapter, so rebound
                                        // cells read both lists with the same positions.
                                        contentList.removeAt(helper.layoutPosition)
                                        image = UUAI.getImage(contentList)
                                        notifyItemRemoved(helper.layoutPosition)
                                        showToast("已删除")
                                    } else {
                                        Logger.log("YYAI --> 删除学习记录失败：${yoYoReply.message}")

                                        showToastWithVibrator(yoYoReply.message)
                                    }
                                }
                            }
                        }).show()
                    }

                    helper.getView<ImageView>(R.id.imgGoods).run {
                        layoutParams = ViewGroup.LayoutParams(imageWidth, imageWidth)
                        scaleType = ImageView.ScaleType.CENTER_CROP

                        // When no local row matches, the name and image keep whatever the recycled
                        // view last showed. When a row matches but the image list is shorter than
                        // the position, a placeholder drawable is used.
                        itemDB?.let {
                            helper.setText(R.id.tvName, itemDB.name)
                            if (image.size > helper.layoutPosition) {
                                GlideUtils.loadImg(this@AIResultSelectDialog.context, image[helper.layoutPosition], this)
                            } else {
                                setImageResource(R.mipmap.goods_detail)
                            }
                        }
                    }
                }
            }.apply {
                // Shown when contentList has no entries.
                setEmptyView(EmptyViewFactory.create("暂无识别内容"))
                // position indexes contentList directly, and a null sku_code is passed on as an
                // empty string.
                setOnItemClickListener { _, _, position ->
                    itemClick(contentList[position].sku_code ?: "")
                    dismiss()
                }
            }
    }
}
