/*
 * A goods picker for a mall promotion. A left list of big classes and a horizontal row of small
 * classes choose which class is loaded, page by page, into rvGoods through
 * PromotionGoodsViewModel, and a text search loads into the separate rvSearchGoods list.
 * Selections are kept in checkGoodsItem, which both goods adapters read when binding, and each
 * toggle also adjusts the itemCount badges on the class objects. initData must read the intent
 * extras before building requests and adapters, and must build the class list before counting the
 * preselected goods. The confirm button returns the selection to the callback given to
 * startActivityForGoods.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.cart

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.defaults.AppHelper

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.base.create.OrderKindGoodsLifeCycleHelper
import com.garsavel.merchantassistant.databinding.ActivityWholesaleGoodsImportBinding
import com.garsavel.merchantassistant.db.bean.ItemCls
import com.garsavel.merchantassistant.db.bean.ItemUnitDao
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper
import com.garsavel.merchantassistant.db.helper.ItemClsHepler
import com.garsavel.merchantassistant.db.helper.ItemHelper
import com.garsavel.merchantassistant.net.request.PromotionShopCartReq
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.dialog.MallMorePackageDialog
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.ui.view.popwindow.ClassSelectWindow
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.interceptor.ArrayInterceptor
import com.garsavel.merchantassistant.util.ktExpand.collectIn
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.theme.ThemeUtil

import dagger.hilt.android.AndroidEntryPoint

import helper.ToStringBuilderHelper

import ext.isNotBlank
import strings.isNullOrBlank

import toast.ToastUtils2

/**
 * Hilt-injected screen; its layout is the ActivityWholesaleGoodsImportBinding inflated in
 * initData.
 */
@AndroidEntryPoint
class MallPromotionGoodsSelectActivity : Hilt_MallPromotionGoodsSelectActivity() {
    private val mModel by viewModels<PromotionGoodsViewModel>()

    private lateinit var mBinding: ActivityWholesaleGoodsImportBinding

    /**
     * Goods preselected by the caller, read once in initSelectedGood and never changed later.
     */
    private var checkGoodsMap: MutableList<GoodsSelectItem>? = null

    /**
     * Class whose itemCount changes when a good is toggled in rvGoods; set by initSmallClassData
     * or getShopCartData, so it is uninitialised until a class has been loaded.
     */
    private lateinit var selectedSmallClass: ItemCls
    /**
     * selectedClassPos indexes mBigClassList; selectedSmallClassPos indexes the small class
     * adapter, or is -1 when the big class itself is loaded.
     */
    private var selectedClassPos = 0
    private var selectedSmallClassPos = 0

    private var mBigClassList: MutableList<ItemCls> = mutableListOf()
    private var mSmallClassList: MutableList<ItemCls> = mutableListOf()
    /**
     * Both goods adapters are created over this one list instance; setNewData later gives each
     * adapter the page list passed to it.
     */
    private val goodsList = mutableListOf<DetailBean>()
    /**
     * The selection. A single-unit good appears at most once, while a multi-unit good can appear
     * once per chosen unit, all sharing one itemId.
     */
    private val checkGoodsItem = mutableListOf<DetailBean>()

    private lateinit var mBigClassAdapter: BaseItemDraggableAdapter<ItemCls, BaseViewHolder>
    private lateinit var mSmallClassAdapter: BaseQuickAdapter<ItemCls, BaseViewHolder>
    private lateinit var cartAdapter: BaseQuickAdapter<DetailBean, BaseViewHolder>
    private lateinit var searchCartAdapter: BaseQuickAdapter<DetailBean, BaseViewHolder>

    /**
     * A page with any size other than 50 ends load-more for the list that is showing.
     */
    private val pageSize = 50
    /**
     * shopCartReq serves class browsing; searchCartReq is created on the first search and reused,
     * with its pageIndex reset to 1 for each new search.
     */
    private lateinit var shopCartReq: PromotionShopCartReq
    private var searchCartReq: PromotionShopCartReq? = null

