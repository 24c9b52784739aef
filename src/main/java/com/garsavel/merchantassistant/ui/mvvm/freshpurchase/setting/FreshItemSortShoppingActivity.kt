/*
 * Lets the user pick goods by browsing a two-level class tree or by searching with a keyword, then
 * hands the picked goods back to the caller. Tapping a class or sub class sets currentItemClsNo
 * and asks the view model for that class's goods, and the observers in observeData push the
 * results into the normal list or the search list. The picks live in checkedGoodsMap across class
 * switches and searches. selectedItemClassMap records which class each pick was counted under, so
 * the badge counts on class rows rise and fall together. On confirm the picks are stored in the
 * companion object rather than in the result Intent, so the caller must read them with
 * consumeSelectedGoodsResult.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityFreshItemSortShoppingBinding
import com.garsavel.merchantassistant.db.bean.ItemCls
import com.garsavel.merchantassistant.db.helper.ItemClsHepler
import com.garsavel.merchantassistant.net.response.FreshShoppingCarBean
import com.garsavel.merchantassistant.ui.view.KmTextWatcher
import com.garsavel.merchantassistant.ui.view.popwindow.ClassSelectWindow
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.theme.ThemeUtil

class FreshItemSortShoppingActivity : BaseActivity() {

    lateinit var binding: ActivityFreshItemSortShoppingBinding

    private val viewModel: FreshPurchaseItemSortSettingViewModel by viewModels()

    private val classList = mutableListOf<ItemCls>()
    private val subClassList = mutableListOf<ItemCls>()
    private val currentGoods = mutableListOf<FreshShoppingCarBean>()
    /**
     * Picked goods keyed by itemId. A LinkedHashMap keeps picking order, and that order carries
     * into the returned list. The observers may swap a value for a newer bean with the same itemId
     * without changing its position.
     */
    private val checkedGoodsMap = linkedMapOf<Long, FreshShoppingCarBean>()
    /**
     * Maps itemId to the class code the pick was counted under, so unpicking decrements that same
     * class even after the user has moved elsewhere. The code can be an empty string when a search
     * result matches no class, and updateClassCount ignores it.
     */
    private val selectedItemClassMap = mutableMapOf<Long, String>()
    /**
     * Select-all state per class code. It is restored into the checkbox when that class is loaded
     * again.
     */
    private val selectAllMap = mutableMapOf<String, Boolean>()

    private val itemClsHepler = ItemClsHepler()
    private lateinit var classAdapter: BaseItemDraggableAdapter<ItemCls, BaseViewHolder>
    private lateinit var subClassAdapter: BaseQuickAdapter<ItemCls, BaseViewHolder>
    private lateinit var goodsAdapter: BaseQuickAdapter<FreshShoppingCarBean, BaseViewHolder>
    private lateinit var searchGoodsAdapter: BaseQuickAdapter<FreshShoppingCarBean, BaseViewHolder>

    /**
     * Index into classList of the highlighted parent class.
     */
    private var selectedClassPos = 0
    /**
     * Index into subClassList of the highlighted sub class. It is -1 when the parent has no sub
     * classes, so no sub row matches layoutPosition.
     */
    private var selectedSubClassPos = 0
    /**
     * Class code whose goods are shown. It starts as the Intent extra and is replaced whenever a
     * class or sub class is chosen.
     */
    private var currentItemClsNo: String = ""

    companion object {
        private const val KEY_ITEM_CLS_NO = "fresh_item_sort_item_cls_no"
        /**
         * The trimmed keyword must reach this length. For example "  a " trims to "a", which has
         * length 1 and is rejected with a toast.
         */
        private const val MIN_SEARCH_KEYWORD_LENGTH = 2

        // Holds the chosen goods until the caller picks them up via consumeSelectedGoodsResult()
        private var selectedGoodsResult: ArrayList<FreshShoppingCarBean>? = null

        /**
         * Clears any result left from an earlier run so the caller cannot consume a stale list
         * after this screen.
         */
        fun createIntent(context: Context, itemClsNo: String): Intent {
            selectedGoodsResult = null
            return Intent(context, FreshItemSortShoppingActivity::class.java)
                .putExtra(KEY_ITEM_CLS_NO, itemClsNo)
        }

        /**
         * Hands over the stored list once. A second call returns null until the screen confirms
         * again.
         */
        fun consumeSelectedGoodsResult(): ArrayList<FreshShoppingCarBean>? {
            val result = selectedGoodsResult
            selectedGoodsResult = null
            return result
        }
    }

    /**
     * Order matters here. The adapters must exist before initClassData, because initSubClass
     * writes to the lateinit goods and sub class adapters. observeData must run before the first
     * load so its result is caught.
     */
    override fun initData() {
        binding = ActivityFreshItemSortShoppingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        subscribeShowLoading(viewModel.showDialog)

        currentItemClsNo = intent.getStringExtra(KEY_ITEM_CLS_NO).orEmpty()

        initTitle()
        initAdapters()
        initOnClick()
        observeData()
        initClassData()
    }

    /**
     * Back first leaves search mode and only closes the screen when the normal list is showing.
     */
    override fun onBackPressed() {
        handleBack()
    }

    private fun initTitle() {
        binding.titleBar.tvTitle.setText(R.string.fresh_item_sort_select_goods)
        binding.titleBar.tvRightTx.visibility = View.GONE
        binding.titleBar.ivBack.click {
            handleBack()
        }
    }

    private fun initAdapters() {
        initClassAdapter()
        initSubClassAdapter()

        binding.rvGoods.layoutManager = LinearLayoutManager(this)
        binding.rvSearchGoods.layoutManager = LinearLayoutManager(this)

        goodsAdapter = createGoodsAdapter(binding.rvGoods)
        searchGoodsAdapter = createGoodsAdapter(binding.rvSearchGoods)

        binding.rvGoods.adapter = goodsAdapter
        binding.rvSearchGoods.adapter = searchGoodsAdapter
    }

    private fun initClassAdapter() {
        classAdapter = object : BaseItemDraggableAdapter<ItemCls, BaseViewHolder>(
            R.layout.item_wholesale_class_name_num, classList
        ) {
            // Binds one parent class row, highlighted when it is the selected position.
            override fun convert(helper: BaseViewHolder, item: ItemCls) {
                val tvNum = helper.getView<TextView>(R.id.tv_num)
                helper.setText(R.id.tv_class_name, item.itemClsName)

                if (helper.layoutPosition == selectedClassPos) {
                    helper.setTextColor(
                        R.id.tv_class_name,
                        resources.getColor(ThemeUtil.getThemeCustomResId(this@FreshItemSortShoppingActivity, R.attr.theme_main_color))
                    ).setBackgroundRes(R.id.tv_class_name, R.color.white)
                } else {
                    helper.setTextColor(R.id.tv_class_name, resources.getColor(R.color.color_65))
                        .setBackgroundRes(R.id.tv_class_name, R.color.line2_bg)
                }

                // A parent class shows the total of its sub classes
                item.subItemCls?.let { subItems ->
                    item.itemCount = subItems.sumOf { it.itemCount }
                }
                tvNum.visibility = if (item.itemCount > 0) View.VISIBLE else View.INVISIBLE
                tvNum.text = item.itemCount.toString()
            }
        }

        // A tap passes an empty preferred code, so findSubClassPosition returns 0 and the first
        // sub class is selected.
        classAdapter.setOnItemClickListener { _, _, position ->
            selectedClassPos = position
            classAdapter.notifyDataSetChanged()
            initSubClass(position, "")
        }

        binding.rvClass.layoutManager = LinearLayoutManager(this)
        binding.rvClass.adapter = classAdapter
    }

    /**
     * Every count is zeroed first so the badges reflect only picks made on this screen. With an
     * empty tree the class panels are hidden and goods load directly for the code passed in.
     */
    private fun initClassData() {
        classList.clear()
        classList.addAll(itemClsHepler.itemCls.orEmpty())
        classList.forEach {
            it.itemCount = 0
            it.subItemCls?.forEach { subItemCls -> subItemCls.itemCount = 0 }
        }

        if (classList.isEmpty()) {
            binding.rvClass.visibility = View.GONE
            binding.llSecondClass.visibility = View.GONE
            viewModel.loadShoppingCar(currentItemClsNo)
            return
        }

        val position = findClassPosition(currentItemClsNo)
        // findClassPosition returns -1 for an unknown code, and then the first class is used.
        selectedClassPos = if (position >= 0) position else 0
        classAdapter.setNewData(classList)
        initSubClass(selectedClassPos, currentItemClsNo)
    }

    /**
     * Returns the index of the parent whose own code, or one of its direct sub class codes, equals
     * itemClsNo. An empty code gives 0 and no match gives -1. Only two levels are checked.
     */
    private fun findClassPosition(itemClsNo: String): Int {
        if (itemClsNo.isEmpty()) return 0
        classList.forEachIndexed { index, itemCls ->
            if (itemCls.itemClsNo == itemClsNo || itemCls.subItemCls?.any { subCls -> subCls.itemClsNo == itemClsNo } == true) {
                return index
            }
        }
        return -1
    }

    /**
     * Returns quietly for an out-of-range index. It empties the goods and sub class lists first so
     * rows from the previous class don't linger while the new load runs.
     */
    private fun initSubClass(index: Int, preferredItemClsNo: String) {
        val parentClass = classList.getOrNull(index) ?: return
        currentGoods.clear()
        goodsAdapter.setNewData(mutableListOf())
        subClassList.clear()
        subClassAdapter.setNewData(mutableListOf())

        val subClassData = parentClass.subItemCls.orEmpty()
        // A parent without sub classes becomes the current class itself.
        if (subClassData.isEmpty()) {
            binding.llSecondClass.visibility = View.GONE
            selectedSubClassPos = -1
            currentItemClsNo = parentClass.itemClsNo
            loadCurrentClassGoods()
            return
        }

        binding.llSecondClass.visibility = View.VISIBLE
        subClassList.clear()
        subClassList.addAll(subClassData)
        val subPosition = findSubClassPosition(preferredItemClsNo, subClassData)
        // If the preferred code is not among the sub classes, the first sub class is selected.
        selectedSubClassPos = if (subPosition >= 0) subPosition else 0
        subClassAdapter.setNewData(subClassList)
        loadGoodsBySubClass(selectedSubClassPos)
    }

    /**
     * Same lookup as findClassPosition, but limited to one parent's sub classes: empty code gives
     * 0, no match gives -1.
     */
    private fun findSubClassPosition(itemClsNo: String, subItems: List<ItemCls>): Int {
        if (itemClsNo.isEmpty()) return 0
        subItems.forEachIndexed { index, subItem ->
            if (subItem.itemClsNo == itemClsNo) {
                return index
            }
        }
        return -1
    }

    private fun initSubClassAdapter() {
        subClassAdapter = object : BaseQuickAdapter<ItemCls, BaseViewHolder>(
            R.layout.item_wholesale_sub_class_name, subClassList
        ) {
            // Binds a sub class chip. Its colour comes from comparing layoutPosition with
            // selectedSubClassPos, so notifyDataSetChanged is needed after that field changes.
            override fun convert(helper: BaseViewHolder, item: ItemCls) {
                val tvNum = helper.getView<TextView>(R.id.tv_num)
                helper.setText(R.id.tv_class_name, item.itemClsName)
                    .setTextColor(
                        R.id.tv_class_name,
                        resources.getColor(
                            if (helper.layoutPosition == this@FreshItemSortShoppingActivity.selectedSubClassPos) {
                                ThemeUtil.getThemeCustomResId(this@FreshItemSortShoppingActivity, R.attr.theme_main_color)
                            } else {
                                R.color.color_65
                            }
                        )
                    )
                tvNum.visibility = if (item.itemCount > 0) View.VISIBLE else View.INVISIBLE
                tvNum.text = item.itemCount.toString()
            }
        }

        subClassAdapter.setOnItemClickListener { _, _, position ->
            loadGoodsBySubClass(position)
        }

        binding.rvSmallClass.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvSmallClass.adapter = subClassAdapter
    }

    private fun initOnClick() {
        // Opens a popup of sub class names. The chosen position is scrolled into view in the strip
        // and then loaded. Nothing opens when the strip is empty.
        binding.ivView2.click {
            val subClassNameList = subClassAdapter.data.map { it.itemClsName }
            if (subClassNameList.isEmpty()) return@click
            object : ClassSelectWindow(this, binding.llSecondClass, subClassNameList) {
                override fun onItemSelected(pos: Int) {
                    binding.rvSmallClass.scrollToPosition(pos)
                    loadGoodsBySubClass(pos)
                }
            }
        }

        // A click listener is used rather than a checked-change listener, so refreshBottomState
        // setting isChecked in code does not trigger toggleSelectAll again.
        binding.cbSelectAll.setOnClickListener {
            toggleSelectAll(binding.cbSelectAll.isChecked)
        }

        binding.tvOk.click {
            if (checkedGoodsMap.isEmpty()) {
                showToast(getString(R.string.fresh_item_sort_choose_goods))
            } else {
                returnSelectedGoods()
            }
        }

        binding.tvSearch.click {
            searchGoods()
        }

        // Either the keyboard's search action or a hardware Enter key runs the same path as the
        // search button. Returning true consumes the event.
        binding.etSearch.setOnEditorActionListener { _, actionId, event ->
            val isSearchAction = actionId == EditorInfo.IME_ACTION_SEARCH
            val isEnterKey = event?.keyCode == KeyEvent.KEYCODE_ENTER
            if (isSearchAction || isEnterKey) {
                binding.tvSearch.performClick()
                true
            } else {
                false
            }
        }

        binding.etSearch.addTextChangedListener(object : KmTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // Emptying the search box while results are shown returns to the class view.
                if (s.isEmpty() && binding.rvSearchGoods.isShown) {
                    showSearchAdapter(false)
                    binding.etSearch.clearFocus()
                }
            }
        })
    }

    /**
     * Builds the goods adapter used for both the class list and the search list. The checkbox is
     * derived from checkedGoodsMap at bind time, so any notifyDataSetChanged brings both lists in
     * line with the picks.
     */
    private fun createGoodsAdapter(recyclerView: RecyclerView): BaseQuickAdapter<FreshShoppingCarBean, BaseViewHolder> {
        val adapter = object : BaseQuickAdapter<FreshShoppingCarBean, BaseViewHolder>(
            R.layout.item_wholesale_goods_checked, mutableListOf()
        ) {
            override fun convert(helper: BaseViewHolder, item: FreshShoppingCarBean) {
                helper.setText(R.id.tv_name, item.itemName.orEmpty())
                    .setText(R.id.tv_barcode, item.itemSubno.orEmpty())
                    .setText(R.id.tv_size, getString(R.string.fresh_item_sort_size, item.itemSize.orEmpty()))

                val checkbox = helper.getView<CheckBox>(R.id.checkbox)
                checkbox.isChecked = checkedGoodsMap.containsKey(item.itemId)
            }
        }

        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_no_goods_list_empty_view, recyclerView, false))
        // getOrNull skips a position that no longer exists in the adapter data.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.getOrNull(position)?.let { toggleGoods(it) }
        }
        return adapter
    }

    private fun observeData() {
        // For goods already picked, the stored bean is replaced with the latest instance so the
        // returned list carries current data. toList hands the adapter its own copy, so a later
        // currentGoods.clear does not empty the shown rows.
        viewModel.shoppingCarData.observe(this) { goodsList ->
            currentGoods.clear()
            currentGoods.addAll(goodsList)
            currentGoods.forEach { goods ->
                if (checkedGoodsMap[goods.itemId] != null) {
                    checkedGoodsMap[goods.itemId] = goods
                }
            }
            goodsAdapter.setNewData(currentGoods.toList())
            // The select-all box is hidden when the class has no goods.
            binding.cbSelectAll.visibility = if (currentGoods.isEmpty()) View.INVISIBLE else View.VISIBLE
            refreshBottomState()
        }
        // Search results never enter currentGoods, so select-all and the bottom state still refer
        // to the class list.
        viewModel.shoppingCarSearchData.observe(this) { searchGoods ->
            searchGoods.forEach { searchGoodsItem ->
                if (checkedGoodsMap[searchGoodsItem.itemId] != null) {
                    checkedGoodsMap[searchGoodsItem.itemId] = searchGoodsItem
                }
            }
            searchGoodsAdapter.setNewData(searchGoods.toList())
            refreshAdapters()
        }
    }

    /**
     * Old results are cleared before search mode opens, so nothing stale shows while the new
     * search runs.
     */
    private fun searchGoods() {
        val keyword = binding.etSearch.text?.toString().orEmpty().trim()
        if (keyword.isEmpty()) {
            showToast(getString(R.string.fresh_item_sort_search_empty))
            return
        }
        if (keyword.length < MIN_SEARCH_KEYWORD_LENGTH) {
            showToast(getString(R.string.fresh_item_sort_search_min_length))
            return
        }
        searchGoodsAdapter.setNewData(mutableListOf())
        showSearchAdapter(true)
        viewModel.searchShoppingCar(keyword)
    }

    /**
     * Unpicking decrements the class stored at pick time and clears that class's select-all flag.
     * Picking from search resolves the class from the item's own codes; otherwise the current
     * class is used.
     */
    private fun toggleGoods(item: FreshShoppingCarBean) {
        if (checkedGoodsMap.containsKey(item.itemId)) {
            checkedGoodsMap.remove(item.itemId)
            val removedItemClsNo = selectedItemClassMap.remove(item.itemId)
            updateClassCount(removedItemClsNo, -1)
            removedItemClsNo?.let { selectAllMap[it] = false }
        } else {
            val targetItemClsNo = if (binding.rvSearchGoods.isShown) {
                resolveItemClassNo(item)
            } else {
                currentItemClsNo
            }
            checkedGoodsMap[item.itemId] = item
            selectedItemClassMap[item.itemId] = targetItemClsNo
            updateClassCount(targetItemClsNo, 1)
        }
        refreshAdapters()
        refreshBottomState()
    }

    // Picks the most specific class code of the item that exists in the class tree
    private fun resolveItemClassNo(item: FreshShoppingCarBean): String {
        val itemClsNoList = listOf(
            item.itemClsCode6,
            item.itemClsCode5,
            item.itemClsCode4,
            item.itemClsCode3,
            item.itemClsCode2,
            item.itemClsCode1
        )
        // Codes are tried from code6 down to code1. For example, if code6 and code5 are null,
        // code4 is not in the tree and code3 is, then code3 is returned. If none matches, the
        // result is an empty string and the pick counts toward no class.
        return itemClsNoList.firstOrNull { it != null && findItemClass(it) != null }.orEmpty()
    }

    /**
     * Scans each parent and then its direct sub classes, and the first match wins. The returned
     * object is the one held in classList, so changing its count shows in the class adapters.
     */
    private fun findItemClass(itemClsNo: String): ItemCls? {
        classList.forEach { itemCls ->
            if (itemCls.itemClsNo == itemClsNo) {
                return itemCls
            }
            itemCls.subItemCls?.find { it.itemClsNo == itemClsNo }?.let {
                return it
            }
        }
        return null
    }

    /**
     * Checking adds every unpicked good in the current list under currentItemClsNo. Unchecking
     * removes only goods counted under that same class. For example, with 3 goods where 1 was
     * picked through search under another code, unchecking removes 2 and keeps that one.
     */
    private fun toggleSelectAll(checked: Boolean) {
        selectAllMap[currentItemClsNo] = checked
        currentGoods.forEach { goods ->
            val exists = checkedGoodsMap.containsKey(goods.itemId)
            if (checked && !exists) {
                checkedGoodsMap[goods.itemId] = goods
                selectedItemClassMap[goods.itemId] = currentItemClsNo
                updateClassCount(currentItemClsNo, 1)
            } else if (!checked && exists && selectedItemClassMap[goods.itemId] == currentItemClsNo) {
                checkedGoodsMap.remove(goods.itemId)
                selectedItemClassMap.remove(goods.itemId)
                updateClassCount(currentItemClsNo, -1)
            }
        }
        refreshAdapters()
        refreshBottomState()
    }

    /**
     * Null, empty and unknown codes are ignored. The count never drops below zero.
     */
    private fun updateClassCount(itemClsNo: String?, delta: Int) {
        if (itemClsNo.isNullOrEmpty()) return
        findItemClass(itemClsNo)?.let {
            it.itemCount = (it.itemCount + delta).coerceAtLeast(0)
        }
    }

    /**
     * The checkbox is restored from the saved flag before the load starts. refreshBottomState
     * recomputes it once the data arrives.
     */
    private fun loadCurrentClassGoods() {
        showSearchAdapter(false)
        binding.cbSelectAll.isChecked = selectAllMap[currentItemClsNo] == true
        viewModel.loadShoppingCar(currentItemClsNo)
    }

    /**
     * Returns without loading when the position is outside the sub class data.
     */
    private fun loadGoodsBySubClass(position: Int) {
        selectedSubClassPos = position
        val item = subClassAdapter.data.getOrNull(position) ?: return
        currentItemClsNo = item.itemClsNo
        subClassAdapter.notifyDataSetChanged()
        loadCurrentClassGoods()
    }

    /**
     * Search mode hides the class panels and the bottom bar. The sub class strip also stays hidden
     * when the current parent has no sub classes.
     */
    private fun showSearchAdapter(show: Boolean) {
        binding.rvSearchGoods.visibility = if (show) View.VISIBLE else View.GONE
        binding.rvGoods.visibility = if (show) View.GONE else View.VISIBLE
        binding.rvClass.visibility = if (show) View.GONE else View.VISIBLE
        binding.llSecondClass.visibility = if (show || subClassList.isEmpty()) View.GONE else View.VISIBLE
        binding.llBottom.visibility = if (show) View.GONE else View.VISIBLE
        if (!show) {
            refreshAdapters()
        }
    }

    private fun refreshAdapters() {
        goodsAdapter.notifyDataSetChanged()
        searchGoodsAdapter.notifyDataSetChanged()
        classAdapter.notifyDataSetChanged()
        subClassAdapter.notifyDataSetChanged()
    }

    /**
     * Select-all is true only when the current list is non-empty and every good in it is picked.
     * The result is saved for this class code.
     */
    private fun refreshBottomState() {
        binding.tvTotal.text = getString(R.string.fresh_item_sort_selected_count, checkedGoodsMap.size)
        val isAllSelected = currentGoods.isNotEmpty() && currentGoods.all { checkedGoodsMap.containsKey(it.itemId) }
        selectAllMap[currentItemClsNo] = isAllSelected
        binding.cbSelectAll.isChecked = isAllSelected
        classAdapter.notifyDataSetChanged()
        subClassAdapter.notifyDataSetChanged()
    }

    /**
     * The values are copied into a new list, and RESULT_OK is set without any data extras. The
     * caller fetches the list through consumeSelectedGoodsResult.
     */
    private fun returnSelectedGoods() {
        selectedGoodsResult = ArrayList(checkedGoodsMap.values)
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun handleBack() {
        if (binding.rvSearchGoods.isShown) {
            showSearchAdapter(false)
        } else {
            finish()
        }
    }
}
