/*
 * Screen for choosing a delivery center, browsing its goods by a two-level class list or by
 * keyword, and setting, changing or cancelling a managed stock count per item. At startup it asks
 * the view model for item classes and fetches delivery centers; both results end in a goods query
 * once a center and a class are known, whichever arrives second. Class and sub-class taps update
 * currentClassNo and re-query, while search results switch the screen into a mode where
 * ManageStockPcsDataRule decides which category bars stay visible. Stock edits go through the view
 * model with flag "1" to manage and "0" to cancel.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting

import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.databinding.ActivityManageStockPcsBinding
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp
import com.garsavel.merchantassistant.net.response.ManageStockItemClass
import com.garsavel.merchantassistant.net.response.ManageStockShoppingItem
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.dialog.InputTextDialog
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseSelectDeliveryCenterDialog
import com.garsavel.merchantassistant.ui.view.EmptyViewFactory
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout
import com.garsavel.merchantassistant.ui.view.popwindow.ClassSelectWindow
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.theme.ThemeUtil
import app.util.PrefStore
import app.util.bindLifecycle
import app.defaults.AppHelper
import dagger.hilt.android.AndroidEntryPoint
import storage.DeliveryCenterStore

@AndroidEntryPoint
class ManageStockPcsActivity : Hilt_ManageStockPcsActivity() {

    private val binding by lazy { ActivityManageStockPcsBinding.inflate(layoutInflater) }
    private val viewModel: ManageStockPcsViewModel by viewModels()

    /**
     * Null until switchCenter runs; goods queries and searches do nothing while it is null.
     */
    private var selectedCenter: GetFreashPrBillPsBranchResp? = null
    /**
     * True while the goods list shows keyword results; it feeds the category visibility rule and
     * is reset by clearing the search, an empty search or a center switch.
     */
    private var isSearchResultMode = false
    /**
     * Class number sent with class queries: a sub-class number, or the top-level number when that
     * class has no children.
     */
    private var currentClassNo = ""
    /**
     * -1 means no top-level row is highlighted, and switchCenter then skips re-selecting a class.
     */
    private var selectedClassPosition = -1
    private var selectedSmallClassPosition = 0
    private val classList = mutableListOf<ManageStockItemClass>()
    /**
     * Backing lists handed to the two class adapters, so they are cleared and refilled in place
     * rather than replaced.
     */
    private val smallClassList = mutableListOf<ManageStockItemClass>()

    private val classAdapter = object :
        BaseQuickAdapter<ManageStockItemClass, BaseViewHolder>(
            R.layout.item_wholesale_class_name, classList
        ) {
        override fun convert(helper: BaseViewHolder, item: ManageStockItemClass) {
            // Highlighting compares against layoutPosition, so a changed selection only shows
            // after the rows are rebound, which the click handlers force with
            // notifyDataSetChanged.
            val isSelected = helper.layoutPosition == selectedClassPosition
            helper.setText(R.id.tv_class_name, item.itemClsName)
                .setTextColor(
                    R.id.tv_class_name,
                    resources.getColor(
                        if (isSelected) ThemeUtil.getThemeCustomResId(this@ManageStockPcsActivity, R.attr.theme_main_color)
                        else R.color.color_65
                    )
                )
                .setBackgroundRes(
                    R.id.tv_class_name,
                    if (isSelected) R.color.white else R.color.line2_bg
                )
        }
    }

    private val smallClassAdapter = object :
        BaseQuickAdapter<ManageStockItemClass, BaseViewHolder>(
            R.layout.item_manage_stock_pcs_sub_class, smallClassList
        ) {
        override fun convert(helper: BaseViewHolder, item: ManageStockItemClass) {
            val isSelected = helper.layoutPosition == selectedSmallClassPosition
            helper.setText(R.id.tv_class_name, item.itemClsName)
                .setTextColor(
                    R.id.tv_class_name,
                    resources.getColor(
                        if (isSelected) ThemeUtil.getThemeCustomResId(this@ManageStockPcsActivity, R.attr.theme_main_color)
                        else R.color.color_65
                    )
                )
        }
    }

    private lateinit var goodsAdapter: BaseQuickAdapter<ManageStockShoppingItem, BaseViewHolder>

    override fun initData() {
        setContentView(binding.root)
        subscribeShowLoading(viewModel.showDialog)

        initTitle()
        initClassAdapters()
        initGoodsAdapter()
        initSearch()

        // Each goods result carries its own search flag, so the category bars follow what is
        // displayed rather than what was last requested.
        viewModel.goods.observe(this) {
            setSearchResultMode(it.isSearchResult)
            goodsAdapter.setNewData(it.items.toMutableList())
            if (it.isSearchResult) {
                // Focus and cursor are restored in a posted runnable so they apply after the
                // current UI work, leaving the cursor at the end of the keyword.
                binding.etSearch.post {
                    binding.etSearch.requestFocus()
                    binding.etSearch.setSelection(binding.etSearch.text?.length ?: 0)
                }
            }
        }
        viewModel.itemClasses.observe(this) {
            updateItemClasses(it.itemClasses)
        }
        // Only a toast here; the list refresh after saving is left to the goods LiveData.
        viewModel.saveSuccess.observe(this) {
            showToast(getString(R.string.save_success))
        }
        // Both loads start together with no ordering; updateItemClasses and switchCenter each
        // check whether the other side is ready before querying.
        viewModel.loadItemClasses()
        loadDeliveryCentersForInitial()
    }

    private fun initTitle() {
        binding.ivBack.click { finish() }
        binding.tvTitle.text = getString(R.string.fresh_manage_stock_pcs_title)
        binding.tvTitle.click { showDeliveryCenterSelector() }
    }

    private fun loadDeliveryCentersForInitial() {
        viewModel.getDeliveryCenters()
            .bindLifecycle(this)
            .subscribe(ProgressSubscriber<List<GetFreashPrBillPsBranchResp>>(this).ktCallback {
                // Inside ktCallback the receiver is the delivered center list.
                val centers = this
                val allowed = ManageStockPcsDataRule.filterDeliveryCenters(centers)
                // With no permitted center the stored center is cleared and the screen closes
                // before any selection is shown.
                if (allowed.isEmpty()) {
                    DeliveryCenterStore.save(null)
                    showToast(getString(R.string.fresh_manage_stock_pcs_no_permission))
                    finish()
                    return@ktCallback
                }
                // The login branch is passed on only when BranchInfoHelper reports it as
                // head-or-center but not head; otherwise the resolver receives null.
                val cached = AppHelper.getShopCode().takeIf {
                    BranchInfoHelper.isHeadOrCenterBranch(it) && !BranchInfoHelper.isHeadBranch(it)
                }
                // The as? cast yields null when nothing is stored or the stored object has another
                // type, so the resolver then sees a null cached branch number.
                val fromCache = PrefStore.get(MyApplication.getContext(), "KMACachePDA")
                    .getAsObject("manageStockPcsDeliveryCenter") as? GetFreashPrBillPsBranchResp
                // The resolver gets the permitted list, the cached branch number and the filtered
                // login branch; a non-null result is applied directly without showing the dialog.
                val initial = ManageStockPcsDataRule.resolveInitialDeliveryCenter(
                    allowed, fromCache?.branchNo, cached
                )
                if (initial != null) {
                    switchCenter(initial)
                } else {
                    DeliveryCenterStore.save(null)
                    // isInitial makes cancelling or an empty list close the screen, since no
                    // center has been chosen yet.
                    showDeliveryCenterSelector(allowed, isInitial = true)
                }
            })
    }

    private fun initClassAdapters() {
        binding.rvClass.layoutManager = LinearLayoutManager(this)
        binding.rvClass.adapter = classAdapter
        binding.rvSmallClass.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false
        )
        binding.rvSmallClass.adapter = smallClassAdapter

        // The position is stored before the refresh so every row rebinds against the new
        // highlight, then the tapped class loads its sub-classes and goods.
        classAdapter.setOnItemClickListener { _, _, position ->
            selectedClassPosition = position
            classAdapter.notifyDataSetChanged()
            selectClass(classAdapter.data[position])
        }
        smallClassAdapter.setOnItemClickListener { _, _, position ->
            selectSmallClass(position)
        }
        // The popup is built from the sub-class names currently in the adapter; with none, nothing
        // opens.
        binding.ivSmallClassMore.click {
            val names = smallClassAdapter.data.map { it.itemClsName }
            if (names.isEmpty()) return@click
            object : ClassSelectWindow(this, binding.smallClassBar, names) {
                override fun onItemSelected(position: Int) {
                    // Scrolling first brings a sub-class picked from the popup into view in the
                    // horizontal bar before it is highlighted and queried.
                    binding.rvSmallClass.scrollToPosition(position)
                    selectSmallClass(position)
                }
            }
        }
    }

    private fun initGoodsAdapter() {
        goodsAdapter = object : BaseQuickAdapter<ManageStockShoppingItem, BaseViewHolder>(
            R.layout.item_manage_stock_pcs, mutableListOf()
        ) {
            override fun convert(helper: BaseViewHolder, item: ManageStockShoppingItem) {
                // Only the string "1" counts as managed; any other value, null included, shows the
                // manage action and hides the cancel action and managed status.
                val isManaged = item.manageStockNumFlag == "1"
                helper.setText(R.id.tvGoodsName, item.itemName)
                    .setText(R.id.tvStock, ManageStockPcsDataRule.formatStock(item))
                    .setGone(
                        R.id.tvStock,
                        isManaged && ManageStockPcsDataRule.formatStock(item).isNotEmpty()
                    )
                    .setGone(R.id.tvManagedStatus, isManaged)
                    .setGone(R.id.tvSwipeCancel, isManaged)
                    .setText(
                        R.id.tvSwipeAction,
                        getString(
                            if (isManaged) R.string.fresh_manage_stock_pcs_modify
                            else R.string.fresh_manage_stock_pcs_manage
                        )
                    )
                    .addOnClickListener(R.id.tvSwipeCancel)
                    .addOnClickListener(R.id.tvSwipeAction)
                helper.getView<SwipeMenuLayout>(R.id.swipeMenu).setSwipeEnable(true)
            }
        }
        // The item is read by adapter position, so the cancel and action buttons always act on the
        // row that was swiped.
        goodsAdapter.setOnItemChildClickListener { _, view, position ->
            val item = goodsAdapter.data[position]
            when (view.id) {
                R.id.tvSwipeCancel -> confirmCancel(item)
                R.id.tvSwipeAction -> showStockPcsInput(item)
            }
        }
        goodsAdapter.setEmptyView(EmptyViewFactory.create(getString(R.string.empty_view_normal)))
        binding.rvGoods.layoutManager = LinearLayoutManager(this)
        binding.rvGoods.adapter = goodsAdapter
    }

    private fun initSearch() {
        binding.tvQuery.click { performSearch() }
        binding.etSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            ) {
                performSearch()
                true
            } else {
                false
            }
        }
        // Clearing the search field leaves result mode and reloads the current class, even if no
        // search was run.
        binding.etSearch.setDeleteListener {
            setSearchResultMode(false)
            queryCurrentClass()
        }
    }

    private fun performSearch() {
        val keyword = binding.etSearch.text?.toString()?.trim().orEmpty()
        // An empty or blank keyword acts like clearing the search and returns to the class
        // listing.
        if (keyword.isEmpty()) {
            setSearchResultMode(false)
            queryCurrentClass()
            return
        }
        // Without a selected center the search is dropped silently.
        val branchNo = selectedCenter?.branchNo ?: return
        viewModel.search(branchNo, keyword)
    }

    private fun queryCurrentClass() {
        val branchNo = selectedCenter?.branchNo ?: return
        viewModel.queryByClass(branchNo, currentClassNo)
    }

    private fun updateItemClasses(data: List<ManageStockItemClass>) {
        classList.clear()
        classList.addAll(data)
        // The whole list is kept for display, but the start class comes from
        // ManageStockItemClassFilter; the highlight goes to row 0 whenever that filter finds one.
        val initialClass = ManageStockItemClassFilter.firstTopLevelOrNull(classList)
        selectedClassPosition = if (initialClass == null) -1 else 0
        classAdapter.setNewData(classList)
        // Sub-classes and goods are emptied so nothing from the previous class list remains before
        // a new class is chosen.
        smallClassAdapter.setNewData(mutableListOf())
        updateCategoryVisibility()
        goodsAdapter.setNewData(mutableListOf())
        // If the centers have not arrived yet, no query runs here; switchCenter later re-selects
        // the class at selectedClassPosition.
        if (selectedCenter != null && initialClass != null) {
            selectClass(initialClass)
        }
    }

    private fun selectClass(item: ManageStockItemClass) {
        smallClassList.clear()
        smallClassList.addAll(item.children.orEmpty())
        smallClassAdapter.setNewData(smallClassList)
        updateCategoryVisibility()
        // Each new top-level class starts with its first sub-class highlighted.
        selectedSmallClassPosition = 0
        // The first child's number wins, falling back to the parent's: a parent "01" with children
        // "0101" and "0102" queries "0101", and a childless "01" queries "01".
        currentClassNo = smallClassList.firstOrNull()?.itemClsNo ?: item.itemClsNo
        // An empty class number clears the goods list instead of sending a query.
        if (currentClassNo.isEmpty()) {
            goodsAdapter.setNewData(mutableListOf())
            return
        }
        queryCurrentClass()
    }

    private fun selectSmallClass(position: Int) {
        // Out-of-range positions, such as a stale popup index after the list changed, are ignored.
        val item = smallClassAdapter.data.getOrNull(position) ?: return
        selectedSmallClassPosition = position
        smallClassAdapter.notifyDataSetChanged()
        currentClassNo = item.itemClsNo
        queryCurrentClass()
    }

    private fun setSearchResultMode(show: Boolean) {
        isSearchResultMode = show
        updateCategoryVisibility()
    }

    private fun updateCategoryVisibility() {
        // The rule gets search mode plus whether each class list has entries, and its two flags
        // drive the primary list and the sub-class bar separately.
        val visibility = ManageStockPcsDataRule.resolveCategoryVisibility(
            isSearchResultMode, classList.isNotEmpty(), smallClassList.isNotEmpty()
        )
        binding.rvClass.visibility = if (visibility.showPrimaryCategories) View.VISIBLE else View.GONE
        binding.smallClassBar.visibility = if (visibility.showSecondaryCategories) View.VISIBLE else View.GONE
    }

    private fun showStockPcsInput(item: ManageStockShoppingItem) {
        // The dialog title follows the item's current state, and the current stock number, or an
        // empty string, is pre-filled.
        InputTextDialog(
            this,
            getString(
                if (item.manageStockNumFlag == "1") R.string.fresh_manage_stock_pcs_modify
                else R.string.fresh_manage_stock_pcs_manage
            ),
            item.stockNum.orEmpty(),
            getString(R.string.fresh_manage_stock_pcs_input_hint)
        )
            .setInputType(InputType.TYPE_CLASS_NUMBER)
            .setMaxLength(6)
            .setCancelableOnTouchOutside(false)
            .setCallback { text ->
                val valid = ManageStockPcsDataRule.isValidStockPcsInput(text)
                // Rejected input shows a toast and returns false; accepted input is sent with flag
                // "1" and returns true.
                if (!valid) {
                    showToast(getString(R.string.fresh_manage_stock_pcs_invalid))
                    return@setCallback false
                }
                // With no center selected an empty branch number is passed through.
                viewModel.updateStockNumSetting(
                    selectedCenter?.branchNo.orEmpty(), item, text, "1"
                )
                true
            }
            .show()
    }

    private fun confirmCancel(item: ManageStockShoppingItem) {
        PromptDialog(this, getString(R.string.fresh_manage_stock_pcs_cancel_confirm, item.itemName))
            .setCancelableOnTouchOutside(false)
            .setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnOk() {
                    // Cancelling resends the item's existing stock number with flag "0", so only
                    // the management flag changes.
                    viewModel.updateStockNumSetting(
                        selectedCenter?.branchNo.orEmpty(), item, item.stockNum.orEmpty(), "0"
                    )
                }
            })
            .show()
    }

    private fun showDeliveryCenterSelector() {
        // Tapping the title refetches the centers each time instead of reusing the startup list.
        viewModel.getDeliveryCenters()
            .bindLifecycle(this)
            .subscribe(ProgressSubscriber<List<GetFreashPrBillPsBranchResp>>(this).ktCallback {
                showDeliveryCenterSelector(this, isInitial = false)
            })
    }

    private fun showDeliveryCenterSelector(
        data: List<GetFreashPrBillPsBranchResp>,
        isInitial: Boolean
    ) {
        val allowed = ManageStockPcsDataRule.filterDeliveryCenters(data)
        // Filtering is repeated here so the title-tap path applies the same permission rule as
        // startup.
        if (allowed.isEmpty()) {
            showToast(getString(R.string.fresh_manage_stock_pcs_no_permission))
            if (isInitial) finish()
            return
        }
        FreshPurchaseSelectDeliveryCenterDialog(
            this,
            selectedCenter,
            allowed
        ) { switchCenter(it) }
            .also { dialog ->
                if (isInitial) dialog.setOnCancelListener { finish() }
            }
            .show()
    }

    private fun switchCenter(center: GetFreashPrBillPsBranchResp) {
        // The center is stored before the UI resets, and search text and mode are cleared so the
        // new center starts on the class listing.
        selectedCenter = center
        DeliveryCenterStore.save(center)
        binding.tvTitle.text = center.branchName
        setSearchResultMode(false)
        binding.etSearch.setText("")
        goodsAdapter.setNewData(mutableListOf())
        if (classList.isNotEmpty()) {
            // Classes that arrived before any center leave selectedClassPosition at 0, so the
            // first center switch starts their goods query here.
            if (selectedClassPosition >= 0) {
                // Clamping guards a shrunken class list: with 3 classes and a stored position of
                // 5, position 2 is selected.
                selectedClassPosition = selectedClassPosition.coerceIn(0, classList.lastIndex)
                selectClass(classList[selectedClassPosition])
            }
        }
    }
}
