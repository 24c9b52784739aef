/*
 * Lists inventory batch sheets with status tabs, a search filter, deletion and links to the detail
 * and plan screens. loadData sends the shared orderMasterReq through the presenter. Before the
 * list reaches setData, getOrderStatusMap stamps each bean's status and title and returns the
 * per-tab counts. The adapter then draws rows from those stamped fields. A search, a delete,
 * returning from detail, or a successful plan screen each run loadData again, so the list and
 * counts are refetched.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.R.id
import com.garsavel.merchantassistant.R.layout
import com.garsavel.merchantassistant.base.adapter.MasterAdapter
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.orderlist.Tab
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.inventory.InventoryMasterBean
import com.garsavel.merchantassistant.net.request.OrderMasterReq
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.Tools
import com.garsavel.merchantassistant.util.annotation.UIPath
import com.garsavel.merchantassistant.util.ktExpand.dp
import dagger.hilt.android.AndroidEntryPoint
import app.util.bindLifecycle

@Suppress("unused")
@AndroidEntryPoint
@UIPath("main-count_batch")
class InventoryBatchListActivity :
    Hilt_InventoryBatchListActivity<InventoryMasterBean, InventoryBatchListPresenter>() {

    /**
     * Assigned in onInitView; the click and delete handlers read its data list, so they depend on
     * onInitView having run first.
     */
    private lateinit var customAdapter: MasterAdapter<InventoryMasterBean, BaseViewHolder>

    companion object {
        // Row status to image resource; QUANBU has no entry, so it never selects an image.
        private val orderStatusMap: Map<MasterBean.OrderStatus, Int> = mutableMapOf(
            MasterBean.OrderStatus.WEISHENHE to R.mipmap.weishenhe,
            MasterBean.OrderStatus.YISHENHE to R.mipmap.yishenhe,
            MasterBean.OrderStatus.SHIXIAO to R.mipmap.yizuofei
        )
    }

    override fun onInitView() {
        setPriceGrant(false)
        // Add button opens the plan screen; taps within 500 ms of the previous one are ignored.
        setAddListener {
            if (ButtonUtils.isFastDoubleClick(500)) {
                return@setAddListener
            }
            startToInventoryPlan()
        }
        setOnSearchResultListener {
            // A search replaces the whole request, so a branch or date left out of one search is
            // not carried over from an earlier one.
            orderMasterReq = OrderMasterReq().apply {
                begin_date = it.startDate
                end_date = it.endDate
                branchId = it.key
            }
            loadData()
        }
        // Built over the base class's list, which setData fills; rows rely on orderStatus and
        // title already set by the presenter.
        customAdapter = object : MasterAdapter<InventoryMasterBean, BaseViewHolder>(
            layout.item_inventory_batch,
            list
        ) {

            override fun onConvert(helper: BaseViewHolder, item: InventoryMasterBean) {
                helper.run {
                    setText(id.tv_title, item.title)
                    setText(id.tv_sheet_no, item.sheetNo)
                    setText(id.tv_time, item.operDate)
                    setText(id.tvInventoryRange, item.OperRangeName ?: "")
                    // In this library setGone(id, true) shows the view and false hides it, so the
                    // label and detail appear only when OperRangeClsName is non-empty.
                    setGone(id.tvInclude, !item.OperRangeClsName.isNullOrEmpty())
                    setGone(id.tvIncludeDetail, !item.OperRangeClsName.isNullOrEmpty())
                    setText(id.tvIncludeDetail, item.OperRangeClsName ?: "")
                    // One-based sequence number: the first row shows "1".
                    setText(id.tv_sheet_sort, (layoutPosition + 1).toString())

                    // Landscape always hides the include label and detail, overriding the check
                    // above.
                    if (isLandscape()) {
                        setGone(id.tvInclude, false)
                        setGone(id.tvIncludeDetail, false)
                    }
                    // A status with no image entry leaves the image view as it was.
                    convertLandTabStatusImgIds()[item.orderStatus]?.let {
                        setImageResource(id.img, it)
                    }
                }
            }
        }
        // Clicks within 500 ms of the previous one are dropped. The delete button asks for
        // confirmation, and the item content view opens the sheet's detail.
        customAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            if (!ButtonUtils.isFastDoubleClick(500))
                when (view.id) {
                    id.tv_delete -> {
                        // The adapter holds InventoryMasterBean rows, read here through the
                        // MasterBean type to get sheetNo.
                        val masterBean = customAdapter.data[position] as MasterBean
                        val sheetNo = masterBean.sheetNo
                        showDeleteTipDialog(sheetNo, position)
                    }
                    else -> {
                        val tag: Any? = view.tag
                        when {
                            tag === "tag_item_content" -> {
                                customAdapter.setSelected(position)
                                val masterBean = customAdapter.data[position] as MasterBean
                                startInventoryBatchDetail(masterBean)
                            }
                        }
                    }
                }
        }
        setAdapter(customAdapter)
        // First load; orderMasterReq is normally still null here, so loadData builds the default
        // date range.
        loadData()
    }

    override fun getTabStatusImgIds(): Map<MasterBean.OrderStatus, Int> {
        return orderStatusMap
    }

    override fun getOrderKind(): OrderKind? = OrderKind.PANDIANPICI

    /**
     * Landscape header row, 32 dp high, with its two text columns relabelled for batch sheets;
     * stored in the base class's landScapeOrderTitle.
     */
    override fun createLandScapeOrderTitleView(): View? {
        landScapeOrderTitle = (layoutInflater.inflate(
            layout.layout_master_item2_land_title,
            null
        ) as LinearLayout)
        landScapeOrderTitle.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            32.dp
        )
        val tvTitle = landScapeOrderTitle.findViewById<TextView>(id.tv_title)
        val tvNumTitle = landScapeOrderTitle.findViewById<TextView>(id.tv_amt)
        tvTitle?.text = "盘点仓库"
        tvNumTitle?.text = "盘点范围"
        return landScapeOrderTitle
    }

    /**
     * Three tabs; SHIXIAO rows count only toward QUANBU, since the presenter gives them no count
     * of their own.
     */
    override fun getTabs(): List<Tab> {
        val result: MutableList<Tab> = mutableListOf()
        result.add(Tab.create(MasterBean.OrderStatus.QUANBU, "全部"))
        result.add(Tab.create(MasterBean.OrderStatus.WEISHENHE, "未审核"))
        result.add(Tab.create(MasterBean.OrderStatus.YISHENHE, "已审核"))
        return result
    }

    /**
     * Reuses orderMasterReq, so reloads after delete or navigation keep the last search filters.
     */
    private fun loadData() {
        // Only when no search has run yet is a default range built from Tools.getStartTime(7) to
        // Tools.getEndTime().
        if (orderMasterReq == null) {
            orderMasterReq = OrderMasterReq().apply {
                begin_date = Tools.getStartTime(7)
                end_date = Tools.getEndTime()
            }
        }
        orderMasterReq?.let { req ->
            mPresenter.getOrderData(req)
                .doOnNext {
                    // doOnNext runs before the subscriber, so statuses and titles are set on every
                    // bean before setData shows them; a null list makes the !! throw.
                    setOrderNum(mPresenter.getOrderStatusMap(it!!))
                }
                .bindLifecycle(this)
                .subscribe(ProgressSubscriber<List<InventoryMasterBean>>(this).ktCallback {
                    setData(this)
                })
        }
    }

    private fun showDeleteTipDialog(sheetNo: String, deletePosition: Int) {
        PromptDialog(this@InventoryBatchListActivity, "确定删除？").setCallBack(object : PromptDialog.OkCallBack() {
            override fun btnOk() {
                deleteSheet(sheetNo, deletePosition)
            }
        }).show()
    }

    private fun deleteSheet(sheetNo: String, deletePosition: Int) {
        // Without delete permission for this order kind, no request is sent.
        if (!GrantUtils.getInstance().checkOrderDelete(GrantUtils.mapFuncId(orderKind))) {
            return
        }
        mPresenter.deleteSheet(sheetNo)
            .bindLifecycle(this)
            .subscribe(ProgressSubscriber<HttpResult<Unit>>(this).ktCallback {
                showToast("删除成功")
                // The row is removed at the position captured when the dialog opened, and the list
                // is then refetched to correct the counts.
                customAdapter.data.removeAt(deletePosition)
                customAdapter.notifyItemRemoved(deletePosition)
                loadData()
            })
    }

    private fun startInventoryBatchDetail(masterBean: MasterBean) {
        val sheetNo = masterBean.sheetNo
        val approveFlag = masterBean.approveFlag
        // The callback refetches the list and counts.
        InventoryBatchDetailActivity.startAty(this, sheetNo, approveFlag) {
            loadData()
        }
    }

    private fun startToInventoryPlan() {
        startActivityForResult(Intent(this, InventoryPlanActivity::class.java)) {
            // Only a RESULT_OK return triggers a reload; a cancelled plan screen leaves the list
            // untouched.
            if (it.resultCode == RESULT_OK) {
                loadData()
            }
        }
    }

    override fun title(): String {
        return "盘点批次"
    }
}
