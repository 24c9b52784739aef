/*
 * Shows and edits the list of warehouse goods or categories for one branch, which is passed in
 * through the intent. The AppSettings item type chooses the title, the labels and which picker the
 * add button opens. The ViewModel loads the list into the adapter. Later edits change the
 * adapter's data directly and set the ViewModel's whether_to_save flag. Saving sends the adapter's
 * current ItemIds. The title-bar back button and the system back key both go through
 * handleBackPress, which asks about unsaved edits before closing.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse

import android.app.Activity
import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.databinding.ActivityStorehouseGoodsListBinding
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.db.bean.ItemCls
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.WholesaleGoodsImportCopyActivity
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.model.WarehouseItem
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectClassifyActivity
import com.garsavel.merchantassistant.ui.view.EmptyViewFactory
import com.garsavel.merchantassistant.util.ktExpand.click
import com.library.base.base.BaseAdapter
import app.config.AppSettings

class StorehouseGoodsListActivity : Hilt_StorehouseGoodsListActivity() {

    private val binding: ActivityStorehouseGoodsListBinding by lazy {
        ActivityStorehouseGoodsListBinding.inflate(layoutInflater)
    }
    private val viewModel: StorehouseGoodsListViewModel by viewModels()

    /**
     * Reads the extra that startActivity puts in; if the activity is opened without that extra,
     * the cast throws the first time this is read.
     */
    private val branchInfo by lazy { intent.getSerializableExtra(DATA) as BranchInfo }

    /**
     * The adapter's data list is the working copy being edited; saveItemList reads its ItemIds, so
     * what the rows show is exactly what gets saved.
     */
    private val adapter = WarehouseItemAdapter()

    companion object {
        private const val DATA = "data"

        fun startActivity(activity: Activity, data: BranchInfo) {
            val intent = Intent(activity, StorehouseGoodsListActivity::class.java)
            intent.putExtra(DATA, data)
            activity.startActivity(intent)
        }
    }

    override fun initData() {
        setContentView(binding.root)
        binding.titleBar.tvTitle.text =
            if (AppSettings.getWarehouseItemType() == "1") "仓库类别列表" else "仓库商品列表"
        binding.titleBar.ivBack.click {
            handleBackPress()
        }
        binding.titleBar.tvRightTx.apply {
            text = "保存"
            click {
                saveItemList()
            }
        }
        // A type of "0" opens the goods import picker; any other value opens the category
        // selector.
        binding.ivAdd.click {
            if ("0" == AppSettings.getWarehouseItemType()) {
                addGoodsList()
            } else {
                addCls()
            }
        }

        // 名称
        binding.tvBranchName.text = branchInfo.branchName
        binding.tips.text = if ("0" == AppSettings.getWarehouseItemType()) "商品" else "类别"

        setupAdapter()
        binding.rvGoods.adapter = adapter

        // Add and save stay disabled until the first list arrives, because setNewData replaces the
        // adapter data and would wipe out rows added before the load finished.
        btnClickable(false)
        loadGoodsList()
        // 注册返回键回调
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    private fun addCls() {
        // The ids already in the list are passed as a comma-joined string so the selector shows
        // them as already chosen.
        val selectedIds = adapter.data.joinToString(",") { it.ItemId }
        SelectClassifyActivity.startClassifyForMultiple(
            activity = this,
            selectedClassify = selectedIds, isFilterEndLevel = false, onlyEndLevel = false, splitSymbol = ",", isShowSelectAll = false
        ) { selectedItems: List<ItemCls> ->
            if (selectedItems.isEmpty()) {
                showToast("请选择类别")
                return@startClassifyForMultiple
            }

            viewModel.whether_to_save = true
            // The callback drops categories whose itemClsNo matches an existing ItemId. For
            // example, with [A, B] in the list and [B, C] chosen, only C is added; if every chosen
            // one already exists, a toast is shown instead.
            val existIds = adapter.data.mapTo(mutableSetOf()) { it.ItemId }
            val newList = selectedItems
                .filter { it.itemClsNo !in existIds }
                .map {
                    WarehouseItem(
                        ItemId = it.itemClsNo,
                        ItemName = it.itemClsName
                    )
                }

            if (newList.isNotEmpty()) {
                adapter.data.addAll(newList)
                adapter.notifyDataSetChanged()
            } else {
                showToast("所选类别已存在")
            }
        }
    }

    private fun addGoodsList() {
        WholesaleGoodsImportCopyActivity.startActivityForResult(
            activity = this,
            existIds = adapter.data.map { it.ItemId }
        ) { _, _, intent ->
            if (intent != null) {
                viewModel.whether_to_save = true
                // The chosen goods are read from the picker's shared static resultData, not from
                // the intent; a non-null intent only signals that the user picked something. This
                // method does no duplicate filtering of its own.
                val addList = WholesaleGoodsImportCopyActivity.resultData.map {
                    WarehouseItem(
                        ItemId = it.itemId, ItemName = it.itemName
                    )
                }
                adapter.data.addAll(addList)
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun btnClickable(isClick: Boolean) {
        binding.ivAdd.isClickable = isClick
        binding.titleBar.tvRightTx.isClickable = isClick
    }

    // 返回键按压时调用
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        // The callback is enabled from the start, so every system back press goes to
        // handleBackPress instead of closing the screen directly.
        override fun handleOnBackPressed() {
            handleBackPress()
        }
    }

    // 有未保存的修改时提示保存，否则直接关闭
    private fun handleBackPress() {
        if (viewModel.whether_to_save) {
            PromptDialog(this, "修改没有保存，是否需要保存?")
                .setBtn("否", "是")
                .setCallBack(object : PromptDialog.CallBack {
                    override fun btnCancel() {
                        finish()
                    }

                    // Choosing to save does not finish the activity; the screen stays open after
                    // the save request.
                    override fun btnOk() {
                        saveItemList()
                    }
                }).show()
        } else {
            finish()
        }
    }

    private fun loadGoodsList() {
        viewModel.loadGoodsList(branchInfo.branchId)
        // Every value the LiveData emits replaces the adapter data and turns the buttons back on.
        viewModel.warehouseList.observe(this) {
            adapter.setNewData(it)
            btnClickable(true)
        }
    }

    private fun saveItemList() {
        val filterStr = if ("0" == AppSettings.getWarehouseItemType()) "商品" else "类别"
        val list = adapter.data.map { it.ItemId }

        // Saving is refused only when both the current and the original list are empty. If the
        // original had 3 items and all were deleted, the empty list is still sent, which clears
        // the branch's list.
        if (list.isEmpty() && viewModel.originalDataIsEmpty) {
            showToast("没有要保存的${filterStr}")
            return
        }
        viewModel.saveItemList(branchInfo.branchId, list)
    }

    inner class WarehouseItemAdapter :
        BaseAdapter<WarehouseItem, BaseViewHolder>(R.layout.item_store_house_goods) {
        /**
         * Also registers the row's delete button for child clicks, which setupAdapter handles.
         */
        override fun convert(helper: BaseViewHolder, item: WarehouseItem) {
            helper.setText(R.id.tvGoodsName, item.ItemName)
                .addOnClickListener(R.id.btn_delete)
        }
    }

    private fun setupAdapter() {
        adapter.setEmptyView(EmptyViewFactory.create("暂无数据"))
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.btn_delete -> {
                    viewModel.whether_to_save = true
                    // The row is removed from the shared data list by its position, and
                    // notifyItemRemoved updates just that row.
                    adapter.data.removeAt(position)
                    adapter.notifyItemRemoved(position)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the static picker result so that stale picks are not reused the next time the
        // picker is used.
        WholesaleGoodsImportCopyActivity.resultData.clear()
    }
}
