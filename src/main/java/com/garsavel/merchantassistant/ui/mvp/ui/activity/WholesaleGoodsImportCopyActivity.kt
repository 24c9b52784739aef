/*
 * Lets the user pick wholesale goods from local item categories or from a keyword search and
 * returns the picked goods to the caller, leaving out goods whose ids the caller already has.
 * Category rows come from ItemClsHepler. Choosing a class or subclass fills shopCartReq and asks
 * the view model for paged goods, and the shopCartData observer sends each page to the search list
 * or the category list, depending on which one is on screen. Selections from both lists are stored
 * in checkGoodsMap keyed by itemId. Per-class select-all flags live in selectAllMap, and the
 * per-class counts on ItemCls are kept in step with them. Confirming splits the selection against
 * the existing ids and hands the new goods back through the shared resultData list.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.defaults.AppHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivityWholesaleGoodsImportBinding
import com.garsavel.merchantassistant.db.bean.ItemCls
import com.garsavel.merchantassistant.db.helper.ItemClsHepler
import com.garsavel.merchantassistant.net.request.ShopCartReq
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.adapter.ItemClassAdapter
import com.garsavel.merchantassistant.ui.adapter.SubItemClassAdapter
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.base.BaseVMActivity
import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.WholesaleClassifyCopyViewModel
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.ui.view.popwindow.ClassSelectWindow
import com.garsavel.merchantassistant.util.ActivityResultCallback
import com.garsavel.merchantassistant.util.ActivityResultUtil
import com.garsavel.merchantassistant.util.interceptor.ArrayInterceptor
import com.garsavel.merchantassistant.util.interceptor.DefaultItemLifeCycleInterceptor
import io.reactivex.exceptions.UserSession
import com.blankj.utilcode.util.KeyboardUtils

/**
 * Screen that gathers checked goods across categories and search, then finishes with them in
 * resultData.
 */
