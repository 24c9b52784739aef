/*
 * Lets the user pick goods from a product catalogue and add them to a category, browsing either by
 * first- and second-level class or by text, barcode or camera search. Goods arrive page by page
 * from the view model. Each page drops goods whose ids are already known, and the checked goods
 * are kept in one map across every class and search. On submit, one of two things happens. In
 * manager mode the checked ids and names go straight back to the caller. Otherwise the existing
 * ids are fetched again, new goods get a ranking and an insert position, and one insert request is
 * sent. The activity finishes when that insert succeeds.
 */
package com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall

import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.defaults.AppHelper
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.databinding.ActivityWholesaleGoodsImportBinding
import com.garsavel.merchantassistant.db.bean.ItemCls
import com.garsavel.merchantassistant.db.helper.ItemClsHepler
import com.garsavel.merchantassistant.net.request.ShopCartReq
import com.garsavel.merchantassistant.net.request.WholesaleGoodsAddItem
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.WholesaleGoods
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.ui.view.popwindow.ClassSelectWindow
import com.garsavel.merchantassistant.util.ScanKeyHelper
import com.garsavel.merchantassistant.util.ScanUtils
import com.garsavel.merchantassistant.util.interceptor.ArrayInterceptor
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import io.reactivex.exceptions.UserSession

/**
 * The per-class badge counts live in each ItemCls.itemCount and are changed in place. The class
 * adapter recomputes a first-level total from its sub-classes on every bind.
 */
