/*
 * Shows a paged, searchable list of goods with their price markup, driven by
 * `PurchaseGoodsPropertyViewModel`. The view model's `goodsList` flow feeds the adapter: a Reload
 * replaces the rows and a NextPage appends them. Tapping a row opens a price strategy dialog, and
 * tapping its info button opens a detail screen. In both cases the edited fields are written back
 * into the same list item and only that row is rebound. The title bar can switch the delivery
 * center. `initData` must attach the adapter before it starts the first load, so that the flow
 * collector exists when results arrive.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.ActivityPurchaseGoodsPropertySearchBinding
import com.garsavel.merchantassistant.net.request.GetPriceMarkupGoodsListResponse
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseSelectDeliveryCenterDialog
import com.garsavel.merchantassistant.ui.view.EmptyViewFactory
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout
import com.garsavel.merchantassistant.ui.view.itemDecoration.LinearDividerItemDecoration
import com.garsavel.merchantassistant.util.ktExpand.isNotEmpty
import com.garsavel.merchantassistant.util.ktExpand.getKMDrawable
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import com.library.base.base.BaseVHAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.util.bindToLifecycle

@AndroidEntryPoint
class PurchaseGoodsPropertySearchActivity : Hilt_PurchaseGoodsPropertySearchActivity() {

    private val viewModel by viewModels<PurchaseGoodsPropertyViewModel>()

    private val binding by lazy { ActivityPurchaseGoodsPropertySearchBinding.inflate(layoutInflater) }

    private fun createEmptyView(): View {
        return EmptyViewFactory.create(getKMString(R.string.empty_view_normal))
    }

    private fun initAdapter() {
        val goodsAdapter = object : BaseVHAdapter<GetPriceMarkupGoodsListResponse>(
            R.layout.item_purchase_goods_property, emptyList()
        ) {

            // Read in `convert`, so it must be set before the adapter is attached to take effect
            // on the first bind.
            var isSwipeEnable: Boolean = true
            // -1 means no row is highlighted.
            var selectPos = -1

            // Does not notify anything, because it is only called right before `setNewData`, which
            // rebinds every row anyway.
            fun resetPos() {
                selectPos = -1
            }

            // Rebinds only the previous and the new row. For example, moving from row 1 to row 3
            // redraws rows 1 and 3. The size checks skip an index that no longer exists after the
            // list shrank.
            fun setPos(pos: Int) {
                val lastSelectPos = selectPos
                selectPos = pos
                if (lastSelectPos != -1 && lastSelectPos < data.size) {
                    notifyItemChanged(lastSelectPos)
                }
                if (pos != -1 && pos < data.size) {
                    notifyItemChanged(pos)
                }
            }

            override fun convert(helper: BaseViewHolder, item: GetPriceMarkupGoodsListResponse) {
                // Compares against `layoutPosition`, so the highlight follows the row's current
                // place in the list.
                if (selectPos == helper.layoutPosition) {
                    //被点击的position Item展示为灰色，表示已被选择
                    helper.setBackgroundRes(R.id.cl_layout, R.color.item_select_bg)
                } else {
                    //未选中时恢复默认背景
                    helper.setBackgroundRes(
                        R.id.cl_layout,
                        R.drawable.selector_chart_detail_order_list_item_click
                    )
                }
                val priceAdd = item.getPriceAddDetail()
                helper.setText(R.id.goodsName, item.ItemName)
                    .setText(R.id.tv_itemSize, item.getItemSize())
                    .setText(R.id.tv_price_add, priceAdd)
                    .setGone(R.id.tv_price_add, isNotEmpty(priceAdd))
                    .setGone(R.id.tv_double_unit, item.DoubleUnit == "1")
                    .setGone(R.id.tv_calibrate_item, item.CalibrateItem == "1")
                    .addOnClickListener(R.id.btn_info)
                    .addOnClickListener(R.id.cl_layout)
                helper.getView<SwipeMenuLayout>(R.id.swipe_menu_layout)
                    .setSwipeEnable(isSwipeEnable)
            }

        }
        // Highlights the tapped row before dispatching, so both the row and the info button mark
        // it as selected.
        goodsAdapter.setOnItemChildClickListener { adapter, view, position ->
            goodsAdapter.setPos(position)
            when (view.id) {
                R.id.cl_layout -> {
                    // The clicked position is passed along so the callbacks can later rebind
                    // exactly this row.
                    showPriceStrategyDialog(goodsAdapter.data[position], position)
                }
                R.id.btn_info -> {
                    jumpGoodsPropertyDetailAty(goodsAdapter.data[position], position)
                }
            }
        }
        goodsAdapter.setEmptyView(createEmptyView())
        getKMDrawable(R.drawable.divider_with_15_padding)?.let {
            binding.rvGoodsList.addItemDecoration(LinearDividerItemDecoration(1, it))
        }
        // The same extra is read again in `initData` and by the view model as `custType`.
        val custType = intent.getStringExtra("CustType")
        // The double negation cancels out, so swiping is enabled only when `CustType` is missing
        // or empty. For example, with "1" swiping is off.
        goodsAdapter.isSwipeEnable = !(!custType.isNullOrEmpty())
        binding.rvGoodsList.adapter = goodsAdapter
        // Paging is only driven by load-more. Pull-to-refresh is disabled just below.
        binding.refreshLayout.setOnLoadMoreListener { //加载下一页
            viewModel.searchPriceMarkupGoodsList(
                loadType = LoadType.NextPage
            )
        }
        binding.refreshLayout.setEnableRefresh(false)
        lifecycleScope.launch {
            // Collection runs in `lifecycleScope`, so it stops when the activity is destroyed.
            viewModel.goodsList.collect { derivativeListState ->
                when (derivativeListState.loadType) {
                    LoadType.Reload -> {
                        // Clears the old highlight first, so its index is not applied to the rows
                        // of a new search.
                        goodsAdapter.resetPos()
                        goodsAdapter.setNewData(derivativeListState.curPageGoodsList)
                        binding.rvGoodsList.scrollToPosition(0)
                        // Ends any pending load-more before deciding whether more pages exist.
                        binding.refreshLayout.finishLoadMore(true)
                        // A page of fewer than 20 items is treated as the last one. For example,
                        // 12 results stop loading more, while exactly 20 re-enable it and clear a
                        // "no more data" state left by an earlier search.
                        if (derivativeListState.curPageGoodsList.size < 20) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.setEnableLoadMore(true)
                            binding.refreshLayout.setNoMoreData(false)
                        }
                    }
                    LoadType.NextPage -> {
                        // Appends to the current list without touching the selection, so the
                        // highlighted index stays valid.
                        goodsAdapter.addData(derivativeListState.curPageGoodsList)
                        if (derivativeListState.curPageGoodsList.size < 20) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishLoadMore(true)
                        }
                    }
                }
            }
        }
    }

    private fun showDeliveryCenterList() {
        // The progress subscriber is bound to this activity's lifecycle. The callback receives the
        // loaded list as its receiver, so `isEmpty()` and `this` refer to that list.
        viewModel.loadDeliveryCenterList()
            .bindToLifecycle(this)
            .subscribe(
                ProgressSubscriber<List<GetFreashPrBillPsBranchResp>>(this).ktCallback {
                    if (isEmpty()) {
                        showToast("当前操作员没有配送中心")
                    } else {
                        showDeliveryCenterSelectDialog(this)
                    }
                }
            )
    }

    private fun showDeliveryCenterSelectDialog(data: List<GetFreashPrBillPsBranchResp>) {
        if (data.isNotEmpty()) {
            // The current selection is rebuilt from the branch number and name held by the view
            // model, so the dialog can mark it.
            FreshPurchaseSelectDeliveryCenterDialog(
                this,
                GetFreashPrBillPsBranchResp(
                    viewModel.deliveryBranchNo,
                    viewModel.deliveryBranchName
                ),
                data) {
                viewModel.switchDeliveryCenter(it, this, true)
            }.show()
        }
    }

    private fun showPriceStrategyDialog(item: GetPriceMarkupGoodsListResponse, position: Int) {
        // Returns early unless the ERP version is YuShang or a customer type is set. Otherwise
        // tapping a row only highlights it.
        if (!(ErpVersionType.isYuShang() || !viewModel.custType.isNullOrEmpty())) return
        val dialog = PurchaseGoodsPropertyDialog(item) { type, value ->
            viewModel.savePriceMarkup(item, type, value) {
                item.PriceType = type
                item.PriceAdd = value
                binding.rvGoodsList.adapter?.notifyItemChanged(position)
            }
        }
        dialog.showNow(this)
    }

    private fun jumpGoodsPropertyDetailAty(item: GetPriceMarkupGoodsListResponse, position: Int) {
        val intent = Intent(this, PurchaseGoodsPropertyDetailActivity::class.java)
        // The item travels as a serializable extra, and the result comes back under the same key.
        intent.putExtra("DeliveryPriceStrategySetDetailKey", item)
        startActivityForResult(intent) {
            if (it.resultCode == Activity.RESULT_OK) {
                val resultIntent = it.data
                if (resultIntent != null) {
                    val data = resultIntent.getSerializableExtra("DeliveryPriceStrategySetDetailKey") as GetPriceMarkupGoodsListResponse
                    // Only these three fields are copied back into the existing list item. Other
                    // changes made on the detail screen are not reflected in the list.
                    item.StockPcs = data.StockPcs
                    item.DoubleUnit = data.DoubleUnit
                    item.CalibrateItem = data.CalibrateItem
                }
            }
            //刷新list
            binding.rvGoodsList.adapter?.notifyItemChanged(position)
        }
    }

    override fun initData() {
        // The binding is lazy, so the layout is inflated here on first access.
        setContentView(binding.root)
        this.subscribeShowLoading(viewModel.showDialog)
        binding.titleView.setContent {
            PurchaseGoodsPropertySearchScreen(
                { finish() },
                { showDeliveryCenterList() }
            )
        }
        // Must run before the load below, so the collector and adapter are in place for the first
        // Reload.
        initAdapter()
        val deliveryNo = intent.getStringExtra("CustNo")
        val custType = intent.getStringExtra("CustType")
        // Without a customer type, the default delivery center is loaded. Otherwise wholesale
        // goods prices are loaded for the customer named in the intent extras.
        if (custType.isNullOrEmpty()) viewModel.loadDefaultDeliveryCenter(this, true) else viewModel.loadWholesaleGoodsPrice(this, intent.getStringExtra("CustName"), deliveryNo, custType)
    }
}