class WholesaleGoodsImportCopyActivity :
    BaseVMActivity<WholesaleClassifyCopyViewModel, ActivityWholesaleGoodsImportBinding>() {

    /**
     * Adapter for the category goods list; built by getCartAdapter, so it shares click and bind
     * logic with searchCartAdapter.
     */
    private lateinit var cartAdapter: BaseQuickAdapter<DetailBean, BaseViewHolder>
    private lateinit var classAdapter: ItemClassAdapter
    lateinit var subClassAdapter: SubItemClassAdapter
    private var classList: MutableList<ItemCls> = ArrayList()
    /**
     * Class whose goods are currently loaded: a subclass, or a top-level class that has no
     * subclasses.
     */
    private lateinit var selectedSubClass: ItemCls
    private var selectedClassPos = 0
    private var selectedSubClassPos = 0
    private lateinit var shopCartReq: ShopCartReq
    /**
     * Every checked good, keyed by itemId, from any class or from search; the checkboxes are bound
     * from it, so checks survive paging and list switches.
     */
    private val checkGoodsMap = HashMap<String, DetailBean>()
    /**
     * Select-all state per class number; when a class is true, every page loaded for it is added
     * to checkGoodsMap.
     */
    val selectAllMap = HashMap<String, Boolean>()
    private val itemClsHepler = ItemClsHepler()
    /**
     * Page size sent with each request; a page holding fewer raw rows than this marks the end of
     * the data.
     */
    private val pageSize = 50
    /**
     * Filled by checkExist with the checked goods whose ids already exist.
     */
    private val existList = arrayListOf<DetailBean>()

    //搜索框商品
    private lateinit var searchCartReq: ShopCartReq
    private lateinit var searchCartAdapter: BaseQuickAdapter<DetailBean, BaseViewHolder>

    /**
     * Runs the registered DefaultItemLifeCycleInterceptor over every page before existing ids are
     * filtered out.
     */
    private val itemInterceptor = ArrayInterceptor<DetailBean>()

    /**
     * Set when the user confirms, which switches observeData to the existing-id check.
     */
    private var isSubmit = false

    /**
     * Ids hidden from both lists; set from existIds when the first load starts.
     */
    private lateinit var idsMap: List<String>


    companion object {

        private const val EXIST_IDS = "exist_ids"
        // Carries the picked goods back to the caller, because the result intent itself holds only
        // a marker extra.
        val resultData: MutableList<DetailBean> = ArrayList()

        // Starts the screen with request code 110; existIds must really be an ArrayList, because
        // it is cast to one so it can go into the intent as a Serializable.
        fun startActivityForResult(
            activity: Activity,
            existIds: List<String>,
            callback: ActivityResultCallback
        ) {
            val intent = Intent(activity, WholesaleGoodsImportCopyActivity::class.java)
            intent.putExtra(EXIST_IDS, existIds as ArrayList<String>)
            ActivityResultUtil(activity).startForResult(110, intent, callback)
        }

    }

    //现有id
    private val existIds by lazy {
        // Read once from the launch intent, under the key that startActivityForResult wrote.
        intent.getSerializableExtra(EXIST_IDS) as List<String>
    }

    /**
     * initAdapter has to run first, because it creates shopCartReq, whose BillType the interceptor
     * registration reads.
     */
    override fun initView() {
        initAdapter()
        initOnClick()
        vBinding.imgScan.visibility = View.GONE
        itemInterceptor.registerInterceptor(
            DefaultItemLifeCycleInterceptor(
                this,
                shopCartReq.BillType,
                false
            )
        )
        val itemCls = itemClsHepler.getItemCls()
        // With no classes stored, the subclass strip is simply shown empty and no goods load
        // happens.
        if (itemCls!!.size > 0) {
            classList = itemClsHepler.getItemCls()
            classAdapter.setNewData(classList)
        } else {
            vBinding.llSecondClass.visibility = View.VISIBLE
        }

    }

    /**
     * When isSubmit is set, the existing-id check runs again and no first load starts; otherwise
     * the hidden ids are fixed and loading begins at the first class.
     */
    override fun observeData() {
        if (isSubmit) {//确认提交，检查商品
            checkExist(existIds)
        } else {//选择一般分类
            idsMap = existIds
            initSubClass(0)//直接请求第一分类的第一个子分类
        }

        vModel.shopCartData.observe(this) {
            // The raw page size is kept before the filter, so the end-of-data test is not fooled
            // by hidden rows.
            val totalSize = it.size
            itemInterceptor.interceptor(it)

            val list = it.toMutableList().apply {
                removeIf { shopCart ->
                    idsMap.contains(shopCart.itemId)
                }
            }
            // The visible list decides the target. Both lists use the same view model call and the
            // same LiveData.
            if (vBinding.rvSearchGoods.isShown) {//搜索框里的数据
                if (searchCartReq.PageIndex == 1) {
                    searchCartAdapter.setNewData(list)
                } else {
                    searchCartAdapter.loadMoreComplete()
                    val startIndex = searchCartAdapter.data.size
                    searchCartAdapter.data.addAll(list)
                    searchCartAdapter.notifyItemRangeInserted(startIndex, list.size)
                }
                // Example: 37 raw rows against pageSize 50 means this is the last page.
                if (totalSize == 0 || totalSize != pageSize) {//完全加载完成
                    searchCartAdapter.loadMoreEnd()
                }
            } else {//左侧数据
                // In select-all mode, each row of the page is checked and counted; on page 1 the
                // count restarts from zero.
                if (selectAllMap[shopCartReq.Itemcls] == true) {//添加到结果集
                    list.forEach { data ->
                        data.itemClsId = shopCartReq.Itemcls
                        checkGoodsMap[data.itemId] = data
                    }
                    if (shopCartReq.PageIndex == 1) {
                        selectedSubClass.itemCount = 0
                    }
                    selectedSubClass.itemCount += list.size
                    resetTotalCount()
                } else {
                    // Rows are tagged with the requested class number, so that unchecking
                    // select-all can later find them by itemClsId.
                    list.forEach { data ->
                        data.itemClsId = shopCartReq.Itemcls
                    }

                }

                if (shopCartReq.PageIndex == 1) {
                    cartAdapter.setNewData(list)
                } else {
                    cartAdapter.loadMoreComplete()
                    val startIndex = cartAdapter.data.size
                    cartAdapter.data.addAll(list)
                    cartAdapter.notifyItemRangeInserted(startIndex, list.size)
                }

                // Select-all is hidden only when the first page leaves nothing to show.
                vBinding.cbSelectAll.visibility =
                    if (shopCartReq.PageIndex == 1 && list.isEmpty()) View.INVISIBLE else View.VISIBLE

                //自动加载
                if (totalSize == 0 || totalSize != pageSize) {//完全加载完成
                    cartAdapter.loadMoreEnd()
                    val tvNoList = cartAdapter.emptyView.findViewById<TextView>(R.id.tv_no_list)
                    // When rows existed but every shown row was filtered out as existing, the
                    // empty view says the class goods are already added; otherwise it says there
                    // are no goods.
                    if (totalSize > 0 || shopCartReq.PageIndex > 1) {
                        tvNoList.text =
                            if (cartAdapter.data.size == 0) {
                                "此分类商品已添加"
                            } else {
                                "暂无商品"
                            }
                    } else {
                        tvNoList.text = "暂无商品"
                    }
                } else if (selectAllMap[shopCartReq.Itemcls] == true) {//全选就一直加载
                    loadNextPage()
                } else if (list.size < 20) {//不够20条继续加载
                    loadNextPage()
                }
            }
        }

    }

    /**
     * Builds the category request and the four lists; the goods and search lists get the same
     * adapter logic, told apart by the RecyclerView passed in.
     */
    private fun initAdapter() {
        shopCartReq = getShopCartReq()

        vBinding.rvClass.apply {
            layoutManager = LinearLayoutManager(this@WholesaleGoodsImportCopyActivity)
            classAdapter = ItemClassAdapter(classList)
            // A class tap moves the highlight, redraws the class list and reloads that class's
            // subclasses.
            classAdapter.setOnItemClickListener { quickAdapter, _, position ->
                setSelectedClassPos(position)
                quickAdapter.notifyDataSetChanged()
                initSubClass(position)
            }
            adapter = classAdapter
        }
        vBinding.rvSmallClass.apply {
            layoutManager =
                LinearLayoutManager(
                    this@WholesaleGoodsImportCopyActivity,
                    RecyclerView.HORIZONTAL,
                    false
                )
            subClassAdapter = SubItemClassAdapter()
            // The select-all box is synced from selectAllMap for the tapped subclass before its
            // goods are requested.
            subClassAdapter.setOnItemClickListener { _, _, position ->
                vBinding.cbSelectAll.isChecked =
                    selectAllMap[subClassAdapter.getItem(position)?.itemClsNo] == true
                getShopCartData(position)
            }
            adapter = subClassAdapter
        }

        vBinding.rvGoods.apply {
            layoutManager = LinearLayoutManager(this@WholesaleGoodsImportCopyActivity)
            cartAdapter = getCartAdapter(this)
            adapter = cartAdapter
        }

        vBinding.rvSearchGoods.apply {
            layoutManager = LinearLayoutManager(this@WholesaleGoodsImportCopyActivity)
            searchCartAdapter = getCartAdapter(this)
            adapter = searchCartAdapter
        }
    }

    //防重复添加
    private fun checkExist(ids: List<String>) {
        // Splits the selection against ids. Example: checked A, B and C with existing [B] returns
        // A and C; if every checked good exists, a prompt is shown and the screen stays open.
        existList.clear()
        val addList = mutableListOf<DetailBean>()
        for ((key, value) in checkGoodsMap) {
            val detailBean = value
            if (ids.contains(key)) {
                existList.add(value)
            } else {
                addList.add(detailBean)
            }
        }

        if (addList.size == 0) {
            PromptDialog(
                activity,
                "选择的商品都已存在"
            ).hideCancel().show()
        } else {
            putResult(addList)
        }
    }

    /**
     * Request shared by the category and search loads; paging starts from these defaults, and the
     * shop and operator come from the app session.
     */
    private fun getShopCartReq(): ShopCartReq {
        return ShopCartReq().apply {
            this.PageSize = this@WholesaleGoodsImportCopyActivity.pageSize
            this.BillType = "SS"
            this.BranchNo = AppHelper.getShopCode()
            this.OperId = UserSession.getOperId()
        }
    }

    /**
     *
     * 获取分类商品列表
     * @param pos -1  一级需要二级分类时
     *
     */
    private fun getShopCartData(pos: Int = -1) {
        // With pos -1 the top-level class itself is loaded, which is used when it has no
        // subclasses; otherwise the subclass at pos is used, and the strip is redrawn for the new
        // highlight.
        setSelectedSubClassPos(pos)
        if (pos == -1) {
            selectedSubClass = classList[selectedClassPos]
        } else {
            selectedSubClass = subClassAdapter.data[pos]
            subClassAdapter.notifyDataSetChanged()
        }

        shopCartReq.apply {
            // Each new class starts again from page 1, which tells the observer to replace the
            // list, not append to it.
            PageIndex = 1
            Itemcls = selectedSubClass.itemClsNo
        }
        vModel.getShopCart(shopCartReq)
    }

    private fun goodsEmptyView(): View {
        val view = LayoutInflater.from(this).inflate(
            R.layout.layout_no_goods_list_empty_view,
            null,
            false
        );
        return view
    }

    private fun getCartAdapter(rcv: RecyclerView): BaseQuickAdapter<DetailBean, BaseViewHolder> {
        // Each row's checkbox is derived from checkGoodsMap and is not stored on the row, so
        // rebinding always shows the current selection.
        return object : BaseQuickAdapter<DetailBean, BaseViewHolder>(
            R.layout.item_wholesale_goods_checked, emptyList()
        ) {
            override fun convert(helper: BaseViewHolder, item: DetailBean) {
                helper.setText(R.id.tv_name, item.itemName)
                helper.setText(R.id.tv_barcode, item.barcode)
                helper.setText(R.id.tv_size, "规格:${item.itemSize}")

                val checkBox = helper.getView<CheckBox>(R.id.checkbox)
                checkBox.isChecked = checkGoodsMap.containsKey(item.itemId)
                helper.itemView.setOnClickListener {
                    val key = item.itemId
                    // A tap toggles the good in checkGoodsMap and adjusts the count of its class.
                    if (checkGoodsMap.containsKey(key)) {
                        checkGoodsMap.remove(key)
                        // In the category list, unchecking lowers the selected class count and
                        // turns its select-all off.
                        if (rcv == vBinding.rvGoods) {
                            selectedSubClass.itemCount -= 1
                            selectAllMap[selectedSubClass.itemClsNo] = false
                            vBinding.cbSelectAll.isChecked = false
                        } else {
                            for (cls in classList) {
                                // For search rows the class is found by matching the item's
                                // itemClsId text against each subclass number; break leaves only
                                // the inner loop, so the scan goes on through the other top-level
                                // classes.
                                for (subCls in cls.subItemCls) {
                                    if (item.itemClsId.contains(subCls.itemClsNo)) {
                                        subCls.itemCount -= 1
                                        selectAllMap[subCls.itemClsNo] = false
                                        break
                                    }
                                }
                            }
                        }
                    } else {
                        checkGoodsMap[key] = item
                        if (rcv == vBinding.rvGoods) {
                            selectedSubClass.itemCount += 1
                            // Select-all turns on when every loaded row is checked: for example,
                            // with 20 rows loaded and 19 checked, checking the 20th makes 20 equal
                            // 20.
                            if (selectedSubClass.itemCount == cartAdapter.data.size) {
                                selectAllMap[selectedSubClass.itemClsNo] = true
                                vBinding.cbSelectAll.isChecked = true
                            }
                        } else {
                            for (cls in classList) {
                                for (subCls in cls.subItemCls) {
                                    if (item.itemClsId.contains(subCls.itemClsNo)) {
                                        subCls.itemCount += 1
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
        }.apply {
            setEmptyView(goodsEmptyView())
            // Scrolling to the end asks for the next page of whichever list is on screen.
            setOnLoadMoreListener({ loadNextPage() }, rcv)
        }
    }

    /**
     * Updates the total text and redraws both class lists after counts change.
     */
    private fun resetTotalCount() {
        vBinding.tvTotal.text = "已选${checkGoodsMap.size}个商品"
        classAdapter.notifyDataSetChanged()
        subClassAdapter.notifyDataSetChanged()
    }

    private fun initOnClick() {
        // Opens a picker with the current subclass names; a choice scrolls the strip to it and
        // loads it, just like tapping it.
        vBinding.ivView2.setOnClickListener {
            val list = ArrayList<String>()
            for (cls in subClassAdapter.data) {
                list.add(cls.itemClsName)
            }
            object : ClassSelectWindow(this, vBinding.llSecondClass, list) {
                override fun onItemSelected(pos: Int) {
                    vBinding.rvSmallClass.scrollToPosition(pos)
                    vBinding.cbSelectAll.isChecked =
                        selectAllMap[subClassAdapter.getItem(pos)?.itemClsNo] == true
                    getShopCartData(pos)
                }
            }
        }
        // Confirming needs at least one checked good; it sets isSubmit before the existing-id
        // check.
        vBinding.tvOk.setOnClickListener {
            if (checkGoodsMap.size == 0) {
                showToast("请选择商品")
            } else {
                isSubmit = true
                checkExist(existIds)
            }
        }
        vBinding.cbSelectAll.setOnClickListener {
            // Checking adds every loaded row of the current class and then loads more, and the
            // observer keeps going in select-all mode; unchecking removes every selected good
            // whose itemClsId equals this class number.
            val subClass = selectedSubClass
            val checked = vBinding.cbSelectAll.isChecked
            selectAllMap[subClass.itemClsNo] = checked
            if (checked) {
                for (bean in cartAdapter.data) {
                    if (!checkGoodsMap.containsKey(bean.itemId)) {
                        checkGoodsMap[bean.itemId] = bean
                        subClass.itemCount += 1
                    }
                }
                loadNextPage()
            } else {
                val iterator = checkGoodsMap.entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    if (subClass.itemClsNo == entry.value.itemClsId) {
                        iterator.remove()
                        subClass.itemCount -= 1
                    }
                }
            }
            cartAdapter.notifyDataSetChanged()
            resetTotalCount()
        }
        vBinding.rvSearchGoods.layoutManager = LinearLayoutManager(this)
        // The search key runs the search and hides the keyboard; the listener always reports the
        // action as handled.
        vBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch()
                KeyboardUtils.hideSoftInput(vBinding.etSearch)
            }
            true
        }
        vBinding.tvSearch.setOnClickListener { doSearch() }
        vBinding.etSearch.addTextChangedListener(object : KmTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // Clearing the text leaves search mode and redraws the category lists, so that
                // checks made during search show there.
                if (s.toString().isEmpty()) {
                    showSearchAdapter(false)
                    vBinding.etSearch.clearFocus()
                    cartAdapter.notifyDataSetChanged()
                    subClassAdapter.notifyDataSetChanged()
                    return
                }
            }
        })
    }

    /**
     * A new request is built for each search, so the category request keeps its own class and
     * page.
     */
    private fun doSearch() {
        val keyword = vBinding.etSearch.text.toString()
        if (keyword.isEmpty()) {
            showToast("请输入搜索内容")
        } else {
            // The search list has to be visible before the request, because the observer routes
            // responses by that visibility.
            showSearchAdapter(true)
            searchCartReq = getShopCartReq()
            searchCartReq.apply {
                SeacharData = keyword
                PageIndex = 1
                vModel.getShopCart(this)
            }
        }
    }

    /**
     * Clears the goods first, so that the previous class's rows are not shown while the new one
     * loads.
     */
    private fun initSubClass(pos: Int) {
        cartAdapter.setNewData(emptyList())
        if (classList.isNotEmpty()) {
            val subItemListCls = classList[pos].subItemCls
            // A class without subclasses is loaded directly and its strip hidden; otherwise its
            // first subclass is selected and loaded.
            if (subItemListCls == null || subItemListCls.isEmpty()) {
                getShopCartData()
                vBinding.llSecondClass.visibility = View.GONE
            } else {
                subClassAdapter.setNewData(subItemListCls)
                setSelectedSubClassPos(0)
                selectedSubClass = subClassAdapter.data[0]

                getShopCartData(0)
                vBinding.llSecondClass.visibility = View.VISIBLE
            }
            vBinding.cbSelectAll.visibility = View.VISIBLE

            vBinding.cbSelectAll.isChecked = selectAllMap[subClassAdapter.getItem(pos)?.itemClsNo] == true
        }
    }

    //加载更多
    private fun loadNextPage() {
        // Advances the page of the request that belongs to the visible list.
        if (vBinding.rvSearchGoods.isShown) {
            searchCartReq.PageIndex += 1
            vModel.getShopCart(searchCartReq)
        } else {
            shopCartReq.PageIndex += 1
            vModel.getShopCart(shopCartReq)
        }
    }

    /**
     * 返回导入结果
     */
    private fun putResult(addList: List<DetailBean>) {
        // Clears resultData before filling it, so that no goods from an earlier pick remain, then
        // finishes with result code 120.
        try {
            val intent = Intent().apply {
                putExtra("RESULT_OK", -1)
            }

            resultData.clear()
            resultData.addAll(addList)
            setResult(120, intent)
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Keeps the screen's position and the adapter's position in step.
     */
    private fun setSelectedClassPos(pos: Int) {
        classAdapter.selectedClassPos = pos
        selectedClassPos = pos
    }

    private fun setSelectedSubClassPos(pos: Int) {
        subClassAdapter.selectedSubClassPos = pos
        selectedSubClassPos = pos
    }

    /**
     *
     * 显示搜索框结果
     * @param show
     */
    private fun showSearchAdapter(show: Boolean) {
        // Search mode hides the class panes and the bottom bar; leaving it restores them and
        // redraws the goods list.
        if (show) {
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

    override fun onBackPressed() {
        // Back closes search mode first and leaves the screen only from the category view.
        if (vBinding.rvSearchGoods.isShown) {
            showSearchAdapter(false)
        } else {
            super.onBackPressed()
        }

    }
}
