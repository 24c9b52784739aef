/*
 * Shows a paged list of report order rows, each of which can expand to show its goods detail.
 * startActivity packs the base condition, the detail column list and a request map into the
 * intent. initData reads them back, sets the title, copies the map into requestMap, sets up the
 * adapter and asks for page one. loadOrderDetail sets the paging keys and the shared isFresh flag,
 * which the orderDetail observer reads to either replace or append rows. Expanding a row builds a
 * separate request from that row's values.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivityReportDetailBinding
import com.garsavel.merchantassistant.net.response.RptBase
import com.garsavel.merchantassistant.net.response.RptDetailMaster
import com.garsavel.merchantassistant.ui.adapter.ChartOrderDetailAdapter
import com.garsavel.merchantassistant.ui.mvvm.chart.viewModel.ChartOrderDetailViewModel
import com.garsavel.merchantassistant.util.ktExpand.click
import dagger.hilt.android.AndroidEntryPoint

/**
 * 报表-订单明细
 */

@AndroidEntryPoint
class ChartOrderDetailActivity : Hilt_ChartOrderDetailActivity() {

    companion object {
        private const val BASE_CONDITION = "baseCondition"

        private const val ORDER_DETAIL_CONDITION = "orderDetailCondition"

        private const val ORDER_DETAIL_REQUEST_MAP = "orderDetailRequestMap"
        fun startActivity(
            activity: Activity,
            baseCondition: RptBase,
            orderDetailCondition: List<RptDetailMaster>,
            orderDetailRequestMap: HashMap<String, String>
        ) {
            val intent = Intent(activity, ChartOrderDetailActivity::class.java)
            intent.putExtra(BASE_CONDITION, baseCondition)
            // The caller's list must be an ArrayList at runtime, or this cast throws
            // ClassCastException.
            intent.putExtra(ORDER_DETAIL_CONDITION, orderDetailCondition as ArrayList<RptDetailMaster>)
            intent.putExtra(ORDER_DETAIL_REQUEST_MAP, orderDetailRequestMap)
            activity.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityReportDetailBinding

    private val viewModel by viewModels<ChartOrderDetailViewModel>()

    /**
     * Set by each loadOrderDetail call and read by the observer when the response arrives, so it
     * always reflects the latest request.
     */
    private var isFresh = true
    private var pageIndex = 1
    /**
     * Assigned in initData only when the base condition extra is present.
     */
    private lateinit var orderListPro: String

    private lateinit var goodsDetailPro: String

    private val adapter = ChartOrderDetailAdapter(listOf())

    /**
     * Holds the filter keys passed in the intent plus PageSize and PageIndex; it is reused across
     * pages, so each call overwrites PageIndex.
     */
    private val requestMap = HashMap<String,String>()

    private fun getRptDetailMasterList(): List<RptDetailMaster>? {
        // Returns null when the extra is missing or is not a List.
        return intent?.getSerializableExtra(ORDER_DETAIL_CONDITION) as? List<RptDetailMaster>
    }

    private fun initOrderAdapter(){
        binding.rv.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position ->
            when(view.id){
                R.id.tvExpandable ->{
                    loadGoodsDetail(position)
                }
            }
        }
        adapter.setEnableLoadMore(true)
        adapter.setOnLoadMoreListener({
            loadOrderDetail(false)
        },binding.rv)
        viewModel.orderDetail.observe(this){rpt->
            val newList = rpt.DATA_1.map {
                ChartOrderDetailAdapter.ChartOrderDetailAdapterBean(it,getRptDetailMasterList())
            }
            if(isFresh){
                adapter.setNewData(newList)
                // A page shorter than the PageSize of 20 is taken as the last page; for example,
                // 13 rows stops load-more.
                if(newList.size < 20){
                    adapter.loadMoreEnd()
                }
            }else{
                adapter.addData(newList)
                if(newList.size < 20){
                    adapter.loadMoreEnd()
                }else{
                    adapter.loadMoreComplete()
                }
            }
        }
    }

    /**
     * Collapsing only redraws the row. The first expand fetches goods data, and later expands
     * redraw from the cached bean.goodsData.
     */
    private fun loadGoodsDetail(adapterPos:Int){
        val bean = adapter.data[adapterPos]
        if(bean.expand){
            bean.expand = false
            adapter.notifyItemChanged(adapterPos)
        }else{
            bean.expand = true
            if(bean.goodsData==null){
                val requestMap = HashMap<String,String>()
                // Only columns marked with queryConditon "1" become request keys.
                val mList = bean.rptDetailMasterSet?.filter {
                    it.queryConditon == "1"
                }.orEmpty()
                // Copies the row's value for each matching column name; for example, orderData
                // {A:5, B:7} with condition column A gives {A:5}.
                for (kv in bean.orderData){
                    for(i in mList){
                        if(!TextUtils.isEmpty(i.columnNo)){
                            if(kv.key == i.columnNo){
                                requestMap[i.columnNo!!] = kv.value
                            }
                        }
                    }
                }
                if(!TextUtils.isEmpty(goodsDetailPro)){
                    // Each expand observes a new LiveData, and its result is stored at adapterPos
                    // through putGoodsData.
                    viewModel.loadGoodsDetail(goodsDetailPro,requestMap).observe(this){
                        adapter.putGoodsData(adapterPos,it)
                    }
                }
            }else{
                adapter.notifyItemChanged(adapterPos)
            }
        }
    }

    /**
     * The default true restarts at page 1. False, passed by load-more, steps to the next page;
     * after pages 1 and 2 it sends PageIndex 3.
     */
    private fun loadOrderDetail(isFresh:Boolean = true){
        this.isFresh = isFresh
        requestMap["PageSize"] = "20"
        if(isFresh){
            pageIndex = 1
        }else{
            pageIndex ++
        }
        requestMap["PageIndex"] = pageIndex.toString()
        viewModel.loadOrderDetail(orderListPro,this.requestMap)
    }

    override fun initData() {
        binding = ActivityReportDetailBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.layoutTitle.ivBack.click {
            finish()
        }
        val temp = intent?.extras?.getSerializable(BASE_CONDITION) as? RptBase
        if(temp!=null){
            orderListPro = temp.masterpro.orEmpty()
            goodsDetailPro = temp.detailPro.orEmpty()
            binding.layoutTitle.tvTitle.text = temp.detailTitleName.orEmpty()
        }
        // Copied in before the first load so the filter keys go out together with the paging keys.
        intent?.extras?.apply {
            (getSerializable(ORDER_DETAIL_REQUEST_MAP) as HashMap<String,String>?)?.apply {
                requestMap.putAll(this)
            }
        }
        initOrderAdapter()
        if(!TextUtils.isEmpty(orderListPro)){
            loadOrderDetail()
        }
    }
}
