/*
 * Lets a report chart screen fill one query condition by opening a selector screen and taking back
 * what the user picked. Each public search method builds the launch Intent, sometimes seeding it
 * with the comma-separated ids already chosen. It then starts the selector through
 * ActivityResultUtil or the selector's own start helper and passes the result to a private
 * companion function. That function reads a fixed extra key, writes the display text into the
 * given TextView, usually shows the close icon, and reports the pick through SearchCallback. The
 * helper keeps only the activity and the callback, so no state carries over between searches.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.db.bean.ClientInfo
import com.garsavel.merchantassistant.db.bean.ItemCls
import com.garsavel.merchantassistant.db.bean.Operator
import com.garsavel.merchantassistant.db.bean.PosCashier
import com.garsavel.merchantassistant.db.bean.SupInfo
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.ReportItemclsListResponse
import com.garsavel.merchantassistant.net.response.RptQuery
import com.garsavel.merchantassistant.net.response.ShopGuideResp
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BranchList2Activity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.BusinessActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.CashierActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.CustomerActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.MultipleBranchActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.MultipleCustomerActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.MultipleOrderManActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SearchItemAty
import com.garsavel.merchantassistant.ui.mvp.ui.activity.ShopGuideActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.SingleItemClsLevelActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectClassifyActivity
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectSupplierActivity
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.interceptor.ItemClsInterceptor

/**
 * Every selector is started from the activity given here, and every pick is reported to the single
 * callback given here.
 */