    //商品筛选条件
    private var itemFlag: String? = null
    /**
     * Filters taken from the intent; itemFlag "1" or "2" feeds checkItemFlag, the others go into
     * each request.
     */
    private var itemClsFlag: String? = null
    private var itemClsNos: String? = null
    private var promotionType: String? = null
    private var branchID: String? = null

    /**
     * The predicate registered in initGoodsFilter runs over every loaded page, and that same list
     * object then goes to an adapter.
     */
    private val itemInterceptor = ArrayInterceptor<DetailBean>()

    override fun initData() {
        mBinding = ActivityWholesaleGoodsImportBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // INVISIBLE keeps the select-all box's space in the layout while hiding it.
        mBinding.cbSelectAll.visibility = View.INVISIBLE

        itemClsNos = intent.getStringExtra(ITEM_CLS)
        itemClsFlag = intent.getStringExtra(ITEM_CLS_FLAG)
        itemFlag = intent.getStringExtra(ITEM_FLAG)
        promotionType = intent.getStringExtra(PROMOTION_TYPE)
        branchID = intent.getStringExtra(BRANCH_ID)

        // Must follow the extras, because the predicate reads itemFlag.
        initGoodsFilter()

        // Builds shopCartReq from the extras and fills mBigClassList, which initSelectedGood below
        // walks to count preselected goods.
        initAdapter()
        initOnClick()
        initSelectedGood()
        // Opens the first big class. When mBigClassList is empty this only clears the goods list
        // and loads nothing.
        initSmallClassData(0)

        observeData()
    }

    private fun initGoodsFilter() {
        itemInterceptor.registerInterceptor { bean ->
            val filterSearchByLifecycle =
                OrderKindGoodsLifeCycleHelper.getFilterSearchByLifecycle(OrderKind.SHANG_CHENG_CU_XIAO)
            // Matches a good when its lifecycle flag is in the set configured for
            // OrderKind.SHANG_CHENG_CU_XIAO, or when checkItemFlag matches it.
            filterSearchByLifecycle.contains(bean.lifecycleFlag) || checkItemFlag(bean)
        }
    }
    private fun checkItemFlag(item: DetailBean): Boolean {
        // With itemFlag "1", non-fresh goods match; with "2", fresh goods match; with any other
        // value, including null, only the lifecycle rule above can match.
        return if (itemFlag == "1") {
            !DetailBean.isFresh(item.freshFlag)
        } else if (itemFlag == "2") {
            DetailBean.isFresh(item.freshFlag)
        } else {
            false
        }
    }
    private fun initAdapter() {
        // Created before the adapters because loading and paging reuse this request.
        shopCartReq = getShopCartReq()
        initBigClassAdapter()
        initSmallClassAdapter()
        initGoodsAdapter()

        val itemClsHepler = ItemClsHepler()
        val itemClsList = itemClsHepler.itemCls
        if (itemClsList.size > 0) {
            // The same list objects back the adapter, so count changes on their ItemCls entries
            // appear after a redraw.
            mBigClassList = itemClsList
            mBigClassAdapter.setNewData(itemClsList)
        } else {
            // With no classes in the local database, the second-level class row is shown and no
            // first load is triggered.
            mBinding.llSecondClass.visibility = View.VISIBLE
        }
    }

