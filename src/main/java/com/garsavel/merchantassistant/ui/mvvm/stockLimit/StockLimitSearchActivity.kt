/*
 * Shows a paged list of goods with stock limits for one branch, whose id and name come from the
 * launching intent, and lets the user search it and edit each item's minimum and maximum stock.
 * Searches from the Compose header and load-more requests go to the view model, which posts pages
 * to goodsList tagged with a load type that decides whether the adapter is replaced or appended
 * to. Tapping a row looks the item up by name, fetches its sale report, then opens the limit
 * dialog. Saving sends an update, waits on updateState, and only then patches the row in place and
 * marks the result OK.
 */
package com.garsavel.merchantassistant.ui.mvvm.stockLimit

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.base.product.ProductFactory
import com.garsavel.merchantassistant.bean.SearchBean
import com.garsavel.merchantassistant.databinding.ActivityStockLimitSearchBinding
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.GetReportItemSaleResponseDATA1
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.view.EmptyViewFactory
import com.garsavel.merchantassistant.ui.view.itemDecoration.LinearDividerItemDecoration
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.ktExpand.getKMDrawable
import com.garsavel.merchantassistant.util.ktExpand.getKMString
import dagger.hilt.android.AndroidEntryPoint
import app.util.CommonUtils
import toast.ToastUtils2
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first

@AndroidEntryPoint
class StockLimitSearchActivity : Hilt_StockLimitSearchActivity() {

    /**
     * Inflated lazily on first use, so onCreate can set the header content on titleView before
     * setContentView attaches the root.
     */
    private val binding: ActivityStockLimitSearchBinding by lazy {
        ActivityStockLimitSearchBinding.inflate(layoutInflater)
    }

    private val viewModel: StockLimitViewModel by viewModels()
    private val itemLimitGoodsAdapter by lazy { StockLimitGoodsAdapter() }
    /**
     * Holds the single pending wait for a save result, so a second save in the same screen does
     * not leave an older collector still waiting.
     */
    private var updateStateJob: Job? = null


