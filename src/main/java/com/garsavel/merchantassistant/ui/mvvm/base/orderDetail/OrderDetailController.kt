/*
 * Runs an order-detail screen. It keeps the order header in a state flow that OrderDetailView
 * reads, and it owns two item lists, each built from a DetailAdapter and an AbsListManager. The
 * two managers share the same merge, sub-quantity and change callbacks, but each writes its totals
 * to its own summary state and sends row clicks to its own click call. Difference filtering does
 * nothing until configureDifferenceFilter has been called; after that, switchDifferenceFilter and
 * calculateDifference refresh both lists.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail

import android.content.res.Resources
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.adapter.DetailAdapter
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.list.ItemMergeStrategy
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.helper.MathDifferenceHelper2
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.adapter.AbsListManager
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.adapter.ChangeType
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.adapter.DifferenceDetailAdapter
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.OrderHeadEntity
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.state.SummaryState
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.utils.OrderWeightUtil
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.convert.Convert
import com.garsavel.merchantassistant.util.convert.ConvertHelper
import app.config.CartPrefs
import calc.DetailBeanCalc
import app.util.CommonUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * transNo becomes the sheet type of each default adapter's ConvertHelper, orderKind decides
 * whether weight collection starts, and headerItemChange is called on every updateEntityData.
 */
class OrderDetailController(aty: AppCompatActivity, transNo: String, orderKind: OrderKind, headerItemChange: (OrderHeadEntity) -> Unit = {}) {

    val uiState: BaseOrderDetailState = BaseOrderDetailState()

    // Starts as a default OrderHeadEntity; orderView gets only the read-only view, so it sees
    // header changes only through updateEntityData.
    private val _entityState = MutableStateFlow(OrderHeadEntity())

    private val entityState: StateFlow<OrderHeadEntity> = _entityState

    val entityData: OrderHeadEntity
        get() = _entityState.value

    val orderView = OrderDetailView(aty, entityState)

    private var itemClick: ItemViewClickCall? = null
    private var itemClick2: ItemViewClickCall? = null

    // Gives the per-row sub-quantity behind the piece total, by default pcs parsed with getQty2.
    // Both managers read this field on each call, so a replacement set later applies to the
    // summaries that follow.
    private var summaryConvert: ISummary<DetailBean> = object : ISummary<DetailBean> {
        override fun convertSubQty(item: DetailBean): Double {
            return PriceNumberHelper.getQty2(item.pcs)
        }
    }


    fun setSummaryConvert(convert: ISummary<DetailBean>) {
        this.summaryConvert = convert
    }

    // By default every list event is dropped; both managers forward to whichever listener is
    // current when the event fires.
    private var itemChange: IListChange<DetailBean> = object : IListChange<DetailBean> {
        override fun listChanged(type: ChangeType, target: DetailBean?) {
            // no-op by default
        }
    }




    fun setItemChangeCall(call: IListChange<DetailBean>) {
        this.itemChange = call
    }

    fun setItemClickCall(call: ItemViewClickCall) {
        this.itemClick = call
    }

    fun setItemClickCall2(call: ItemViewClickCall) {
        this.itemClick2 = call
    }

    private var headerItemChange: (OrderHeadEntity) -> Unit = headerItemChange
    private val kind: OrderKind = orderKind

    // Both stay null until configureDifferenceFilter; the convert may stay null even then.
    private var mathDifferenceHelper: MathDifferenceHelper2<DetailBean>? = null
    private var mathQtyConvert: Convert<DetailBean, String>? = null

    // Only configureDifferenceFilter sets this to true, and nothing here sets it back; it gates
    // switching and calculation.
    var isDifferenceFilterEnabled = false
        private set

    var isShowingDifferenceOnly = false
        private set


    // By default two rows merge only when the existing row has a blank resItem and both share
    // trimmed itemId, itemSubno and unitNo and equal prices after getPrice2.
    private var mergeStrategy: ItemMergeStrategy<DetailBean, DetailBean> = object : ItemMergeStrategy<DetailBean, DetailBean> {

        override fun doMerge(mergedItem: DetailBean, willAddOrChangeItem: DetailBean) {
            // an empty or zero quantity counts as one piece
            val actualQty = if (PriceNumberHelper.getQty2(willAddOrChangeItem.acturalQty) == 0.0) "1" else willAddOrChangeItem.acturalQty
            // For example, merging an incoming row with an empty quantity into a row holding "2"
            // passes "2" and "1" to sumQty.
            mergedItem.acturalQty = PriceNumberHelper.sumQty(mergedItem.acturalQty, actualQty)
            // pcs is worked out again from the new total and psSpec, so it never keeps the
            // pre-merge count.
            mergedItem.pcs = PriceNumberHelper.divQty(mergedItem.acturalQty, mergedItem.psSpec)
            // The price is applied after both quantities change, so amounts come from the merged
            // quantity and the row's own acturalPrice.
            DetailBeanCalc.applyPrice(mergedItem, mergedItem.acturalPrice)
        }

        override fun isMerge(otherItem: DetailBean, willAddOrChangeItem: DetailBean): Boolean {
            return CommonUtils.isEmpty(otherItem.resItem.trim())
                    && otherItem.itemId.trim() == willAddOrChangeItem.itemId.trim()
                    && otherItem.itemSubno.trim() == willAddOrChangeItem.itemSubno.trim()
                    && otherItem.unitNo.trim() == willAddOrChangeItem.unitNo.trim()
                    && PriceNumberHelper.getPrice2(otherItem.acturalPrice) == PriceNumberHelper.getPrice2(willAddOrChangeItem.acturalPrice)
        }
    }


