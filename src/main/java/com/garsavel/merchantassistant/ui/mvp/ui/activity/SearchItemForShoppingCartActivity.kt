/*
 * Lets the user search items for a shopping-cart sheet, pick quantities on the results and send
 * the chosen rows back to the calling screen. initData reads a ShopCartParam from the intent,
 * registers the item interceptors and wires the list, the refresh layout and the search box.
 * search builds a paged ShopCartReq and runs it through the presenter. Its result handler
 * normalises each row, copies quantities already in the cart onto matching rows and appends them
 * to goods. Plus, minus and stock-checked adds change rows in place and mirror them into
 * shopCartBeans. setOk returns every row with a positive quantity.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.LifeCycle
import com.garsavel.merchantassistant.base.create.SheetTypeHelper
import com.garsavel.merchantassistant.bean.ShopCartParam
import com.garsavel.merchantassistant.databinding.ActivitySearchItemForShoppingCartBinding
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper
import com.garsavel.merchantassistant.net.request.ShopCartReq
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.GetDcBranchItemQtyResp
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.adapter.SearchItemForShoppingCartAdp
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper
import com.garsavel.merchantassistant.ui.helper.ShopCartHelper
import com.garsavel.merchantassistant.ui.mvp.presenter.ShopCartPresenter
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.ScanKeyHelper
import com.garsavel.merchantassistant.util.ToastUtils
import com.garsavel.merchantassistant.util.interceptor.ArrayInterceptor
import com.garsavel.merchantassistant.util.interceptor.DefaultItemLifeCycleInterceptor
import com.garsavel.merchantassistant.util.interceptor.DefaultItemPropertyInterceptor
import com.garsavel.merchantassistant.util.interceptor.IArrayInterceptor
import com.garsavel.merchantassistant.util.interceptor.TemplateInterceptor
import com.garsavel.merchantassistant.util.ktExpand.addDividerMargin15
import com.garsavel.merchantassistant.util.sheet.DcOrderQtyUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

import app.util.CommonUtils
import dagger.hilt.android.AndroidEntryPoint
import com.uber.autodispose.AutoDispose
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.config.AppSettings
import logging.AppLog
import com.blankj.utilcode.util.KeyboardUtils

import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Hilt entry point; the generated Hilt_ base class supplies initData, activity and showToast.
 */
@AndroidEntryPoint
open class SearchItemForShoppingCartActivity : Hilt_SearchItemForShoppingCartActivity() {

    private lateinit var binding: ActivitySearchItemForShoppingCartBinding

    /**
     * Chain built once in registerInterceptor and run on every page of search results before the
     * rows are normalised.
     */
    private lateinit var itemInterceptor: IArrayInterceptor<DetailBean>

    /**
     * Copied from param.sheetType. It decides psSpec in search and is passed to the interceptors
     * and the delivery-type helper.
     */
    private var sheetType: String? = null
    /**
     * Raw intent extras handed to TemplateInterceptor for requisition sheets. They are never
     * parsed here.
     */
    private var branchInfo: String? = null
    private var deliveryList: String? = null

    /**
     * Backing list of the adapter. It is cleared only when a page-1 result arrives, so load-more
     * pages are appended to it.
     */
    private val goods = mutableListOf<DetailBean>()
    private val pageCount = 15
    /**
     * Page requested next by search. A new search resets it to 1 and each load-more adds 1.
     */
    private var PageIndex = 1

    private lateinit var adapter: SearchItemForShoppingCartAdp

    private var param: ShopCartParam? = null

    /**
     * App setting read once in initData. In search, a value of "1" on the YuShang ERP version
     * forces psSpec to 1.0 on wholesale sheets.
     */
    private var psFactorNoUseUnitNum: String? = null

    private lateinit var mPresenter: ShopCartPresenter

    private lateinit var deliverySheetTypeHelper: DeliverySheetTypeHelper

