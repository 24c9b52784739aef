/*
 * Lets the user browse goods by category and build a cart of DetailBean lines for a sheet, and
 * returns that cart through a shared static list. Sheet settings arrive in the intent as a
 * ShopCartParam. initData builds one ShopCartReq from them, and every category, sort or paging
 * action changes that same request and asks ShopCartPresenter for a page, which comes back through
 * getShopCart. Quantity edits from the goods adapter, the search screen, the goods-detail screen
 * and the package dialog are all merged into shopCartBeans by item id and sub number. After each
 * merge the category adapter and the count and amount totals are refreshed. On confirm, clickOk
 * copies the cart into the companion list that callers read with getDetailBeanList.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.create.LifeCycle
import com.garsavel.merchantassistant.base.create.SheetTypeHelper
import com.garsavel.merchantassistant.base.product.ProductFactory
import com.garsavel.merchantassistant.bean.ShopCartParam
import com.garsavel.merchantassistant.bean.SupPriceBean
import com.garsavel.merchantassistant.databinding.ActivityShopCartBinding
import com.garsavel.merchantassistant.db.bean.ItemCls
import com.garsavel.merchantassistant.db.helper.ItemClsHepler
import com.garsavel.merchantassistant.net.request.GetChangeSupplierReq
import com.garsavel.merchantassistant.net.request.ShopCartReq
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.GetDcBranchItemQtyResp
import com.garsavel.merchantassistant.net.service.YunFanService
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.adapter.ItemBigClsAdapter
import com.garsavel.merchantassistant.ui.adapter.ItemSmallClsAdapter
import com.garsavel.merchantassistant.ui.adapter.PopWindowItemSmallClsAdapter
import com.garsavel.merchantassistant.ui.adapter.ShopCartDetailAdapter
import com.garsavel.merchantassistant.ui.dialog.CartSortDialog
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.dialog.SelectMultiPackageDialog
import com.garsavel.merchantassistant.ui.dialog.SupPriceDialog
import com.garsavel.merchantassistant.ui.helper.DeliverySheetTypeHelper
import com.garsavel.merchantassistant.ui.mvp.presenter.ShopCartPresenter
import com.garsavel.merchantassistant.ui.view.EmptyViewFactory
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.garsavel.merchantassistant.util.interceptor.ArrayInterceptor
import com.garsavel.merchantassistant.util.interceptor.DefaultItemLifeCycleInterceptor
import com.garsavel.merchantassistant.util.interceptor.DefaultItemPropertyInterceptor
import com.garsavel.merchantassistant.util.interceptor.IArrayInterceptor
import com.garsavel.merchantassistant.util.interceptor.TemplateInterceptor
import com.garsavel.merchantassistant.util.ktExpand.logFile
import com.garsavel.merchantassistant.util.sheet.DcOrderQtyUtils
import app.util.CommonUtils
import dagger.hilt.android.AndroidEntryPoint
import helper.ToStringBuilderHelper
import binder.LifecycleBinder
import logging.AppLog
import io.reactivex.Observable
import app.config.AppSettings
import app.config.CartPrefs
import java.io.Serializable

@AndroidEntryPoint
class ShopCartActivity : Hilt_ShopCartActivity() {

    /**
     * Callback handed to ShopCartDetailAdapter and the click handlers. checkValid applies the
     * single-item rule before a line is added, and operate merges an edited line into the cart and
     * marks the screen as changed; createChangerListener supplies both.
     */
    interface ChangedListener {
        fun operate(item: DetailBean?)

        fun checkValid(itemId: String?): Boolean
    }

    private lateinit var binding: ActivityShopCartBinding
    private lateinit var mItemBigClsAdapter: ItemBigClsAdapter
    private lateinit var mItemSmallClsAdapter: ItemSmallClsAdapter
    private lateinit var mPresenter: ShopCartPresenter
    private lateinit var shopCartDetailAdapter: ShopCartDetailAdapter

    /**
     * Sheet settings from the intent. Most methods dereference it with !!, so it must be set
     * before registerInterceptor and the first request run.
     */
    private var param: ShopCartParam? = null
    /**
     * branchInfo and deliveryList are only forwarded, to TemplateInterceptor and to the search
     * screen.
     */
    private var branchInfo: String? = null
    private var deliveryList: String? = null
    /**
     * The cart being edited. The cast keeps it as the same list object as param.shopCartBeans when
     * that is set, so merges here are visible through param too. It is also handed to the category
     * and goods adapters.
     */
    private var shopCartBeans: MutableList<DetailBean>? = null

    /**
     * Goods rows currently shown. The detail adapter is built on this list and is notified after
     * the list is cleared or extended.
     */
    private val detailBeans: MutableList<DetailBean> = mutableListOf()
    /**
     * Holds filtered rows across extra page requests until enough are collected to fill a page.
     * Used only when request sheets are filtered by template.
     */
    private val temporaryBeans: MutableList<DetailBean> = mutableListOf()

    private val pageSize: Int = 15
    /**
     * Next page to request. It is reset to 1 on every category or sort change and advanced by
     * getShopCart after each delivered page, not when the request is sent.
     */
    private var pageIndex = 1
    private var itemCls: String? = ""

    /**
     * Set whenever the cart is edited. back() asks for confirmation only when this is true and the
     * cart is not empty.
     */
    private var change = false

    private lateinit var itemInterceptor: IArrayInterceptor<DetailBean>
    /**
     * A single request object reused for every page, sort and category query. Each handler changes
     * only the fields it needs, so sort and zero-filter settings persist across category changes.
     */
    private lateinit var shopCartReq: ShopCartReq

    private val itemClsHepler: ItemClsHepler = ItemClsHepler()

    private val deliverySheetTypeHelper =
        DeliverySheetTypeHelper.getInstance(this@ShopCartActivity)

    /**
     * Order matters here: the extras must be parsed before registerInterceptor and the request
     * builder, which both read param. The cart total is computed only after the binding is
     * inflated, because it writes to its views.
     */
    override fun initData() {
        binding = ActivityShopCartBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The presenter comes from ViewModelProvider, so it is scoped to this activity and
        // survives configuration changes.
        mPresenter = ViewModelProvider(this)[ShopCartPresenter::class.java]

        binding.run {
            top.tvTitle.text = "选择商品"
            top.ivBack.setOnClickListener { finish() }
            tvSearch.setOnClickListener { clickSearch() }
            ivView2.setOnClickListener { showSmallItemClassPopWindow() }
            tvOk.setOnClickListener { clickOk() }
        }

        intent.extras?.let {
            // A missing param extra falls back to an empty ShopCartParam.
            param = it.getSerializable("param") as ShopCartParam? ?: ShopCartParam()
            branchInfo = it.getString("intent_branch")
            deliveryList = it.getString("DeliveryList")
            shopCartBeans = (param?.shopCartBeans ?: mutableListOf()) as MutableList<DetailBean>
            totalAmtAndCount()
        }

        registerInterceptor()

        binding.rvClass.isFocusable = false
        binding.rvGoods.isFocusable = false

        // Page 1 is requested first. The department is written to ItemDptNo or ItemDeptno
        // depending on the ERP version.
        shopCartReq = ShopCartReq().apply {
            PageSize = this@ShopCartActivity.pageSize
            PageIndex = 1
            OperId = io.reactivex.exceptions.UserSession.getOperId()
            val param = this@ShopCartActivity.param
            if (param != null) {
                BillType = param.sheetType
                SupNo = param.supNo
                BranchNo = param.branch
                BranchIdDb = param.branchDb
                DCBranchId = param.deliveryCenter
                if (ErpVersionType.isYuYun()) {
                    ItemDptNo = param.deptNo
                } else {
                    ItemDeptno = param.deptNo
                }
            }
        }

        // Big categories come from the local helper. When there are none, the small-class and
        // goods adapters are not created and no request is sent.
        val bigList = itemClsHepler.itemCls
        initBigClassView(bigList)
        if (!bigList.isNullOrEmpty()) {
            initSmallClassView()
            initItemInfoView()

            // The first big category is preselected: its subcategories fill the strip, and the
            // strip is hidden when it has none.
            val list: List<ItemCls>? = bigList[0].subItemCls
            binding.clSmallClass.setVisibility((if (list.isNullOrEmpty()) View.GONE else View.VISIBLE))

            mItemSmallClsAdapter.setNewData(list)

            itemCls = bigList[0].itemClsNo

            // The class number is written into the request before the first load. Later loads
            // reuse it until another category is picked.
            pageIndex = 1
            shopCartReq.PageIndex = pageIndex
            shopCartReq.Itemcls = itemCls

            mPresenter.getShopCart(this, shopCartReq, itemInterceptor, param!!)
        } else {
            binding.clSmallClass.setVisibility(View.GONE)
        }

        // Because && binds tighter than ||, the sort button is hidden for every YuYun sheet, and
        // under YunFan for any sheet that is not a request, wholesale or transfer sheet. All other
        // cases show it.
        binding.top.tvRightTx.visibility =
            if (ErpVersionType.isYuYun() || ErpVersionType.isYunFan() &&
                !SheetTypeHelper.isRequestGoodSheet(param?.sheetType) &&
                !SheetTypeHelper.isWholeSaleSheet(param?.sheetType) &&
                !SheetTypeHelper.isTransferSheet(param?.sheetType)
            ) View.GONE else View.VISIBLE
        // The button label is read from CartPrefs here and again after each sort choice.
        binding.top.tvRightTx.text = CartPrefs.cartSortLabel
        binding.top.tvRightTx.setOnClickListener { onSortClick() }
    }

    /**
     * Opens the sort dialog anchored on the title bar. A choice writes the order type and the two
     * zero-filter flags into the shared request and reloads page 1 of the current category.
     */
    private fun onSortClick() {
        object : CartSortDialog(this@ShopCartActivity, binding.top.root) {
            override fun onSelected(itemOrderType: String, showZeroStockItem: String, showZeroNumItem: String) {
                shopCartReq.ItemOrderType = itemOrderType
                shopCartReq.ShowZeroStockItem = showZeroStockItem
                shopCartReq.ShowZeroNumItem = showZeroNumItem
                pageIndex = 1
                shopCartReq.PageIndex = pageIndex
                mPresenter.getShopCart(this@ShopCartActivity, shopCartReq, itemInterceptor, param!!)
                binding.top.tvRightTx.text = CartPrefs.cartSortLabel
            }
        }
    }

    /**
     * Builds the filter chain the presenter applies to each page. The default property and
     * lifecycle interceptors are always registered first. Then at most one lifecycle predicate is
     * added, chosen by sheet type in this order: delivery, CA/PO/PI, wholesale, transfer,
     * inventory keeper.
     */
    private fun registerInterceptor() {
        itemInterceptor = ArrayInterceptor()
        itemInterceptor.registerInterceptor(
            DefaultItemPropertyInterceptor(
                this@ShopCartActivity,
                param!!.sheetType, param!!.branch, false
            )
        )
        itemInterceptor.registerInterceptor(
            DefaultItemLifeCycleInterceptor(
                this@ShopCartActivity,
                param!!.sheetType, false
            )
        )

        if (SheetTypeHelper.isDeliverySheet(param?.sheetType)) {
            // Delivery sheets accept only rows whose lifecycle is LifeCycle.TT.
            itemInterceptor.registerInterceptor { bean: DetailBean -> isTtLifecycle(bean) }

            // Template filtering is reached only for sheets that pass both isDeliverySheet and
            // isRequestGoodSheet, and only when AppSettings enables it.
            if (SheetTypeHelper.isRequestGoodSheet(param?.sheetType)) {
                if (AppSettings.isRequestFilterByTemplate()) {
                    itemInterceptor.registerInterceptor(
                        TemplateInterceptor(
                            false,
                            branchInfo, deliveryList
                        )
                    )
                }
            }
        } else if ("CA" == param?.sheetType || "PO" == param?.sheetType || "PI" == param?.sheetType) {
            // CA, PO and PI sheets accept LifeCycle ZT, YTT and TT, the widest predicate in this
            // chain.
            itemInterceptor.registerInterceptor { bean: DetailBean -> isZtYttOrTtLifecycle(bean) }
        } else if (SheetTypeHelper.isWholeSaleSheet(param?.sheetType)) {
            itemInterceptor.registerInterceptor { bean: DetailBean -> isTtLifecycleFlag(bean) }
        } else if (SheetTypeHelper.isTransferSheet(param?.sheetType)) {
            itemInterceptor.registerInterceptor { bean: DetailBean -> isTtLifecycleBean(bean) }
        } else if (SheetTypeHelper.isInventoryKeeperSheet(param?.sheetType)
            && "PQ" != param?.sheetType
        ) {
            // Reached only for inventory keeper sheets other than PQ. PQ gets just the two default
            // interceptors.
            itemInterceptor.registerInterceptor { bean: DetailBean -> isTtLifecycleOnly(bean) }
        }
    }


    /**
     * Sets up the goods list. One ChangedListener is shared by the adapter and the child-click
     * handler. Load-more requests the stored pageIndex with the current request, and image loading
     * is paused while the list scrolls.
     */
    private fun initItemInfoView() {
        val listener: ChangedListener = createChangerListener()

        shopCartDetailAdapter = ShopCartDetailAdapter(detailBeans, this@ShopCartActivity, param, listener)
        shopCartDetailAdapter.setEmptyView(emptyView)
        shopCartDetailAdapter.setCarList(shopCartBeans)

        // Load-more sends pageIndex as the previous getShopCart call already advanced it, so no
        // increment happens here.
        shopCartDetailAdapter.setOnLoadMoreListener({
            shopCartReq.PageIndex = pageIndex
            mPresenter.getShopCart(this@ShopCartActivity, shopCartReq, itemInterceptor, param!!)
        }, binding.rvGoods)

        shopCartDetailAdapter.setOnItemChildClickListener { _, view, position ->
            detailAdapterClickListener(view, position, listener)
        }
        binding.rvGoods.layoutManager = LinearLayoutManager(
            this@ShopCartActivity
        )
        binding.rvGoods.adapter = shopCartDetailAdapter

        // Glide requests pause while the list scrolls and resume once it is idle. Any exception
        // thrown from Glide.with here is only logged.
        binding.rvGoods.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                try {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        Glide.with(activity).resumeRequests()
                    } else {
                        Glide.with(activity).pauseRequests()
                    }
                } catch (e: Exception) {
                    e.logFile()
                }
            }
        })

    }

    /**
     * Built anew on each read, so every access returns a fresh empty-state view.
     */
    private val emptyView: View?
        get() {
            return EmptyViewFactory.create("暂无商品")
        }

    /**
     * The big-category adapter also receives the cart list. Change animations are turned off so
     * that notifyDataSetChanged after cart edits redraws rows without the cross-fade.
     */
    private fun initBigClassView(items: List<ItemCls>) {
        mItemBigClsAdapter = ItemBigClsAdapter(
            items, shopCartBeans
        )
        mItemBigClsAdapter.setOnItemClickListener { adapter, view, position ->
            onBigClassItemClick(adapter, view, position)
        }
        (binding.rvClass.getItemAnimator() as DefaultItemAnimator)
            .supportsChangeAnimations = false
        binding.rvClass.layoutManager = LinearLayoutManager(
            this@ShopCartActivity
        )
        binding.rvClass.isFocusable = false
        binding.rvClass.adapter = mItemBigClsAdapter
    }

    /**
     * Small categories scroll horizontally under the big list. Their data is set later by
     * whichever big category is selected.
     */
    private fun initSmallClassView() {
        mItemSmallClsAdapter = ItemSmallClsAdapter()
        mItemSmallClsAdapter.setOnItemClickListener { adapter, view, position ->
            onSmallClassItemClick(adapter, view, position)
        }

        binding.rvSmallClass.layoutManager = LinearLayoutManager(
            this@ShopCartActivity, LinearLayoutManager.HORIZONTAL, false
        )
        (binding.rvSmallClass.getItemAnimator() as DefaultItemAnimator)
            .supportsChangeAnimations = false
        binding.rvSmallClass.adapter = mItemSmallClsAdapter
    }

    /**
     * Presenter callback with one page of filtered rows. items == null ends loading with a toast.
     * A totalCount below pageSize marks the last page. pageNum 1 replaces the shown list, while
     * later pages append. pageIndex is advanced here, once the page has arrived.
     */
    fun getShopCart(items: List<DetailBean>?, totalCount: Int, pageNum: Int) {
        if (items == null) {
            shopCartDetailAdapter.loadMoreEnd()
            showToast("没有更多数据了")
            return
        }
        // Template filtering can shrink a page, so in this mode thin pages are parked in
        // temporaryBeans and the next page is fetched at once.
        if (SheetTypeHelper.isRequestGoodSheet(param?.sheetType)
            && AppSettings.isRequestFilterByTemplate()
        ) {
            // Clearing on page 1 happens before any parking, so a new category never mixes with
            // the old rows.
            if (pageNum == 1) {
                detailBeans.clear()
            }

            // Keep fetching while the collected page is not full yet
            val toTempData: Boolean = (temporaryBeans.size + items.size < pageSize
                    && totalCount == pageSize)
            // Example with pageSize 15: a page that filters down to 6 rows with totalCount 15
            // gives 0+6 < 15, so the 6 rows are parked and page 2 is requested. If page 2 yields
            // 10 rows, 6+10 is not below 15, so the flush below shows 16 rows. A totalCount below
            // pageSize stops parking, so a final thin page is still shown.
            if (toTempData) {
                temporaryBeans.addAll(items)
                pageIndex += 1
                shopCartReq.PageIndex = pageIndex
                mPresenter.getShopCart(
                    this,
                    shopCartReq,
                    itemInterceptor,
                    param!!
                )
                return
            }

            // Parked items are appended to the loaded list, followed by this call's items, and the
            // list scrolls back to the top.
            if (!temporaryBeans.isEmpty()) {
                if (pageNum == 1) {
                    detailBeans.clear()
                }
                detailBeans.addAll(temporaryBeans)
                temporaryBeans.clear()
                if (!items.isEmpty()) {
                    detailBeans.addAll(items)
                }
                shopCartDetailAdapter.notifyDataSetChanged()
                binding.rvGoods.scrollToPosition(0)
            } else {
                // With nothing parked, page 1 fills the list that was already cleared above and
                // scrolls to the top, while later pages go through addData.
                if (pageNum == 1) {
                    detailBeans.addAll(items)
                    shopCartDetailAdapter.notifyDataSetChanged()
                    binding.rvGoods.scrollToPosition(0)
                } else {
                    shopCartDetailAdapter.addData(items)
                }
            }

            // The end-of-data check uses only this call's totalCount, even when several pages were
            // parked before it.
            if (totalCount < pageSize) {
                shopCartDetailAdapter.loadMoreEnd()
            } else {
                shopCartDetailAdapter.loadMoreComplete()
            }
            pageIndex += 1
        } else {
            // Without template filtering, each page is shown as delivered, and the footer state is
            // set before the rows change.
            if (totalCount < pageSize) {
                shopCartDetailAdapter.loadMoreEnd()
            } else {
                shopCartDetailAdapter.loadMoreComplete()
            }
            if (pageNum == 1) {
                detailBeans.clear()
                detailBeans.addAll(items)
                shopCartDetailAdapter.notifyDataSetChanged()
                binding.rvGoods.scrollToPosition(0)
            } else {
                shopCartDetailAdapter.addData(items)
            }
            pageIndex += 1
        }
    }

    /**
     * Presenter error path: puts the load-more footer into its failed state and shows the message
     * with vibration.
     */
    fun adpLoadMoreFail(message: String) {
        shopCartDetailAdapter.loadMoreFail()
        showToastWithVibrator(message)
    }

    /**
     * Merges rows returned by search, goods detail or the package dialog into the cart, matching
     * by trimmed itemId and itemSubno. A new row with positive quantity takes businessUnit from
     * unitNo and subAmt from quantity times price, and goes to the front. A matched row takes the
     * new quantity, pcs and price, or is removed when the new quantity is zero or less. New rows
     * with zero quantity are ignored.
     */
    private fun addItemList(items: List<DetailBean>?) {
        if (items == null) {
            return
        }


        for (item in items) {
            var index: Int = -1
            for (i in shopCartBeans!!.indices) {
                if (isSame(shopCartBeans!![i], item)) {
                    index = i
                    break
                }
            }

            if (index == -1) {
                if (PriceNumberHelper.getQty2(item.acturalQty) > 0) {
                    // A row rejected by the single-item rule ends the whole method, so later rows
                    // are not merged and the adapters and totals are not refreshed.
                    if (!checkSingleSelect(item.itemId.trim())) {
                        return
                    }
                    item.businessUnit = item.unitNo
                    item.subAmt = PriceNumberHelper.amt(item.acturalQty, item.acturalPrice)
                    shopCartBeans!!.add(0, item)
                }
            } else {
                if (PriceNumberHelper.getQty2(item.acturalQty) > 0) {
                    shopCartBeans!![index].acturalQty = item.acturalQty
                    shopCartBeans!![index].pcs = item.pcs
                    shopCartBeans!![index].acturalPrice = item.acturalPrice
                    shopCartBeans!![index].subAmt = PriceNumberHelper.amt(
                        shopCartBeans!![index].acturalQty,
                        shopCartBeans!![index].acturalPrice
                    )
                } else {
                    shopCartBeans!!.removeAt(index)
                }
            }
        }

        // The goods adapter is given the cart list again and the category adapter is redrawn
        // before the totals are recomputed.
        shopCartDetailAdapter.setCarList(shopCartBeans)
        mItemBigClsAdapter.notifyDataSetChanged()

        totalAmtAndCount()
    }


    /**
     * Shows the small categories of the selected big category as a three-column grid over the
     * goods list. The arrow icon points up until onPopupDismiss restores it.
     */
    fun showSmallItemClassPopWindow() {
        binding.ivView2.setImageResource(R.mipmap.up_jiantou)
        val view1 = LayoutInflater.from(this)
            .inflate(R.layout.small_class_popup_window, null)
        val window = getPopupWindow(view1)

        val adapter = getPopWindowItemSmallClsAdapter(window)

        val list = view1.findViewById<RecyclerView>(R.id.rv_list)
        list.layoutManager = GridLayoutManager(
            this, 3
        )
        list.adapter = adapter

        view1.findViewById<View>(R.id.v_view1).setOnClickListener { onPopupCloseClick(window, it) }

        // The popup drops under the small-class strip and is raised by 5dp. applyDimension
        // converts the 5dp into pixels for the screen density.
        window.showAsDropDown(
            binding.rvSmallClass,
            0,
            -TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                5f,
                resources.displayMetrics
            ).toInt()
        )

        // Keeps the activity window fully opaque; onPopupDismiss writes the same value.
        val param = this@ShopCartActivity.window.attributes
        param.alpha = 1f
        this@ShopCartActivity.window.attributes = param
    }

    /**
     * The popup adapter is given the strip adapter's data list and starts with its selection, so
     * both show the same current category.
     */
    private fun getPopWindowItemSmallClsAdapter(
        window: PopupWindow
    ): PopWindowItemSmallClsAdapter {
        val adapter: PopWindowItemSmallClsAdapter = PopWindowItemSmallClsAdapter(
            mItemSmallClsAdapter.data
        )
        adapter.setOnItemClickListener { baseAdapter, view, position ->
            onPopSmallClassItemClick(adapter, window, baseAdapter, view, position)
        }
        adapter.selectPos = mItemSmallClsAdapter.selectPos

        return adapter
    }

    /**
     * The popup is sized to the goods list, is focusable and has a background set. Any dismissal
     * runs onPopupDismiss.
     */
    private fun getPopupWindow(view: View): PopupWindow {
        val window: PopupWindow = PopupWindow(view)
        window.setBackgroundDrawable(BitmapDrawable())
        window.isFocusable = true
        window.setOnDismissListener { onPopupDismiss() }
        window.width = binding.rvGoods.width
        window.height = binding.rvGoods.height

        return window
    }

    /**
     * Two lines are the same cart entry when itemId and itemSubno match after trimming, with null
     * counted as empty. A null bean never matches. Example: itemId "A1 " with subno null equals
     * itemId "A1" with subno "".
     */
    private fun isSame(item1: DetailBean?, item2: DetailBean?): Boolean {
        if (item1 == null || item2 == null) {
            return false
        }

        return (CommonUtils.trimNullToEmpty(item1.itemId)
                == CommonUtils.trimNullToEmpty(item2.itemId)) && (CommonUtils.trimNullToEmpty(item1.itemSubno)
                == CommonUtils.trimNullToEmpty(item2.itemSubno))
    }

    /**
     * Removes every cart line that matches item, but only when item's own quantity is zero or
     * less. Because the quantity test is on the argument, it removes either all matches or none.
     */
    private fun deleteZero(item: DetailBean?) {
        if (item == null) {
            return
        }

        val iterator = shopCartBeans!!.iterator()
        while (iterator.hasNext()) {
            if (isSame(iterator.next(), item) && PriceNumberHelper.getQty2(item.acturalQty) <= 0) {
                iterator.remove()
            }
        }
    }


    /**
     * With singleSelect on, only the item already at the head of the cart may be added, and an
     * empty cart accepts anything. On rejection it shows a toast and returns false.
     */
    private fun checkSingleSelect(itemId: String?): Boolean {
        if (param!!.singleSelect) {
            if (!shopCartBeans!!.isEmpty()) {
                if (!ToStringBuilderHelper.isSameItemId(shopCartBeans!!.get(0), itemId)) {
                    showToast("只能添加一种商品")
                    return false
                }
            }
        }
        return true
    }


    /**
     * Lets the user pick a supplier. The choice is written, with subAmt recomputed, to every cart
     * line with the same itemId whatever its sub number, and also to the tapped row. The totals
     * are then redrawn and the screen is marked changed.
     */
    private fun showSelectSupDialog(item: DetailBean?, supPriceBeans: List<SupPriceBean>) {
        if (item == null) {
            return
        }
        val supPriceDialog = SupPriceDialog(this, supPriceBeans, item.unitNo.trim(),
            item.itemName, param!!.priceGrant
        )
        supPriceDialog.setCallBack { sup: SupPriceBean ->
            for (bean in shopCartBeans!!) {
                if (ToStringBuilderHelper.isSameItemId(bean, item.itemId.trim())) {
                    bean.supNo = sup.supId
                    bean.supName = sup.supName
                    bean.acturalPrice = sup.purchasePrice
                    ToStringBuilderHelper.updateSubAmt(bean, bean.acturalPrice)
                }
            }
            item.acturalPrice = sup.purchasePrice
            item.supNo = sup.supId
            item.supName = sup.supName
            shopCartDetailAdapter.setCarList(shopCartBeans)
            totalAmtAndCount()
            change = true
        }
        supPriceDialog.show()
    }

    /**
     * Fetches supplier prices under a progress dialog. The picker opens only when there are two or
     * more suppliers; otherwise a toast with vibration is shown.
     */
    private fun changedSup(item: DetailBean?) {
        getSupInfoList(item)
            .subscribe(
                ProgressSubscriber<List<SupPriceBean>>(
                    this@ShopCartActivity,
                    "正在获取供应商信息", true, true
                ) { list ->
                    if (list.size > 1) {
                        showSelectSupDialog(item, list)
                    } else {
                        showToastWithVibrator("没有多供应商")
                    }
                }
            )
    }

    /**
     * Non-YunFan versions call the procurement model's GetShopSup directly. Because that call is
     * the argument of Observable.just, it runs on the calling thread when this method is called,
     * and only delivery passes through the scheduler helper. YunFan queries the remote service
     * with sheet type CA.
     */
    private fun getSupInfoList(item: DetailBean?): Observable<List<SupPriceBean>> {
        if (!ErpVersionType.isYunFan()) {
            return Observable.just(
                ProductFactory.instance(this@ShopCartActivity)
                    .createProcurementModel().GetShopSup(
                        item!!.itemId,
                        item.itemSubno,
                        item.unitNo,
                        item.supNo,
                        param!!.branch
                    )
            ).compose(RxNetUtils.rxSchedulerHelper())
        }

        val req: GetChangeSupplierReq =
            GetChangeSupplierReq(item!!.itemSubno, item.itemId, param!!.branch!!, "CA")
        return YunFanService.create().getYunFanChangeSupplier(req)
            .compose(RxNetUtils.ioMainMap())
    }

    /**
     * For sheets other than inventory keeper sheets, lines with quantity zero or less are dropped
     * first. The activity then finishes with RESULT_OK and an empty intent, so callers read the
     * cart through getDetailBeanList rather than from the intent.
     */
    private fun clickOk() {
        AppLog.log("ShopCartActivity-->clickOk()-->购物车界面返回，当前商品个数：" + shopCartBeans!!.size)
        val current = shopCartBeans!!.iterator()
        while (current.hasNext()) {
            val item = current.next()

            val delete: Boolean = deleteZeroQtyDetail() && PriceNumberHelper.getQty2(item.acturalQty) <= 0

            if (delete) {
                current.remove()
            }

        }

        AppLog.log("ShopCartActivity-->clickOk()-->购物车界面返回，过滤之后最终商品个数：" + shopCartBeans!!.size)

        // The static list is cleared and refilled rather than replaced, so it holds exactly this
        // cart until the next confirm.
        val result: MutableList<DetailBean> = detailBeanList
        result.clear()
        result.addAll(shopCartBeans!!)

        setResult(RESULT_OK, Intent())
        finish()
    }

    /**
     * Hands the search screen the current cart through param, along with the branch and delivery
     * extras. A non-null DetailBean list in the result is merged into the cart and marks the
     * screen as changed.
     */
    private fun clickSearch() {
        val intent: Intent = Intent(this@ShopCartActivity, SearchItemForShoppingCartActivity::class.java)
        param!!.shopCartBeans = shopCartBeans
        intent.putExtra("param", param)
        intent.putExtra("intent_branch", branchInfo)
        intent.putExtra("DeliveryList", deliveryList)

        startActivityForResult(intent, 1) { _, _, data ->
            if (data != null) {
                val list = data.getSerializableExtra("DetailBean") as List<DetailBean>?
                if (list != null) {
                    addItemList(list)
                    change = true
                }
            }
        }
    }

    /**
     * Returns true for every sheet type that is not an inventory keeper sheet.
     */
    private fun deleteZeroQtyDetail(): Boolean {
        return (!SheetTypeHelper.isInventoryKeeperSheet(param!!.sheetType)
                && !SheetTypeHelper.isInventoryKeeperSheet(param!!.sheetType))
    }

    /**
     * Opens the detail screen for the row at index in the shown list and passes all cart lines
     * that share its itemId. The result is merged like a search result.
     */
    private fun toGoodsDetailActivity(index: Int) {
        val intent: Intent = Intent(activity, GoodsDetailActivity::class.java)
        intent.putExtra("DetailBean", detailBeans.get(index))
        intent.putExtra("param", param)
        intent.putExtra("list",
            getSameIdGoods(detailBeans.get(index)) as Serializable
        )
        startActivityForResult(intent, 101) { _, _, data ->
            if (data != null) {
                val list = data.getSerializableExtra("DetailBean") as List<DetailBean>?
                if (list != null) {
                    addItemList(list)
                    change = true
                }
            }
        }
    }

    /**
     * Collects cart lines whose trimmed itemId equals the bean's, ignoring itemSubno, so every sub
     * number of one item comes back. Returns an empty list when the cart or the bean is null.
     */
    private fun getSameIdGoods(bean: DetailBean?): MutableList<DetailBean> {
        val beanList: MutableList<DetailBean> =
            ArrayList<DetailBean>()

        val shopCarDetail = shopCartBeans

        if (shopCarDetail == null || bean == null) {
            return beanList
        }

        for (v in shopCarDetail) {
            if (CommonUtils.trimNullToEmpty(v.itemId)
                    .equals(CommonUtils.trimNullToEmpty(bean.getItemId()))
            ) {
                beanList.add(v)
            }
        }
        return beanList
    }

    /**
     * Counts lines with positive quantity and sums their units and subAmt. Must-request-order
     * sheets total pcs, and other sheets total acturalQty. Example: lines with quantity 2 and 3.5
     * and subAmt 10 and 7 give a count of 2, a total of 5.5 and an amount of 17. Without price
     * grant, or on transfer sheets, the amount shows as --.
     */
    private fun totalAmtAndCount() {
        var count: Int = 0
        var total: Double = 0.0
        var totalPrice: Double = 0.0

        for (detail in shopCartBeans!!) {
            if (PriceNumberHelper.getQty2(detail.acturalQty) > 0) {
                count++
                total += (if (DeliverySheetTypeHelper.isMustReqOrder(param!!.sheetType))
                    CommonUtils.parseDoubleSafe(detail.pcs)
                else
                    CommonUtils.parseDoubleSafe(detail.acturalQty))
                totalPrice = PriceNumberHelper.sumAmt2(totalPrice, detail.subAmt)
            }
        }

        binding.tvTotalCount.text = "共" + PriceNumberHelper.displayQty(count.toDouble()) + "项，" +
                PriceNumberHelper.displayQty(PriceNumberHelper.getQty2(total)) + "件"
        binding.tvTotalPrice.text = if (showPrice()) "￥" + PriceNumberHelper.displayAmt(
            totalPrice
        ) else "--"
    }

    /**
     * Back is handled on key release by back(). The superclass handler is skipped for it, so the
     * default back handling does not also run.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back()
            return false
        } else {
            return super.onKeyUp(keyCode, event)
        }
    }

    /**
     * Asks for confirmation only if the cart was changed and is not empty. Otherwise, or on
     * confirm, it finishes without setting a result, so the edits are not copied to the companion
     * list.
     */
    private fun back() {
        if (change && !shopCartBeans.isNullOrEmpty()) {
            PromptDialog(this@ShopCartActivity, "数据有修改，确认退出？").setCallBack(object :
                PromptDialog.CallBack {
                override fun btnOk() {
                    finish()
                }

                override fun btnCancel() {
                }
            }).show()
            return
        }

        finish()
    }

    private fun createChangerListener(): ChangedListener {
        return object : ChangedListener {
            override fun checkValid(itemId: String?): Boolean {
                return checkSingleSelect(itemId)
            }

            override fun operate(item: DetailBean?) {
                doOperate(item)

                change = true
            }
        }
    }

    /**
     * Returns true when DcOrderQtyUtils.overInventory reports false for this sheet type, property
     * and fresh flag. In that case adds are checked against the DC stock first.
     */
    private fun supportDcStockQty(isFresh: Boolean): Boolean {
        return !DcOrderQtyUtils.overInventory(param!!.sheetType, param!!.property, isFresh)
    }

    /**
     * Prices are shown only with price grant, and never on transfer sheets.
     */
    private fun showPrice(): Boolean {
        return param!!.priceGrant && !SheetTypeHelper.isTransferSheet(param!!.sheetType)
    }

    /**
     * stockQty is 0.0 when no DC stock check applies. A non-null list from the dialog is merged
     * into the cart.
     */
    private fun showSelectMultiPackageDialog(
        items: List<DetailBean>, item: DetailBean?,
        stockQty: Double
    ) {
        SelectMultiPackageDialog(activity, items, item, stockQty, param)
            .setCallback { list ->
                if (list != null) {
                    addItemList(list)
                }
            }.show()
    }

    /**
     * Applies one edited row to the cart. A quantity of zero or less removes every matching line.
     * Otherwise the single-item rule is checked, and the row is either inserted at the front or
     * its match takes the new quantity, pcs and psSpec. In the second case subAmt is recomputed
     * from the match's own price.
     */
    private fun doOperate(item: DetailBean?) {
        if (item == null) {
            return
        }

        if (PriceNumberHelper.getQty2(item.acturalQty) <= 0) {
            deleteZero(item)
        } else {
            if (!checkSingleSelect(item.itemId.trim())) {
                return
            }

            var index: Int = -1
            for (i in shopCartBeans!!.indices) {
                if (isSame(shopCartBeans!!.get(i), item)) {
                    index = i
                    break
                }
            }

            if (index == -1) {
                item.businessUnit = item.unitNo
                item.subAmt = PriceNumberHelper.amt(item.acturalQty, item.acturalPrice)
                shopCartBeans!!.add(0, item)
            } else {
                shopCartBeans!!.get(index).acturalQty = item.acturalQty
                shopCartBeans!!.get(index).pcs = item.pcs
                shopCartBeans!!.get(index).psSpec = item.psSpec
                shopCartBeans!!.get(index).subAmt = PriceNumberHelper.amt(
                    shopCartBeans!!.get(index).acturalQty,
                    shopCartBeans!!.get(index).acturalPrice
                )
            }
        }

        // The category adapter is handed the cart and the totals are redrawn. The click handlers
        // here notify the goods adapter before calling operate.
        mItemBigClsAdapter.setCarList(shopCartBeans!!)
        totalAmtAndCount()
    }

    /**
     * Every tap records its position in the adapter, but actions run only when the tap is not
     * within 500 ms of the previous click. Plus, subtract, image, row and supplier views each
     * route to their own action. The row opens the package picker only for items whose
     * multipleUnit is above 1.
     */
    private fun detailAdapterClickListener(
        v: View,
        position: Int, changedListener: ChangedListener
    ) {
        shopCartDetailAdapter.setTapPosition(position)
        if (!ButtonUtils.isFastDoubleClick(500L)) {
            val detail: DetailBean = shopCartDetailAdapter.getData().get(position) as DetailBean
            if (v.id == R.id.iv_plus) {
                if (checkSingleSelect(detail.getItemId().trim())) {
                    itemPlus(detail, changedListener)
                }
            } else if (v.id == R.id.img) {
                this.toGoodsDetailActivity(position)
            } else if (v.id == R.id.cl_main) {
                if (detail.multipleUnit > 1L) {
                    getDcStockQty(detail, getSameIdGoods(detail))
                }
            } else if (v.id == R.id.tv_sup_name || v.id == R.id.iv_v3) {
                this.changedSup(detail)
            } else if (v.id == R.id.iv_subtract) {
                // Subtracting stops at zero. Otherwise pcs is lowered by the sheet-type rule and
                // acturalQty is rebuilt from pcs and psSpec, so the two stay consistent.
                if (0.0 == PriceNumberHelper.getQty2(detail.getActuralQty())) {
                    showToastWithVibrator("商品数量已为0")
                    return
                }

                detail.setPcs(
                    deliverySheetTypeHelper.sub(
                        param!!.sheetType,
                        detail.getActuralQty(), detail.getPcs()
                    )
                )
                detail.setActuralQty(
                    deliverySheetTypeHelper.convertActualQtyFromPcs(
                        param!!.sheetType, detail.getPcs(),
                        detail.getPsSpec()
                    )
                )
                shopCartDetailAdapter.setAddOrSubtract(true)
                shopCartDetailAdapter.notifyDataSetChanged()

                changedListener.operate(detail)
            }
        }
    }

    /**
     * Adds one step to a row. When the DC stock check applies, the add waits for the stock reply:
     * a stock of zero or less refuses it, and otherwise the new pcs is compared with StockQty
     * divided by psSpec. Example: StockQty 24 and psSpec 12 give a limit of 2, so a plus result of
     * 3 is refused and acturalQty is set to 24. Without the check, pcs and acturalQty are updated
     * at once.
     */
    private fun itemPlus(item: DetailBean, listener: ChangedListener) {
        if (supportDcStockQty(item.isFresh)) {
            val req = DcOrderQtyUtils.getDcBranchItemStockQty(
                param!!.sheetType, param!!.deliveryCenter,
                param!!.branch, item
            )
            LifecycleBinder.bind(
                req,
                CommonUtils.getAutoDisposeScope(this@ShopCartActivity), req
            ).subscribe(
                ProgressSubscriber<GetDcBranchItemQtyResp> { resp ->
                    if (resp.StockQty <= 0.0) {
                        showToast("可订数量不足，不能添加！")
                    } else {
                        val pcs = deliverySheetTypeHelper.plus(
                            param!!.sheetType, item.getActuralQty(), item.getPcs()
                        )
                        val maxPcs = PriceNumberHelper.divQty(resp.StockQty, item.getPsSpec())
                        if (PriceNumberHelper.getQty2(pcs) > PriceNumberHelper.getQty2(maxPcs)) {
                            showToast("不能超过可订数量！")
                            item.setActuralQty(CommonUtils.doubleToString(resp.StockQty))
                            ToStringBuilderHelper.applyQty(item, item.getActuralQty())
                        } else {
                            item.setPcs(pcs)
                            item.setActuralQty(
                                deliverySheetTypeHelper.convertActualQtyFromPcs(
                                    param!!.sheetType, item.getPcs(),
                                    item.getPsSpec()
                                )
                            )
                        }
                        shopCartDetailAdapter.notifyDataSetChanged()
                        listener.operate(item)
                    }
                }
            )
            // Returns so that the unchecked path below does not also run while the reply is
            // pending.
            return
        }
        item.setPcs(
            deliverySheetTypeHelper.plus(
                param!!.sheetType,
                item.getActuralQty(), item.getPcs()
            )
        )
        item.setActuralQty(
            deliverySheetTypeHelper.convertActualQtyFromPcs(
                param!!.sheetType, item.getPcs(),
                item.getPsSpec()
            )
        )
        shopCartDetailAdapter.setAddOrSubtract(true)
        shopCartDetailAdapter.notifyDataSetChanged()

        listener.operate(item)
    }

    /**
     * Opens the package picker for an item with several units and passes the DC stock when the
     * check applies. Only a negative StockQty refuses here, so a stock of exactly zero still opens
     * the picker. change is set as soon as the picker opens.
     */
    private fun getDcStockQty(item: DetailBean, items: List<DetailBean>) {
        if (this@ShopCartActivity.supportDcStockQty(item.isFresh)) {
            val req = DcOrderQtyUtils.getDcBranchItemStockQty(
                param!!.sheetType, param!!.deliveryCenter,
                param!!.branch, item
            )
            LifecycleBinder.bind(
                req,
                CommonUtils.getAutoDisposeScope(this@ShopCartActivity), req
            )
                .subscribe(
                    ProgressSubscriber<GetDcBranchItemQtyResp>(
                        this@ShopCartActivity
                    ) { resp ->
                        if (resp.StockQty < 0.0) {
                            showToast("可订数量不足，不能添加！")
                        } else {
                            showSelectMultiPackageDialog(items, item, resp.StockQty)
                            change = true
                        }
                    }
                )
        } else {
            this@ShopCartActivity.showSelectMultiPackageDialog(items, item, 0.0)
            change = true
        }
    }

    /**
     * Ignored within a short fast-click window. Selects the big category, replaces the small strip
     * with its children and clears the small selection. It then reloads page 1 filtered by the big
     * category number.
     */
    private fun onBigClassItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        pos: Int
    ) {
        if (ButtonUtils.isShortFastClick()) {
            return
        }
        mItemBigClsAdapter.setSelectPos(pos)

        val list: List<ItemCls>? = (mItemBigClsAdapter.getData()[pos] as ItemCls).subItemCls

        binding.clSmallClass.visibility =
            if ((list == null || list.isEmpty())) View.GONE else View.VISIBLE

        mItemSmallClsAdapter.resetSelectPos()

        mItemSmallClsAdapter.setNewData(list)

        pageIndex = 1
        itemCls = (mItemBigClsAdapter.getData()[pos] as ItemCls).itemClsNo
        shopCartReq.PageIndex = pageIndex
        shopCartReq.Itemcls = itemCls

        mPresenter.getShopCart(this, shopCartReq, itemInterceptor, param!!)
    }

    /**
     * Narrows the query to the tapped small category starting from page 1. PageSize is written
     * again with the fixed value before the request.
     */
    private fun onSmallClassItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        pos: Int
    ) {
        mItemSmallClsAdapter.selectPos = pos
        pageIndex = 1
        itemCls = (mItemSmallClsAdapter.getData()[pos] as ItemCls).itemClsNo
        shopCartReq.PageIndex = pageIndex
        shopCartReq.Itemcls = itemCls
        shopCartReq.PageSize = pageSize
        mPresenter.getShopCart(this, shopCartReq, itemInterceptor, param!!)
    }

    /**
     * A choice in the popup updates both the strip and popup selections and scrolls the strip to
     * it. It then reloads page 1 for that category and closes the popup.
     */
    private fun onPopSmallClassItemClick(
        subItemClsAdapter: PopWindowItemSmallClsAdapter,
        window: PopupWindow, view: BaseQuickAdapter<*, *>?, view1: View?, position: Int
    ) {
        mItemSmallClsAdapter.selectPos = position
        binding.rvSmallClass.scrollToPosition(position)

        subItemClsAdapter.selectPos = position
        pageIndex = 1
        itemCls = (mItemSmallClsAdapter.data.get(position) as ItemCls).itemClsNo
        shopCartReq.PageIndex = pageIndex
        shopCartReq.Itemcls = itemCls
        shopCartReq.PageSize = pageSize
        mPresenter.getShopCart(
            this@ShopCartActivity,
            shopCartReq,
            this@ShopCartActivity.itemInterceptor,
            param!!
        )
        window.dismiss()
    }

    /**
     * Restores full window opacity and the down arrow whenever the popup closes, whatever closed
     * it.
     */
    private fun onPopupDismiss() {
        val param = window.attributes
        param.alpha = 1f
        window.attributes = param
        binding.ivView2.setImageResource(R.mipmap.down_jiantou)
    }

    companion object {
        /**
         * Holds the result of the last confirm for the whole process. It outlives the activity, so
         * the caller can read it after finish.
         */
        private val detailBeanList: MutableList<DetailBean> = ArrayList<DetailBean>()

        /**
         * Returns a new ArrayList, so callers cannot change the stored list through it.
         */
        @JvmStatic
        fun getDetailBeanList(): List<DetailBean> {
            return ArrayList(detailBeanList)
        }

        /**
         * Used for delivery sheets; only LifeCycle.TT matches.
         */
        private fun isTtLifecycle(bean: DetailBean): Boolean {
            return LifeCycle.TT == LifeCycle.create(bean.lifecycleFlag)
        }

        private fun isZtYttOrTtLifecycle(bean: DetailBean): Boolean {
            return LifeCycle.ZT == LifeCycle.create(bean.lifecycleFlag) || LifeCycle.YTT == LifeCycle.create(
                bean.lifecycleFlag
            ) || LifeCycle.TT == LifeCycle.create(
                bean.lifecycleFlag
            )
        }

        /**
         * The same TT test, used for wholesale sheets. The transfer and inventory keeper
         * predicates below are identical.
         */
        private fun isTtLifecycleFlag(bean: DetailBean): Boolean {
            return LifeCycle.TT == LifeCycle.create(bean.lifecycleFlag)
        }

        private fun isTtLifecycleBean(bean: DetailBean): Boolean {
            return LifeCycle.TT == LifeCycle.create(bean.lifecycleFlag)
        }

        private fun isTtLifecycleOnly(bean: DetailBean): Boolean {
            return LifeCycle.TT == LifeCycle.create(bean.lifecycleFlag)
        }

        /**
         * Dismissing here also runs onPopupDismiss through the listener set in getPopupWindow.
         */
        private fun onPopupCloseClick(window: PopupWindow, view: View) {
            window.dismiss()
        }
    }
}
