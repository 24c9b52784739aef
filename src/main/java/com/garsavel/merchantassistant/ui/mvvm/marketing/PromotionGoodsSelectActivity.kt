/*
 * Lets the user pick goods for a promotion by browsing categories and sub-categories or by
 * searching, and returns the picked goods to the caller. startActivityForGoods packs filters and
 * any already-picked items into the intent. initView reads them, builds the adapters and restores
 * the earlier picks, then loads the first category. Each load goes through vModel.getShopCart, and
 * observeData routes the returned page to the search list or the category list, depending on which
 * is on screen. Picks live in checkGoodsItem and are matched by itemId, while per-category
 * itemCount fields drive the badge numbers; tvOk sends the picks back as the activity result.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.defaults.AppHelper
import app.util.CommonUtils
import helper.ToStringBuilderHelper
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.ActivityWholesaleGoodsImportBinding
import com.garsavel.merchantassistant.db.bean.ItemCls
import com.garsavel.merchantassistant.db.helper.DetailBeanHelper
import com.garsavel.merchantassistant.db.helper.ItemClsHepler
import com.garsavel.merchantassistant.db.helper.ItemHelper
import com.garsavel.merchantassistant.net.request.PromotionShopCartReq
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.ui.view.popwindow.ClassSelectWindow
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.interceptor.ArrayInterceptor
import com.garsavel.merchantassistant.util.theme.ThemeUtil

class PromotionGoodsSelectActivity : BaseVMActivity<PromotionViewModel, ActivityWholesaleGoodsImportBinding>() {
    /**
     * Goods list for the selected category or sub-category; it pages through shopCartReq.
     */
    private lateinit var cartAdapter: BaseQuickAdapter<DetailBean, BaseViewHolder>
    /**
     * Left column of top-level categories; each row's badge shows the number of picked goods under
     * it.
     */
    private lateinit var classAdapter: BaseItemDraggableAdapter<ItemCls, BaseViewHolder>
    /**
     * Horizontal strip of the current category's sub-categories.
     */
    private lateinit var subClassAdapter: BaseQuickAdapter<ItemCls, BaseViewHolder>
    /**
     * Request reused for category browsing; getShopCartData resets its page to 1 and sets its
     * itemcls on every category switch.
     */
    private lateinit var shopCartReq: PromotionShopCartReq

    /**
     * Built anew on every search, so a search never inherits category paging state.
     */
    private lateinit var searchCartReq: PromotionShopCartReq
    private lateinit var searchCartAdapter: BaseQuickAdapter<DetailBean, BaseViewHolder>

    /**
     * Row of classAdapter that is drawn highlighted.
     */
    private var selectedClassPos = 0
    /**
     * Row of subClassAdapter that is highlighted; -1 when the category has no sub-categories.
     */
    private var selectedSubClassPos = 0
    /**
     * Category whose itemCount is changed when goods are ticked in the main list. It is the
     * sub-category, or the category itself when none exist, and it is set in
     * initSubClass/getShopCartData before any row can be clicked.
     */
    lateinit var selectedSubClass: ItemCls

    private val goodsList: MutableList<DetailBean> = mutableListOf()
    var classList = mutableListOf<ItemCls>()
    private var subClassList = mutableListOf<ItemCls>()
    private var checkGoodsMap = listOf<GoodsSelectItem>()
    /**
     * Current picks. Membership is tested by itemId, so the same item seen in both the search and
     * the category list counts once.
     */
    var checkGoodsItem = mutableListOf<DetailBean>()

    private val itemClsHepler = ItemClsHepler()
    /**
     * Page size sent with each request and also used to detect the last page.
     */
    private val pageSize = 50

    private var itemClsNos: String? = null
    private var itemClsFlag: String? = null
    private var itemFlag: String? = null
    private var promotionType: String? = null

    /**
     * Branch from the intent, falling back to the current shop code when the caller passed none.
     */
    private val branch by lazy {
        val temp = intent.getStringExtra("branch")
        if (temp != null) {
            temp
        } else {
            AppHelper.getShopCode()
        }
    }

    private val itemDeptNos by lazy { intent.getStringExtra("DeptNo") }

    /**
     * The order of steps matters: the adapters must exist before classAdapter.setNewData and
     * initSubClass run, and classList must be filled before initCheck adds picked goods to the
     * category counts.
     */
    override fun initView() {
        itemClsNos = intent.getStringExtra(ITEM_CLS)
        itemClsFlag = intent.getStringExtra(ITEM_CLS_FLAG)
        itemFlag = intent.getStringExtra(ITEM_FLAG)
        promotionType = intent.getStringExtra(PROMOTION_TYPE)

        vBinding.cbSelectAll.visibility = View.INVISIBLE
        vBinding.imgScan.visibility = View.GONE

        initAdapter()
        initOnClick()
        // The rule is true for goods whose lifecycleFlag is in
        // PromotionColumnView.PromotionLifeCycle or that match checkItemFlag; observeData passes
        // each page through itemInterceptor.
        itemInterceptor.registerInterceptor {
            PromotionColumnView.PromotionLifeCycle.contains(it.lifecycleFlag)
                    || checkItemFlag(it)
        }
        val itemCls = itemClsHepler.itemCls
        if (itemCls?.size!! > 0) {
            classList = itemCls
            classAdapter.setNewData(itemCls)
        } else {
            vBinding.llSecondClass.visibility = View.VISIBLE
        }

        initCheck()
        initSubClass(0)
        // The keyboard search action reuses the tvSearch click path. Returning false leaves the
        // editor's default handling in place.
        vBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                vBinding.tvSearch.performClick()
            }
            false
        }
    }

    /**
     * For itemFlag "1" it returns true on non-fresh goods, for "2" on fresh goods. For any other
     * value, null included, it returns false, so this half of the rule never matches.
     */
    private fun checkItemFlag(item: DetailBean): Boolean {
        // 1:普通商品 2：生鲜商品，null：全部
        return when (itemFlag) {
            "1" -> !isFresh(item)
            "2" -> isFresh(item)
            else -> false
        }

    }

    private fun initAdapter() {
        shopCartReq = getShopCartReq()

        vBinding.rvClass.layoutManager = LinearLayoutManager(this)
        classAdapter = object : BaseItemDraggableAdapter<ItemCls, BaseViewHolder>(
            R.layout.item_wholesale_class_name_num, classList
        ) {
            override fun convert(helper: BaseViewHolder, item: ItemCls) {
                val tvNum = helper.getView<TextView>(R.id.tv_num)
                helper.setText(R.id.tv_class_name, item.itemClsName)
                // The highlight uses the theme's main colour on white; other rows get grey text on
                // the line background.
                if (selectedClassPos == helper.layoutPosition) {
                    val theme = ThemeUtil.getCustomBackground(
                        this@PromotionGoodsSelectActivity,
                        R.attr.theme_main_color
                    ) as Int
                    helper.setTextColor(R.id.tv_class_name, theme)
                        .setBackgroundRes(R.id.tv_class_name, R.color.white)
                } else {
                    helper.setTextColor(R.id.tv_class_name, mContext.resources.getColor(R.color.color_65))
                        .setBackgroundRes(R.id.tv_class_name, R.color.line2_bg)

                }

                // A category that has sub-categories shows the sum of their counts, recomputed on
                // every bind. For example, sub-counts 2 and 3 give 5. A category without
                // sub-categories keeps its own itemCount, which getShopCartData(-1) makes the
                // target of clicks.
                if (!item.subItemCls.isNullOrEmpty()) {
                    item.itemCount = 0
                    item.subItemCls.forEach {
                        item.itemCount += it.itemCount
                    }
                }

                if (item.itemCount > 0) {
                    tvNum.visibility = View.VISIBLE
                    tvNum.text = item.itemCount.toString()
                } else {

                    // INVISIBLE rather than GONE keeps the row layout steady when the count drops
                    // to 0.
                    tvNum.visibility = View.INVISIBLE
                }

            }

        }
        // Redraws every row so the old highlight is cleared, then reloads the sub-categories and
        // goods for the new category.
        classAdapter.setOnItemClickListener { adapter, _, position ->
            selectedClassPos = position
            adapter.notifyDataSetChanged()
            initSubClass(position)
        }

        vBinding.rvClass.adapter = classAdapter

        vBinding.rvSmallClass.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        subClassAdapter = object : BaseQuickAdapter<ItemCls, BaseViewHolder>(
            R.layout.item_wholesale_sub_class_name, subClassList
        ) {
            override fun convert(helper: BaseViewHolder, item: ItemCls) {
                val tvSubClassName = helper.getView<TextView>(R.id.tv_class_name)   //分类名称
                val tvNum = helper.getView<TextView>(R.id.tv_num) //商品数量
                tvSubClassName.text = item.itemClsName
                if (helper.layoutPosition == selectedSubClassPos) {
                    val theme = ThemeUtil.getCustomBackground(
                        this@PromotionGoodsSelectActivity,
                        R.attr.theme_main_color
                    ) as Int
                    tvSubClassName.setTextColor(theme)
                } else {
                    tvSubClassName.setTextColor(resources.getColor(R.color.color_65))
                }
                if (item.itemCount > 0) {
                    tvNum.visibility = View.VISIBLE
                    tvNum.text = item.itemCount.toString()
                } else {
                    tvNum.visibility = View.INVISIBLE
                }

            }

        }
        subClassAdapter.setOnItemClickListener { _, _, position ->
            getShopCartData(position)
        }

        vBinding.rvSmallClass.adapter = subClassAdapter


        vBinding.rvGoods.layoutManager = LinearLayoutManager(this)
        cartAdapter = getCartAdapter(vBinding.rvGoods)

        vBinding.rvGoods.adapter = cartAdapter

        vBinding.rvSearchGoods.layoutManager = LinearLayoutManager(this)
        searchCartAdapter = getCartAdapter(vBinding.rvSearchGoods)
        vBinding.rvSearchGoods.adapter = searchCartAdapter
    }

    private fun goodsEmptyView(): View {
        return LayoutInflater.from(this).inflate(R.layout.layout_no_goods_list_empty_view, null, false)
    }

    /**
     * Builds the shared row logic for both the category list and the search list. rcv tells the
     * click handler which list it serves, and with it how the badge counts are updated and how
     * load-more pages.
     */
    private fun getCartAdapter(rcv: RecyclerView): BaseQuickAdapter<DetailBean, BaseViewHolder> {
        val adapter = object : BaseQuickAdapter<DetailBean, BaseViewHolder>(
            R.layout.item_wholesale_goods_checked,
            goodsList
        ) {
            override fun convert(helper: BaseViewHolder, item: DetailBean) {
                helper.setText(R.id.tv_name, item.itemName)
                helper.setText(R.id.tv_barcode, item.barcode)
                helper.setText(R.id.tv_size, "规格:${item.itemSize ?: ""}")
                val checkBox = helper.getView<CheckBox>(R.id.checkbox)
                // The checkbox is derived from checkGoodsItem on every bind instead of being
                // stored on the item, so recycled rows and list switches stay consistent.
                val checked = checkGoodsItem.any { i ->
                    i.itemId == item.itemId
                }

                checkBox.isChecked = checked

                // Clicking the row toggles the pick. Removing deletes every entry with the same
                // itemId, and adding appends the bean as shown.
                helper.itemView.setOnClickListener {
                    val goods = checkGoodsItem.any { i ->
                        i.itemId == item.itemId
                    }
                    if (goods) {
                        // remove
                        checkGoodsItem.removeAll { i -> i.itemId == item.itemId }

                        // In the category list every shown item belongs to selectedSubClass, so
                        // only its count changes.
                        if (rcv == vBinding.rvGoods) {
                            selectedSubClass.itemCount -= 1
                            notifyItemChanged(helper.layoutPosition)

                        } else {
                            // Search results can come from any category. In each top-level
                            // category, the first sub-category whose itemClsNo occurs inside the
                            // item's itemClsId is adjusted; break only ends the inner loop.
                            classList.forEach { i ->
                                for (c in i.subItemCls) {
                                    if (item.itemClsId.contains(c.itemClsNo)) {
                                        c.itemCount -= 1
                                        break
                                    }
                                }
                            }
                            notifyItemChanged(helper.layoutPosition)
                        }

                        // Refreshes the total text and both class lists so the badges reflect the
                        // new counts.
                        resetTotalCount()
                    } else {
                        // add
                        checkGoodsItem.add(item)
                        if (rcv == vBinding.rvGoods) {
                            selectedSubClass.itemCount += 1
                        } else {
                            classList.forEach { i ->
                                for (c in i.subItemCls) {
                                    if (item.itemClsId.contains(c.itemClsNo)) {
                                        c.itemCount += 1
                                        break
                                    }
                                }
                            }
                        }
                        notifyItemChanged(helper.layoutPosition)
                        resetTotalCount()
                    }
                }

            }

        }
        adapter.setEmptyView(goodsEmptyView())
        // Search paging advances searchCartReq here; category paging goes through loadNextPage.
        // Both land in observeData, which appends when pageIndex is above 1.
        adapter.setOnLoadMoreListener({
            if (rcv == vBinding.rvSearchGoods) {
                searchCartReq.pageIndex += 1
                vModel.getShopCart(searchCartReq)
            } else {
                loadNextPage()
            }
        }, rcv)
        return adapter
    }

    /**
     * 加载更多
     */
    private fun loadNextPage() {
        shopCartReq.pageIndex += 1
        vModel.getShopCart(shopCartReq)
    }


    /**
     * Each call makes a new request: page size, promotion bill type, branch and operator id. The
     * department filter is added only on the YunFan ERP version. The class filter is added only
     * when both itemClsFlag and itemClsNos are non-blank, so one without the other is ignored.
     */
    private fun getShopCartReq(): PromotionShopCartReq {
        return PromotionShopCartReq().apply {
            pageSize = this@PromotionGoodsSelectActivity.pageSize
            billType = promotionType
            branchId = branch
            operId = io.reactivex.exceptions.UserSession.getOperId()

            if (ErpVersionType.isYunFan()) {
                //分厂过滤
                itemDeptNos = this@PromotionGoodsSelectActivity.itemDeptNos
            }

            if (!CommonUtils.isNullOrBlank(this@PromotionGoodsSelectActivity.itemClsFlag)
                && !CommonUtils.isNullOrBlank(this@PromotionGoodsSelectActivity.itemClsNos)
            ) {
                this.itemClsFlag = this@PromotionGoodsSelectActivity.itemClsFlag
                this.itemClsNos = this@PromotionGoodsSelectActivity.itemClsNos
            }
        }
    }

    private fun initOnClick() {
        // Opens a picker over the current sub-category names. Choosing one scrolls the strip to it
        // and loads its goods, just like tapping it.
        vBinding.ivView2.setOnClickListener {
            val names = arrayListOf<String>()
            subClassAdapter.data.forEach {
                names.add(it.itemClsName)
            }
            object : ClassSelectWindow(this, vBinding.llSecondClass, names) {
                override fun onItemSelected(pos: Int) {
                    vBinding.rvSmallClass.scrollToPosition(pos)
                    getShopCartData(pos)
                }
            }

        }
        vBinding.tvOk.setOnClickListener {
            // Confirming with nothing picked only shows a toast, and the activity stays open.
            if (checkGoodsItem.isEmpty()) {
                showToast("请选择商品")
                return@setOnClickListener
            }
            // Copies the picks into an ArrayList. startActivityForGoods reads the extra back with
            // getSerializableExtra under the same key.
            intent.putExtra("intent_select_goods", checkGoodsItem.let { i ->
                val list = arrayListOf<DetailBean>()
                i.forEach {
                    list.add(it)
                }

                return@let list
            })
            setResult(RESULT_GOODS_SELECTED, intent)
            finish()

        }

        vBinding.rvSearchGoods.layoutManager = LinearLayoutManager(this)

        vBinding.tvSearch.setOnClickListener {
            val searchText = vBinding.etSearch.text.toString()
            if (searchText.isEmpty()) {
                showToast("请输入搜索内容")
                return@setOnClickListener
            }

            // The search list is made visible before the request is sent, because observeData
            // picks the target adapter by which list is shown when the data arrives.
            showSearchAdapter(true)
            searchCartReq = getShopCartReq()
            searchCartReq.seacharData = searchText
            searchCartReq.pageIndex = 1
            vModel.getShopCart(searchCartReq)
        }

        vBinding.etSearch.addTextChangedListener(object : KmTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // Clearing the search text returns to category browsing and redraws the lists so
                // picks made during the search show up there.
                if (s.toString().isEmpty()) {
                    showSearchAdapter(false)
                    vBinding.etSearch.clearFocus()
                    cartAdapter.notifyDataSetChanged()
                    subClassAdapter.notifyDataSetChanged()
                }
            }
        })
    }


    /**
     * The old goods are cleared first so the previous category's rows never appear under the new
     * one. An empty classList stops here with nothing loaded.
     */
    private fun initSubClass(pos: Int) {
        cartAdapter.data.clear()
        cartAdapter.notifyDataSetChanged()

        if (classList.isEmpty()) return
        val subItemCls = classList.get(pos).subItemCls
        // With sub-categories, the first one is selected and loaded. Without any, -1 makes
        // getShopCartData use the category itself, and the sub-category strip is hidden.
        if (!subItemCls.isNullOrEmpty()) {
            subClassAdapter.setNewData(subItemCls)
            this.selectedSubClassPos = 0
            selectedSubClass = subClassAdapter.data.get(0)
            getShopCartData(0)
            vBinding.llSecondClass.visibility = View.VISIBLE
        } else {
            getShopCartData(-1)
            vBinding.llSecondClass.visibility = View.GONE
        }
    }

    /**
     * pos must be -1 or a valid row of subClassAdapter. -1 takes classList[selectedClassPos] as
     * the request's category. Every call restarts at page 1.
     */
    fun getShopCartData(pos: Int) {
        selectedSubClassPos = pos
        if (pos == -1) {
            selectedSubClass = classList.get(selectedClassPos)
        } else {
            selectedSubClass = subClassAdapter.data.get(pos)
            subClassAdapter.notifyDataSetChanged()
        }
        shopCartReq.pageIndex = 1
        shopCartReq.itemcls = selectedSubClass.itemClsNo
        vModel.getShopCart(shopCartReq)

    }

    /**
     * Rebuilds picks passed in by the caller. Each itemId is looked up locally and converted to a
     * DetailBean, and ids not found are not added to checkGoodsItem. The category badges are
     * raised using the same first-match rule as search clicks.
     */
    private fun initCheck() {

        checkGoodsMap = intent.getParcelableArrayListExtra(GOODS_SELECT) ?: listOf()

        checkGoodsMap.forEach { s ->
            val queryOne = ItemHelper.getItem(s.itemId)
            if (queryOne != null) {
                checkGoodsItem.add(DetailBeanHelper.asDetailBean(queryOne))
            }

            classList.forEach { i ->
                for (c in i.subItemCls) {
                    if (CommonUtils.isNotBlank(s.itemClsId) && s.itemClsId.contains(c.itemClsNo)) {
                        c.itemCount += 1
                        break
                    }
                }
            }
        }

        vBinding.tvTotal.text = "已选${checkGoodsItem.size}个商品"
    }

    private val itemInterceptor = ArrayInterceptor<DetailBean>()

    override fun observeData() {
        // Pages with a null list are ignored.
        vModel.shopCartData.observe(this, Observer {
            (it as BaseData1<DetailBean?>?)?.list?.let { l ->
                val size = l.size
                itemInterceptor.interceptor(l as MutableList<DetailBean>)
                if (vBinding.rvSearchGoods.isShown) {
                    // Page 1 replaces the list, and later pages finish the load-more spinner and
                    // append.
                    if (searchCartReq.pageIndex == 1) {
                        searchCartAdapter.setNewData(l)
                    } else {
                        searchCartAdapter.loadMoreComplete()
                        searchCartAdapter.addData(l)
                    }
                    // A page shorter than pageSize ends paging. For example, 50 rows keep
                    // load-more on, while 37 or 0 rows end it.
                    if (size == 0 || size != pageSize) {
                        searchCartAdapter.loadMoreEnd()
                    }
                } else {
                    if (shopCartReq.pageIndex == 1) {
                        cartAdapter.setNewData(l)
                    } else {
                        cartAdapter.loadMoreComplete()
                        cartAdapter.addData(l)
                    }
                    if (size == 0 || size != pageSize) {
                        cartAdapter.loadMoreEnd()
                    }
                }

            }
        })


    }

    /**
     * The YunFan ERP version decides freshness from the whole bean through DetailBeanHelper. Other
     * versions look only at freshFlag.
     */
    private fun isFresh(item: DetailBean?): Boolean {
        return if (ErpVersionType.isYunFan()) {
            DetailBeanHelper.isFresh(item)
        } else {
            DetailBean.isFresh(item?.freshFlag)
        }
    }

    /**
     * Called after every toggle so the total text and both badge columns stay in step with
     * checkGoodsItem and the itemCount fields.
     */
    fun resetTotalCount() {
        vBinding.tvTotal.text = "已选${checkGoodsItem.size}个商品"
        classAdapter.notifyDataSetChanged()
        subClassAdapter.notifyDataSetChanged()
    }


    /**
     * Switches between the search list and the category view (class column, sub-category strip,
     * goods list, bottom bar). Returning also redraws the goods list to show picks made while
     * searching.
     */
    private fun showSearchAdapter(isShow: Boolean) {
        if (isShow) {
            vBinding.rvSearchGoods.visibility = View.VISIBLE
            vBinding.rvGoods.visibility = View.GONE
            vBinding.rvClass.visibility = View.GONE
            vBinding.llSecondClass.visibility = View.GONE
            vBinding.llBottom.visibility = View.GONE
        } else {
            vBinding.rvSearchGoods.visibility = View.GONE
            vBinding.rvGoods.visibility = View.VISIBLE
            vBinding.rvClass.visibility = View.VISIBLE
            vBinding.llSecondClass.visibility = View.VISIBLE
            vBinding.llBottom.visibility = View.VISIBLE
            cartAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Back first leaves search mode, and a second back closes the screen.
     */
    override fun onBackPressed() {
        if (vBinding.rvSearchGoods.isShown) {
            showSearchAdapter(false)
        } else {
            super.onBackPressed()
        }
    }


    companion object {
        private const val ITEM_CLS_FLAG = "ItemClsFlag"
        private const val ITEM_CLS = "ItemCls"
        private const val ITEM_FLAG = "ItemFlag"//ItemFlag 1:普通商品 2：生鲜商品，null：全部
        private const val PROMOTION_TYPE = "PromotionType"
        /**
         * Result code the caller's callback checks before reading the picked goods.
         */
        const val RESULT_GOODS_SELECTED = 11091
        private const val GOODS_SELECT = "GoodsSelect"

        /**
         * 调用商品选择界面
         * @param itemFlag 1:普通商品 2：生鲜商品,null、‘’：全部
         */
        fun startActivityForGoods(
            activity: Activity,
            itemClsFlag: String? = null,
            itemCls: String? = null,
            itemFlag: String? = null,
            promotionType: String? = null,
            branchIds: String? = null,
            itemDeptNos: String? = null,
            selectItem: ArrayList<GoodsSelectItem>? = null,
            onGoodsResult: (List<DetailBean>) -> Unit
        ) {
            // Every filter is optional, and a null filter means that filter is not applied.
            // selectItem pre-ticks goods and raises their category badges.
            val intent = ToStringBuilderHelper.createIntent(activity, PromotionGoodsSelectActivity::class.java, ITEM_CLS_FLAG, itemClsFlag).apply {
                putExtra(ITEM_CLS, itemCls)
                putExtra(ITEM_FLAG, itemFlag)
                putExtra(PROMOTION_TYPE, promotionType)
                putExtra("branch", branchIds)
                putExtra("DeptNo", itemDeptNos)
                putParcelableArrayListExtra(GOODS_SELECT, selectItem)

            }

            // Request code 10 and RESULT_GOODS_SELECTED must both match, so cancelling or pressing
            // back never calls onGoodsResult. A null extra is skipped.
            ActivityResultUtil(activity).startForResult(10, intent, { requestCode, resultCode, data ->
                if (requestCode == 10 && resultCode == RESULT_GOODS_SELECTED) {
                    val result = data?.getSerializableExtra("intent_select_goods") as List<DetailBean>?
                    result?.let { onGoodsResult.invoke(it) }

                }
            })

        }

    }

}