    fun setMergeStrategy(strategy: ItemMergeStrategy<DetailBean, DetailBean>) {
        this.mergeStrategy = strategy
    }


    // Acts only when the current primary adapter is a DifferenceDetailAdapter; otherwise, and for
    // adapter2 always, nothing happens.
    fun enableDifferenceDisplay() {
        (adapter as? DifferenceDetailAdapter)?.openDifference()
    }

    fun initShopCartFragment() {
        // Only in the wide layout is the item fragment set up; weight readings are then collected
        // only for kinds that need them, and each reading is passed to refreshWeightMsg.
        if (CartPrefs.screenOrientation) {
            orderView.initItemFragment()
            if (OrderWeightUtil.needGetWeight(kind)) {
                OrderWeightUtil.startCollection { orderView.refreshWeightMsg(it) }
            }
        }
    }

    // Default primary adapter, replaceable through setAdapter; its ConvertHelper is built on the
    // first bind, so aty and transNo are used only then.
    private var adapter: DetailAdapter<DetailBean, BaseViewHolder> = object : DetailAdapter<DetailBean, BaseViewHolder>(R.layout.item_order_detail_goods, emptyList()) {

        val convertHelper: ConvertHelper<DetailBean> by lazy {
            ConvertHelper<DetailBean>(aty)
                .apply {
                    setSheetType(transNo)
                }
        }


        override fun onConvert(helper: BaseViewHolder?, item: DetailBean) {
            convertHelper.onConvert(helper, item)

        }

    }

    // Separate default adapter for the second list, with its own lazily built ConvertHelper.
    private var adapter2: DetailAdapter<DetailBean, BaseViewHolder> = object : DetailAdapter<DetailBean, BaseViewHolder>(R.layout.item_order_detail_goods, emptyList()) {

        val convertHelper: ConvertHelper<DetailBean> by lazy {
            ConvertHelper<DetailBean>(aty)
                .apply {
                    setSheetType(transNo)
                }
        }


        override fun onConvert(helper: BaseViewHolder?, item: DetailBean) {
            convertHelper.onConvert(helper, item)

        }

    }

    // Bound to the adapter present at construction; totals go to summaryState, and merges, events
    // and sub-quantities go to the current strategy fields.
    val listManager = object : AbsListManager(adapter) {
        override fun summary(term: String, piece: String, money: String) {
            uiState.summaryState.value = SummaryState(term, piece, money)
        }

        override fun listChanged(type: ChangeType, target: DetailBean?) {
            itemChange.listChanged(type, target)
        }

        override fun isMerge(source: DetailBean, detailBean: DetailBean): Boolean {
            return mergeStrategy.isMerge(source, detailBean)
        }

        override fun doMerge(source: DetailBean, target: DetailBean) {
            mergeStrategy.doMerge(source, target)
        }

        override fun getSubQty(item: DetailBean): Double {
            return summaryConvert.convertSubQty(item)
        }
    }

    // Same wiring as listManager, but its totals go to summaryState2.
    val listManager2 = object : AbsListManager(adapter2) {

        override fun summary(term: String, piece: String, money: String) {
            uiState.summaryState2.value = SummaryState(term, piece, money)
        }

        override fun listChanged(type: ChangeType, target: DetailBean?) {
            itemChange.listChanged(type, target)
        }

        override fun isMerge(source: DetailBean, detailBean: DetailBean): Boolean {
            return mergeStrategy.isMerge(source, detailBean)
        }

        override fun doMerge(source: DetailBean, target: DetailBean) {
            mergeStrategy.doMerge(source, target)
        }

        override fun getSubQty(item: DetailBean): Double {
            return summaryConvert.convertSubQty(item)
        }
    }