class WholesaleGoodsImportActivity :
    BaseVMActivity<WholesaleClassifyViewModel, ActivityWholesaleGoodsImportBinding>() {

    /**
     * Lists the first-level classes. Selecting one refills subClassAdapter and reloads the goods
     * list.
     */
    private lateinit var classAdapter: BaseItemDraggableAdapter<ItemCls, BaseViewHolder>
    private lateinit var subClassAdapter: BaseQuickAdapter<ItemCls, BaseViewHolder>
    /**
     * cartAdapter shows the goods of the selected class, and searchCartAdapter shows search
     * results. Both come from getCartAdapter, so check and uncheck behave the same way in both
     * lists.
     */
    private lateinit var cartAdapter: BaseQuickAdapter<DetailBean, BaseViewHolder>
    private lateinit var searchCartAdapter: BaseQuickAdapter<DetailBean, BaseViewHolder>

    private var classList: List<ItemCls> = ArrayList()
    private var subClassList: List<ItemCls> = ArrayList()
    private val goodsList = mutableListOf<DetailBean>()
    /**
     * Checked goods, keyed by itemId. The map outlives class switches and searches, and its size
     * is the total shown in tvTotal.
     */
    private val checkGoodsMap = mutableMapOf<String, DetailBean>()
    /**
     * Select-all state keyed by itemClsNo. While it is true for the loaded class, every new page
     * is checked automatically and paging continues.
     */
    private val selectAllMap = HashMap<String, Boolean>()
    /**
     * The class whose goods are loaded: a sub-class, or the first-level class itself when it has
     * no sub-classes. Its itemCount is the badge shown for it.
     */
    private lateinit var selectedSubClass: ItemCls
    private val itemClsHepler = ItemClsHepler()
    /**
     * Ids of goods already present. The goods-list observer needs this set before any page
     * arrives, because it filters every page against it.
     */
    private lateinit var idsMap: List<String>
    /**
     * When true, the next goods-id response goes to checkExist instead of reloading the first
     * class.
     */
    private var isSubmit = false
    private var scanKeyHelper: ScanKeyHelper? = null
    /**
     * These are the highlighted positions in the two class lists. selectedSubClassPos is -1 when
     * the first-level class has no sub-classes.
     */
    private var selectedClassPos = 0
    private var selectedSubClassPos = 0
    private lateinit var shopCartReq: ShopCartReq
    private lateinit var searchCartReq: ShopCartReq //搜索商品使用分页请求
    private val sheetType by lazy { intent.getStringExtra("sheetType") ?: "SS" }
    private val pageSize = 50//每页商品数量
    private var categoryId = "0"//分类ID
    private var isGoodManager = false
    /**
     * Checked goods found among the existing ids at submit time. They are named in the success
     * dialog.
     */
    private val existList = ArrayList<DetailBean>()

    private val itemInterceptor = ArrayInterceptor<DetailBean>()
    private var itemClassGroup: String = ""

    /**
     * Splits the checked goods into already-existing ones and new ones. For each new good,
     * vModel.getInsertIndexForNewItem computes a ranking and position against a local copy of the
     * category's goods. The good is then inserted into that copy, so later goods in the same loop
     * see it. The new goods are sorted and sent in a single insert call.
     */
    private fun checkExist(ids: List<String>) {
        existList.clear()
        val goodList = mutableListOf<WholesaleGoodsAddItem>()
        //当前分类下的商品
        val curGoodsList = vModel.goodsResult.value?.data?.list?.toMutableList()!!
        for (i in checkGoodsMap) {
            val name = i.value.itemName
            println(name)
            val newItem = WholesaleGoodsAddItem(
                i.value.itemId, i.value.itemName, i.value.itemSubno, i.value.unitNo, "0"
            )

            // Duplicates are only collected, not sent. The result observer lists them after a
            // successful insert.
            if (ids.contains(i.key)) {
                existList.add(i.value)
                continue
            } else {
                // The result's first value is a list position and its second is a ranking.
                // insertIndex sent to the server is position+1 on the YunFan edition and the
                // ranking otherwise.
                val scheduleCode =
                    vModel.getInsertIndexForNewItem(curGoodsList, i.value.itemName)
                var index = scheduleCode.first
                val ranking = scheduleCode.second
                newItem.Ranking = ranking
                newItem.insertIndex = if (ErpVersionType.isYunFan()) index + 1 else ranking
                goodList.add(newItem)
                // On other editions the local position is one less than the returned one, floored
                // at 0 and then capped at the list size. Example: 3 becomes 2, 0 becomes 0, and 12
                // on a 10-item list becomes 10.
                if (!ErpVersionType.isYunFan() && --index < 0) {
                    index = 0
                }
                if (index > curGoodsList.size) {
                    index = curGoodsList.size
                }
                //更新本地list
                curGoodsList.add(
                    index, WholesaleGoods(
                        ItemId = i.value.itemId,
                        ItemName = i.value.itemName,
                        ItemSubno = i.value.itemSubno,
                        Ranking = ranking!!,
                        youPiItemId = "",
                        isSaleStatus = ""
                    )
                )
            }
        }
        // When every checked good already exists, nothing is sent. The submit button is re-enabled
        // and isSubmit is cleared so a later submit can run again.
        if (goodList.size == 0) {
            isSubmit = false
            vBinding.tvOk.isEnabled = true
            vBinding.tvOk.isClickable = true
            PromptDialog(activity, "选择的商品都已存在")
                .hideCancel()
                .apply {
                    setCallBack(object : PromptDialog.OkCallBack() {
                        override fun btnOk() {
                        }
                    })
                    show()
                }
        } else {
            // Orders by ranking, then by itemName with a null name treated as empty. The request
            // therefore lists goods in their target order.
            val i: (WholesaleGoodsAddItem, WholesaleGoodsAddItem) -> Int = { i1, i2 ->
                if (i1.Ranking != i2.Ranking) {
                    (i1.Ranking).compareTo(i2.Ranking)
                } else {
                    i1.itemName?.compareTo(i2.itemName ?: "") ?: 0
                }
            }
            goodList.sortWith(Comparator(i))
            // categoryId is the category from the intent, and the reply arrives in
            // getInsertGoodsData.
            vModel.getInsertGoodsOtherPackage(categoryId, goodList)
        }
    }


    /**
     * Builds a goods adapter whose row clicks toggle checkGoodsMap. rcv decides which badge counts
     * change: the selected class for the category list, or a class matched by number prefix for
     * the search list. It also wires load-more to loadNextPage for that list.
     */
    private fun getCartAdapter(rcv: RecyclerView): BaseQuickAdapter<DetailBean, BaseViewHolder> {
        val cartAdapter = object :
            BaseQuickAdapter<DetailBean, BaseViewHolder>(
                R.layout.item_wholesale_goods_checked,
                goodsList
            ) {
            override fun convert(helper: BaseViewHolder?, item: DetailBean) {
                helper!!.setText(R.id.tv_name, item.itemName)
                helper.setText(R.id.tv_barcode, item.barcode)
                helper.setText(R.id.tv_size, "规格:${item.itemSize ?: ""}")
                helper.getView<CheckBox>(R.id.checkbox)
                    .isChecked = checkGoodsMap.containsKey(item.itemId)
                // Toggling updates the map first, then the counts. The count calls below redraw
                // the totals and badges.
                helper.itemView.setOnClickListener {
                    val itemId = item.itemId
                    if (checkGoodsMap.containsKey(itemId)) {
                        checkGoodsMap.remove(itemId)
                        if (rcv == vBinding.rvGoods) {
                            selectedSubClass.itemCount--
                            selectAllMap[selectedSubClass.itemClsNo] = false
                            vBinding.cbSelectAll.isChecked = false
                        } else {
                            // 搜索列表中的商品按分类编号找到所属二级分类
                            for (cls in classList) {
                                for (sub in cls.subItemCls ?: emptyList()) {
                                    // A search result carries its full class number, so the first
                                    // sub-class whose number is a prefix of it gets the count.
                                    // break ends only the inner loop, so each first-level class is
                                    // searched.
                                    if (item.itemClsId.startsWith(sub.itemClsNo)) {
                                        sub.itemCount--
                                        selectAllMap[sub.itemClsNo] = false
                                        break
                                    }
                                }
                            }
                        }
                    } else {
                        checkGoodsMap[itemId] = item
                        if (rcv == vBinding.rvGoods) {
                            selectedSubClass.itemCount++
                            if (selectedSubClass.itemCount == this@WholesaleGoodsImportActivity.cartAdapter.data.size) {
                                selectAllMap[selectedSubClass.itemClsNo] = true
                                vBinding.cbSelectAll.isChecked = true
                            }
                        } else {
                            for (cls in classList) {
                                for (sub in cls.subItemCls ?: emptyList()) {
                                    if (item.itemClsId.startsWith(sub.itemClsNo)) {
                                        sub.itemCount++
                                        break
                                    }
                                }
                            }
                        }
                    }
                    notifyItemChanged(helper.layoutPosition)
                    resetTotalCount()
                }
            }

        }
        // Each adapter gets its own inflated empty view, whose text the goods observer sets.
        cartAdapter.emptyView = goodsEmptyView()
        cartAdapter.setOnLoadMoreListener({
            loadNextPage()
        }, rcv)
        return cartAdapter
    }

    /**
     * Wires the three view-model streams: existing goods ids, goods pages, and the insert result.
     */
    override fun observeData() {
        // The same id stream serves the first load and the submit check, and isSubmit chooses the
        // route.
        vModel.getGoodsIdData().observe(this) {
            if (isSubmit) {
                checkExist(it!!)
            } else {
                idsMap = it!!
                //加载分类数据
                initSubClass(0)
            }
        }
        // count is the raw page size, taken before any filtering. Paging stops only when the
        // server returned a short page, not when filtering emptied this one.
        vModel.getShopCartData().observe(this) { list ->
            val count = list.size
            itemInterceptor.interceptor(list)
            val data = list.toMutableList()
            //筛掉存在的商品
            data.listIterator().run {
                // This removes goods whose trimmed itemId is already present, working on a copy of
                // the received list.
                while (hasNext()) {
                    if (idsMap.contains(next().itemId.trim()))
                        remove()
                }
            }

            // The search list and the category list share this observer, and whichever list is on
            // screen decides where the page goes.
            if (vBinding.rvSearchGoods.isShown) {//搜索分页设置
                if (searchCartReq.PageIndex == 1) {
                    searchCartAdapter.setNewData(data)
                } else {
                    searchCartAdapter.loadMoreComplete()
                    searchCartAdapter.addData(data)
                }
                // With pageSize 50, a page of 50 keeps load-more open and a page of 0–49 ends it.
                if (count == 0 || count != pageSize) {
                    searchCartAdapter.loadMoreEnd()
                }
            } else {
                // Goods are tagged with the loaded class number, which onSelectAllClick later
                // matches to uncheck them. Under select-all they are also checked right away.
                if (selectAllMap[shopCartReq.Itemcls] == true) {
                    data.forEach {
                        it.itemClsId = shopCartReq.Itemcls
                        checkGoodsMap[it.itemId] = it
                    }
                    // On page 1 the count restarts so a reloaded class is not counted twice.
                    if (shopCartReq.PageIndex == 1) {
                        selectedSubClass.itemCount = 0
                    }
                    selectedSubClass.itemCount += (data.size)
                    resetTotalCount()
                } else {
                    data.forEach {
                        it.itemClsId = shopCartReq.Itemcls
                    }
                }
                if (shopCartReq.PageIndex == 1) {
                    cartAdapter.setNewData(data)
                } else {
                    cartAdapter.loadMoreComplete()
                    cartAdapter.addData(data)
                }
                // An empty first page hides the select-all box.
                if (shopCartReq.PageIndex == 1 && data.isEmpty()) {
                    vBinding.cbSelectAll.visibility = View.INVISIBLE
                } else {
                    vBinding.cbSelectAll.visibility = View.VISIBLE
                }
                if (count == 0 || count != pageSize) {
                    cartAdapter.loadMoreEnd()
                    val tv = cartAdapter.emptyView.findViewById<TextView>(R.id.tv_no_list)
                    // "No goods" is shown when the server sent nothing on the first page. "Already
                    // added" is shown when pages came back but filtering left the list empty.
                    if (count <= 0 && shopCartReq.PageIndex <= 1) {
                        tv.text = "暂无商品"
                    } else {
                        if (cartAdapter.data.size == 0) {
                            tv.text = "此分类商品已添加"
                        } else {
                            tv.text = "暂无商品"
                        }
                    }
                    //多选状态下,向后获取更多
                } else if (selectAllMap[shopCartReq.Itemcls] == true) {
                    // Select-all keeps fetching until a short page arrives, so every good in the
                    // class ends up checked.
                    loadNextPage()
                } else if (data.size < 20) {
                    // A page thinned to under 20 rows by filtering fetches the next one. Example:
                    // 50 received and 45 already present leaves 5 rows, so page 2 loads without
                    // scrolling.
                    loadNextPage()
                }
            }
        }
        // On success with no duplicates, the caller receives the insertIndex of the first ranked
        // item, or 0. With duplicates, a dialog that cannot be dismissed lists them, and its OK
        // finishes without the index. On failure the button is re-enabled.
        vModel.getInsertGoodsData().observe(this) {
            if (it == true) {
                if (existList.size == 0) {
                    showToast("商品添加成功")
                    val intent = Intent()
                    intent.putExtra(
                        "index",
                        vModel.getRankingsData().value?.get(0)?.insertIndex ?: 0
                    )
                    setResult(RESULT_OK, intent)
                    finish()


                } else {
                    var existItem = ""
                    existList.forEach { item ->
                        existItem += "\n${item.itemName}：${item.itemSubno}"
                    }
                    PromptDialog(activity, "商品添加成功，以下商品已存在：$existItem")
                        .hideCancel()
                        .setCancelableOnTouchOutside(false)
                        .setCancelable1(false)
                        .apply {
                            setCallBack(object : PromptDialog.OkCallBack() {
                                override fun btnOk() {
                                    setResult(RESULT_OK)
                                    finish()
                                }
                            })
                            show()
                        }
                }
            } else {
                isSubmit = false
                vBinding.tvOk.isEnabled = true
                vBinding.tvOk.isClickable = true
            }
        }
    }

    /**
     * The layout is inflated with no parent, and the adapter attaches it as its empty view.
     */
    private fun goodsEmptyView(): View {
        val view = LayoutInflater.from(this)
            .inflate(R.layout.layout_no_goods_list_empty_view, null, false)
        return view

    }

    /**
     * Each call returns a fresh request with page size, bill type, branch and operator set.
     * Callers add the class or search word and the page index.
     */
    private fun getShopCartReq(): ShopCartReq {
        return ShopCartReq().apply {
            PageSize = this@WholesaleGoodsImportActivity.pageSize
            BillType = sheetType
            BranchNo = AppHelper.getShopCode()
            OperId = UserSession.getOperId()
        }

    }

    /**
     * Creates shopCartReq before any load can use it, then sets up the four lists.
     */
    private fun initAdapter() {

        shopCartReq = getShopCartReq()
        //第一季分类适配器
        val rvClass = vBinding.rvClass
        rvClass.layoutManager = LinearLayoutManager(this)
        classAdapter = object :
            BaseItemDraggableAdapter<ItemCls, BaseViewHolder>(
                R.layout.item_wholesale_class_name_num,
                classList
            ) {
            override fun convert(helper: BaseViewHolder?, item: ItemCls?) {
                val num = helper?.getView<TextView>(R.id.tv_num)
                helper?.setText(R.id.tv_class_name, item!!.itemClsName)
                // The selected first-level class gets the theme colour on white, and the others
                // get grey on the line background.
                if (selectedClassPos == helper!!.layoutPosition) {
                    helper.setTextColor(
                        R.id.tv_class_name, mContext.resources.getColor(
                            ThemeUtil.getThemeCustomResId(mContext, R.attr.theme_main_color)
                        )
                    )
                        .setBackgroundRes(R.id.tv_class_name, R.color.white)
                } else {
                    helper.setTextColor(
                        R.id.tv_class_name, mContext.resources.getColor(
                            R.color.color_65
                        )
                    )
                        .setBackgroundRes(R.id.tv_class_name, R.color.line2_bg)
                }
                // A class with sub-classes shows their summed counts. Example: sub-classes with 2
                // and 3 checked show 5. A class without sub-classes keeps its own count.
                if (!item?.subItemCls.isNullOrEmpty()) {
                    item?.itemCount = 0
                    item?.subItemCls?.forEach {
                        item.itemCount += it.itemCount
                    }
                }
                when {
                    item!!.itemCount > 0 -> {
                        num?.visibility = View.VISIBLE
                        num?.text = item.itemCount.toString()
                    }
                    else -> {
                        num?.visibility = View.INVISIBLE
                    }
                }
            }

        }
        classAdapter.setOnItemClickListener { adapter, view, position ->
            onClassSelected(adapter, view, position)
        }
        rvClass.adapter = classAdapter

        //二级标签适配器
        val rvSmallClass = vBinding.rvSmallClass
        rvSmallClass.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        subClassAdapter =
            object :
                BaseQuickAdapter<ItemCls, BaseViewHolder>(
                    R.layout.item_wholesale_sub_class_name,
                    subClassList
                ) {
                override fun convert(helper: BaseViewHolder?, item: ItemCls?) {
                    val subClassName = helper?.getView<TextView>(R.id.tv_class_name)
                    val num = helper?.getView<TextView>(R.id.tv_num)
                    subClassName?.text = item!!.itemClsName
                    // Only the selected sub-class is drawn in the theme colour. Its badge is
                    // hidden at zero.
                    if (helper!!.layoutPosition == selectedSubClassPos) {
                        subClassName?.setTextColor(
                            resources.getColor(
                                ThemeUtil.getThemeCustomResId(
                                    mContext,
                                    R.attr.theme_main_color
                                )
                            )
                        )
                    } else {
                        subClassName?.setTextColor(resources.getColor(R.color.color_65))
                    }
                    if (item!!.itemCount > 0) {
                        num?.visibility = View.VISIBLE
                        num?.text = item!!.itemCount.toString()
                    } else {
                        num?.visibility = View.INVISIBLE
                    }
                }
            }
        subClassAdapter.setOnItemClickListener { adapter, view, position ->
            onSubClassSelected(adapter, view, position)
        }

        rvSmallClass.adapter = subClassAdapter

        //商品列表适配器
        val rvGoods = vBinding.rvGoods
        rvGoods.layoutManager = LinearLayoutManager(this)
        cartAdapter = getCartAdapter(rvGoods)
        rvGoods.adapter = cartAdapter
        val rvSearchGoods = vBinding.rvSearchGoods
        rvSearchGoods.layoutManager = LinearLayoutManager(this)
        searchCartAdapter = getCartAdapter(rvSearchGoods)
        rvSearchGoods.adapter = searchCartAdapter
    }

    /**
     * Reads the intent extras: target category id, manager mode flag, list of existing ids and
     * class group. Then it starts loading ids, classes and category goods.
     */
    override fun initView() {
        initAdapter()
        initOnClick()
        initScan()
        categoryId = intent.getStringExtra("intent_id") ?: ""
        isGoodManager = intent.getBooleanExtra("intent_bool", false)
        itemClassGroup = intent.getStringExtra("intent_str") ?: ""
        // Goods failing isActiveGoods are handled by itemInterceptor on every page.
        itemInterceptor.registerInterceptor { isActiveGoods(it) }
        // In manager mode, the caller's id list stands in for the fetched ids. Setting the
        // LiveData triggers the same observer path.
        if (isGoodManager) {
            val map = (intent.getSerializableExtra("intent_map") as List<String>?)
                ?: emptyList()
            vModel.getGoodsIdData().value = map
        } else {
            vModel.getAllGoodsId()
        }
        // Classes come from the local ItemCls store. When there are none, only the second-class
        // bar is shown.
        if (itemClsHepler.itemCls?.size!! > 0) {
            classList = itemClsHepler.itemCls
            classAdapter.setNewData(classList)
        } else {
            vBinding.llSecondClass.visibility = View.VISIBLE
        }
        vBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            onSearchEditorAction(v, actionId, event)
        }
        // The category goods list that checkExist reads is requested only when no class group was
        // passed in.
        if (CommonUtils.isNullOrBlank(itemClassGroup)) {
            vModel.getGoodsList(categoryId, 0)
        }
    }

    private fun initOnClick() {
        vBinding.apply {
            ivView2.setOnClickListener { onSecondClassClick(it) }// 二级列表
            tvOk.setOnClickListener { onSubmitClick(it) } //确定
            cbSelectAll.setOnClickListener { onSelectAllClick(it) } //本级和下级所有
            rvSearchGoods.layoutManager = LinearLayoutManager(this@WholesaleGoodsImportActivity)
            tvSearch.setOnClickListener { onSearchClick(it) }
            // Clearing the search text returns to the category view and redraws the checkboxes and
            // badges, since search clicks may have changed them.
            etSearch.addTextChangedListener(object : KmTextWatcher() {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    super.onTextChanged(s, start, before, count)
                    if (s.toString().isEmpty()) {
                        showSearchAdapter(false)
                        vBinding.etSearch.clearFocus()
                        cartAdapter.notifyDataSetChanged()
                        subClassAdapter.notifyDataSetChanged()
                    }
                }
            })
        }

    }

    /**
     * A hardware scanner's key stream is collected through edtScan. onKeyDown feeds it every key
     * event. A finished barcode fills the search box and runs a search.
     */
    private fun initScan() {
        scanKeyHelper =
            ScanKeyHelper.newBuilder().editText(vBinding.edtScan)
                .OnScanSuccessListener(object : ScanKeyHelper.OnScanSuccessListener {

                    override fun onKeyBoard(barcode: String) {

                    }

                    override fun onScanSuccess(barcode: String, scanner: Boolean) {
                        vBinding.etSearch.requestFocus()
                        vBinding.etSearch.setText(barcode)
                        vBinding.tvSearch.performClick()
                    }
                }).build()
        vBinding.imgScan.setOnClickListener { onScanClick(it) } // 扫描
    }

    /**
     * A non-empty camera result fills the search box, moves the cursor to the end and searches.
     */
    private fun onScanResult(result: String?) {
        if (!TextUtils.isEmpty(result)) {
            vBinding.etSearch.setText(result)
            vBinding.etSearch.requestFocus()
            vBinding.etSearch.setSelection(vBinding.etSearch.text?.length!!)
            vBinding.tvSearch.performClick()
        }
    }


    /**
     * The IME search action runs the same search as the button. Returning false leaves the event
     * unconsumed.
     */
    private fun onSearchEditorAction(
        v: TextView?, actionId: Int, event: KeyEvent?
    ) = when (actionId) {
        EditorInfo.IME_ACTION_SEARCH -> {
            vBinding.tvSearch.performClick()
            false
        }
        else -> false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        scanKeyHelper?.onKeyEvent(event)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 选中一级分类后，初始化二级分类 本级和下级所有 编辑框
     *
     * @param position
     */
    private fun initSubClass(position: Int) {
        //先清空原有数据
        cartAdapter.data.clear()
        cartAdapter.notifyDataSetChanged()
        // With no classes loaded, the goods list is just cleared.
        if (classList.isNotEmpty()) {
            val subList = classList[position].subItemCls
            // A class with sub-classes loads its first sub-class and shows the sub-class bar.
            // Otherwise the class itself is loaded and the bar is hidden.
            if (!subList.isNullOrEmpty()) {
                subClassAdapter.setNewData(subList)
                selectedSubClassPos = 0
                selectedSubClass = subClassAdapter.data[0]
                getShopCartData(0)
                vBinding.llSecondClass.visibility = View.VISIBLE
            } else {
                getShopCartData(-1)
                vBinding.llSecondClass.visibility = View.GONE
            }
            vBinding.cbSelectAll.visibility = View.VISIBLE
            vBinding.cbSelectAll.isChecked = selectAllMap[subClassAdapter.getItem(position)?.itemClsNo] == true
        }
    }

    /**
     * Position -1 means the selected first-level class, so selectedClassPos must be set before
     * this call. Every call restarts at page 1 for the chosen class.
     */
    fun getShopCartData(position: Int) {
        selectedSubClassPos = position
        if (position == -1) {
            selectedSubClass = classList[selectedClassPos]
        } else {
            selectedSubClass = subClassAdapter.data[position]
            subClassAdapter.notifyDataSetChanged()
        }
        shopCartReq.PageIndex = 1
        shopCartReq.Itemcls = selectedSubClass.itemClsNo
        vModel.getShopCart(shopCartReq)
    }

    /**
     * The position is stored before initSubClass, which may read it through getShopCartData(-1).
     */
    private fun onClassSelected(
        adapter: BaseQuickAdapter<*, *>?, view: View?, pos: Int
    ) {
        selectedClassPos = pos
        adapter?.notifyDataSetChanged()
        initSubClass(pos)
    }

    /**
     * 编辑框 本级和下级所有 的点击事件
     */
    private fun onSelectAllClick(v: View) {
        val selectedItem = selectedSubClass //一级分类里面的小按钮
        val isChecked = vBinding.cbSelectAll.isChecked  //按钮的选中状态
        selectAllMap[selectedItem.itemClsNo] = isChecked
        // Checking adds every loaded good not yet in the map and bumps the badge. It then loads
        // the next page, and the goods observer keeps paging while select-all is on.
        if (isChecked) {
            cartAdapter.data.forEach {
                if (!checkGoodsMap.containsKey(it.itemId)) {
                    checkGoodsMap[it.itemId] = it
                    selectedItem.itemCount++
                }
            }
            loadNextPage()
        } else {
            // Unchecking removes only goods whose class number equals the selected class exactly,
            // which are the ones tagged by the goods observer.
            val iterator = checkGoodsMap.iterator()
            while (iterator.hasNext()) {
                val itemCls = iterator.next()
                if (selectedItem.itemClsNo == itemCls.value.itemClsId) {
                    iterator.remove()
                    selectedItem.itemCount--
                }
            }
        }
        cartAdapter.notifyDataSetChanged()
        resetTotalCount()
    }

    // 二级分类选择
    private fun onSubClassSelected(
        adapter: BaseQuickAdapter<*, *>, v: View?, position: Int
    ) {
        // Before loading, the box is restored to the stored select-all state of the clicked
        // sub-class.
        vBinding.cbSelectAll.isChecked = selectAllMap[subClassAdapter.getItem(position)?.itemClsNo] == true
        getShopCartData(position)
    }

    /**
     * This advances the request of whichever list is visible. The search and category lists page
     * independently.
     */
    private fun loadNextPage() {
        if (vBinding.rvSearchGoods.isShown) {
            searchCartReq.PageIndex++
            vModel.getShopCart(searchCartReq)
        } else {
            shopCartReq.PageIndex++
            vModel.getShopCart(shopCartReq)
        }
    }

    // 二级标签选择弹窗
    private fun onSecondClassClick(v: View) {
        // Opens a popup of the sub-class names anchored to the bar. Picking one scrolls to it,
        // restores its select-all state and loads it.
        val strings = ArrayList<String>()
        subClassAdapter.data.forEach {
            strings.add(it.itemClsName)
        }
        object : ClassSelectWindow(this, vBinding.llSecondClass, strings) {
            override fun onItemSelected(position: Int) {
                vBinding.rvSmallClass.scrollToPosition(position)
                vBinding.cbSelectAll.isChecked =
                    selectAllMap[subClassAdapter.getItem(position)?.itemClsNo] == true
                getShopCartData(position)
            }
        }
    }

    /*
    * 提交按钮响应事件，选择完商品后就getVModel().getAllGoodsId()
    * checkExist处将这个idsList来判断选中的商品是否已经添加过，如果添加过，则不添加。
    */
    private fun onSubmitClick(v: View) {
        // The button is disabled until a result arrives, which prevents a second submit while one
        // is in flight.
        if (checkGoodsMap.isEmpty()) {
            showToast("请选择商品")
            return
        }
        vBinding.tvOk.isEnabled = false
        vBinding.tvOk.isClickable = false
        // Manager mode returns an itemId to itemName map and skips the existence check.
        if (isGoodManager) {
            val ids = hashMapOf<String, String>()
            checkGoodsMap.forEach {
                ids[it.value.itemId] = it.value.itemName
            }
            setResult(RESULT_OK, Intent().putExtra("intent_map", ids))
            finish()
            return
        }
        // This fetches ids again, and the observer passes them to checkExist because isSubmit is
        // set.
        isSubmit = true
        vModel.getAllGoodsId()

    }

    /**
     * Besides the total, this redraws both class lists so their convert methods recompute the
     * badges.
     */
    fun resetTotalCount() {
        vBinding.tvTotal.text = "已选" + checkGoodsMap.size + "个商品"
        classAdapter.notifyDataSetChanged()
        subClassAdapter.notifyDataSetChanged()
    }

    /**
     * 显示搜索的表
     */
    private fun showSearchAdapter(b: Boolean) {
        // Search mode hides the class lists and the bottom bar. Leaving search also redraws the
        // category list to reflect checks made while searching.
        if (b) {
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
     * Each search builds a new request at page 1, so earlier search paging does not carry over.
     */
    private fun onSearchClick(v: View) {
        val searchWord = vBinding.etSearch.text.toString()
        if (searchWord.isEmpty()) {
            showToast("请输入搜索内容")
            return
        }
        showSearchAdapter(true)
        searchCartReq = getShopCartReq()
        searchCartReq.SeacharData = searchWord
        searchCartReq.PageIndex = 1
        vModel.getShopCart(searchCartReq)
    }

    /**
     * Returns true only for lifecycleFlag "0", "1", "7" or "8".
     */
    private fun isActiveGoods(it: DetailBean) =
        mutableListOf(
            "0",
            "1",
            "7",
            "8"
        ).contains(it.lifecycleFlag)

    /**
     * Back closes the search view first, and only leaves the screen from the category view.
     */
    override fun onBackPressed() {
        if (vBinding.rvSearchGoods.isShown) {
            showSearchAdapter(false)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The camera scan result comes back through onScanResult.
     */
    private fun onScanClick(v: View) {
        ScanUtils.getInstance().initScan(
            activity
        ) { result -> onScanResult(result) }
    }

}
