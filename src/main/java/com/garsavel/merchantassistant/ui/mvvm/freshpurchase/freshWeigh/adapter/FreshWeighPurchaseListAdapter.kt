/*
 * Binds a two-type list of fresh-weighing delivery rows, where each row shows either one goods
 * item or one branch, and both types use the same layout. convert dispatches on the view type to
 * the goods or the branch binder. Each binder works out a sorted/total pair and passes it to
 * createSortStatusInfo, which picks WAIT, PROCESSING or DONE. bindSortStatus then writes the
 * label, the "x/y" text and the bar background, and a PROCESSING bar gets a fill clipped to its
 * progress. The factory extensions at the bottom build entities whose type codes must match those
 * registered in init.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.adapter

import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPurchaseBillResp.BranchBean
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPurchaseBillResp.ItemExtInfoBean
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPurchaseBillResp.ItemListBean
import com.garsavel.merchantassistant.ui.adapter.FreshPurchaseListAdapter
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ktExpand.stringOrChineseLength
import app.config.AppSettings
import androidx.appcompat.content.res.AppCompatResources

/**
 * 称重入库列表适配器
 * 支持两种视图类型：
 * 1. 商品视图 - 显示商品列表
 * 2. 门店视图 - 显示门店列表
 */
class FreshWeighPurchaseListAdapter(
    data: MutableList<FreshWeighMainMultiItemEntity>,
    private val callback: FreshPurchaseListAdapter.Callback
) : BaseMultiItemQuickAdapter<FreshWeighMainMultiItemEntity, BaseViewHolder>(data) {

    /**
     * The codes 0 and 1 must equal the itemType values set by createGoodsDeliveryMultiItemEntity
     * and createBranchDeliveryMultiItemEntity, or convert reaches neither branch.
     */
    init {
        // 注册商品视图类型
        addItemType(
            0,
            R.layout.item_fresh_weigh_goods_list
        )
        // 注册门店视图类型
        addItemType(
            1,
            R.layout.item_fresh_weigh_goods_list
        )
    }

    /**
     * The binder for a type runs only when the entity's matching goods or branch field is
     * non-null.
     */
    public override fun convert(helper: BaseViewHolder, item: FreshWeighMainMultiItemEntity) {
        when (helper.itemViewType) {
            0 -> {
                item.goods?.let { goods ->
                    convertGoodsDelivery(helper, goods)
                }
            }
            1 -> {
                item.branch?.let { branch ->
                    convertBranchDelivery(helper, branch)
                }
            }
        }
    }

    /**
     * 绑定商品出库视图数据（商品视图）
     * 显示：分拣状态、商品名、待出库数量、已出库数量、出库警告标记
     */
    private fun convertGoodsDelivery(helper: BaseViewHolder, item: ItemListBean) {
        // For goods rows the progress counts branches, not quantities.
        val statusInfo = createGoodsDeliverySortStatusInfo(item)
        bindSortStatus(helper, statusInfo)
        // 商品名称
        helper.setText(R.id.tv_name, item.itemName)
        val nameView = helper.getView<TextView>(R.id.tv_name)
        // The size is set on every bind, so a recycled holder never keeps the smaller size from a
        // long name.
        nameView.textSize = if (nameView.text.stringOrChineseLength() > 12) 14f else 16f

        // 待出库数量和单位
        val context = helper.itemView.context
        // The waiting quantity comes from the callback rather than from a field of the item.
        helper.setText(R.id.tv_request_purchase_num, callback.getWaitDeliveryQty(item).toString() + item.transformRequestUnit())
            .setText(R.id.tv_request_purchase_num_hint, context.getString(R.string.fresh_weigh_wait_delivery_hint))
            .setText(R.id.tv_delivery_hint, context.getString(R.string.fresh_weigh_delivery_hint))

        // 已出库数量
        var deliveryNum = 0.0
        // Each ext entry adds its DeliverQty and its DeliveryOutQty parsed as a number, and a null
        // or non-numeric DeliveryOutQty adds 0.
        item.ItemExtInfo?.forEach { itemExt ->
            deliveryNum += PriceNumberHelper.sumQty2(
                itemExt.DeliverQty,
                itemExt.DeliveryOutQty?.toDoubleOrNull() ?: 0.0
            )
        }

        // Visibility is reset to the defaults on every bind before the state checks. The waiting
        // check runs first, so when both callback checks are true the row shows the wait icon and
        // no warning.
        helper.setText(R.id.tv_delivery, PriceNumberHelper.displayQty(deliveryNum) + item.stockUnitNo)
            .setGone(R.id.tv_delivery, true)
            .setGone(R.id.iv_wait_delivery, false)
            .setGone(R.id.iv_delivery_warning, false)

        // 根据状态显示不同的图标
        if (callback.isWaitDeliveryState(item)) {
            // 等待出库：显示等待图标，隐藏已出库数量
            helper.setGone(R.id.tv_delivery, false)
                .setGone(R.id.iv_wait_delivery, true)
        } else if (callback.isDeliveryWarningState(item)) {
            // 有警告：显示警告图标
            helper.setGone(R.id.iv_delivery_warning, true)
        }
    }

    /**
     * 绑定门店出库视图数据（门店视图）
     * 显示：分拣状态、门店名、待出库商品数量、已出库商品数量、出库警告标记
     *
     * - 已出库数量（按明细计算时）：总商品数量 - 待出库商品数量
     * - 提示样式：
     *   * 无待出库数量：不显示警告
     *   * 有待出库，无已出库数量：显示等待样式
     *   * 有待出库，有已出库数量：显示警告样式
     *
     * @param helper ViewHolder助手
     * @param item 门店信息
     */
    private fun convertBranchDelivery(helper: BaseViewHolder, item: BranchBean) {
        // 待出库商品数量：接口字段，或按明细统计有待出库且尚未出库的商品数
        val waitDeliveryNum = if (ErpVersionType.isYunFan() && !AppSettings.isExtInfoEnabled()) {
            // This branch uses the server-supplied counts, and null counts as 0.
            item.WaitDeliveryGoodsNum ?: 0.0
        } else {
            // This counts ext entries that still have a waiting quantity and nothing sorted. For
            // example, 5 entries, of which 2 have waitDeliveryQty > 0 and DeliverQty 0, give 2.
            item.itemExtInfoList?.count { it.waitDeliveryQty > 0 && it.DeliverQty == 0.0 }?.toDouble() ?: 0.0
        }
        // 已出库商品数量：接口字段，或商品总种类 - 待出库商品数量
        val deliveryNum = if (ErpVersionType.isYunFan() && !AppSettings.isExtInfoEnabled()) {
            item.DeliveryGoodsNum ?: 0.0
        } else {
            // This is the remaining entries, clamped at zero. Continuing the example, 5 - 2 = 3.
            maxOf((item.itemExtInfoList?.size ?: 0) - waitDeliveryNum, 0.0)
        }
        // Progress here is delivered / (waiting + delivered). With 2 waiting and 3 delivered that
        // is 3/5, which gives PROCESSING at 0.6.
        val statusInfo = createBranchDeliverySortStatusInfo(
            waitDeliveryNum = waitDeliveryNum,
            totalDeliveryGoodsNum = deliveryNum
        )
        bindSortStatus(helper, statusInfo)

        // 门店名称
        val context = helper.itemView.context
        helper.setText(R.id.tv_name, item.BranchName)
            .setText(R.id.tv_request_purchase_num_hint, context.getString(R.string.fresh_weigh_wait_delivery_goods_hint))
            .setText(R.id.tv_delivery_hint, context.getString(R.string.fresh_weigh_delivery_goods_hint))
        val nameView = helper.getView<TextView>(R.id.tv_name)
        nameView.textSize = if (nameView.text.stringOrChineseLength() > 12) 14f else 16f
        // 待出库商品数量
        helper.setText(R.id.tv_request_purchase_num, PriceNumberHelper.displayQty(waitDeliveryNum))
        // 已出库商品数量
        helper.setText(R.id.tv_delivery, PriceNumberHelper.displayQty(deliveryNum))
        // 初始化样式：默认显示已出库数量，隐藏等待和警告图标
        helper.setGone(R.id.tv_delivery, true)
            .setGone(R.id.iv_wait_delivery, false)
            .setGone(R.id.iv_delivery_warning, false)

        // 根据待出库数量和已出库数量，决定显示哪种样式
        if (waitDeliveryNum > 0) {
            // When some goods are still waiting and some are delivered, the row shows the warning
            // icon. When goods are waiting and none are delivered, it shows the wait icon and
            // hides the delivered count.
            if (deliveryNum > 0) {
                helper.setGone(R.id.iv_delivery_warning, true)
            } else {
                // 等待样式：显示等待图标，隐藏已出库数量
                helper.setGone(R.id.tv_delivery, false)
                    .setGone(R.id.iv_wait_delivery, true)
            }
        } else if (waitDeliveryNum == 0.0) {
            // 无待出库：隐藏警告图标
            helper.setGone(R.id.iv_delivery_warning, false)
        }
    }

    /**
     * 门店出库的分拣状态：已出库商品数量 / (待出库 + 已出库商品数量)。
     */
    private fun createBranchDeliverySortStatusInfo(
        waitDeliveryNum: Double,
        totalDeliveryGoodsNum: Double
    ): FreshWeighSortStatusInfo {
        val currentSortedQty = totalDeliveryGoodsNum
        // The clamp keeps the total from going below zero, which would otherwise reach
        // createSortStatusInfo as a negative total and count as DONE.
        val totalToSortQty = maxOf(waitDeliveryNum + totalDeliveryGoodsNum, 0.0)
        return createSortStatusInfo(
            currentSortedQty = currentSortedQty,
            totalToSortQty = totalToSortQty
        )
    }

    /**
     * 商品出库的分拣状态：按门店统计已分拣门店数和需分拣门店数。
     */
    private fun createGoodsDeliverySortStatusInfo(item: ItemListBean): FreshWeighSortStatusInfo {
        // Numerators and denominators are both counts of the branches returned by filterBranch.
        val branchList = item.filterBranch()
        val currentSortedNum = branchList.count { it.getCurrentSortedQty() > 0 }.toDouble()
        val currentScopeBranchNum = branchList.count { it.shouldCountInCurrentSortScope() }
            .toDouble()
        // The current-scope ratio is used only when the setting is on and at least one branch has
        // a waiting quantity or DeliverQty > 0. For example, if 1 of 3 in-scope branches is
        // sorted, the bar shows "1/3". Otherwise the historical ratio below is used.
        if ((AppSettings.isSortScopeEnabled()) && currentScopeBranchNum > 0) {
            return createSortStatusInfo(currentSortedNum, currentScopeBranchNum)
        }
        val historySortedNum = branchList.count { it.getHistoricalSortedQty() > 0 }.toDouble()
        // The denominator also counts branches that were sorted in history, so a branch with no
        // remaining request still counts as done.
        val requestNum = branchList.count { it.finalRequestQty > 0 || it.getHistoricalSortedQty() > 0 }.toDouble()
        return createSortStatusInfo(historySortedNum, requestNum)
    }

    private fun bindSortStatus(helper: BaseViewHolder, statusInfo: FreshWeighSortStatusInfo) {
        val context = helper.itemView.context
        helper.setText(
            R.id.tv_sort_status_label,
            context.getString(statusInfo.status.labelRes)
        ).setText(
            R.id.tv_sort_status_progress,
            context.getString(
                R.string.fresh_weigh_sort_status_progress_format,
                statusInfo.numeratorText,
                statusInfo.denominatorText
            )
        )

        val statusLayout = helper.getView<View>(R.id.ll_sort_status_bar)
        // Only PROCESSING builds a partial fill. WAIT and DONE use their enum background as it is.
        statusLayout.background = if (statusInfo.status == FreshWeighSortStatus.PROCESSING) {
            createProcessingStatusDrawable(context, statusInfo.progressFraction)
        } else {
            AppCompatResources.getDrawable(context, statusInfo.status.backgroundRes)
        }
        // The label's own background is cleared so that only the bar background under it shows.
        helper.getView<TextView>(R.id.tv_sort_status_label).background = null
    }

    private fun createProcessingStatusDrawable(
        context: Context,
        progressFraction: Double
    ): Drawable? {
        // mutate() gives this row its own drawable state instead of the constant state shared by
        // everything loaded from the same resource.
        val backgroundDrawable = AppCompatResources.getDrawable(context, R.drawable.shape_fresh_weigh_sort_status_processing
        )?.mutate()
        val progressDrawable = AppCompatResources.getDrawable(context, R.drawable.shape_fresh_weigh_sort_status_processing_label
        )?.mutate()
        // If either resource fails to load, the other one is returned without a fill.
        if (backgroundDrawable == null) {
            return progressDrawable
        }
        if (progressDrawable == null) {
            return backgroundDrawable
        }
        // With START gravity and HORIZONTAL orientation, the clip shows the left part of the fill
        // in proportion to its level.
        val clipDrawable = ClipDrawable(
            progressDrawable,
            Gravity.START,
            ClipDrawable.HORIZONTAL
        ).apply {
            // For example, a fraction of 0.6 gives level 6000, so the fill covers the left 60% of
            // the bar.
            level = (progressFraction.coerceIn(0.0, 1.0) * CLIP_DRAWABLE_MAX_LEVEL).toInt()
        }
        // The background is drawn first and the clipped fill is drawn over it.
        return LayerDrawable(arrayOf(backgroundDrawable, clipDrawable))
    }

    private fun createSortStatusInfo(
        currentSortedQty: Double,
        totalToSortQty: Double
    ): FreshWeighSortStatusInfo {
        // A total of zero or less counts as DONE with "0/0". For example, a branch with an empty
        // ext list in the count-by-detail mode gives 0 + 0.
        if (totalToSortQty <= 0) {
            return FreshWeighSortStatusInfo(
                status = FreshWeighSortStatus.DONE,
                numeratorText = "0",
                denominatorText = "0",
                progressFraction = 0.0
            )
        }

        // A negative sorted count is treated as 0, so it shows WAIT and "0".
        val normalizedCurrent = maxOf(currentSortedQty, 0.0)
        // The order of the checks matters. Nothing sorted is WAIT even though the total is
        // positive, and a count at or above the total is DONE. For example, 5 of 4 is DONE with
        // the fraction clamped to 1.
        val status = when {
            normalizedCurrent <= 0.0 -> FreshWeighSortStatus.WAIT
            normalizedCurrent >= totalToSortQty -> FreshWeighSortStatus.DONE
            else -> FreshWeighSortStatus.PROCESSING
        }

        val progressFraction = (normalizedCurrent / totalToSortQty).coerceIn(0.0, 1.0)
        return FreshWeighSortStatusInfo(
            status = status,
            numeratorText = PriceNumberHelper.displayQty(normalizedCurrent),
            denominatorText = PriceNumberHelper.displayQty(totalToSortQty),
            progressFraction = progressFraction
        )
    }

}

