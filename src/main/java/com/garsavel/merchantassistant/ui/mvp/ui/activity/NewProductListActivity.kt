/*
 * Shows new-product applications as a tabbed list, with review-status icons and per-status counts,
 * and lets the user add, open, delete and search them. onInitView sets up the tabs, the row
 * adapter and the click, delete, add and search handlers, then makes the first load. Each load
 * goes through getData to the presenter, and the results come back in getNewProductListData. The
 * date range stays at defaults from Tools until the search screen returns one. An editor or delete
 * that succeeds triggers a reload, so rows and counts stay current.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import com.garsavel.merchantassistant.ui.adapter.addTabForStatus
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.adapter.MasterAdapter
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.orderlist.Tab
import com.garsavel.merchantassistant.bean.NewProductInfo
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper
import com.garsavel.merchantassistant.net.request.GetNewProductListRequest
import com.garsavel.merchantassistant.net.response.MasterBean.OrderStatus
import com.garsavel.merchantassistant.net.response.NewProductListData
import com.garsavel.merchantassistant.ui.mvp.contract.NewProductListContract
import com.garsavel.merchantassistant.ui.mvp.presenter.NewProductListPresenter
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.Tools
import com.garsavel.merchantassistant.util.annotation.UIPath
import io.reactivex.exceptions.UserSession
import java.util.ArrayList
import java.util.EnumMap

@UIPath("main-new_goods")
class NewProductListActivity : Hilt_NewProductListActivity<NewProductListData, NewProductListPresenter>(),
        NewProductListContract.View {

    /**
     * Both dates stay null until the search screen returns a range; getData falls back to
     * Tools.getStartTime(7) and Tools.getEndTime() for any that are null.
     */
    private var startDate: String? = null
    private var endDate: String? = null
    override fun getOrderKind(): OrderKind = OrderKind.NEW_PRODUCT_APPLY

    /**
     * Builds three tabs in this order, one per OrderStatus: QUANBU, WEISHENHE, YISHENHE.
     */
    override fun getTabs(): List<Tab> {
        val tabs: ArrayList<Tab> = ArrayList()
        addTabForStatus(OrderStatus.QUANBU, "全部", "create(...)", tabs)
        addTabForStatus(OrderStatus.WEISHENHE, "未审核", "create(...)", tabs)
        addTabForStatus(OrderStatus.YISHENHE, "已审核", "create(...)", tabs)
        return tabs
    }

    /**
     * Only the two review statuses get an icon; QUANBU has no entry in this EnumMap.
     */
    override fun getTabStatusImgIds(): Map<OrderStatus, Int> {
        val map: MutableMap<OrderStatus, Int> = EnumMap(OrderStatus::class.java)
        map[OrderStatus.WEISHENHE] = R.mipmap.weishenhe
        map[OrderStatus.YISHENHE] = R.mipmap.yishenhe
        return map
    }

    override fun title(): String = "新品申请"

    override fun onInitView() {
        setTabIndex(1)
        setPriceGrant(false)
        val newList = list
        setAdapter(object : MasterAdapter<NewProductListData, BaseViewHolder>(R.layout.adp_new_product_list_item, newList) {
            override fun onConvert(helper: BaseViewHolder, item: NewProductListData) {
                helper.setText(R.id.tv_goods_name, item.ItemName)
                // The creator line is shown only when operName has text, and trim strips padding
                // from the name and date.
                if (item.operName.isNullOrEmpty()) helper.setGone(R.id.tv_apply_name, false)
                else {
                    helper.setGone(R.id.tv_apply_name, true)
                    helper.setText(R.id.tv_apply_name, "由 ${item.operName?.trim()} ${item.operDate?.trim()}创建")
                }
                helper.setText(R.id.tv_apply_area, item.branchName)
                // Only an approveFlag exactly equal to "1" shows the approved icon; any other
                // value, null included, shows the unapproved one.
                if (item.approveFlag == "1")
                    helper.setImageResource(R.id.img, R.mipmap.yishenhe)
                else
                    helper.setImageResource(R.id.img, R.mipmap.weishenhe)
            }
        })
        // The delete sends the row's FlowId with the current operator id. On success it reports
        // true back to the list, shows a toast and reloads, so the counts refresh too.
        setOnItemDeleteCallListener { data, _, callBack ->
            mPresenter.deleteNewProduct(NewProductInfo(data.FlowId, UserSession.getOperId())) {
                callBack.callBack(true)
                showToast("删除成功")
                getData()
            }
        }
        getData()
        // When ErpVersionType.isZhiYing() holds and the login branch is the head branch, the add
        // button is hidden and no add listener is set.
        if (ErpVersionType.isZhiYing() && BranchInfoHelper.loginBranchIsHeadBranch())
            addButtonView.visibility = View.GONE
        else setAddListener { openNewEditor(it) }
        setOnItemClickListener { _, _, data, _ ->
            if (ButtonUtils.isFastDoubleClick(500L)) return@setOnItemClickListener
            val intent = Intent(activity, NewProductEditorActivity::class.java)
            // The editor gets FlowId as "ID" and approveFlag as "ID2", and request code 1 makes
            // onActivityResult reload on RESULT_OK.
            intent.putExtra("ID", data.FlowId)
            intent.putExtra("ID2", data.approveFlag)
            startActivityForResult(intent, 1)
        }
        searchButtonView.setOnClickListener { openSearch(it) }
    }

    private fun openSearch(view: View?) {
        val it = Intent()
        it.setClass(activity, OrderSearchActivity::class.java)
        startActivityForResult(it, REQUEST_SELECT_DATE)
    }

    private fun openNewEditor(view: View?) {
        if (ButtonUtils.isFastDoubleClick(500L)) {
            return
        }
        // Unlike the row click, no ID extras are passed here, only OrderType 0.
        val it = Intent(activity, NewProductEditorActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("OrderType", 0)
        it.putExtras(bundle)
        startActivityForResult(it, 1)
    }

    /**
     * Builds the request from the stored dates or their defaults, the operator id and an empty
     * final argument. The presenter answers through getNewProductListData.
     */
    private fun getData() {
        val start = startDate ?: Tools.getStartTime(7)
        val end = endDate ?: Tools.getEndTime()
        val request = GetNewProductListRequest(start, end, UserSession.getOperId(), "")
        mPresenter.getNewProductListData(request)
    }

    override fun getNewProductListData(beanList: MutableList<NewProductListData>, numMap: MutableMap<OrderStatus, Int>) {
        // Counts are applied before the rows replace the list.
        setOrderNum(numMap)
        setData(beanList)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A search result with RESULT_OK overwrites both dates, even with null when an extra is
        // missing, which brings back the defaults. Any other request code reloads only on
        // RESULT_OK.
        if (requestCode == REQUEST_SELECT_DATE) {
            if (resultCode == RESULT_OK) {
                startDate = data?.getStringExtra("startDate")
                endDate = data?.getStringExtra("endDate")
                getData()
            }
        } else if (resultCode == Activity.RESULT_OK) getData()
    }

    companion object {
        /**
         * This differs from the request code 1 used for the editor, which lets onActivityResult
         * tell the two kinds of result apart.
         */
        private const val REQUEST_SELECT_DATE = 0x0065
    }
}