    private fun initBigClassAdapter() {
        mBigClassAdapter = object : BaseItemDraggableAdapter<ItemCls, BaseViewHolder>(
            R.layout.item_wholesale_class_name_num, mBigClassList
        ) {
            override fun convert(helper: BaseViewHolder, item: ItemCls) {
                val selected = (selectedClassPos == helper.layoutPosition)
                helper.setText(R.id.tv_class_name, item.itemClsName)
                    .setTextColor(R.id.tv_class_name, getClassNameTextColor(this@MallPromotionGoodsSelectActivity, selected))
                    .setBackgroundRes(R.id.tv_class_name, getClassNameBgColor(selected))
                // A big class with subclasses shows the sum of their counts, recomputed on every
                // bind. For example, subclass counts 2, 0 and 3 show 5. A big class without
                // subclasses keeps its own count, which changes when it is loaded directly at
                // position -1.
                if (null != item.subItemCls) {
                    var total = 0
                    for (cls in item.subItemCls) {
                        total += cls.itemCount
                    }
                    item.itemCount = total
                }
                // A count of 0 hides the badge.
                val isShow = item.itemCount > 0
                helper.setVisible(R.id.tv_num, isShow).setText(
                    R.id.tv_num, if (isShow) {
                        item.itemCount.toString()
                    } else {
                        ""
                    }
                )
            }
        }
        mBigClassAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
            selectedClassPos = position
            // Full redraw so that the old row loses its highlight and the new row gains it.
            adapter.notifyDataSetChanged()
            // Replaces the small class row and reloads goods from page 1.
            initSmallClassData(position)
        }
        mBinding.rvClass.layoutManager = LinearLayoutManager(this)
        mBinding.rvClass.adapter = mBigClassAdapter
    }

    private fun initGoodsAdapter() {
        // The RecyclerView is passed in so that each adapter knows whether it serves class
        // browsing or search results.
        cartAdapter = getCartAdapter(mBinding.rvGoods)
        mBinding.rvGoods.layoutManager = LinearLayoutManager(this)
        mBinding.rvGoods.adapter = cartAdapter

        searchCartAdapter = getCartAdapter(mBinding.rvSearchGoods)
        mBinding.rvSearchGoods.layoutManager = LinearLayoutManager(this)
        mBinding.rvSearchGoods.adapter = searchCartAdapter
    }

    private fun getCartAdapter(rcv: RecyclerView): BaseQuickAdapter<DetailBean, BaseViewHolder> {
        val adapter = object : BaseQuickAdapter<DetailBean, BaseViewHolder>(
            R.layout.recycler_item_mall_promotion_good, goodsList
        ) {
            override fun convert(holder: BaseViewHolder, item: DetailBean) {
                // unitFlag "1" marks a good with several units: the checkbox is hidden, an icon is
                // shown, and a tap opens the unit dialog instead of toggling.
                val hasMoreUnit = "1" == item.unitFlag
                //多规格
                val checkBox = holder.setVisible(R.id.checkbox, !hasMoreUnit)
                    //选择多规格图标
                    .setVisible(R.id.imgMoreUnit, hasMoreUnit)
                    .setText(R.id.tv_name, item.itemName)
                    .setText(R.id.tv_barcode, item.barcode)

                //多规格的场景
                var specification = checkGoodsItem
                    .filter { item.itemId == it.itemId }
                    .joinToString(";") {
                        ItemSizeHelper.getDisplayItemSize(it)
                    }
                if (isNotBlank(item.itemSize) && isNullOrBlank(specification)) {
                    specification = item.itemSize
                }
                holder.setText(
                    R.id.tv_size,
                    if (isNullOrBlank(specification)) "" else "规格:$specification"
                )
                // Checked when any selected entry has this itemId.
                checkBox.setChecked(
                    R.id.checkbox,
                    checkGoodsItem.any { it.itemId == item.itemId }
                )
                    .itemView.setOnClickListener {
                        when {
                            hasMoreUnit -> {
                                showMorePackage(item, holder.layoutPosition, rcv)
                            }
                            else -> {
                                // selectIndex returns -1 when the good is not selected, so a tap
                                // adds the good; otherwise the tap removes its single entry.
                                val selected = selectIndex(item)
                                if (selected >= 0) {
                                    checkGoodsItem.removeAt(selected)
                                    calculateClassCount(item, false, rcv)
                                } else {
                                    checkGoodsItem.add(item)
                                    calculateClassCount(item, true, rcv)
                                }
                                // Redraws only this row, then updates the total label and both
                                // class lists so the badges show the new counts.
                                notifyItemChanged(holder.layoutPosition)
                                resetTotalCount()
                            }
                        }
                    }
            }

            private fun calculateClassCount(
                item: DetailBean,
                checked: Boolean,
                rcv: RecyclerView,
            ) {
                // In the class list, the good belongs to the loaded class, so that class is
                // adjusted directly. Search results can come from any class, so their class is
                // looked up instead.
                if (rcv == mBinding.rvGoods) {
                    selectedSmallClass.itemCount += if (checked) 1 else -1
                } else {
                    if (isNotBlank(item.itemClsId)) {
                        mBigClassList.forEach { iCls ->
                            val smallList = iCls.subItemCls
                            // Finds the first subclass, across all big classes, whose itemClsNo is
                            // a substring of the good's itemClsId. Iteration order decides the
                            // match, so itemClsId "0102" matches a subclass "01" when that
                            // subclass comes first.
                            smallList?.firstOrNull { item.itemClsId.contains(it.itemClsNo) }?.let {
                                it.itemCount += if (checked) 1 else -1
                                // A non-local return from the inline forEach ends
                                // calculateClassCount, so at most one class is changed.
                                return
                            }
                        }
                    }
                }
            }
        }
        adapter.emptyView = goodsEmptyView()
        // Load-more on either list calls loadNextPage, which picks the request by which list is
        // visible.
        adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { loadNextPage() }, rcv)
        return adapter
    }

    private fun goodsEmptyView(): View {
        // Inflated without a parent; the adapter shows this view while its data is empty.
        val view = LayoutInflater.from(this).inflate(R.layout.layout_no_goods_list_empty_view, null, false)
        return view
    }

    private fun initOnClick() {
        // Opens a popup listing the small class names; a pick scrolls the row to that class and
        // loads it.
        mBinding.ivView2.setOnClickListener {
            val list = ArrayList<String>()
            for (cls in mSmallClassAdapter.data) {
                list.add(cls.itemClsName)
            }
            object : ClassSelectWindow(this@MallPromotionGoodsSelectActivity, mBinding.llSecondClass, list) {
                override fun onItemSelected(pos: Int) {
                    mBinding.rvSmallClass.scrollToPosition(pos)
                    getShopCartData(pos)
                }
            }
        }
        mBinding.tvOk.setOnClickListener {
            // Confirming with nothing selected only shows a toast.
            if (checkGoodsItem.isEmpty()) {
                showToast("请选择商品")
                return@setOnClickListener
            }
            // Copied into an ArrayList so that putExtra stores it as a Serializable;
            // startActivityForGoods reads it back with getSerializableExtra under the same key.
            val list = ArrayList<DetailBean>()
            for (bean in checkGoodsItem) {
                list.add(bean)
            }
            // The activity's own launching intent carries the result, and RESULT_GOODS_SELECTED is
            // the only code the launcher's callback acts on.
            intent.putExtra("intent_select_goods", list)
            setResult(RESULT_GOODS_SELECTED, intent)
            finish()
        }
        mBinding.tvSearch.setOnClickListener {
            val searchText = mBinding.etSearch.text.toString()
            if (searchText.isEmpty()) {
                showToast("请输入搜索内容")
                return@setOnClickListener
            }
            // Switches to the search list before loading, because updateGoodsList and loadNextPage
            // route pages by rvSearchGoods.isShown.
            showSearchAdapter(true)
            if (searchCartReq == null) {
                searchCartReq = getShopCartReq()
            }
            // A new search always restarts at page 1, so updateGoodsList replaces the old results
            // rather than appending to them.
            searchCartReq!!.seacharData = searchText
            searchCartReq!!.pageIndex = 1
            loadShopCart(searchCartReq!!)
        }

        mBinding.etSearch.addTextChangedListener(object : KmTextWatcher() {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                super.onTextChanged(s, start, before, count)
                // Clearing the text returns to class browsing and redraws, so checks made in
                // search appear on the class rows and badges.
                if (s.toString().isEmpty()) {
                    showSearchAdapter(false)
                    mBinding.etSearch.clearFocus()
                    cartAdapter.notifyDataSetChanged()
                    mSmallClassAdapter.notifyDataSetChanged()
                }
            }
        })
        mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The IME search key runs the same path as the search button; returning false
                // leaves the default editor handling in place.
                mBinding.tvSearch.performClick()
            }
            false
        }
    }

    private fun initSelectedGood() {
        checkGoodsMap =
            intent.getParcelableArrayListExtra(GOODS_SELECT) ?: arrayListOf()
        checkGoodsMap?.let {
            it.forEach {
                // Only goods found in the local item table become selections, as DetailBeans built
                // from the database row.
                val dbItem = ItemHelper.getItem(it.itemId)
                if (null != dbItem) {
                    checkGoodsItem.add(DetailBeanHelper.asDetailBean(dbItem))
                }
                // The class count is raised whenever itemClsId is set, even if the good was not
                // found above. The first subclass whose number is a substring wins, and break
                // stops at the first big class with a match.
                if (isNotBlank(it.itemClsId)) {
                    for (bigCls in mBigClassList) {
                        val cls = bigCls.subItemCls?.firstOrNull { sub ->
                            it.itemClsId.orEmpty().contains(sub.itemClsNo)
                        }
                        if (cls != null) {
                            cls.itemCount++
                            break
                        }
                    }
                }
            }
        }
        mBinding.tvTotal.text = "已选${checkGoodsItem.size}个商品"
    }

    private fun resetTotalCount() {
        mBinding.tvTotal.text = "已选${checkGoodsItem.size}个商品"
        // The big class adapter recomputes its sums from the subclasses on this redraw.
        mBigClassAdapter.notifyDataSetChanged()
        mSmallClassAdapter.notifyDataSetChanged()
    }

    private fun initSmallClassAdapter() {
        mSmallClassAdapter = object : BaseQuickAdapter<ItemCls, BaseViewHolder>(
            R.layout.item_wholesale_sub_class_name, mSmallClassList
        ) {
            override fun convert(helper: BaseViewHolder, item: ItemCls) {
                val textView = helper.getView<TextView>(R.id.tv_class_name)
                textView.text = item.itemClsName
                // The selected subclass is shown only by the theme colour of its text, with no
                // background change.
                val selected = (selectedSmallClassPos == helper.layoutPosition)
                helper.setText(R.id.tv_class_name, item.itemClsName)
                    .setTextColor(R.id.tv_class_name, getClassNameTextColor(selected))
                val isShow = item.itemCount > 0
                helper.setVisible(R.id.tv_num, isShow).setText(
                    R.id.tv_num, if (isShow) {
                        item.itemCount.toString()
                    } else {
                        ""
                    }
                )
            }

            private fun getClassNameTextColor(selected: Boolean): Int {
                return if (selected) {
                    ThemeUtil.getThemeCustomResId(mContext, R.attr.theme_main_color).getKMColor()
                } else {
                    R.color.color_65.getKMColor()
                }
            }
        }
        // Each tap reloads that subclass from page 1.
        mSmallClassAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            getShopCartData(position)
        }
        mBinding.rvSmallClass.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvSmallClass.adapter = mSmallClassAdapter
    }

    private fun initSmallClassData(position: Int) {
        // Clears the old goods at once so the previous class does not stay visible while the new
        // page loads.
        cartAdapter.data.clear()
        cartAdapter.notifyDataSetChanged()

        if (mBigClassList.isNotEmpty()) {
            val smallClassList = mBigClassList[position].subItemCls
            // A big class without subclasses is loaded as a whole through position -1, and the
            // subclass row is hidden.
            if (smallClassList.isNullOrEmpty()) {
                getShopCartData(-1)
                mBinding.llSecondClass.visibility = View.GONE
            } else {
                mSmallClassAdapter.setNewData(smallClassList)
                selectedSmallClassPos = 0
                // The first subclass is selected and loaded by default.
                selectedSmallClass = mSmallClassAdapter.data.first()
                getShopCartData(selectedSmallClassPos)
                mBinding.llSecondClass.visibility = View.VISIBLE
            }
        }
    }

    fun getShopCartData(pos: Int) {
        selectedSmallClassPos = pos
        if (pos == -1) {
            // -1 stands for the selected big class itself; it then also becomes the target of
            // count changes.
            selectedSmallClass = mBigClassList[selectedClassPos]
        } else {
            selectedSmallClass = mSmallClassAdapter.data[pos]
            mSmallClassAdapter.notifyDataSetChanged()
        }

        // Each class change restarts paging, so the response replaces the list rather than
        // appending to it.
        shopCartReq.pageIndex = 1
        shopCartReq.itemcls = selectedSmallClass.itemClsNo
        loadShopCart(shopCartReq)
    }

    private fun getShopCartReq(): PromotionShopCartReq {
        val request = PromotionShopCartReq()
        request.pageSize = pageSize
        request.billType = promotionType
        // The branch defaults to the current shop code and is replaced by the BRANCH_ID extra when
        // one was passed.
        request.branchId = AppHelper.getShopCode()
        request.operId = io.reactivex.exceptions.UserSession.getOperId()
        branchID?.let { request.branchId = it }
        // The class restriction is sent only when both the flag and the class numbers are
        // non-blank.
        if (!isNullOrBlank(itemClsFlag) && !isNullOrBlank(itemClsNos)) {
            request.itemClsFlag = itemClsFlag
            request.itemClsNos = itemClsNos
        }
        return request
    }

    private fun loadNextPage() {
        // isShown is true only when the view and all its ancestors are visible, so this tells
        // which list asked for more.
        val fl_search_back = mBinding.rvSearchGoods.isShown
        if (fl_search_back) {
            // Without a prior search there is no search request, so nothing is loaded.
            searchCartReq?.let {
                it.pageIndex += 1
                loadShopCart(it)
            }
        } else {
            shopCartReq.pageIndex += 1
            loadShopCart(shopCartReq)
        }
    }

    private fun loadShopCart(request: PromotionShopCartReq) {
        // Loading is driven by setting the view model's request flow; the answer arrives through
        // result in observeData.
        mModel.requestFlow.value = IntentEvent.LoadList(request)
    }

    private fun observeData() {
        subscribeShowLoading(mModel.showDialog)
        // Collection is tied to this activity. Both failure and success dismiss the loading
        // dialog; failures only show their message.
        mModel.result.collectIn(this) {
            if (it is PromotionGoodsResult.PromotionGoodsFailure) {
                ToastUtils2.show(it.message)
            } else if (it is PromotionGoodsResult.PromotionGoodsList) {
                updateGoodsList(it.list.toMutableList())
            }
            dismissLoading()
        }
    }

    private fun updateGoodsList(list: MutableList<DetailBean>) {
        // The size is captured before the predicate runs, so the end of paging depends on what the
        // server returned. For example, 50 returned with some matched still asks for more, while
        // 30 returned ends paging.
        val pageSize = list.size
        itemInterceptor.interceptor(list)
        if (mBinding.rvSearchGoods.isShown) {
            // Page 1 replaces the list; later pages finish the load-more state and are appended.
            if (searchCartReq?.pageIndex == 1) {
                searchCartAdapter.setNewData(list)
            } else {
                searchCartAdapter.loadMoreComplete()
                searchCartAdapter.addData(list)
            }
            if ((pageSize == 0 || pageSize != this.pageSize)) {
                searchCartAdapter.loadMoreEnd()
            }
        } else {
            if (shopCartReq.pageIndex == 1) {
                cartAdapter.setNewData(list)
            } else {
                cartAdapter.loadMoreComplete()
                cartAdapter.addData(list)
            }
            if ((pageSize == 0 || pageSize != this.pageSize)) {
                cartAdapter.loadMoreEnd()
            }
        }
    }

    /**
     * Copies only the listed fields into a fresh DetailBean, so each unit variant built in
     * showMorePackage is a separate object.
     */
    private fun copyDetailBean(item: DetailBean): DetailBean {
        val detailBean = DetailBean()
        detailBean.itemId = (item.itemId)//商品ID
        detailBean.itemSubno = (item.itemSubno)//商品子编码
        detailBean.itemName = (item.itemName)//商品名称
        detailBean.stockQty = (item.stockQty)//库存量
        detailBean.itemSize = (item.itemSize)//商品规格
        detailBean.fewDaysSellQty = (item.fewDaysSellQty)//前几天销售数量
        detailBean.itemType = (item.itemType)//商品属性
        detailBean.ctrlStockFlag = (item.ctrlStockFlag)//控制库存标志
        detailBean.poolFlag = (item.poolFlag)
        detailBean.lifecycleFlag = (item.lifecycleFlag)//生命周期标志
        detailBean.unitFactor = (item.unitFactor)//单位系数
        detailBean.unitNo = (item.unitNo)
        detailBean.itemClsId = (item.itemClsId)
        detailBean.psSpec = (item.psSpec)
        detailBean.supName = (item.supName)
        detailBean.supNo = (item.supNo)
        detailBean.freshFlag = (item.freshFlag)
        detailBean.dcStockQty = (item.dcStockQty)
        detailBean.productArea = (item.productArea)
        detailBean.unitFlag = (item.unitFlag)
        return detailBean
    }

    private fun showMorePackage(
        item: DetailBean,
        position: Int,
        rcv: RecyclerView,
    ) {
        // Reads every unit row of this good from the local database.
        val queryBuilder = ToStringBuilderHelper.itemUnitQueryBuilder(GlobeUtil.dbManager)
        queryBuilder.where(ItemUnitDao.Properties.ItemId.eq(item.itemId))
        val itemUnitList = queryBuilder.build().list()
        // An empty unit list opens no dialog.
        if (itemUnitList != null && itemUnitList.isEmpty()) return
        // One entry per unit, differing from the good only in unit number, sub number and unit
        // factor.
        val detailBeanList = itemUnitList.map {
            val detailBean = copyDetailBean(item)
            detailBean.unitNo = it.unitNo
            detailBean.itemSubno = it.itemSubno
            detailBean.unitFactor = it.unitFactor
            detailBean
        }
        // The good's current selections, and their number, are captured before the dialog opens.
        val selectedItems = checkGoodsItem.filter { it.itemId == item.itemId }
        val count = selectedItems.size

        // 在所有大类的子类中找到商品所属的小类并调整其已选数量
        fun calculateCount(bean: DetailBean, add: Boolean) {
            mBigClassList.forEach { iCls ->
                val smallList = iCls.subItemCls
                // Same lookup as calculateClassCount; the return ends calculateCount after the
                // first matching subclass.
                smallList?.firstOrNull { bean.itemClsId?.contains(it.itemClsNo) == true }?.let {
                    it.itemCount += if (add) 1 else -1
                    return
                }
            }
        }

        MallMorePackageDialog(this, detailBeanList, selectedItems.toMutableList()) { list ->
            checkGoodsItem.removeAll { it.itemId == item.itemId }
            checkGoodsItem.addAll(list)
            if (rcv == mBinding.rvGoods) {
                // Class list: the loaded class changes by the difference. For example, with 1 unit
                // selected before and 3 returned, the count rises by 2.
                selectedSmallClass.itemCount += list.size - count
                cartAdapter.notifyItemChanged(position)
            } else {
                // Search list: when the number of units changed, units are compared by itemSubno.
                // Each newly added unit adds one to its class, and each dropped unit subtracts
                // one.
                if (list.size != selectedItems.size) {
                    list.forEach {
                        if (selectedItems.none { select -> select.itemSubno == it.itemSubno }) {
                            calculateCount(it, true)
                        }
                    }
                    selectedItems.forEach {
                        if (list.none { select -> select.itemSubno == it.itemSubno }) {
                            calculateCount(it, false)
                        }
                    }
                }
                searchCartAdapter.notifyItemChanged(position)
            }
            resetTotalCount()
        }.show()
    }

    /**
     * Index of the first selection with the same itemId, or -1.
     */
    private fun selectIndex(item: DetailBean) = checkGoodsItem.indexOfFirst { it.itemId == item.itemId }

    private fun getClassNameTextColor(mActivity: MallPromotionGoodsSelectActivity, selected: Boolean): Int {
        return if (selected) {
            ThemeUtil.getThemeCustomResId(mActivity, R.attr.theme_main_color).getKMColor()
        } else {
            R.color.color_65.getKMColor()
        }
    }

    /**
     * Returns colour resource ids, because the caller passes them to setBackgroundRes.
     */
    private fun getClassNameBgColor(selected: Boolean): Int {
        return if (selected) {
            R.color.white
        } else {
            R.color.line2_bg
        }
    }

    /**
     * Search mode hides the class lists and the bottom bar; leaving it restores them and redraws
     * the goods so the checks are current.
     */
    private fun showSearchAdapter(isShow: Boolean) {
        if (isShow) {
            mBinding.rvSearchGoods.visibility = View.VISIBLE
            mBinding.rvGoods.visibility = View.GONE
            mBinding.rvClass.visibility = View.GONE
            mBinding.llSecondClass.visibility = View.GONE
            mBinding.llBottom.visibility = View.GONE
        } else {
            mBinding.rvSearchGoods.visibility = View.GONE
            mBinding.rvGoods.visibility = View.VISIBLE
            mBinding.rvClass.visibility = View.VISIBLE
            mBinding.llSecondClass.visibility = View.VISIBLE
            mBinding.llBottom.visibility = View.VISIBLE
            cartAdapter.notifyDataSetChanged()
        }
    }

    override fun onBackPressed() {
        // Back first leaves search mode and only closes the screen from class browsing.
        if (mBinding.rvSearchGoods.isShown) {
            showSearchAdapter(false)
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * Only REQUEST_GOODS_SELECTED and RESULT_GOODS_SELECTED are checked in the result callback
         * below.
         */
        const val RESULT_GOODS_SELECTED = 11091
        const val REQUEST_GOODS_SELECTED = 11090

        private const val ITEM_CLS_FLAG = "ItemClsFlag"
        private const val ITEM_CLS = "ItemCls"
        private const val ITEM_FLAG = "ItemFlag"
        private const val PROMOTION_TYPE = "PromotionType"
        private const val BRANCH_ID = "BRANCH_ID"
        private const val GOODS_SELECT = "GoodsSelect"

        /**
         * 商品多选列表
         * @param itemClsFlag //商品类目
         * @param itemCls //商品类目编码
         * @param itemFlag //商品类型 1:普通 2:生鲜
         */
        fun startActivityForGoods(
            activity: Activity,
            itemClsFlag: String? = null,
            itemCls: String? = null,
            itemFlag: String? = null,
            promotionType: String? = null,
            branchID: String? = null,
            selectItem: ArrayList<GoodsSelectItem>? = null,
            onGoodsResult: (checkedList: MutableList<DetailBean>) -> Unit,
        ) {
            // Only non-null arguments become extras; missing ones read back as null in initData.
            val intent = Intent(activity, MallPromotionGoodsSelectActivity::class.java)
            itemClsFlag?.let { intent.putExtra(ITEM_CLS_FLAG, it) }
            itemCls?.let { intent.putExtra(ITEM_CLS, it) }
            itemFlag?.let { intent.putExtra(ITEM_FLAG, it) }
            promotionType?.let { intent.putExtra(PROMOTION_TYPE, it) }
            selectItem?.let { intent.putExtra(GOODS_SELECT, it) }
            branchID?.let { intent.putExtra(BRANCH_ID, it) }
            // ActivityResultUtil delivers the result to the callback, which reacts only to this
            // request code and the confirm result code.
            ActivityResultUtil(activity)
                .startForResult(REQUEST_GOODS_SELECTED, intent,
                    object : ActivityResultCallback {
                        override fun onActivityResult(
                            requestCode: Int,
                            resultCode: Int,
                            data: Intent?,
                        ) {
                            if (requestCode == REQUEST_GOODS_SELECTED) {
                                when (resultCode) {
                                    RESULT_GOODS_SELECTED -> {
                                        data?.let {
                                            // Same key as the tvOk handler. The unchecked cast
                                            // assumes the list of DetailBean written there.
                                            val checkedList = it.getSerializableExtra("intent_select_goods")
                                            checkedList?.let {
                                                onGoodsResult.invoke(it as MutableList<DetailBean>)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                )
        }
    }
}