/**
 * This is the top of Android's Drawable level range of 0 to 10000, which ClipDrawable maps to full
 * width.
 */
private const val CLIP_DRAWABLE_MAX_LEVEL = 10_000

/**
 * 将门店数据转换为门店视图的展示实体。
 */
fun BranchBean.createBranchDeliveryMultiItemEntity(): FreshWeighMainMultiItemEntity {
    // Type code 1 selects the branch binder in convert.
    return FreshWeighMainMultiItemEntity(
        itemType = 1,
        branch = this
    )
}

/**
 * 将商品数据转换为商品视图的展示实体。
 */
fun ItemListBean.createGoodsDeliveryMultiItemEntity(): FreshWeighMainMultiItemEntity {
    // Type code 0 selects the goods binder in convert.
    return FreshWeighMainMultiItemEntity(
        itemType = 0,
        goods = this
    )
}

/**
 * 是否计入当前分拣范围：有待出库数量或已有当前分拣数量。
 */
private fun ItemExtInfoBean.shouldCountInCurrentSortScope(): Boolean {
    // This is used only by the current-scope ratio in createGoodsDeliverySortStatusInfo.
    return waitDeliveryQty > 0 || getCurrentSortedQty() > 0.0
}

/**
 * 当前已分拣数量。
 */
private fun ItemExtInfoBean.getCurrentSortedQty(): Double {
    // This counts DeliverQty alone, leaving out DeliveryOutQty, unlike the historical count.
    return DeliverQty
}

/**
 * 历史已分拣数量：已分拣数量加已出库数量。
 */
private fun ItemExtInfoBean.getHistoricalSortedQty(): Double {
    // As in the goods delivered sum, a non-numeric deliveryOutQty counts as 0 here.
    return DeliverQty + (DeliveryOutQty?.toDoubleOrNull() ?: 0.0)
}
