/*
 * Runs the screen where a user reorders, inserts, appends and deletes items in a fresh-purchase
 * sort list. The view model holds the displayed list, the selected item, the set of checked ids
 * and the batch-delete flag. initData builds the views, subscribes to the view model and then
 * loads the list. Each edit (drag, delete, insert, append) changes the view model first and then
 * calls saveSort. saveSort shows a toast on success and reloads the list on failure. Batch-delete
 * mode swaps the bottom bars and changes how rows are drawn, and a guard flag stops programmatic
 * select-all updates from re-running the select-all logic.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityFreshPurchaseItemSortSettingBinding
import com.garsavel.merchantassistant.net.response.FreshItemSortBean
import com.garsavel.merchantassistant.net.response.FreshShoppingCarBean
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout
import com.garsavel.merchantassistant.util.ktExpand.click
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FreshPurchaseItemSortSettingActivity : Hilt_FreshPurchaseItemSortSettingActivity() {

    private val viewModel: FreshPurchaseItemSortSettingViewModel by viewModels()
    private lateinit var binding: ActivityFreshPurchaseItemSortSettingBinding
    private lateinit var adapter: BaseItemDraggableAdapter<FreshItemSortBean, BaseViewHolder>
    /**
     * Remembers the mode chosen in openShopping so onOpenShoppingResult, which only receives an
     * ActivityResult, knows whether to insert at the selected row or append to the end.
     */
    private var pendingMode = MODE_ADD
    /**
     * True only while refreshSelectAllState sets the checkbox. Without it, unchecking one of three
     * checked rows would set the box unchecked, fire the listener and run toggleSelectAll(false),
     * clearing the other two as well.
     */
    private var updatingSelectAllState = false

    /**
     * 批量删除确认，只删除已勾选商品。
     */
    private fun confirmBatchDelete() {
        // Shows a prompt and stops if nothing is checked, so an empty delete is never saved.
        if (viewModel.checkedItemIds.isEmpty()) {
            showToast(getString(R.string.fresh_item_sort_select_delete_first))
            return
        }
        // Passes a new set built from the checked ids rather than the live collection itself.
        viewModel.removeItems(viewModel.checkedItemIds.toSet())
        // Leaves batch mode before saving; the batchDeleteMode observer then restores the normal
        // bottom bar and redraws the rows.
        viewModel.batchDeleteMode.value = false
        saveSort(R.string.fresh_item_sort_delete_success)
    }

    /**
     * 处理返回逻辑，存在未保存变更时先提示。
     */
    private fun handleBack() {
        // Only a changed list triggers the prompt; an unchanged list closes at once.
        if (viewModel.hasChanged()) {
            PromptDialog(this, getString(R.string.fresh_item_sort_unsaved_prompt))
                .setBtn(getString(R.string.no), getString(R.string.ok))
                .setCancelableOnTouchOutside(false)
                .setCallBack(object : PromptDialog.OkCallBack() {
                    // "No" discards the unsaved order and closes the screen.
                    override fun btnCancel() {
                        finish()
                    }

                    override fun btnOk() {
                        // "OK" saves first and closes only on success; on failure it reloads the
                        // list and keeps the screen open.
                        viewModel.saveSort(
                            { finish() },
                            { viewModel.loadSortDetail() }
                        )
                    }
                })
                .show()
            return
        }
        finish()
    }

    /**
     * 初始化底部工具条。
     */
    private fun initBottomBar() {
        binding.tvBatchDelete.click { onBatchDeleteClick(it) }
        binding.tvInsert.click { onInsertClick(it) }
        binding.tvAdd.click { onAddClick(it) }
        // Only user taps reach toggleSelectAll; programmatic changes made while
        // updatingSelectAllState is set are skipped.
        binding.cbSelectAll.setOnCheckedChangeListener { _, isChecked ->
            if (!updatingSelectAllState) {
                toggleSelectAll(isChecked)
            }
        }
        binding.tvCancelDelete.click { onCancelBatchClick(it) }
        binding.tvConfirmDelete.click { onConfirmDeleteClick(it) }
    }

    /**
     * 进入批量删除模式。
     */
    private fun onBatchDeleteClick(view: TextView) {
        // Clears checks left over from an earlier batch session so they are not deleted by
        // accident.
        viewModel.checkedItemIds.clear()
        viewModel.batchDeleteMode.value = true
    }

    /**
     * 触发插入商品。
     */
    private fun onInsertClick(view: TextView) {
        // Inserting needs an anchor row, which is the currently selected item.
        if (viewModel.selectedItemId == null) {
            showToast(getString(R.string.fresh_item_sort_select_first))
            return
        }
        openShopping(MODE_INSERT)
    }

    /**
     * 触发追加商品。
     */
    private fun onAddClick(view: TextView) {
        openShopping(MODE_ADD)
    }

    /**
     * 取消批量删除模式。
     */
    private fun onCancelBatchClick(view: TextView) {
        viewModel.checkedItemIds.clear()
        viewModel.batchDeleteMode.value = false
    }

    /**
     * 确认批量删除。
     */
    private fun onConfirmDeleteClick(view: TextView) {
        confirmBatchDelete()
    }

    /**
     * 初始化商品列表和拖拽能力。
     */
    private fun initRecyclerView() {
        adapter = object : BaseItemDraggableAdapter<FreshItemSortBean, BaseViewHolder>(
            R.layout.item_fresh_item_sort,
            mutableListOf()
        ) {
            override fun convert(holder: BaseViewHolder, item: FreshItemSortBean) {
                // Read on every bind, so notifyDataSetChanged after a mode switch redraws every
                // row in the new mode.
                val batchDeleteMode = viewModel.batchDeleteMode.value == true
                // The sequence number is the 1-based adapter position; the row at position 0 shows
                // "1", and it updates after drags once rows are rebound.
                holder.setText(R.id.tvSeq, (holder.adapterPosition + 1).toString())
                    .setText(R.id.tvItemName, item.itemName)
                    .addOnClickListener(R.id.btnDelete)
                    .addOnClickListener(R.id.clContent)
                    .addOnClickListener(R.id.ivCheckBox)
                // INVISIBLE keeps the number's space in batch mode, while the checkbox switches
                // between VISIBLE and GONE.
                holder.getView<View>(R.id.tvSeq).visibility = if (batchDeleteMode) View.INVISIBLE else View.VISIBLE
                holder.getView<View>(R.id.ivCheckBox).visibility = if (batchDeleteMode) View.VISIBLE else View.GONE
                holder.setImageResource(
                    R.id.ivCheckBox,
                    if (viewModel.checkedItemIds.contains(item.itemId)) {
                        R.mipmap.ic_role_permission_total_select
                    } else {
                        R.mipmap.ic_role_permission_default
                    }
                )
                // The selection highlight shows only outside batch mode, so it cannot be confused
                // with checked rows.
                holder.getView<View>(R.id.clContent).setBackgroundColor(
                    if (!batchDeleteMode && item.itemId == viewModel.selectedItemId) {
                        resources.getColor(SELECTED_BG)
                    } else {
                        Color.WHITE
                    }
                )
                (holder.itemView as? SwipeMenuLayout)?.setSwipeEnable(!batchDeleteMode)
            }
        }
        // A tap on the whole row and a child tap on clContent lead to the same select-or-check
        // logic.
        adapter.setOnItemClickListener { _, _, position -> onItemClick(position) }
        adapter.setOnItemChildClickListener { _, view, position -> onItemChildClick(view, position) }

        val dragCallback = ItemDragAndSwipeCallback(adapter)
        val itemTouchHelper = ItemTouchHelper(dragCallback)
        itemTouchHelper.attachToRecyclerView(binding.rvFreshItemSort)
        // Dragging starts from the ivMove handle view of each row.
        adapter.enableDragItem(itemTouchHelper, R.id.ivMove, true)
        adapter.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) = Unit

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int
            ) = Unit

            // When a drag ends, the adapter's current order is copied into the view model and
            // saved with the default "saved" message.
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                viewModel.syncDisplayOrderToSource(adapter.data.toList())
                saveSort()
            }
        })

        binding.rvFreshItemSort.layoutManager = LinearLayoutManager(this)
        binding.rvFreshItemSort.adapter = adapter
    }

    /**
     * 处理商品整行点击。
     */
    private fun onItemClick(position: Int) {
        // getOrNull ignores clicks whose position no longer exists in the data.
        val item = adapter.data.getOrNull(position) ?: return
        if (viewModel.batchDeleteMode.value == true) {
            toggleChecked(item.itemId)
        } else {
            viewModel.selectedItemId = item.itemId
            // Rebinds every row because the previously highlighted row must also lose its
            // background.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 处理商品行内部子点击事件。
     */
    private fun onItemChildClick(view: View, position: Int) {
        val item = adapter.data.getOrNull(position) ?: return
        when (view.id) {
            R.id.clContent, R.id.ivCheckBox -> {
                if (viewModel.batchDeleteMode.value == true) {
                    toggleChecked(item.itemId)
                } else {
                    viewModel.selectedItemId = item.itemId
                    adapter.notifyDataSetChanged()
                }
            }

            R.id.btnDelete -> {
                // Swipe delete is ignored in batch mode; otherwise the open swipe menu is closed,
                // the single item is removed and the list is saved.
                if (viewModel.batchDeleteMode.value != true) {
                    SwipeMenuLayout.getViewCache()?.quickClose()
                    viewModel.removeItems(setOf(item.itemId))
                    saveSort(R.string.fresh_item_sort_delete_success)
                }
            }
        }
    }

    /**
     * 初始化标题栏和筛选按钮。
     */
    private fun initTitle() {
        binding.titleBar.tvTitle.setText(R.string.fresh_item_sort_title)
        binding.titleBar.tvRightTx.setText(R.string.fresh_item_sort_filter)
        binding.titleBar.tvRightTx.click { onFilterClick(it) }
        binding.titleBar.ivBack.click { onBackClick(it) }
    }

    /**
     * 打开商品分类筛选页。
     */
    private fun onFilterClick(view: TextView) {
        // Filtering is blocked in batch mode, so the list cannot change under the checked set.
        if (viewModel.batchDeleteMode.value == true) {
            showToast(getString(R.string.fresh_item_sort_batch_filter_forbidden))
            return
        }
        startActivityForResult(FreshPurchaseItemSortFilterActivity.createIntent(this)) { onFilterResult(it) }
    }

    /**
     * 处理从筛选页返回的分类编码。
     */
    private fun onFilterResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // A missing extra becomes an empty string, which the view model receives as the filter
            // code.
            viewModel.currentFilterClsCode1 = activityResult.data?.getStringExtra("result_item_cls_no").orEmpty()
            viewModel.refreshDisplay()
        }
    }

    /**
     * 处理标题栏返回点击。
     */
    private fun onBackClick(view: ImageButton) {
        handleBack()
    }

    /**
     * 订阅页面状态数据。
     */
    private fun observeData() {
        // Both observers are bound to this activity's lifecycle.
        viewModel.displayList.observe(this) { onDisplayListChanged(it) }
        viewModel.batchDeleteMode.observe(this) { onBatchModeChanged(it) }
    }

    /**
     * 列表数据发生变化时刷新页面状态。
     */
    private fun onDisplayListChanged(items: List<FreshItemSortBean>) {
        // Batch delete and insert are enabled only while the list has rows, since both need at
        // least one item.
        adapter.setNewData(items)
        binding.tvBatchDelete.isEnabled = items.isNotEmpty()
        binding.tvInsert.isEnabled = items.isNotEmpty()
        binding.emptyLtFreshPurchaseItemSort.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        binding.rvFreshItemSort.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        // A new list in batch mode can change whether every visible id is checked, so the
        // select-all box is recomputed.
        if (viewModel.batchDeleteMode.value == true) {
            refreshSelectAllState()
        }
    }

    /**
     * 批量删除模式切换后刷新底部工具条和列表。
     */
    private fun onBatchModeChanged(batchMode: Boolean) {
        refreshBottomBar(batchMode)
        adapter.notifyDataSetChanged()
    }

    /**
     * 进入商品选择页，区分追加和插入两种模式。
     */
    private fun openShopping(mode: Int) {
        // Stored before launch because the result arrives later in a separate callback.
        pendingMode = mode
        startActivityForResult(
            FreshItemSortShoppingActivity.createIntent(this, viewModel.currentFilterClsCode1.orEmpty())
        ) { onOpenShoppingResult(it) }
    }

    /**
     * 处理商品选择页返回结果。
     */
    private fun onOpenShoppingResult(activityResult: ActivityResult) {
        if (activityResult.resultCode != Activity.RESULT_OK) {
            return
        }
        // A null result means nothing is imported and nothing is saved.
        val selectedGoods = FreshItemSortShoppingActivity.consumeSelectedGoodsResult() ?: return
        val importedItems = selectedGoods.map { it.toSortBean() }
        // Captured before inserting so the scroll targets the anchor row the user chose.
        val currentSelectedItemId = viewModel.selectedItemId
        val successMessageRes: Int
        // For example, with pendingMode MODE_INSERT and selected id 42, the items are inserted
        // relative to 42, the list scrolls to 42 and the insert-success message is used.
        if (pendingMode == MODE_INSERT) {
            viewModel.insertItems(importedItems, currentSelectedItemId)
            scrollToSelectedItem(currentSelectedItemId)
            successMessageRes = R.string.fresh_item_sort_insert_success
        } else {
            viewModel.appendItems(importedItems)
            scrollToBottom()
            successMessageRes = R.string.fresh_item_sort_add_success
        }
        saveSort(successMessageRes)
    }

    /**
     * 根据批量删除模式切换底部工具条。
     */
    private fun refreshBottomBar(batchDeleteMode: Boolean) {
        binding.llBottom.visibility = if (batchDeleteMode) View.GONE else View.VISIBLE
        binding.llBatchDeleteBottom.visibility = if (batchDeleteMode) View.VISIBLE else View.GONE
        if (batchDeleteMode) {
            refreshSelectAllState()
        }
    }

    /**
     * 根据当前列表和勾选状态刷新全选框。
     */
    private fun refreshSelectAllState() {
        val currentItemIds = adapter.data.map { it.itemId }
        // Requires a non-empty list. With visible ids [5, 7], checked {5, 7, 9} gives true and
        // checked {5} gives false. Checked ids outside the visible list do not count.
        val allSelected = currentItemIds.isNotEmpty() && currentItemIds.all(viewModel.checkedItemIds::contains)
        updatingSelectAllState = true
        binding.cbSelectAll.isChecked = allSelected
        updatingSelectAllState = false
    }

    /**
     * 提交当前顺序保存。
     */
    private fun saveSort(successMessageRes: Int = R.string.fresh_item_sort_saved) {
        // The same save path serves drags, deletes, inserts and appends; only the success message
        // differs.
        viewModel.saveSort(
            { showSaveToast(successMessageRes) },
            { reloadSortDetail() }
        )
    }

    /**
     * 显示保存成功提示。
     */
    private fun showSaveToast(successMessageRes: Int) {
        showToast(getString(successMessageRes))
    }

    /**
     * 重新加载分类商品顺序。
     */
    private fun reloadSortDetail() {
        viewModel.loadSortDetail()
    }

    /**
     * 滚动到列表底部。
     */
    private fun scrollToBottom() {
        // Posted to the RecyclerView's queue so lastIndex is read when the runnable runs, not at
        // the moment of the call.
        binding.rvFreshItemSort.post {
            scrollToBottomNow()
        }
    }

    /**
     * 立即滚动到当前列表底部。
     */
    private fun scrollToBottomNow() {
        val lastPosition = adapter.data.lastIndex
        if (lastPosition >= 0) {
            binding.rvFreshItemSort.scrollToPosition(lastPosition)
        }
    }

    /**
     * 定位到指定商品位置。
     */
    private fun scrollToSelectedItem(selectedItemId: Long?) {
        binding.rvFreshItemSort.post {
            // indexOfFirst returns -1 when the id is absent or null, and no scroll happens.
            val targetPosition = adapter.data.indexOfFirst { it.itemId == selectedItemId }
            if (targetPosition >= 0) {
                binding.rvFreshItemSort.scrollToPosition(targetPosition)
            }
        }
    }

    /**
     * 将选中的商品映射为排序商品项。
     */
    private fun FreshShoppingCarBean.toSortBean(): FreshItemSortBean {
        // Copies the id, the name and all six class codes from the selected goods item.
        return FreshItemSortBean(
            itemId = itemId,
            itemName = itemName,
            itemClsCode1 = itemClsCode1,
            itemClsCode2 = itemClsCode2,
            itemClsCode3 = itemClsCode3,
            itemClsCode4 = itemClsCode4,
            itemClsCode5 = itemClsCode5,
            itemClsCode6 = itemClsCode6
        )
    }

    /**
     * 切换指定商品的勾选状态。
     */
    private fun toggleChecked(itemId: Long) {
        if (viewModel.checkedItemIds.contains(itemId)) {
            viewModel.checkedItemIds.remove(itemId)
        } else {
            viewModel.checkedItemIds.add(itemId)
        }
        // Redraws the checkbox images, then recomputes the select-all box under the guard flag.
        adapter.notifyDataSetChanged()
        refreshSelectAllState()
    }

    /**
     * 根据全选框状态统一更新当前页商品勾选集合。
     */
    private fun toggleSelectAll(checked: Boolean) {
        // Only the currently shown ids are added or removed. For example, id 9 checked under
        // another filter stays checked when the shown ids [5, 7] are unchecked.
        val currentItemIds = adapter.data.map { it.itemId }.toSet()
        if (checked) {
            viewModel.checkedItemIds.addAll(currentItemIds)
        } else {
            viewModel.checkedItemIds.removeAll(currentItemIds)
        }
        adapter.notifyDataSetChanged()
    }

    override fun initData() {
        // The binding must exist before the init calls below, which all use it.
        binding = ActivityFreshPurchaseItemSortSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        subscribeShowLoading(viewModel.showDialog)
        initTitle()
        initRecyclerView()
        initBottomBar()
        // Observers are registered before the load, so the first list that arrives is shown.
        observeData()
        reloadSortDetail()
    }

    /**
     * The system back button follows the same unsaved-changes prompt as the title-bar back button.
     */
    override fun onBackPressed() {
        handleBack()
    }

    /**
     * Mode values, the highlight color and a launcher for this screen.
     */
    companion object {
        /**
         * 追加模式。
         */
        private const val MODE_ADD = 1

        /**
         * 插入模式。
         */
        private const val MODE_INSERT = 2

        /**
         * 当前选中商品行背景色。
         */
        @ColorRes
        private val SELECTED_BG = R.color.item_select_bg

        /**
         * 进入商品排序设置页。
         */
        fun startActivity(context: BaseActivity) {
            // Starts the screen with a plain explicit intent and no extras.
            context.startActivity(Intent(context, FreshPurchaseItemSortSettingActivity::class.java))
        }
    }
}
