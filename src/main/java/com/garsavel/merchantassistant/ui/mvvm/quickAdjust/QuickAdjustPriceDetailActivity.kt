/*
 * Shows adjust-price rows from the view model as two lists that scroll together: item names on the
 * left and price columns on the right, under a horizontal header. Every loaded row is kept in
 * mAllList; showList filters it by the profit-rate box and gives the same rows to both adapters in
 * the same order. createPricingSheet reads mAllList rather than the filtered rows, turns the rows
 * that qualify into DetailBean entries, and opens the pricing sheet screen, closing this one.
 */
package com.garsavel.merchantassistant.ui.mvvm.quickAdjust

import android.content.Intent
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.ActivityQuickAdjustDetailBinding
import com.garsavel.merchantassistant.net.response.BranchBean
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.mvp.ui.activity.GoodsPricingDetailActivity
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.ui.view.ObservableScrollView
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import app.util.CommonUtils
import java.io.Serializable

/**
 * 快速调价明细：左侧商品名称，右侧进价、零售价与会员价，两列表联动滚动；生成后进入调价单。
 */
class QuickAdjustPriceDetailActivity :
    BaseVMActivity<QuickAdjustPriceModel, ActivityQuickAdjustDetailBinding>() {

    // Price watchers of PriceAdapter, keyed by adapter position plus "SalePrice" or "VipPrice".
    val mTextChangedListenerMap = HashMap<String, TextWatcher>()
    /**
     * Unfiltered rows of the last detail result, replaced as a whole on every result.
     */
    private val mAllList = ArrayList<FreshAdjustPriceData.GetDetail>()
    private lateinit var leftAdapter: TopAdapter
    private lateinit var priceAdapter: PriceAdapter
    /**
     * Taken from the intent and passed on unchanged to the pricing sheet screen.
     */
    private var mBranchList: ArrayList<BranchBean>? = null
    // The screen edits sale and VIP prices only.
    private val mRange = QuickAdjustPriceRange(sale = true, vip = true, ps = false)

    override fun initView() {
        vBinding.top.tvTitle.text = "快速调价"
        vBinding.top.ivBack.click { finish() }
        vBinding.titleTextView.text = "商品名称"
        // as? gives null when the extra is missing or of another type.
        mBranchList = intent.getSerializableExtra("branchList") as? ArrayList<BranchBean>
        vBinding.topRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        vBinding.topRecyclerView.adapter = TopAdapter(
            listOf("进价", "新进价", "零售价", "新零售价", "建议零售价", "加价率", "原毛利率", "新毛利率",
                "会员价", "新会员价", "建议会员价", "加价率", "原毛利率", "新毛利率"),
            R.layout.item_fresh_price_adjust_title
        )
        // Starts empty; showList fills it with the names of the filtered rows.
        leftAdapter = TopAdapter(ArrayList(), R.layout.item_fresh_price_adjust_name)
        vBinding.leftRecyclerView.layoutManager = LinearLayoutManager(this)
        vBinding.leftRecyclerView.adapter = leftAdapter
        priceAdapter = PriceAdapter(this, R.layout.item_fresh_price_adjust_price)
        vBinding.contentRecyclerView.layoutManager = LinearLayoutManager(this)
        vBinding.contentRecyclerView.adapter = priceAdapter
        initRecyclerViewScroll()
        vBinding.scrollView.setOnScrollListener(object : ObservableScrollView.OnScrollListener {
            override fun onScroll(view: ObservableScrollView?, firstVisibleItem: Boolean, visibleItemCount: Int,
                                  totalItemCount: Int, firstVisibleHeight: Int, visibleRange: Int) {
            }

            override fun onScrollStateChanged(view: ObservableScrollView?, scrollState: Int) {
                // viewScroll is shown while the scroll view moves and hidden once it is idle.
                vBinding.viewScroll.visibility = if (RecyclerView.SCROLL_STATE_IDLE == scrollState) View.GONE else View.VISIBLE
            }
        })
        // The filter holds a profit-rate threshold; an empty or zero value shows every item.
        vBinding.etFilter.addTextChangedListener(object : KmTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The list is filtered again on every change to the box.
                showList()
            }
        })
        vBinding.tvCreate.click { createPricingSheet() }
        val postDetail = intent.getSerializableExtra("intent_serializable") as? FreshAdjustPriceData.PostDetail
        if (postDetail != null) {
            // Without the intent_serializable extra no request is made and both lists stay empty.
            vModel.getFreshPriceAdjustDetail(intent.getBooleanExtra("intent_bool", false), postDetail)
        }
    }

    override fun observeData() {
        vModel.getDetailData().observe(this) {
            // Clearing first means a result with a null list empties the screen instead of keeping
            // the old rows.
            mAllList.clear()
            it.list?.let { list -> mAllList.addAll(list) }
            showList()
        }
    }

    private fun showList() {
        val threshold = CommonUtils.parseDoubleSafe(vBinding.etFilter.text.toString())
        // Rows failing the filter disappear from both lists but stay in mAllList.
        val list = mAllList.filter { QuickAdjustPriceHelper.matchesProfitRateFilter(it, mRange, threshold) }
        // Watchers are keyed by position, so they are dropped whenever the rows change.
        mTextChangedListenerMap.clear()
        // Both adapters get the same filtered list, so row i on the left names the item of row i
        // on the right.
        leftAdapter.setNewData(list.map { it.itemName })
        priceAdapter.setNewData(list.toMutableList())
    }

    //左右两个列表联动
    private fun initRecyclerViewScroll() {
        // Each listener removes the other list's listener, scrolls that list by the same amount
        // and adds it back. Without this, each scrollBy would trigger the partner's listener and
        // the lists would keep scrolling each other; e.g. dragging the left list by dy 30 moves
        // the right list by 30 exactly once.
        val onScrollListeners = arrayOfNulls<RecyclerView.OnScrollListener>(2)
        onScrollListeners[0] = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                vBinding.contentRecyclerView.removeOnScrollListener(onScrollListeners[1]!!)
                vBinding.contentRecyclerView.scrollBy(dx, dy)
                vBinding.contentRecyclerView.addOnScrollListener(onScrollListeners[1]!!)
            }
        }
        onScrollListeners[1] = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                vBinding.leftRecyclerView.removeOnScrollListener(onScrollListeners[0]!!)
                vBinding.leftRecyclerView.scrollBy(dx, dy)
                vBinding.leftRecyclerView.addOnScrollListener(onScrollListeners[0]!!)
            }
        }
        vBinding.leftRecyclerView.addOnScrollListener(onScrollListeners[0]!!)
        vBinding.contentRecyclerView.addOnScrollListener(onScrollListeners[1]!!)
    }

    //生成调价单
    private fun createPricingSheet() {
        val details = ArrayList<DetailBean>()
        // Filters mAllList, so rows hidden by the profit-rate box are still included when they
        // qualify.
        mAllList.filter { QuickAdjustPriceHelper.shouldCreateAdjustDetail(it, mRange) }.forEach {
            details.add(QuickAdjustPriceHelper.convertToDetailBean(it, mRange, ErpVersionType.isYunFan()))
        }
        if (details.isEmpty()) {
            showToastWithVibrator("没有调整价格的商品")
            return
        }
        // The details go as the DetailBean extra; because this screen finishes after starting the
        // sheet, back does not return here.
        val intent = Intent(this, GoodsPricingDetailActivity::class.java)
        intent.putExtra("intent_bool", true)
        intent.putExtra("branchList", mBranchList as Serializable?)
        intent.putExtra("DetailBean", details)
        intent.putExtra("reference", true)
        startActivity(intent)
        finish()
    }

    /**
     * A warned rate gets the warning look: with isTextColor a colour value for setTextColor,
     * otherwise a colour resource for setBackgroundRes.
     */
    fun isDiff(isTip: Boolean, isTextColor: Boolean): Int {
        // e.g. isDiff(true, false) returns R.color.warning, while isDiff(false, true) returns the
        // resolved main text colour value.
        return if (isTextColor) {
            getKMColor(if (isTip) R.color.red else R.color.main_text_color)
        } else {
            if (isTip) R.color.warning else R.color.transparent
        }
    }

    /**
     * Gross margin in percent: (price - inPrice) / price, to 2 places; "0.00" when a price is blank.
     */
    fun updateGrossProfit(price: String?, inPrice: String?): String {
        // Both strings must be non-blank. The quotient is kept to 4 places before scaling, e.g.
        // price 10, inPrice 8 gives a = 2, b = 0.2, "20.00"; price 3, inPrice 2 gives b = 0.3333,
        // "33.33".
        return if (!price.isNullOrBlank() && !inPrice.isNullOrBlank()) {
            val a = CommonUtils.subtractStrings(price, inPrice)
            val b = CommonUtils.divideWithScale(a, CommonUtils.parseDoubleSafe(price), 4)
            CommonUtils.formatDecimal(b * 100, 2)
        } else {
            "0.00"
        }
    }
}