    init {
        initShopCartFragment()
        // Rows are dispatched by view tag, and the click call is read at click time, so
        // setItemClickCall can come after construction; unknown tags or a missing call do nothing.
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.tag) {
                "tag_item_content_del" -> itemClick?.itemDelete(position)
                "tag_item_content" -> itemClick?.itemClick(position)
            }
        }
        adapter2.setOnItemChildClickListener { _, view, position ->
            when (view.tag) {
                "tag_item_content_del" -> itemClick2?.itemDelete(position)
                "tag_item_content" -> itemClick2?.itemClick(position)
            }
        }
        // Tied to the activity's lifecycle, so updates stop when it is destroyed.
        uiState.orderHeadLiveData.observe(aty) {
            // 11dp vertical padding on the header unless it is collapsed or the wide layout is used
            val padding = if (it == true || CartPrefs.screenOrientation) 0 else (11f * Resources.getSystem().displayMetrics.density).toInt()
            orderView.header?.setPadding(0, padding, 0, padding)
            // 5 = scroll | enterAlways
            (orderView.appBar?.layoutParams as AppBarLayout.LayoutParams?)?.scrollFlags = if (it == true) 5 else 0
            // Only the wide layout hides vHeader when the value is false.
            if (CartPrefs.screenOrientation) {
                orderView.vHeader?.visibility = if (!it) View.GONE else View.VISIBLE
            }
        }
    }

    fun setAdapter(adapter: DetailAdapter<DetailBean, BaseViewHolder>) {
        // The manager must be given the same adapter, or totals and notifications would target the
        // old one.
        this.adapter = adapter
        this.listManager.setAdapter(adapter)
        // The click dispatch is registered again on the new adapter so its tags still reach
        // itemClick.
        this.adapter.setOnItemChildClickListener { _, view, position ->
            when (view.tag) {
                "tag_item_content_del" -> itemClick?.itemDelete(position)
                "tag_item_content" -> itemClick?.itemClick(position)
            }
        }
    }

    fun setAdapter2(adapter: DetailAdapter<DetailBean, BaseViewHolder>) {
        this.adapter2 = adapter
        this.listManager2.setAdapter(adapter)
        this.adapter2.setOnItemChildClickListener { _, view, position ->
            when (view.tag) {
                "tag_item_content_del" -> itemClick2?.itemDelete(position)
                "tag_item_content" -> itemClick2?.itemClick(position)
            }
        }
    }

    fun updateEntityData(entity: OrderHeadEntity) {
        // The state is published before the callback, so the callback already sees the new entity
        // in entityData.
        _entityState.value = entity
        headerItemChange.invoke(entity)
    }

    fun setHeaderItemChange(call: (OrderHeadEntity) -> Unit) {
        this.headerItemChange = call
    }

    // Calling this again replaces the helper and convert; a null convert is passed on to math as
    // it is.
    fun configureDifferenceFilter(helper: MathDifferenceHelper2<DetailBean>, convert: Convert<DetailBean, String>? = null) {
        mathDifferenceHelper = helper
        mathQtyConvert = convert
        isDifferenceFilterEnabled = true
    }


    // Only the primary adapter, and only a DifferenceDetailAdapter, switches mode; both lists are
    // still refreshed.
    private fun applyDifferenceFilter() {
        (adapter as? DifferenceDetailAdapter)?.switchShowDifference(isShowingDifferenceOnly)
        listManager.notifyDataChange()
        listManager2.notifyDataChange()
    }


    fun switchDifferenceFilter(showDifferenceOnly: Boolean) {
        // Ignored until configured; otherwise the flag is stored before it is applied.
        if (isDifferenceFilterEnabled.not()) return
        isShowingDifferenceOnly = showDifferenceOnly
        applyDifferenceFilter()
    }

    fun calculateDifference(onComplete: (Int, Int, Int) -> Unit = { _, _, _ -> }) {
        if (isDifferenceFilterEnabled) {
            // Only the primary list is measured. After math reports back, the list is refreshed,
            // and if only differences are shown the filter is applied again so changed rows are
            // sorted out anew; the three ints go to onComplete unchanged. When not enabled,
            // onComplete is never called.
            mathDifferenceHelper?.math(listManager.getList(), mathQtyConvert) { first, second, third ->
                listManager.notifyDataChange()
                if (isShowingDifferenceOnly) {
                    applyDifferenceFilter()
                }
                onComplete(first, second, third)
            }
        }
    }

    fun resetDifferenceFilter() {
        // When configured, the filter returns to showing all rows; otherwise both lists are just
        // refreshed.
        if (isDifferenceFilterEnabled) {
            isShowingDifferenceOnly = false
            applyDifferenceFilter()
        } else {
            listManager.notifyDataChange()
            listManager2.notifyDataChange()
        }
    }
}
