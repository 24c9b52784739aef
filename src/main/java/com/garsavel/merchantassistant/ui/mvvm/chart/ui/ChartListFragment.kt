/*
 * Shows a list of report groups, each with a nested grid of report entries that open a detail
 * screen when tapped. Every time the fragment resumes, the view model reloads the list, and the
 * observer in initData passes the response to ChartListAdapter.freshData. That method keeps the
 * sub-entries in subs and the groups as the adapter data. Each group row then takes the
 * sub-entries whose PmenuText matches its own and hands them to its ViewHolder's reusable inner
 * adapter. CartPrefs.screenOrientation decides whether the total line is clickable, whether a grid
 * divider is added, and whether an extra overview entry is appended.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.databinding.FragmentChartListBinding
import com.garsavel.merchantassistant.net.response.GetGrantReportResponse
import com.garsavel.merchantassistant.net.response.GetGrantReportResponseDATA1
import com.garsavel.merchantassistant.net.response.GetGrantReportResponseDATA2
import com.garsavel.merchantassistant.ui.mvvm.chart.viewModel.ChartListViewModel
import com.garsavel.merchantassistant.ui.view.DividerItemDecoration
import com.garsavel.merchantassistant.ui.view.itemDecoration.GridDividerItemDecoration
import com.garsavel.merchantassistant.util.ktExpand.dp
import com.garsavel.merchantassistant.util.ktExpand.getKMDrawable
import dagger.hilt.android.AndroidEntryPoint
import app.config.CartPrefs
import app.util.CommonUtils

@AndroidEntryPoint
class ChartListFragment : Hilt_ChartListFragment() {

    private lateinit var binding: FragmentChartListBinding
    private lateinit var adapter: ChartListAdapter
    private val viewModel by viewModels<ChartListViewModel>()

    companion object {
        @JvmStatic
        fun newInstance(): ChartListFragment {
            val args = Bundle()
            val fragment = ChartListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initData() {
        binding.rv.isNestedScrollingEnabled = false
        binding.rv.setHasFixedSize(true)
        binding.rv.addItemDecoration(
            DividerItemDecoration(
                requireActivity(),
                1,
                getKMDrawable(R.drawable.divider_transport), 12
            )
        )
        adapter = ChartListAdapter()
        // The lambda's own adapter parameter shadows the field, so the body reads the row through
        // this.adapter. The detail screen opens only when the row has a non-blank ShowReport.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tvTotal) {
                if (!this.adapter.data[position].ShowReport.isNullOrBlank())
                    ChartDetailActivity.startActivity(
                        requireActivity(),
                        this.adapter.data[position].PmenuText,
                        this.adapter.data[position].ShowReport ?: ""
                    )
            }
        }
        binding.rv.adapter = adapter

        // freshData is called first, so the empty view is only added on top of the data that was
        // just set. A null or empty RptGroupSet shows the "no report data" placeholder.
        viewModel.chartList.observe(this@ChartListFragment) {
            adapter.freshData(it!!)
            if (it.RptGroupSet.isNullOrEmpty()) {
                adapter.setEmptyView(getEmptyView())
            }
        }

    }

    private fun getEmptyView(): View {
        val emptyView =
            LayoutInflater.from(MyApplication.getContext())
                .inflate(R.layout.layout_no_goods_list_empty_view, null, false)
        val textView = emptyView.findViewById<TextView>(R.id.tv_no_list)
        textView.text = "暂无报表数据"
        return emptyView
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChartListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The list reloads on every resume, not just on the first, so returning from a detail
        // screen refreshes it.
        viewModel.loadChartList()
    }


    inner class ChartListAdapter :
        BaseQuickAdapter<GetGrantReportResponseDATA1, ChartListAdapter.ViewHolder>(R.layout.item_chart_list) {
        private val subs = ArrayList<GetGrantReportResponseDATA2>()
        /**
         * A null RptSubSet or RptGroupSet leaves that part's previous data in place instead of
         * clearing it. If only RptGroupSet arrives, the groups are bound against the old subs.
         */
        fun freshData(newData: GetGrantReportResponse) {
            newData.RptSubSet?.let {
                subs.clear()
                subs.addAll(it)
            }
            newData.RptGroupSet?.let {
                super.setNewData(it)
            }

        }

        override fun convert(helper: ViewHolder, item: GetGrantReportResponseDATA1) {
            helper.setText(R.id.tv_chart_title, item.PmenuText)
            // The ViewHolder stores this value because the overview entries Z1 and Z2 open the
            // detail screen with the group's ShowReport rather than their own text.
            helper.currentShowReport = item.ShowReport

            val tvTotal = helper.getView<TextView>(R.id.tvTotal)
            tvTotal?.let {
                if ("1" == item.ShowTotal) {
                    it.visibility = View.VISIBLE
                    setSpannableString(item, it)
                    // In landscape the total is only displayed. The group's overview is reached
                    // through the appended Z1/Z2 entry instead.
                    if (!CartPrefs.screenOrientation) {
                        helper.addOnClickListener(R.id.tvTotal)
                    }
                } else {
                    it.visibility = View.GONE
                }
            }
            val recyclerView: RecyclerView = helper.getView<RecyclerView>(R.id.rv_chart_list)
            recyclerView.setHasFixedSize(true)
            // Holders are recycled, so setupItemDecoration guards against stacking a new divider
            // on every bind.
            if (CartPrefs.screenOrientation) {
                helper.setupItemDecoration(recyclerView)
            }
            val list =
                ArrayList<GetGrantReportResponseDATA2>()
            // Filters the shared subs to this group by equal PmenuText. A group with no matching
            // entries gets an empty grid.
            for (i1 in subs) {
                if (item.PmenuText == i1.PmenuText) {
                    list.add(i1)
                }
            }
            val itemList = list.toMutableList()
            // In landscape, groups that show a total get one synthetic entry appended. It is added
            // only when PmenuText is exactly one of these two titles, and it opens the overview
            // report.
            if (CartPrefs.screenOrientation && "1" == item.ShowTotal) {
                if (item.PmenuText == "零售分析") {
                    itemList.add(
                        GetGrantReportResponseDATA2(
                            "零售分析",
                            "零售概览",
                            "Z1",
                            "零售关键指标分析"
                        )
                    )
                } else if (item.PmenuText == "批发销售分析") {
                    itemList.add(
                        GetGrantReportResponseDATA2(
                            "批发销售分析",
                            "批发概览",
                            "Z2",
                            "批发关键指标分析"
                        )
                    )
                }
            }
            val chartListItemAdapter =
                helper.resetData(itemList)
            recyclerView.adapter = chartListItemAdapter
        }

        override fun createBaseViewHolder(view: View): ViewHolder {
            return ViewHolder(view)
        }

        private fun setSpannableString(
            item: GetGrantReportResponseDATA1,
            textView: TextView
        ) {
            val screenOrientation = CartPrefs.screenOrientation
            // The spaces pad the count, so BillCount "5" becomes " 5 " with length 3. A null
            // BillCount gives "  ".
            val count = " ${item.BillCount?.trim() ?: ""} "
            val amount = "¥${
                CommonUtils.formatFourDecimals(
                    CommonUtils.parseDoubleSafe(item.SaleAmount)
                )
            }"
            val content = "今日" +
                    count +
                    (if (screenOrientation) "笔" else "笔，") +
                    (if (screenOrientation) "" else amount)
            val string =
                SpannableString(
                    content
                )
            // The count starts at index 2, right after the two characters of 今日. With " 5 " the
            // span covers indices 2 to 5.
            string.setSpan(
                ForegroundColorSpan(Color.parseColor("#0085E5")),
                2,
                (2 + count.length),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // By precedence, amount.length belongs only to the else branch of the end index. In
            // portrait with count " 5 ", the span runs from 7 to 7 plus the amount length and
            // colors the amount. In landscape both ends are 6, so the span is empty, matching the
            // content, which has no amount then.
            string.setSpan(
                ForegroundColorSpan(Color.parseColor("#0085E5")),
                (2 + count.length + if (screenOrientation) "笔".length else "笔，".length),
                (2 + count.length + if (screenOrientation) "笔".length else "笔，".length + amount.length),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            textView.text = string
        }

        /**
         * When true, the grid hides each entry's icon and description, and taps go to
         * NewChartDetailActivity.
         */
        private fun newChart(): Boolean {
            return ErpVersionType.isYuShangOrZhiYing()
                    || ErpVersionType.isYunFan()
                    || ErpVersionType.isYunDing()
                    || ErpVersionType.isXiaoWaSaas()
        }

        inner class ChartListItemAdapter(data: List<GetGrantReportResponseDATA2>) :
            BaseQuickAdapter<GetGrantReportResponseDATA2, BaseViewHolder>(
                R.layout.item_chart_list_item,
                data
            ) {
            override fun convert(helper: BaseViewHolder, item: GetGrantReportResponseDATA2) {

                helper.setText(R.id.tvTitle, item.CmenuText)
                    .setVisible(R.id.line_left, helper.layoutPosition % 2 != 0)
                    .setVisible(
                        R.id.line_right,
                        (helper.layoutPosition + 1) % 2 != 0
                    )
                    .setGone(R.id.iv, newChart())
                    .setImageResource(
                        R.id.iv, ChartIcon.getIconResId(
                            item.PictureName
                        )
                    )
                    .setGone(R.id.tvContent, newChart())
                    .setText(R.id.tvContent, item.MenuDesc ?: "")
            }
        }

        inner class ViewHolder(view: View) : BaseViewHolder(view) {
            /**
             * Set on each bind by convert and read by the click listener for Z1/Z2 entries.
             */
            var currentShowReport: String? = null

            private var itemDecoration: GridDividerItemDecoration? = null

            /**
             * Backing list owned by this holder and passed by reference to the inner adapter.
             * resetData fills it in place so the same adapter can be reused.
             */
            private val data = ArrayList<GetGrantReportResponseDATA2>()

            private val adapter =
                ChartListItemAdapter(data)

            private val listener =
                OnItemClickListener { _, _, position ->
                    val item = data[position]
                    when (item.PictureName) {
                        "Z1", "Z2" -> {
                            ChartDetailActivity.startActivity(
                                mActivity,
                                item.PmenuText,
                                currentShowReport ?: ""
                            )
                        }

                        else -> {
                            if (newChart()) {
                                NewChartDetailActivity.startActivity(
                                    mActivity,
                                    item
                                )
                            } else {
                                ChartDetailActivity.startActivity(
                                    mActivity,
                                    item.PmenuText,
                                    item.CmenuText
                                )
                            }
                        }
                    }

                }


            fun resetData(data: List<GetGrantReportResponseDATA2>): ChartListItemAdapter {
                // Clearing and refilling the shared list, then calling notifyDataSetChanged,
                // reuses one inner adapter per holder instead of creating one per bind. The
                // listener is reassigned each time, but it is always the same object.
                this.data.clear()
                this.data.addAll(data)
                adapter.onItemClickListener = listener
                adapter.notifyDataSetChanged()
                return adapter
            }

            fun setupItemDecoration(recyclerView: RecyclerView) {
                // The decoration is created and added once per holder. Binding the recycled holder
                // again skips this, so dividers don't pile up.
                if (itemDecoration == null) {
                    itemDecoration =
                        GridDividerItemDecoration()
                    itemDecoration?.apply {
                        setHorizontalDividerWidth(12.dp)
                        setEnableEqualWidth(true)
                    }
                    recyclerView.addItemDecoration(itemDecoration!!)
                }
            }


        }
    }

}