    /*
     * 说明：当前选中的商品
     */
    private var shopCartBeans: MutableList<DetailBean> = mutableListOf()
    /**
     * Snapshot of shopCartBeans taken after each search result. getListAllQty reads this snapshot
     * rather than the live cart.
     */
    private var copyShopCatBeans: MutableList<DetailBean> = mutableListOf()
    /**
     * Created in initData and used with `!!` in search, so it must exist before any result
     * arrives.
     */
    private var shopCartHelper: ShopCartHelper? = null
    /**
     * Setup order matters. param must be read before registerInterceptor and initAdapter, because
     * both dereference it with `!!`.
     */
    override fun initData() {
        binding = ActivitySearchItemForShoppingCartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mPresenter = ViewModelProvider(this)[ShopCartPresenter::class.java]
        binding.titleBar.tvTitle.text = "选择商品"
        deliverySheetTypeHelper = DeliverySheetTypeHelper.getInstance(this)
        psFactorNoUseUnitNum = AppSettings.getPsFactorNoUseUnitNum()

        // A missing extra falls back to an empty ShopCartParam, so later `param!!` calls do not
        // throw for that reason.
        param = intent.getSerializableExtra("param") as ShopCartParam? ?: ShopCartParam()
        branchInfo = intent.getStringExtra("intent_branch")
        deliveryList = intent.getStringExtra("DeliveryList")
        // The list is cast, not copied. Adding or updating rows here changes the same list object
        // that param holds.
        if (param!!.shopCartBeans != null) {
            shopCartBeans = param!!.shopCartBeans as MutableList<DetailBean>
        }
        shopCartHelper = ShopCartHelper(activity)
        sheetType = param!!.sheetType

        // Must run after sheetType, branchInfo and deliveryList are set, since the interceptors
        // capture them at registration.
        registerInterceptor()

        // Load-more starts disabled. Each search result switches it on again only when a full page
        // came back.
        binding.refreshLayout.isFocusable = false
        //绑定刷新布局
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(this))
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale))
        binding.refreshLayout.setEnableLoadMore(false)
        // Pulling up the footer requests the next page with search(false).
        binding.refreshLayout.setOnLoadMoreListener { searchOnRefresh(it) }
        initAdapter()

        //搜索
        ScanKeyHelper.newBuilder().editText(binding.etSearch)
            .OnScanSuccessListener(object : ScanKeyHelper.OnScanSuccessListener {
                override fun onScanSuccess(barcode: String?, isFormScan: Boolean) {
                    // Only scanner input starts a search. Keys typed by hand wait for the keyboard
                    // action or the search button.
                    if (isFormScan) {
                        binding.refreshLayout.setNoMoreData(false)
                        search(true)
                    }
                }

                override fun onKeyBoard(key: String?) {

                }

            }).build()
        //重写软键盘搜索按钮
        binding.etSearch.setOnEditorActionListener { view, actionId, keyEvent ->
            onSearchEditorAction(view, actionId, keyEvent)
        }
        //延迟弹出软键盘
        Observable.timer(300L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
            .subscribe { onSearchDelayTick(it) }
        onViewClicked()

    }


    /**
     * Adapter callback for a quantity edited inside a row; it mirrors the change into the cart.
     */
    private fun onItemQtyUpdated(item: DetailBean) {
        //单品添加
        updateDetailBean(item)
    }

    /**
     * The adapter gets the shared goods list and three callbacks. The single-select check, the sum
     * of other sub-numbers and the row-update hook all keep the cart rules in one place.
     */
    private fun initAdapter() {
        adapter = SearchItemForShoppingCartAdp(
            goods,
            param!!.sheetType,
            param!!.priceGrant,
            param!!.property,
            { checkSingleSelect(it) },
            { itemId, subNo -> getListAllQty(itemId, subNo) },
            { onItemQtyUpdated(it) }
        )
        //上拉加载更多
        adapter.setEnableLoadMore(true)


        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.addDividerMargin15()
        binding.rv.adapter = adapter
        // Plus, minus and the select area are handled in onItemChildClicked.
        adapter.setOnItemChildClickListener { quickAdapter, view, position ->
            onItemChildClicked(quickAdapter, view, position)
        }
    }

    /**
     * 加载更多
     */
    private fun searchOnRefresh(refreshLayout: RefreshLayout) {
        search(false)
    }

    /**
     * Fired by the start-up timer; the tick value is ignored.
     */
    private fun onSearchDelayTick(aLong: Long) {
        KeyboardUtils.showSoftInput(binding.etSearch)
    }

    /**
     * 软键盘点击搜索事件
     *
     * @param view
     * @param actionId
     * @param keyEvent
     * @return 是否截获事件
     */
    private fun onSearchEditorAction(view: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        // Only IME_ACTION_SEARCH and IME_NULL search, and blank text is ignored. Returning true consumes every editor
        // action, so the keyboard never handles it by default.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
            // Blank or whitespace-only text starts no request.
            if (!TextUtils.isEmpty(binding.etSearch.text.toString().trim { it <= ' ' })) {
                binding.refreshLayout.setNoMoreData(false)
                search(true)
            }
        }
        return true
    }

    /**
     * 获取商品所有规格的总数
     *
     * @param itemid
     * @param subno
     */
    private fun getListAllQty(itemid: String?,subno: String?): Double {
        //当前的总数量
        var sumQty = 0.0
        //获取到复制的集合
        for (bean in copyShopCatBeans) {
            //如果是之前选中的相同商品才。
            if (PriceNumberHelper.getQty2(bean.acturalQty) > 0 && (itemid == bean.itemId
                        && subno != bean.itemSubno)) {
                // A multi-package row adds its quantity scaled by unitFactor. Any other row adds
                // its plain quantity.
                if (DetailBeanHelper.isMultiplePackage(bean)) {
                    //如果是多包装
                    sumQty += PriceNumberHelper.multiPackagingQty2(bean.acturalQty, bean.unitFactor)
                } else
                    sumQty = PriceNumberHelper.sumQty2(bean.acturalQty, sumQty)
            }
        }
        // Example: the snapshot holds item A sub 01 with 3 and A sub 02 with 2. Asking for A/01
        // counts only 02, giving 2. Rows with other itemIds or zero quantity are skipped.
        return sumQty
    }

    /**
     * 搜索
     * */

    private fun search(isSearch: Boolean) {
        // A new search starts again at page 1. Load-more moves to the following page, so with
        // pageCount 15 page 2 covers results 16–30.
        if (isSearch) {
            PageIndex = 1
        } else {
            PageIndex += 1
        }
        val req = ShopCartReq()
        req.BillType = param!!.sheetType
        // The YuYun ERP version sends the department number under ItemDptNo; the others use
        // ItemDeptno.
        if (ErpVersionType.isYuYun()) {
            req.ItemDptNo = param!!.deptNo
        } else {
            req.ItemDeptno = param!!.deptNo
        }
        req.SupNo = param!!.supNo
        req.BranchNo = param!!.branch
        req.DCBranchId = param!!.deliveryCenter
        req.PageSize = pageCount
        req.PageIndex = PageIndex
        req.OperId = io.reactivex.exceptions.UserSession.getOperId()
        req.SeacharData = binding.etSearch.text.toString().trim()

        // Result handler: normalise rows, merge cart quantities, then update goods, the footer
        // state and the keyboard.
        val queryObserver : AbstractOnNextListener<List<DetailBean>> =
            object : AbstractOnNextListener<List<DetailBean>>() {
                override fun onNext(datas: List<DetailBean>?) {
                    if (datas != null) {
                        val size = datas.size
                        // Interceptors run on the raw page before ids are trimmed and psSpec is
                        // set.
                        itemInterceptor.interceptor(datas)
                        for (detailBean in datas) {
                            detailBean.itemId = CommonUtils.trimNullToEmpty(detailBean.itemId)
                            detailBean.unitNo = CommonUtils.trimNullToEmpty(detailBean.unitNo)
                            detailBean.itemBarcode = CommonUtils.trimNullToEmpty(detailBean.itemBarcode)
                            detailBean.masterSupNo = detailBean.supNo
                            detailBean.masterSupName = detailBean.supName
                            // psSpec rule. Multi-package rows get 1.0. Wholesale sheets use
                            // pfFactor, or 1.0 under the YuShang setting above. Procurement sheets
                            // use cgSpec. Any other sheet keeps the value from the server.
                            if (DetailBeanHelper.isMultiplePackage(detailBean.unitFactor)) {
                                detailBean.psSpec = 1.0
                            } else if (DeliverySheetTypeHelper.isWholeSaleSheet(sheetType)) {
                                if (ErpVersionType.isYuShang() && CommonUtils.isNotBlank(psFactorNoUseUnitNum) && psFactorNoUseUnitNum == "1") {
                                    detailBean.psSpec = 1.0
                                } else {
                                    detailBean.psSpec = CommonUtils.parseDoubleSafe(detailBean.pfFactor)
                                }
                            } else if (DeliverySheetTypeHelper.isProcurementSheet(sheetType)) {
                                detailBean.psSpec = CommonUtils.parseDoubleSafe(detailBean.cgSpec)
                            }

                            //设置价格相关属性
                            shopCartHelper!!.setDetailBeanPrice(detailBean, param!!)
                            // Rows already in the cart show its quantity and pcs instead of the
                            // server's, so a repeated search keeps the user's picks.
                            val sameDetailBean = getSameDetailBean(detailBean, shopCartBeans)
                            if (sameDetailBean != null) {
                                //如果相同则同步数量
                                detailBean.setActuralQty(sameDetailBean.acturalQty)
                                detailBean.setPcs(sameDetailBean.pcs)
                            }
                        }
                        // A page-1 result replaces the list and later pages append. For that
                        // reason PageIndex must still hold the requested page when this runs.
                        if (PageIndex == 1) {
                            goods.clear()
                        }
                        //更新数据
                        copyOfCatBeans
                        goods.addAll(datas)
                        adapter.notifyDataSetChanged()
                        // A short page means the end. For example, 15 rows leave load-more on,
                        // while 7 rows mark no more data.
                        if (size < pageCount) {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishRefresh(2000, true, false)
                            binding.refreshLayout.finishLoadMore()
                        }
                        binding.refreshLayout.setEnableLoadMore(size >= pageCount)
                        KeyboardUtils.hideSoftInput(binding.etSearch)
                    } else {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    }
                    // Focus goes back to the search box after every result, so the next scan lands
                    // there.
                    binding.etSearch.requestFocus()
                }

                // The footer or header animation is stopped on failure. goods keeps its previous
                // content.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    binding.refreshLayout.finishRefresh(false)
                }
            }
        // ProgressSubscriber shows progress for the request, and AutoDispose ties the subscription
        // to this screen's lifecycle.
        mPresenter.searchItem(req).`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this))).subscribe(
            ProgressSubscriber(
                activity, queryObserver
            )
        )

    }

    /**
     * 点击item响应事件
     *
     * @param adapter
     * @param view
     * @param position
     */


    private fun onItemChildClicked(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Positions can be out of range after a refresh, so a null row is ignored.
        val mode: DetailBean? = this.adapter!!.getItem(position)
        if (mode == null) {
            return
        }
        val sheetType = param!!.sheetType
        // Plus: single-select is checked first, then the stock rule of the sheet type decides
        // between a local add and a server check.
        if (view.id == R.id.iv_plus) {
            if (!checkSingleSelect(mode.itemId.trim())) {
                return
            }
            // When overInventory returns true, the add happens at once with no stock query.
            // Otherwise the DC stock is fetched and onStockQtyResult decides.
            if (DcOrderQtyUtils.overInventory(sheetType, param!!.property, mode.isFresh)) {
                mode.pcs = deliverySheetTypeHelper.plus(sheetType, mode.acturalQty, mode.pcs)
                mode.acturalQty = deliverySheetTypeHelper.convertActualQtyFromPcs(sheetType, mode.pcs, mode.psSpec)
                this.adapter.notifyItemChanged(position)
            } else {
                val dcBranchItemStockQty =
                    DcOrderQtyUtils.getDcBranchItemStockQty(param!!.sheetType, param!!.deliveryCenter, param!!.branch, mode)
                dcBranchItemStockQty.`as`(AutoDispose.autoDisposable(CommonUtils.getAutoDisposeScope(this)))
                    .subscribe(ProgressSubscriber<GetDcBranchItemQtyResp>(getActivity(), false) { resp ->
                        onStockQtyResult(mode, position, sheetType, resp)
                    })
            }

        } else if (view.id == R.id.iv_subtract) {
            // Minus ignores rows whose quantity is below 1, so the quantity cannot go negative
            // through this path.
            if (1 > PriceNumberHelper.getQty2(mode.acturalQty)) {
                return
            }

            mode.pcs = deliverySheetTypeHelper.sub(sheetType, mode.acturalQty, mode.pcs)
            // The new quantity is pcs times psSpec here. The plus path uses
            // convertActualQtyFromPcs instead.
            mode.acturalQty = PriceNumberHelper.mulQty(mode.pcs, mode.psSpec)
            this.adapter.notifyItemChanged(position)
        } else if (view.id == R.id.lay_select_item_to) {
            if (1 > PriceNumberHelper.getQty2(mode.acturalQty)) {
                return
            }

            mode.pcs = deliverySheetTypeHelper.sub(sheetType, mode.acturalQty, mode.pcs)
            mode.acturalQty = PriceNumberHelper.mulQty(mode.pcs, mode.psSpec)
            this.adapter.notifyItemChanged(position)
        }
    }

    /**
     * 根据可订数量校验后增加商品数量
     */
    private fun onStockQtyResult(item: DetailBean, position: Int, sheetType: String?, resp: GetDcBranchItemQtyResp) {
        // A negative stock figure from the DC blocks the add outright.
        if (resp.StockQty < 0.0) {
            showToast("可订数量不足，不能添加！")
            return
        }

        // all counts this item's other sub-numbers already in the cart, so the limit applies to
        // the item as a whole.
        val all = getListAllQty(item.itemId, item.itemSubno)
        // Rejects the add when the row plus its siblings already reach stock. Example: stock 10,
        // row 8, others 2 gives 10, which is not below 10, so it is rejected.
        if (PriceNumberHelper.sumQty2(item.acturalQty, all) >= resp.StockQty) {
            showToast("不能超过可订数量！")
            return
        }
        // ratio is the amount one more pcs step adds, psSpec times unitFactor.
        val ratio = PriceNumberHelper.mulQty(item.psSpec, item.unitFactor)
        // Checks the quantity after one more step, (pcs + 1) × ratio, plus the siblings. Example:
        // ratio 1, pcs 5, others 2 gives 8. Against a stock of 7.5 this is over, and the row is
        // cut to 7.5 − 2 = 5.5.
        if (PriceNumberHelper.sumQty2(PriceNumberHelper.sumQty(ratio, PriceNumberHelper.mulQty(item.pcs, ratio)), all) > resp.StockQty) {
            showToast("不能超过可订数量！")
            // The cut to the remaining stock applies only to single-package rows. Multi-package
            // rows are left unchanged after the toast.
            if (!DetailBeanHelper.isMultiplePackage(item)) {
                item.setActuralQty(PriceNumberHelper.subQty(resp.StockQty, all))
                item.setPcs(deliverySheetTypeHelper.convertPscFromActualQty(item.psSpec, item.acturalQty))
                adapter.notifyItemChanged(position)
                updateDetailBean(item)
            }
            return
        }
        // Within stock: advance pcs, recompute the quantity from it, then mirror the row into the
        // cart.
        item.setPcs(DeliverySheetTypeHelper.getInstance(getActivity()).plus(sheetType, item.acturalQty, item.pcs))
        item.setActuralQty(
            DeliverySheetTypeHelper.getInstance(getActivity())
                .convertActualQtyFromPcs(sheetType, item.pcs, item.psSpec)
        )
        adapter.notifyItemChanged(position)
        updateDetailBean(item)
    }

    /**
     * 返回键监听
     *
     * @param button
     */

    private fun onBackClicked(button: View?) {
        // Hides the keyboard before closing, as onBackPressed also does.
        KeyboardUtils.hideSoftInput(binding.etSearch)
        finish()
    }

    /**
     * 确定监听
     *
     * @param button
     */

    private fun onOkClicked(button: View?) {
        setOk()
    }

    /**
     * 搜索
     *
     * @param button
     */

    private fun onSearchClicked(button: View?) {
        // Clearing the no-more-data flag lets the footer load again for the new search.
        binding.refreshLayout.setNoMoreData(false)
        search(true)
    }

    /**
     * 设置点击事件
     */
    private fun onViewClicked() {
        binding.titleBar.imgBack.setOnClickListener { onBackClicked(it) }
        binding.ok.setOnClickListener { onOkClicked(it) }
        binding.tvSearch.setOnClickListener { onSearchClicked(it) }
    }

    /**
     * 拦截器配置
     */
    private fun registerInterceptor() {
        // Registration order is the run order: lifecycle filter, then the sheet-type rule, then
        // the property interceptor.
        itemInterceptor = ArrayInterceptor()

        itemInterceptor.registerInterceptor(DefaultItemLifeCycleInterceptor(this,sheetType,false))


        // Only the first matching branch registers a rule. Delivery sheets are tested before the
        // CA/PO/PI, wholesale, transfer and inventory-keeper checks.
        when {
            SheetTypeHelper.isDeliverySheet(param!!.sheetType) -> {
                itemInterceptor.registerInterceptor { it.isTtLifeCycleItem() }
                if (SheetTypeHelper.isRequestGoodSheet(param!!.sheetType)) {
                    //要货单展示模板的配送商品
                    if (AppSettings.isRequestFilterByTemplate()) {
                        itemInterceptor.registerInterceptor(
                            TemplateInterceptor(
                                false,
                                branchInfo,
                                deliveryList
                            )
                        )
                    }
                }
            }
            "CA" == param!!.sheetType || "PO" == param!!.sheetType || "PI" == param!!.sheetType -> {
                // Purchase-type codes CA, PO and PI accept ZT, YTT or TT lifecycle items.
                itemInterceptor.registerInterceptor { isZtYttOrTtLifeCycle(it) }
            }
            SheetTypeHelper.isWholeSaleSheet(param!!.sheetType) -> {
                itemInterceptor.registerInterceptor { it.isTtLifeCycleBean() }
            }
            SheetTypeHelper.isTransferSheet(param!!.sheetType) -> {
                itemInterceptor.registerInterceptor { it.isTtLifeCycleRow() }
            }
            SheetTypeHelper.isInventoryKeeperSheet(param!!.sheetType) -> {
                // Inventory-keeper sheets get the TT rule, except the PQ sheet, which gets no
                // lifecycle rule here.
                if (!"PQ".equals(param!!.sheetType))
                    itemInterceptor.registerInterceptor { isTtLifeCycle(it) }
            }
        }
        //属性拦截器
        itemInterceptor.registerInterceptor(DefaultItemPropertyInterceptor(this,sheetType,param!!.branch,false))
    }

    /**
     * 设置确定
     */
    private fun setOk() {
        // Rows are taken from the current results in goods, not from shopCartBeans.
        val list: MutableList<DetailBean?> = ArrayList()
        KeyboardUtils.hideSoftInput(binding.etSearch)
        AppLog.log("SearchItemForShoppingCartActivity-->setOk()-->goods.size=" + goods!!.size)
        // A single row failing the package-size check aborts the whole confirm with a vibrating
        // toast, and nothing is returned.
        for (bean in goods!!) {
            // 校验小包装数量
            if (!deliverySheetTypeHelper.checkQty(sheetType, bean.psSpec, bean.acturalQty)) {
                ToastUtils.showToastWithVibrator(
                    deliverySheetTypeHelper.getToastPsSpecString(
                        bean.acturalQty,
                        bean.psSpec
                    )
                )
                return
            }
            // Only rows with a positive quantity are returned.
            if (PriceNumberHelper.getQty2(bean.acturalQty) > 0) {
                list.add(bean)
            }
        }
        // With nothing picked the screen stays open and sets no result.
        if (list.isEmpty()) {
            return
        }
        AppLog.log("SearchItemForShoppingCartActivity-->setOk()-->最终返回上级界面的数据大小=" + list.size)
        val intent = Intent()
        // Wrapped in a java.util.ArrayList so the list can travel as a Serializable extra under
        // the key "DetailBean".
        intent.putExtra("DetailBean", ArrayList(list))
        setResult(RESULT_OK, intent)
        finish()
    }


    /**
     * 更新数量
     *
     * @param detailBean
     */
    private fun updateDetailBean(detailBean: DetailBean) {
        //如果已经选择了当前的商品进行判断
        for (bean2 in shopCartBeans) {
            // Matching is by itemId and itemSubno. An existing cart row gets the new quantity and
            // pcs, and the method stops there.
            if (detailBean.itemId == bean2.itemId && detailBean.itemSubno == bean2.itemSubno) {
                bean2.acturalQty = detailBean.acturalQty
                bean2.setPcs(detailBean.pcs)
                return
            }
        }
        //只能添加一种商品
        if (checkSingleSelect(detailBean.itemId)) {
            // The row object itself is added, not a copy, so later edits to it in the adapter also
            // show in the cart.
            shopCartBeans.add(detailBean)
        }
    }

    /**
     * Unit-typed property whose getter rebuilds copyShopCatBeans each time it is read.
     */
    private val copyOfCatBeans: Unit
        get() {
            copyShopCatBeans.clear()
            for (bean in shopCartBeans) {
                copyShopCatBeans.add(getDetailBean(bean))
            }
        }

    /**
     * Copies only the fields getListAllQty and its multi-package check need: ids, unitFactor,
     * psSpec, quantity and pcs.
     */
    private fun getDetailBean(detailBean: DetailBean): DetailBean {
        val detailBean1 = DetailBean()
        detailBean1.itemId = detailBean.itemId
        detailBean1.itemSubno = detailBean.itemSubno
        detailBean1.unitFactor = detailBean.unitFactor
        detailBean1.psSpec = detailBean.psSpec
        detailBean1.acturalQty = detailBean.acturalQty
        detailBean1.setPcs(detailBean.pcs)
        return detailBean1
    }

    /**
     * With singleSelect on, an empty cart accepts any item. After that, only the itemId of the
     * first cart row passes, and other items get a toast and false.
     */
    private fun checkSingleSelect(itemId: String): Boolean {
        //只能添加一种商品
        if (param!!.singleSelect) {
            if (shopCartBeans.isNotEmpty()) {
                if (itemId != shopCartBeans[0].itemId) {
                    showToast("只能添加一种商品")
                    return false
                }
            }
        }
        return true
    }

    /**
     * 根据itemId和itemSubno获取包含的商品信息
     *
     * @param detailBean
     * @param mList
     * @return
     */
    private fun getSameDetailBean(
        detailBean: DetailBean?,
        mList: List<DetailBean>?
    ): DetailBean? {
        // A null row or list simply means no match.
        if (mList == null || detailBean == null) {
            return null
        }
        for (bean in mList) {
            // Only the searched row's itemId is trimmed, so a cart row must already hold the
            // trimmed id to match.
            if (detailBean.itemId.trim() == bean.itemId && detailBean.itemSubno == bean.itemSubno) {
                return bean
            }
        }
        return null
    }

    /**
     * Hides the keyboard before the default back handling closes the screen.
     */
    override fun onBackPressed() {
        KeyboardUtils.hideSoftInput(binding.etSearch)
        super.onBackPressed()
    }

    /**
     * Lifecycle predicates used by registerInterceptor. Each maps lifecycleFlag through
     * LifeCycle.create and compares the result with the allowed constants.
     */
    companion object {
        /**
         * 是否为TT生命周期
         */
        private fun DetailBean.isTtLifeCycleItem(): Boolean{
            return LifeCycle.TT == LifeCycle.create(lifecycleFlag)
        }

        /**
         * 是否是zt，ytt，tt生命周期
         */
        private fun isZtYttOrTtLifeCycle(item: DetailBean): Boolean{
            return LifeCycle.ZT == LifeCycle.create(item.lifecycleFlag)
                    || LifeCycle.YTT == LifeCycle.create(item.lifecycleFlag)
                    || LifeCycle.TT == LifeCycle.create(item.lifecycleFlag)
        }

        /**
         * 是否TT生命周期
         */
        private fun DetailBean.isTtLifeCycleBean(): Boolean{
            return LifeCycle.TT == LifeCycle.create(lifecycleFlag)
        }

        /**
         * 是否TT生命周期
         */
        private fun DetailBean.isTtLifeCycleRow(): Boolean{
            return LifeCycle.TT == LifeCycle.create(lifecycleFlag)
        }

        /**
         * 是否为TT生命周期
         */
        private fun isTtLifeCycle(item: DetailBean): Boolean{
            return LifeCycle.TT == LifeCycle.create(item.lifecycleFlag)
        }

    }
}
