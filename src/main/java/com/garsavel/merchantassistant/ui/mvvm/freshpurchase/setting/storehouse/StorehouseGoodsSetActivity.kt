/*
 * Shows the warehouse (branch) list and lets the user change how goods are allocated to
 * warehouses. initData sets the content view, wires the click handlers and the adapter, shows the
 * stored allocation setting, and then loads branches from the view model into the adapter. Picking
 * a method on a child screen sends an update request; only on success is the value written locally
 * and the label refreshed. When ErpVersionType.isYunFan() is true, an add button opens a
 * management screen and rows can be swiped; a confirmed delete, or an add screen that returns
 * RESULT_OK, reloads the list.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels

import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.databinding.ActivityStorehouseGoodsSetBinding
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.net.request.UpdateSystemSetRequest
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.WarehouseAllocationMethodActivity
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout
import com.garsavel.merchantassistant.util.ktExpand.click
import com.library.base.base.BaseAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.util.bindToLifecycle
import app.config.AppSettings
import prefs.SpHelper

@AndroidEntryPoint
class StorehouseGoodsSetActivity : Hilt_StorehouseGoodsSetActivity() {
    private val binding by lazy { ActivityStorehouseGoodsSetBinding.inflate(layoutInflater) }
    private val viewModel: StorehouseGoodsSetViewModel by viewModels()
    private val adapter = StockListAdapter()

    private fun loadStorehouseList() {
        viewModel.loadBranchList()
            .bindToLifecycle(this)
            .subscribe(ProgressSubscriber<List<BranchInfo>>(this).ktCallback { adapter.setNewData(this) })
    }

    private fun deleteBranchInfo(branchInfo: BranchInfo) {
        // The dialog cannot be dismissed by touching outside it, and only the OK button triggers
        // the delete.
        PromptDialog(this, "确认删除仓库 \"${branchInfo.branchName}\" 吗？")
            .setBtn("取消", "确定")
            .setCancelableOnTouchOutside(false)
            .setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnOk() {
                    performDeleteBranchInfo(branchInfo)
                }
            })
            .show()
    }

    private fun setupClickListeners() {
        binding.clWarehouseAllocationMethod.click {
            startActivityForResult(Intent(this, WarehouseAllocationMethodActivity::class.java)) { result ->
                if (result.resultCode == RESULT_OK) {
                    // If the result has no "allocation_method" extra, nothing is sent and the
                    // label stays unchanged.
                    result.data?.getStringExtra("allocation_method")?.let { updateWarehouseAllocationMethod(it) }
                }
            }
        }

        // Only this ERP version may add warehouses
        if (ErpVersionType.isYunFan()) {
            binding.ivAddWarehouse.visibility = View.VISIBLE
            binding.ivAddWarehouse.click {
                startActivityForResult(Intent(this, WarehouseManagementActivity::class.java)) { result ->
                    if (result.resultCode == RESULT_OK) {
                        loadStorehouseList()
                    }
                }
            }
        }
    }

    private fun updateAllocationMethodDisplay() {
        val value = AppSettings.getWarehouseAllocationMethod()
        // Only "0" and "1" have labels; any other stored value shows the not-set text.
        val displayText = when (value) {
            "0" -> "按商品分仓"
            "1" -> "按类别分仓"
            else -> "未设置"
        }
        binding.tvWarehouseAllocationMethodValue.text = displayText
    }

    private fun updateWarehouseAllocationMethod(value: String) {
        // The same "FreshCollectItem" key is written to local preferences after the server accepts
        // the change, so the local value is updated only on success.
        val request = UpdateSystemSetRequest("FreshCollectItem", value)
        viewModel.updateSystemSet(request)
            .bindToLifecycle(this)
            .subscribe(ProgressSubscriber<Any>(this).ktCallback {
                showToast("修改成功")
                SpHelper.getInstance("").put("FreshCollectItem", value)
                updateAllocationMethodDisplay()
            })
    }

    inner class StockListAdapter :
            BaseAdapter<BranchInfo, BaseViewHolder>(R.layout.item_storehouse) {
        override fun convert(helper: BaseViewHolder, item: BranchInfo) {
            helper.setText(R.id.tvStorehouseName, item.branchName)
                    .addOnClickListener(R.id.tv_delete, R.id.clContent)

            // Swiping is enabled under the same ERP check that shows the add button, so other
            // versions see rows they cannot swipe.
            helper.getView<SwipeMenuLayout>(R.id.swipe_menu_layout)
                ?.setSwipeEnable(ErpVersionType.isYunFan())
        }
    }

    override fun initData() {
        // The list, adapter and empty view are set up before loadStorehouseList, so the first
        // result goes into an adapter that is already attached.
        setContentView(binding.root)
        setupClickListeners()
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                // The position indexes the adapter's current data, which setNewData replaces on
                // every reload.
                R.id.tv_delete -> deleteBranchInfo(adapter.data[position])
                R.id.clContent -> StorehouseGoodsListActivity.startActivity(this, adapter.data[position])
            }
        }
        adapter.emptyView = newEmptyView()
        binding.rvList.adapter = adapter
        updateAllocationMethodDisplay()
        loadStorehouseList()
    }

    private fun newEmptyView(): View {
        val emptyView = layoutInflater.inflate(
            R.layout.layout_no_goods_list_empty_view,
            null,
            false
        )
        emptyView.findViewById<TextView>(R.id.tv_no_list).text = "暂无数据"
        return emptyView
    }

    private fun performDeleteBranchInfo(branchInfo: BranchInfo) {
        // The toast and reload run only after the suspending delete returns; if it throws, both
        // are skipped.
        launch {
            viewModel.deleteBranchInfo(branchInfo)
            showToast("删除成功")
            loadStorehouseList()
        }
    }

}
