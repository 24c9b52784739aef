/*
 * Shows the goods of a fresh-purchase sheet as two vertical lists that scroll together: a name
 * column on the left and detail columns on the right. The caller passes the goods through the
 * companion's shared list. Its class name, stored in the intent, decides which tab views, filters
 * and cost column apply. Each tab selection reruns updateSelected, which filters the shared list
 * and feeds the same result to both adapters. A generation counter ensures that only the most
 * recently started instance clears the shared list when it is destroyed.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnScrollListener

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityGenerateGoodsListBinding
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseInStorageActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GoodsBean
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.GenerateFreshPurchaseActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.GoodsDetailListAdapter
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.GoodsNameListAdapter
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.filterAllPurchase
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.filterPartPurchase
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.filterReceive
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.filterWaitPurchase
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.filterWaitReceive
import com.garsavel.merchantassistant.ui.view.ObservableScrollView
import com.garsavel.merchantassistant.ui.view.itemDecoration.LinearDividerItemDecoration
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMDrawable

class GenerateGoodsListActivity : BaseActivity() {

    companion object {
        private const val KEY_FROM_ATY_CLASS_NAME = "KEY_FROM_ATY_CLASS_NAME"
        /**
         * Goods are handed over through this list, which every instance shares. startActivity
         * replaces its contents and onDestroy of the latest instance empties it.
         */
        private val staticGoodsList = ArrayList<GoodsBean>()
        /**
         * Incremented on each startActivity call. Each instance copies it into ownGeneration when
         * constructed, so onDestroy can tell whether a newer launch has refilled the list.
         */
        private var goodsGeneration = 0

        fun startActivity(aty: Context, sheetNo: String, goodsList: List<GoodsBean>) {
            staticGoodsList.clear()
            staticGoodsList.addAll(goodsList)
            goodsGeneration++
            Intent(aty, GenerateGoodsListActivity::class.java).apply {
                // Only the caller's class name is stored. A caller other than the two generate
                // activities gets no tabs and always an empty list.
                putExtra(KEY_FROM_ATY_CLASS_NAME, aty::class.java.name)
                putExtra("SheetNo", sheetNo)
            }.run { aty.startActivity(this) }
        }
    }

    private val binding by lazy { ActivityGenerateGoodsListBinding.inflate(layoutInflater) }
    private var selected = 0
    /**
     * Example: the first launch sets the counter to 1 and instance A keeps 1. A second launch sets
     * it to 2, so destroying A afterwards leaves the second instance's goods in place.
     */
    private val ownGeneration = goodsGeneration

    private val firstColumnAdapter = GoodsNameListAdapter()
    private val contentAdapter = GoodsDetailListAdapter()

    private fun initAdapter() {
        //双向绑定
        val scrollListeners = ArrayList<OnScrollListener>().apply {
            //左右RV❗️❗️❗️❗️❗️❗️❗️❗️❗️❗️❗️❗️❗️❗️❗️❗️❗️❗️❗️❗️❗️❗️❗️❗️❗️❗️❗️❗️❗️❗️
            add(object : OnScrollListener(){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    binding.rvRight.run {
                        removeOnScrollListener(get(1))
                        scrollBy(dx, dy)
                        addOnScrollListener(get(1))
                    }
                }
            })
            // Mirrors the first listener: right-list scrolls are copied to rvLeft while rvLeft's
            // listener is detached.
            add(object : OnScrollListener(){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    binding.rvLeft.run {
                        removeOnScrollListener(get(0))
                        scrollBy(dx, dy)
                        addOnScrollListener(get(0))
                    }
                }
            })
        }

        binding.rvLeft.addOnScrollListener(scrollListeners[0])
        binding.rvRight.addOnScrollListener(scrollListeners[1])

        getKMDrawable(R.drawable.divider_no_padding)?.apply {
            binding.rvLeft.addItemDecoration(LinearDividerItemDecoration(LinearLayout.VERTICAL, this))
            binding.rvRight.addItemDecoration(LinearDividerItemDecoration(LinearLayout.VERTICAL, this))
        }

        binding.rvLeft.adapter = this.firstColumnAdapter
        binding.rvRight.adapter = this.contentAdapter
    }

    /**
     * Maps the tab index to a filter based on the caller. From the purchase screen, 0, 1 and 2
     * select waiting, partly purchased and fully purchased goods. From the in-storage screen, 0
     * and 1 select waiting and received goods. Any other index or caller yields an empty list,
     * which shows the empty view. Both adapters get the same list, so left and right rows stay in
     * step.
     */
    private fun updateSelected(temp: Int) {
        selected = temp
        val showList = when (intent.getStringExtra(KEY_FROM_ATY_CLASS_NAME)) {
            GenerateFreshPurchaseActivity::class.java.name -> when (temp) {
                0 -> staticGoodsList.filterWaitPurchase()
                1 -> staticGoodsList.filterPartPurchase()
                2 -> staticGoodsList.filterAllPurchase()
                else -> emptyList()
            }
            GenerateFreshPurchaseInStorageActivity::class.java.name -> when (temp) {
                0 -> staticGoodsList.filterWaitReceive()
                1 -> staticGoodsList.filterReceive()
                else -> emptyList()
            }
            else -> emptyList()
        }

        binding.flEmptyView.visibility = if (showList.isEmpty()) View.VISIBLE else View.GONE
        firstColumnAdapter.setNewData(showList)
        contentAdapter.setNewData(showList)
    }

    override fun initData() {
        setContentView(binding.root)

        // The tab views receive the shared list and report the tapped tab index back through
        // updateSelected.
        binding.cvTabViews.setContent {
            when (intent.getStringExtra(KEY_FROM_ATY_CLASS_NAME)) {
                GenerateFreshPurchaseActivity::class.java.name ->
                    PurchaseTabViews(staticGoodsList) { updateSelected(it) }
                GenerateFreshPurchaseInStorageActivity::class.java.name ->
                    ReceiveTabViews(staticGoodsList) { updateSelected(it) }
                else -> {}
            }
        }

        binding.top.tvTitle.text = "商品明细"

        binding.top.ivBack.click { finish() }

        val isReceive = intent.getStringExtra(KEY_FROM_ATY_CLASS_NAME) == GenerateFreshPurchaseInStorageActivity::class.java.name
        // The cost header appears only when receiving on the ERP types checked here, while the
        // adapter's showCost follows isReceive alone.
        binding.tvCost.visibility = if (ErpVersionType.isZhiHaiJingOrYunJing() && isReceive) View.VISIBLE else View.GONE
        contentAdapter.showCost = isReceive

        // 初始化列表
        initAdapter()
        initScrollLine()

        // Runs after initAdapter so both adapters are already attached, and loads tab 0 as the
        // initial selection.
        updateSelected(temp = 0)
    }

    /**双向滚动的列表为什么不滚动,加一个指示线表明列表在滚动。
     * */
    private fun initScrollLine() {
        binding.scrollView.setOnScrollListener(object : ObservableScrollView.OnScrollListener {
            override fun onScroll(
                view: ObservableScrollView,
                isTouchScroll: Boolean,
                l: Int,
                t: Int,
                oldl: Int,
                oldt: Int
            ) {
            }

            override fun onScrollStateChanged(view: ObservableScrollView, scrollState: Int) {
                // The line is hidden at state 0 and shown at 1 or 2. Any other state leaves it as
                // it was.
                if (scrollState == 0) {
                    binding.viewScroll.visibility = View.GONE
                } else if (1 == scrollState || 2 == scrollState) {
                    binding.viewScroll.visibility = View.VISIBLE
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // On a configuration change the recreated instance still needs the list, and after a newer
        // launch the newer instance owns it, so neither case clears it.
        if (!isChangingConfigurations && ownGeneration == goodsGeneration) staticGoodsList.clear()
    }
}