class ChartSearchHelper(activity: FragmentActivity, callback: SearchCallback) {
    companion object {
        /**
         * Only the cashier and clerk searches pass this request code; the others pass 0. No result
         * handler reads requestCode, so the value does not change which handler runs.
         */
        private const val REQUEST_CLERK = 100

        /**
         * Unlike the cashier and clerk handlers, this one does not look at resultCode. Any
         * non-null data is read as a branch pick.
         */
        private fun onSingleBranchTabletResult(
            condition: RptQuery,
            tvResultValue: TextView,
            ivClose: ImageView,
            chartSearchHelper: ChartSearchHelper,
            requestCode: Int,
            resultCode: Int,
            data: Intent?
        ) {
            if (data != null) {
                // The cast is a plain as, so the branch selector must always put a BranchInfo
                // under "branch" whenever it returns data.
                val branchInfo = data.getSerializableExtra("branch") as BranchInfo
                // When the condition has no conditionNo, the callback is skipped, but the label
                // and close icon below are still updated.
                condition.conditionNo?.let {
                    chartSearchHelper.callback.onSearchResult(
                        it, branchInfo.branchId, branchInfo.branchName
                    )
                }
                tvResultValue.text = branchInfo.branchName
                ivClose.visibility = View.VISIBLE
            }
        }

        /**
         * A pick counts only when the result is RESULT_OK and the Intent carries extras. A missing
         * or wrongly typed "Cashier" extra leaves both the label and the callback untouched.
         */
        private fun onSingleCashierResult(
            condition: RptQuery,
            tvResultValue: TextView,
            ivClose: ImageView,
            chartSearchHelper: ChartSearchHelper,
            requestCode: Int,
            resultCode: Int,
            data: Intent?
        ) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val extras = data.extras
                if (extras != null) {
                    val posCashier = extras.get("Cashier") as? PosCashier
                    posCashier?.let {
                        condition.conditionNo?.let { it1 ->
                            chartSearchHelper.callback.onSearchResult(
                                it1, posCashier.cashierId, posCashier.cashierName
                            )
                        }
                        tvResultValue.text = posCashier.cashierName
                        ivClose.visibility = View.VISIBLE
                    }
                }
            }
        }

        /**
         * Follows the cashier handler but reads a ShopGuideResp under "ShopGuideResp". Its clerNo
         * is reported as the value and its clerName as the display text.
         */
        private fun onSingleClerResult(
            condition: RptQuery,
            tvResultValue: TextView,
            ivClose: ImageView,
            chartSearchHelper: ChartSearchHelper,
            requestCode: Int,
            resultCode: Int,
            data: Intent?
        ) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val extras = data.extras
                if (extras != null) {
                    val resp = extras.get("ShopGuideResp") as? ShopGuideResp
                    resp?.let {
                        condition.conditionNo?.let { it1 ->
                            chartSearchHelper.callback.onSearchResult(
                                it1, resp.clerNo, resp.clerName
                            )
                        }
                        tvResultValue.text = resp.clerName
                        ivClose.visibility = View.VISIBLE
                    }
                }
            }
        }

        /**
         * Like the tablet branch handler, it accepts any non-null data whatever the resultCode. It
         * expects a ClientInfo under "customer" and reports custId and custName.
         */
        private fun onSingleClientResult(
            condition: RptQuery,
            tvResultValue: TextView,
            ivClose: ImageView,
            chartSearchHelper: ChartSearchHelper,
            requestCode: Int,
            resultCode: Int,
            data: Intent?
        ) {
            if (data != null) {
                val clientInfo = data.getSerializableExtra("customer") as ClientInfo
                condition.conditionNo?.let {
                    chartSearchHelper.callback.onSearchResult(
                        it, clientInfo.custId, clientInfo.custName
                    )
                }
                tvResultValue.text = clientInfo.custName
                ivClose.visibility = View.VISIBLE
            }
        }

        /**
         * The pick goes through the interceptor first. When strategy returns true, the item is
         * dropped silently: the label stays, the close icon stays hidden and no callback fires.
         */
        private fun onSingleGoodsDetailResult(
            condition: RptQuery,
            tvResultValue: TextView,
            ivClose: ImageView,
            itemInterceptor: Lazy<ItemClsInterceptor<DetailBean>>,
            chartSearchHelper: ChartSearchHelper,
            it: DetailBean
        ) {
            // itemInterceptor is Lazy, so the interceptor is built only when the first item comes
            // back, and it is reused for later picks from the same search.
            if (!itemInterceptor.value.strategy(it)) {
                condition.conditionNo?.let { it1 ->
                    chartSearchHelper.callback.onSearchResult(
                        it1, it.itemId, it.itemName
                    )
                }
                tvResultValue.text = it.itemName
                ivClose.visibility = View.VISIBLE
            }
        }

        /**
         * The class selector hands over an ItemCls directly, so there is no Intent to check. The
         * pick is always applied.
         */
        private fun onSingleItemClsSelected(
            condition: RptQuery,
            tvResultValue: TextView,
            ivClose: ImageView,
            chartSearchHelper: ChartSearchHelper,
            it: ItemCls
        ) {
            condition.conditionNo?.let { it1 ->
                chartSearchHelper.callback.onSearchResult(
                    it1,
                    it.itemClsNo,
                    it.itemClsName
                )
            }
            tvResultValue.text = it.itemClsName
            ivClose.visibility = View.VISIBLE
        }

        /**
         * A missing or wrongly typed "itemClsLevel" extra is ignored through the safe cast, and
         * nothing is updated.
         */
        private fun onSingleItemClsLevelResult(
            condition: RptQuery,
            tvResultValue: TextView,
            ivClose: ImageView,
            chartSearchHelper: ChartSearchHelper,
            requestCode: Int,
            resultCode: Int,
            data: Intent?
        ) {
            if (data != null) {
                val mRef =
                    data.getSerializableExtra("itemClsLevel") as? ReportItemclsListResponse
                // The level text serves as both the id and the display text, so a consumer of
                // onSearchResult gets the same string twice.
                mRef?.let { mReportItemclsListResponse ->
                    condition.conditionNo?.let { it1 ->
                        chartSearchHelper.callback.onSearchResult(
                            it1,
                            mReportItemclsListResponse.ItemClsLevel,
                            mReportItemclsListResponse.ItemClsLevel
                        )
                    }
                    tvResultValue.text = mReportItemclsListResponse.ItemClsLevel
                    ivClose.visibility = View.VISIBLE
                }
            }
        }

        /**
         * Unlike the other single-pick handlers, this one takes no close icon and changes only the
         * label text.
         */
        private fun onSingleSalesManSelected(
            condition: RptQuery,
            tvResultValue: TextView,
            chartSearchHelper: ChartSearchHelper,
            it: Operator
        ) {
            condition.conditionNo?.let { it1 ->
                chartSearchHelper.callback.onSearchResult(
                    it1, it.operId, it.operName
                )
            }
            tvResultValue.text = it.operName
        }

        /**
         * Reports supId as the value and supName as the display text, then shows the close icon.
         */
        private fun onSupplierSelected(
            condition: RptQuery,
            tvResultValue: TextView,
            ivClose: ImageView,
            chartSearchHelper: ChartSearchHelper,
            it: SupInfo
        ) {
            condition.conditionNo?.let { it1 ->
                chartSearchHelper.callback.onSearchResult(
                    it1,
                    it.supId,
                    it.supName
                )
            }
            tvResultValue.text = it.supName
            ivClose.visibility = View.VISIBLE
        }

        /**
         * Turns a multi-customer result into one comma-joined id string plus a short label, and
         * sends both to the callback. Any non-null data is processed, whatever the resultCode.
         */
        private fun onMultipleCustomerResult(
            tvResultValue: TextView,
            condition: RptQuery,
            chartSearchHelper: ChartSearchHelper,
            requestCode: Int,
            resultCode: Int,
            data: Intent?
        ) {
            if (data != null) {
                val multipleCustomerDataBean =
                    data.getSerializableExtra("outMultipleCustomerData") as? MultipleCustomerActivity.MultipleCustomerDataBean

                if (multipleCustomerDataBean != null) {
                    val list = multipleCustomerDataBean.clientInfoList
                    val allCheck = multipleCustomerDataBean.allCheck
                    var custIds = ""
                    // The !! requires the bean to carry a list. An empty list leaves custIds as
                    // "", and that empty string is still sent to the callback.
                    if (list!!.isNotEmpty()) {
                        //遍历list提取出 custId
                        var ids: String = custIds
                        for (clientInfo in list) {
                            // For example, ids C1 and C2 build "C1,C2,", and the substring below
                            // trims it to "C1,C2".
                            ids = ids + clientInfo.custId + ","
                        }
                        // The list is non-empty here, so the string ends with at least one comma,
                        // and cutting the last character removes exactly that trailing comma.
                        ids = ids.substring(0, ids.length - 1)
                        custIds = ids
                    }
                    var showText: String = ""
                    // allCheck is tested before the size checks, so an all-selected result shows
                    // the "all customers" label, yet custIds still lists every id. An empty list
                    // without allCheck gives an empty label.
                    if (allCheck) {
                        showText = "全部客户"
                    } else if (list.size > 1) {
                        showText = "多个客户"
                        //只有list.size==1，可以显示CustName
                    } else if (list.size == 1) {
                        // The name is shown only for exactly one customer; two or more fall into
                        // the generic "several customers" text above.
                        showText = list[0].custName
                    }
                    tvResultValue.text = showText
                    condition.conditionNo?.let {
                        chartSearchHelper.callback.onSearchResult(
                            it, custIds, showText
                        )
                    }
                }
            }
        }

        /**
         * Same join-and-label rules as the customer handler, applied to operators and their
         * operId. The only difference is that the callback fires before the label is set.
         */
        private fun onMultipleOrderManResult(
            tvResultValue: TextView,
            condition: RptQuery,
            chartSearchHelper: ChartSearchHelper,
            requestCode: Int,
            resultCode: Int,
            data: Intent?
        ) {
            if (data != null) {
                val multipleOrderManDataBean =
                    data.getSerializableExtra("outMultipleOrderManData") as? MultipleOrderManActivity.MultipleOrderManDataBean

                if (multipleOrderManDataBean != null) {
                    val list = multipleOrderManDataBean.orderMainList
                    val allCheck = multipleOrderManDataBean.allCheck
                    var custIds = ""
                    if (list.isNotEmpty()) {
                        //遍历list提取出 operId
                        var ids: String = custIds
                        for (order in list) {
                            ids = ids + order.operId + ","
                        }
                        // Trims the trailing comma. For example, "O1,O2," becomes "O1,O2".
                        ids = ids.substring(0, ids.length - 1)
                        custIds = ids
                    }
                    var showText: String = ""
                    if (allCheck) {
                        showText = "全部业务员"
                    } else if (list.size > 1) {
                        showText = "多个业务员"
                        //只有list.size==1，可以显示OperName
                    } else if (list.size == 1) {
                        showText = list[0].operName
                    }
                    condition.conditionNo?.let {
                        chartSearchHelper.callback.onSearchResult(
                            it, custIds, showText
                        )
                    }
                    tvResultValue.text = showText
                }
            }
        }

        /**
         * A new interceptor is built for each goods search. The meaning of the true argument is
         * defined by ItemClsInterceptor.
         */
        private fun newGoodsInterceptor(): ItemClsInterceptor<DetailBean> {
            return ItemClsInterceptor(true)
        }
    }

    /**
     * This is the launch context for every selector, and it is also what each ActivityResultUtil
     * is built from.
     */
    private val activity: FragmentActivity = activity

    /**
     * This is the one receiver for every condition's result. Each call names the condition through
     * its conditionNo.
     */
    private val callback: SearchCallback = callback

    //选择多个门店
    fun searchMultipleBranch(
        condition: RptQuery, tvResultValue: TextView, currentIds: String?
    ) {
        // Picks several branches. The current ids are passed in so the selector can open with them
        // already chosen.
        val outIntent = Intent(activity, MultipleBranchActivity::class.java)
        // The same YunFan-only sheetType extra is added for the single tablet branch search.
        if (ErpVersionType.isYunFan())  outIntent.putExtra("sheetType", "PO")
        // Seeding: for example, currentIds "B1,B2" becomes two BranchInfo objects with empty
        // names. Only the ids are meaningful to the selector. A null or empty currentIds sends no
        // seed extra.
        if (!TextUtils.isEmpty(currentIds)) {
            val multipleBranchDataBeanList = arrayListOf<BranchInfo>()
            val idsList: List<String> = currentIds!!.split(",")
            for (id in idsList) {
                multipleBranchDataBeanList.add(BranchInfo(id, ""))
            }
            val multipleBranchDataBean =
                MultipleBranchActivity.MultipleBranchDataBean(multipleBranchDataBeanList)
            outIntent.putExtra("inMultipleBranchData", multipleBranchDataBean)
        }
        // The result is handled inline rather than through a companion function. The rules match
        // the customer and operator handlers: ids are comma-joined, and allCheck wins over the
        // count.
        ActivityResultUtil(activity).startForResult(0, outIntent,
            object : ActivityResultCallback {
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                    if (data != null) {
                        val multipleBranchDataBean =
                            data.getSerializableExtra("outMultipleBranchData") as? MultipleBranchActivity.MultipleBranchDataBean

                        if (multipleBranchDataBean != null) {
                            val list = multipleBranchDataBean.branchList
                            val allCheck = multipleBranchDataBean.allCheck
                            var branchIds = ""
                            // An empty branch list leaves branchIds as "". Without allCheck,
                            // showText also stays "", and both empty strings reach the callback.
                            if (list.isNotEmpty()) {
                                //遍历list提取出branchId
                                var ids: String = branchIds
                                for (branchInfo in list) {
                                    ids = ids + branchInfo.branchId + ","
                                }
                                ids = ids.substring(0, ids.length - 1)
                                branchIds = ids
                            }
                            var showText: String = ""
                            // The "all branches" label is shown when allCheck is set, even though
                            // branchIds still names each branch.
                            if (allCheck) {
                                showText = "全部门店"
                            } else if (list.size > 1) {
                                showText = "多个门店"
                                //只有list.size==1，可以显示branchName
                            } else if (list.size == 1) {
                                showText = list[0].branchName
                            }
                            tvResultValue.text = showText
                            condition.conditionNo?.let {
                                callback.onSearchResult(
                                    it, branchIds, showText
                                )
                            }
                        }
                    }
                }
            })
    }

    //选择多个客户
    fun searchMultipleCustomer(
        condition: RptQuery, tvResultValue: TextView, currentIds: String?
    ) {
        // Picks several customers. Seed objects carry only custId; the other ClientInfo fields
        // stay at their defaults.
        val outIntent = Intent(activity, MultipleCustomerActivity::class.java)
        if (!TextUtils.isEmpty(currentIds)) {
            val multipleCustomerDataBeanList = arrayListOf<ClientInfo>()
            // A trailing or doubled comma in currentIds yields an empty id entry, because split
            // keeps empty pieces.
            val idsList: List<String> = currentIds!!.split(",")
            for (id in idsList) {
                val clientInfo = ClientInfo()
                clientInfo.custId = (id)
                multipleCustomerDataBeanList.add(clientInfo)
            }
            val multipleCustomerDataBean =
                MultipleCustomerActivity.MultipleCustomerDataBean(multipleCustomerDataBeanList)
            outIntent.putExtra("inMultipleCustomerData", multipleCustomerDataBean)
        }
        ActivityResultUtil(activity).startForResult(
            0,
            outIntent
        ) { requestCode, resultCode, data ->
            onMultipleCustomerResult(tvResultValue, condition, this, requestCode, resultCode, data)
        }
    }

    //选择多个业务员
    fun searchMultipleOrderMan(
        condition: RptQuery, tvResultValue: TextView, currentIds: String?
    ) {
        // Picks several operators. Seeding works the same way, with only operId set on each
        // Operator.
        val outIntent = Intent(activity, MultipleOrderManActivity::class.java)
        if (!TextUtils.isEmpty(currentIds)) {
            val multipleOrderManDataBeanList = arrayListOf<Operator>()
            val idsList: List<String> = currentIds!!.split(",")
            for (id in idsList) {
                val operator = Operator()
                operator.operId = (id)
                multipleOrderManDataBeanList.add(operator)
            }
            val multipleOrderManDataBean =
                MultipleOrderManActivity.MultipleOrderManDataBean(multipleOrderManDataBeanList)
            outIntent.putExtra("inMultipleOrderManData", multipleOrderManDataBean)
        }
        ActivityResultUtil(activity).startForResult(
            0,
            outIntent
        ) { requestCode, resultCode, data ->
            onMultipleOrderManResult(tvResultValue, condition, this, requestCode, resultCode, data)
        }
    }

    // 选择平板端门店
    fun searchSingleBranchForTablet(
        condition: RptQuery, tvResultValue: TextView, ivClose: ImageView
    ) {
        // Single branch pick for the tablet layout. The condition's name becomes the selector
        // title, and a null name becomes "".
        val outIntent = Intent(activity, BranchList2Activity::class.java)
        outIntent.putExtra("TITLE", condition.conditionName ?: "")
        // The same YunFan-only sheetType extra is used by the multiple branch search.
        if (ErpVersionType.isYunFan())  outIntent.putExtra("sheetType", "PO")
        ActivityResultUtil(activity).startForResult(
            0,
            outIntent
        ) { requestCode, resultCode, data ->
            onSingleBranchTabletResult(condition, tvResultValue, ivClose, this, requestCode, resultCode, data)
        }
    }

    // 选择收银员
    fun searchSingleCashier(
        condition: RptQuery, tvResultValue: TextView, ivClose: ImageView
    ) {
        val outIntent = Intent(activity, CashierActivity::class.java)
        // The title is fixed rather than taken from the condition. The showAll flag is read by
        // CashierActivity.
        outIntent.putExtra("title", "收银员")
        outIntent.putExtra("showAll", "1")
        ActivityResultUtil(activity).startForResult(
            REQUEST_CLERK,
            outIntent
        ) { requestCode, resultCode, data ->
            onSingleCashierResult(condition, tvResultValue, ivClose, this, requestCode, resultCode, data)
        }
    }

    // 选择店员
    fun searchSingleCler(condition: RptQuery, tvResultValue: TextView, ivClose: ImageView) {
        // The clerk selector gets only the showAll flag and no title.
        val outIntent = Intent(activity, ShopGuideActivity::class.java)
        outIntent.putExtra("showAll", "1")
        ActivityResultUtil(activity).startForResult(
            REQUEST_CLERK,
            outIntent
        ) { requestCode, resultCode, data ->
            onSingleClerResult(condition, tvResultValue, ivClose, this, requestCode, resultCode, data)
        }
    }

    // 选择客户
    fun searchSingleClient(condition: RptQuery, tvResultValue: TextView, ivClose: ImageView) {
        // The customer selector title comes from conditionName, with "" when it is null.
        val outIntent = Intent(activity, CustomerActivity::class.java)
        outIntent.putExtra("TITLE", condition.conditionName ?: "")
        ActivityResultUtil(activity).startForResult(
            0, outIntent
        ) { requestCode, resultCode, data ->
            onSingleClientResult(condition, tvResultValue, ivClose, this, requestCode, resultCode, data)
        }
    }

    // 选择品项
    fun searchSingleGoods(condition: RptQuery, tvResultValue: TextView, ivClose: ImageView) {
        // The interceptor is built lazily, once per search call, and only when an item actually
        // comes back.
        val itemInterceptor = lazy { newGoodsInterceptor() }
        // Starts the item search with default Params. The lambda receives the picked DetailBean
        // and forwards it to the filtering handler.
        SearchItemAty.startActivityForSearchGoods(
            activity,
            SearchItemAty.Params()
        ) {
            onSingleGoodsDetailResult(condition, tvResultValue, ivClose, itemInterceptor, this, it)
        }
    }

    // 选择商品分类
    fun searchSingleItemCls(condition: RptQuery, tvResultValue: TextView, ivClose: ImageView) {
        // The two booleans passed here are read by SelectClassifyActivity. The lambda receives the
        // chosen ItemCls.
        SelectClassifyActivity.startClassifyForSingle(activity,
            true,
            false
        ) {
            onSingleItemClsSelected(condition, tvResultValue, ivClose, this, it)
        }
    }

    // 选择商品分级
    fun searchSingleItemClsLevel(
        condition: RptQuery, tvResultValue: TextView, ivClose: ImageView
    ) {
        // Starts the level selector by class with no extras, so it gets no title and no seed.
        ActivityResultUtil(activity).startForResult(
            0,
            SingleItemClsLevelActivity::class.java
        ) { requestCode, resultCode, data ->
            onSingleItemClsLevelResult(condition, tvResultValue, ivClose, this, requestCode, resultCode, data)
        }
    }

    // 选择业务员
    fun searchSingleSalesMan(condition: RptQuery, tvResultValue: TextView) {
        // The business selector returns the picked Operator straight to the lambda, without an
        // Intent.
        BusinessActivity.startActivityForBusiness(activity) {
            onSingleSalesManSelected(condition, tvResultValue, this, it)
        }
    }

    // 选择供应商
    fun searchSupplier(condition: RptQuery, tvResultValue: TextView, ivClose: ImageView) {
        // The supplier selector returns the picked SupInfo straight to the lambda. The true flag
        // is read by SelectSupplierActivity.
        SelectSupplierActivity.startSupplierForSingle(activity,
            true
        ) {
            onSupplierSelected(condition, tvResultValue, ivClose, this, it)
        }
    }

    /**
     * A fun interface, so callers can pass a lambda. conditionNo is never null when this is
     * called, because every handler checks it first.
     */
    fun interface SearchCallback {
        /**
         * value is an id, or for multi-selects a comma-joined id list that may be empty.
         * displayValue is the same text just written into the label.
         */
        fun onSearchResult(conditionNo: String, value: String?, displayValue: String?)
    }
}