    /**
     * Refresh is turned off and only load-more stays active, so after the first load, paging moves
     * forward only through NextPage requests.
     */
    override fun initData() {
        initGoodsAdapt()
        //初始化门店
        val branchId = intent.getStringExtra("KEY_SaleOutBranchId")
        val branchName = intent.getStringExtra("KEY_SaleOutBranchName")
        val branchInfo = BranchInfo().apply {
            this.branchId = branchId
            this.branchName = branchName
        }
        viewModel.updateBranchInfo(branchInfo)
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadGoodsList(
                StockLimitViewModel.LoadType.NextPage,
                viewModel.searchContentCache ?: ""
            )
        }
    }


    private fun initGoodsAdapt() {
        itemLimitGoodsAdapter.setEmptyView(EmptyViewFactory.create(getKMString(R.string.empty_view_normal)))
        binding.rvGoodsList.layoutManager = LinearLayoutManager(this@StockLimitSearchActivity)
        getKMDrawable(R.drawable.divider_with_15_padding)?.let { itemDecoration ->
            binding.rvGoodsList.addItemDecoration(
                LinearDividerItemDecoration(
                    LinearLayoutManager.VERTICAL,
                    itemDecoration
                )
            )
        }
        binding.rvGoodsList.adapter = itemLimitGoodsAdapter
        // The click flow runs in stages: a product search by the tapped item's name within the
        // current branch, then a sale report request, then the dialog. Each Rx stream is tied to
        // this activity's lifecycle.
        itemLimitGoodsAdapter.setOnItemClickListener { _, _, i ->
            if (ButtonUtils.isShortFastClick()) return@setOnItemClickListener
            val searchBean = SearchBean().apply {
                branchId = (viewModel.branch.value).branchId
                key = itemLimitGoodsAdapter.getItem(i)?.ItemName
            }
            val searchObservable =
                ProductFactory.instance(activity).createItemSearch()
                    .search(searchBean)
            CommonUtils.bindToLifecycle(searchObservable, this).subscribe { detailBeans ->
                if (detailBeans.isNotEmpty()) {
                    // Only the first match is used, even if the name search returns several
                    // products.
                    val itemId: String = detailBeans[0].itemId
                    val itemCode: String = detailBeans[0].barcode

                    val disposable = viewModel.getReportItemSale(itemId, itemCode)
                    CommonUtils.bindToLifecycle(disposable, this).subscribe(
                        ProgressSubscriber<GetReportItemSaleResponseDATA1>(
                            this
                        ).ktCallback {
                            showStockLimitDialog(
                                itemLimitGoodsAdapter.data[i],
                                detailBeans[0],
                                i,
                                this
                            )
                        })
                } else {
                    // An empty search result ends the flow with a toast naming the item, and no
                    // dialog is shown.
                    ToastUtils2.showText(
                        String.format(
                            getString(R.string.scan_none_goods),
                            itemLimitGoodsAdapter.getItem(i)?.ItemName
                        )
                    )
                }

            }
        }

        lifecycleScope.launch {
            viewModel.goodsList.observe(this@StockLimitSearchActivity){ data->
                when (data.loadType) {

                    // A reload replaces the list and returns to the top. A page of fewer than 20
                    // items, for example 12, marks the end of paging. A full page clears any
                    // earlier no-more-data flag so a user can load more by hand, since auto
                    // load-more is switched off.
                    StockLimitViewModel.LoadType.Reload -> {
                        itemLimitGoodsAdapter.resetPos()
                        itemLimitGoodsAdapter.setNewData(data.curPageGoodsList)
                        binding.rvGoodsList.scrollToPosition(0)
                        binding.refreshLayout.finishLoadMore(true)
                        if (data.curPageGoodsList.size < 20) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.setNoMoreData(false)
                            binding.refreshLayout.setEnableAutoLoadMore(false)
                        }
                    }

                    // Each page is appended. A page shorter than StockLimitData.PAGE_SIZE ends
                    // paging, and a full page only finishes the current load-more.
                    StockLimitViewModel.LoadType.NextPage -> {
                        itemLimitGoodsAdapter.addData(data.curPageGoodsList)
                        if (data.curPageGoodsList.size < StockLimitData.PAGE_SIZE) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishLoadMore(true)
                        }
                    }

                    // Scan results are ignored on this screen.
                    StockLimitViewModel.LoadType.Scan -> {}
                }

            }
        }
    }

    /**
     * The dialog returns the new maximum and minimum. The request carries the current branch id
     * and the item id, and the item may be null here.
     */
    private fun showStockLimitDialog(
        itemDetail: StockLimitData.StockListListResp?,
        detailBean: DetailBean,
        position: Int,
        saleData: GetReportItemSaleResponseDATA1
    ) {
        StockLimitDialog(itemDetail, detailBean, saleData) { maxS, minS ->
            val mStockUpdateReq = StockLimitData.StockUpdateReq().apply {
                BranchNo = (viewModel.branch.value).branchId
                ItemId = itemDetail?.ItemId
                MinQty = minS
                MaxQty = maxS
            }
            viewModel.updateStockLimit(mStockUpdateReq)
            // Each save replaces the previous waiting collector, which acts once, when this save
            // has set isUpdate.
            updateStateJob?.cancel()
            updateStateJob = launch {
                // Suspends until updateState emits a value with isUpdate set. Only then does it
                // copy the saved limits into the list item and redraw just that position.
                viewModel.updateState.first { it.isUpdate }
                itemDetail?.MinQty = minS
                itemDetail?.MaxQty = maxS
                //刷新库存
                binding.rvGoodsList.adapter?.notifyItemChanged(position)
                // RESULT_OK tells the caller that at least one limit was changed.
                setResult(Activity.RESULT_OK)
                ToastUtils2.showResText(R.string.save_success)
            }
        }.showNow(this)
    }

    /**
     * Each keyword from the header starts a new list load, with the keyword passed in as
     * searchContentCache.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleView.setContent {
            StockLimitSearchHeader(model = viewModel) { keyWord ->
                viewModel.loadGoodsList(searchContentCache = keyWord)
            }
        }
        setContentView(binding.root)
    }

}
