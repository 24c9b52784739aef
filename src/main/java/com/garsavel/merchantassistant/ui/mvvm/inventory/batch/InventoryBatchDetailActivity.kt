/*
 * Shows one inventory batch: the sheet number and approve flag come from the launching intent, the
 * view model loads the batch detail, and the result fills the header, two entry lists (regular and
 * recheck), the end line and a difference button. Which buttons and sections appear depends on
 * whether the batch is approved, whether it has entries, and whether approveFlag is "9". Each
 * child screen opened from here (entry insert, entry detail, discrepancy) calls loadBatchDetail
 * when it returns, so the screen reloads after any change. A permission check through GrantUtils
 * comes before each action.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.defaults.AppHelper
import app.util.CommonUtils
import androidx.activity.result.ActivityResult
import com.chad.library.adapter.base.BaseViewHolder
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.base.create.OrderKind
import com.garsavel.merchantassistant.databinding.ActivityInventoryBatchDetailBinding
import com.garsavel.merchantassistant.db.helper.GrantUtils
import com.garsavel.merchantassistant.net.inventory.InventoryBatchDetailResponse
import com.garsavel.merchantassistant.net.inventory.InventoryEntryDetail
import com.garsavel.merchantassistant.net.response.InventoryBatchBean
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry.InventoryEntryDetailActivity
import com.garsavel.merchantassistant.util.ButtonUtils
import com.garsavel.merchantassistant.util.Callback
import com.garsavel.merchantassistant.util.ktExpand.click
import com.garsavel.merchantassistant.util.ktExpand.erpTrim
import com.garsavel.merchantassistant.util.ktExpand.getKMColor
import com.garsavel.merchantassistant.util.ktExpand.getKMDrawable
import com.library.base.base.BaseVHAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.exceptions.UserSession

@AndroidEntryPoint
class InventoryBatchDetailActivity : Hilt_InventoryBatchDetailActivity() {

    companion object {
        /**
         * The extra keys "SheetNo" and "Approve_flag" must match the keys that the sheetNo and
         * approveFlag properties read back. The callback receives the ActivityResult when this
         * screen closes.
         */
        fun startAty(
            aty: BaseActivity,
            sheetNo: String,
            approveFlag: String,
            callback: Callback<ActivityResult>
        ) {
            aty.startActivityForResult(
                Intent(aty, InventoryBatchDetailActivity::class.java).apply {
                    putExtra("SheetNo", sheetNo)
                    putExtra("Approve_flag", approveFlag)
                }, callback
            )
        }
    }

    private val viewModel by viewModels<InventoryBatchDetailViewModel>()
    /**
     * These are lazy, so the intent is read on first use, and a missing extra becomes an empty
     * string rather than null.
     */
    internal val sheetNo: String by lazy { intent.getStringExtra("SheetNo").orEmpty() }
    internal val approveFlag: String by lazy { intent.getStringExtra("Approve_flag").orEmpty() }

    internal val binding by lazy {
        ActivityInventoryBatchDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // The binding is inflated lazily here, so setContentView must run before any view is
        // touched.
        setContentView(binding.root)
        subscribeShowLoading(viewModel.showDialog)

        binding.tvCreateInventoryEntry.click {
            newInventoryEntry(sheetNo, false)
        }

        binding.tvCreateRecheckInventory.click {
            newInventoryEntry(sheetNo, true)
        }

        // The right title button starts hidden, and only loadBatchDetail can show it, and only
        // when approveFlag is not "9".
        binding.titleBar.tvRightTx.isGone = true
        binding.titleBar.tvRightTx.text = "终止"
        binding.titleBar.tvRightTx.click {
            showDiscardBatchTipsDialog(sheetNo)
        }

        binding.rvInventoryEntryList.addDivider()
        binding.rvRecheckInventoryList.addDivider()


        loadBatchDetail()
    }

    private fun RecyclerView.addDivider() {
        addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL).apply {
            // If the drawable lookup returns null, return@apply skips setDrawable and the
            // decoration keeps its default divider.
            setDrawable(getKMDrawable(R.drawable.divider_transport_10dp_height) ?: return@apply)
        })
    }

    /**
     * This runs at startup and again after child screens return. Each run builds new adapters for
     * both lists and, through initDifference, registers a new difference click handler that uses
     * the fresh response.
     */
    internal fun loadBatchDetail() {
        launch {

            val batchDetailList = viewModel.loadInventoryBatchDetail(sheetNo)
            batchDetailList.batchStartDetail?.apply {
                binding.tvBranchName.text = BranchName
                binding.tvRangeName.text = OperRangeName
                // A blank range class name hides both the label and its value. Otherwise only the
                // value text is set.
                if (CommonUtils.isNullOrBlank(OperRangeClsName))
                    binding.run {
                        tvBranchDetailTips.isGone = true
                        tvBranchDetail.isGone = true
                    }
                else binding.tvBranchDetail.text = OperRangeClsName
                binding.tvLockTime.text = LockDate
            }

            val inventoryEntryList = batchDetailList.inventoryEntryList
            val inventorySheetAdapter1 = SheetListAdapter(inventoryEntryList)
            inventorySheetAdapter1.setOnItemClickListener { _, _, position ->
                if (ButtonUtils.isShortFastClick()) return@setOnItemClickListener
                // The tapped item is read from this adapter's own data, and false marks it as a
                // regular entry rather than a recheck.
                toInventoryEntryDetail(inventorySheetAdapter1.data[position], false)
            }
            binding.rvInventoryEntryList.adapter = inventorySheetAdapter1

            val inventoryRecheckList = batchDetailList.inventoryRecheckList
            // The group is hidden only when there are no entries and the batch is not approved.
            // For example, an approved batch with no entries still shows it, while an unapproved
            // one with no entries hides it.
            binding.step3Group.isVisible =
                !(batchDetailList.inventoryEntryList.isEmpty() && !batchDetailList.isApprove())
            // The recheck button needs three things: approveFlag is not "9", step 3 is shown, and
            // the batch is not yet approved.
            binding.tvCreateRecheckInventory.isVisible = if (approveFlag != "9") {
                (binding.step3Group.isVisible && !batchDetailList.isApprove())
            } else false

            val inventorySheetAdapter2 = SheetListAdapter(inventoryRecheckList)
            inventorySheetAdapter2.setOnItemClickListener { _, _, position ->
                if (ButtonUtils.isShortFastClick()) return@setOnItemClickListener
                toInventoryEntryDetail(inventorySheetAdapter2.data[position], true)
            }
            binding.rvRecheckInventoryList.adapter = inventorySheetAdapter2

            batchDetailList.batchEndDetail?.let {
                // Step 4 is only ever made visible here, when an end record exists. Its text is
                // built from the trimmed operator name and date.
                binding.step4Group.isVisible = true
                binding.tvInventoryEnd.text = "${it.OperName.erpTrim()}  结束于  ${it.OperDate.erpTrim()}"
            }
            binding.tvCreateInventoryEntry.isVisible = (approveFlag != "9" && !batchDetailList.isApprove())

            // approveFlag 为 9 时只读，右上角按钮保持隐藏
            if (approveFlag != "9") binding.titleBar.tvRightTx.isVisible = !(batchDetailList.isApprove() || batchDetailList.inventoryEntryList.isEmpty())

            // This runs last, so the difference section sees the same response as the lists above
            // it.
            initDifference(batchDetailList)
        }
    }

    private fun newInventoryEntry(batchSheetNo: String, recheckFlag: Boolean) {
        // Without add permission the method returns without any message.
        if (!GrantUtils.getInstance().checkOrderAdd(GrantUtils.mapFuncId(OrderKind.PICIPANDIAN))) return
        // The batch request is bound to this activity's lifecycle and shows a progress indicator.
        // When it succeeds, the insert screen opens with an empty list and the recheck flag, and
        // the batch reloads when that screen returns.
        CommonUtils.bindToLifecycle(viewModel.getInventoryBatch(batchSheetNo), this).subscribe(ProgressSubscriber<InventoryBatchBean?>(this).ktCallback {
            InventoryEntryDetailActivity.startAtyByInsert(this@InventoryBatchDetailActivity, this, emptyList(), recheckFlag) { loadBatchDetail() }
        })
    }

    /**
     * 终止批次
     */
    private fun showDiscardBatchTipsDialog(sheetNo: String) {
        // Ending the batch requires operation grant 3 on the batch order kind. Without it, a toast
        // is shown and no dialog opens.
        if (!GrantUtils.getInstance().checkOperGrantOrder(GrantUtils.mapFuncId(OrderKind.PANDIANPICI), 3)) {
            showToast("您没有终止权限，请在后台端配置！")
            return
        }
        val promptDialog = PromptDialog(this).setBtn("取消", "确认")
            .setPromptText("是否终止批次？")
            .setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnOk() {
                    launch {
                        viewModel.discardBatch(sheetNo)
                        showToast("终止成功")
                        // The screen closes only after discardBatch returns inside the coroutine,
                        // and the toast is shown just before it closes.
                        finish()
                    }
                }
            })
        promptDialog.show()
    }

    internal fun initDifference(batchDetailList: InventoryBatchDetailResponse) {
        // approveFlag 为 9 时不能进行差异处理
        if (approveFlag == "9") binding.llDifferenceCheck.isGone = true
        else {
            // An approved batch offers the difference query; an unapproved one offers the
            // difference check.
            val showDifferenceQuery = batchDetailList.isApprove()
            binding.tvDifferenceCheck.text = getString(if (showDifferenceQuery) R.string.differenceQuery else R.string.differenceCheck)
            // The section hides only when the batch is unapproved and has no entries. An approved
            // batch with no entries still shows the query.
            binding.llDifferenceCheck.isGone = showDifferenceQuery.not() && batchDetailList.inventoryEntryList.isEmpty()

            binding.tvDifferenceCheck.click {
                showInventoryDiscrepancyLPDealDialog(showDifferenceQuery)
            }
        }
    }

    private fun showInventoryDiscrepancyLPDealDialog(judgeToDifferenceQueryActivity: Boolean) {
        // If the view model refuses the grant for the chosen mode, nothing happens.
        if (viewModel.getDifferenceGrant(judgeToDifferenceQueryActivity).not()) return
        // The query path opens the discrepancy screen directly with "1". The check path first
        // fetches the deal options and shows them in a dialog.
        if (judgeToDifferenceQueryActivity) judgeToInventoryDiscrepancyActivity("1")
        else {
            viewModel.getInventoryDiscrepancyDeal { b, inventoryDiscrepancyDeals ->
                if (b) {
                    InventoryDiscrepancyLPDealDialog(this)
                        .setDealList(inventoryDiscrepancyDeals)
                        .setOnConfirmListener { s ->
                            viewModel.changeInventoryBatchStatus(sheetNo, UserSession.getOperId(), "1", s) { b: Boolean, msg: String ->
                                if (b) judgeToInventoryDiscrepancyActivity("0")
                                else showToast(msg)
                            }
                        }.show()
                }
            }

        }
    }

    /**
     * The approveFlag parameter shadows the property of the same name. The batch reloads only when
     * the discrepancy screen returns RESULT_OK.
     */
    private fun judgeToInventoryDiscrepancyActivity(approveFlag: String) {
        InventoryDiscrepancyActivity.startActivity(
            this,
            sheetNo,
            AppHelper.getShopCode(),
            approveFlag
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) loadBatchDetail()
        }
    }

    internal fun toInventoryEntryDetail(item: InventoryEntryDetail, check: Boolean) {
        // approveFlag 为 9 时单据只读
        if (approveFlag == "9") return
        // View permission is checked only after the read-only flag test.
        if (!GrantUtils.getInstance().checkOrderView(GrantUtils.mapFuncId(OrderKind.PICIPANDIAN))) {
            showToast("您没有查看此单据的权限，请在后台端配置！")
            return
        }

        launch {
            // The entry's master header is fetched first. The detail screen opens with it and the
            // check flag, which is true for items from the recheck list.
            val model = viewModel.getInventoryEntryMasterHeader(item.SheetNo)
            InventoryEntryDetailActivity.startAtyByItem(this@InventoryBatchDetailActivity, model, check) {
                loadBatchDetail()
            }
        }
    }

    /**
     * The adapter is an inner class so that convert can call the activity's getKMColor. Both lists
     * share it.
     */
    inner class SheetListAdapter(data: List<InventoryEntryDetail>) : BaseVHAdapter<InventoryEntryDetail>(R.layout.item_inventory_batch_detail, data) {
        override fun convert(helper: BaseViewHolder, item: InventoryEntryDetail) {
            // The approve state sets both the status text and its color: green for approved, the
            // disabled text color otherwise.
            helper.setText(R.id.tvOperName, "${CommonUtils.trimNullToEmpty(item.OperName)}  创建于  ${item.OperDate}")
                .setTextColor(
                    R.id.tvApproveState,
                    if (item.isApprove()) Color.parseColor("#1AC855") else getKMColor(R.color.disable_text_color)
                ).setText(
                    R.id.tvApproveState,
                    if (item.isApprove()) "已审核" else "未审核"
                )
            val tvSheetNo = helper.getView<TextView>(R.id.tvSheetNo)
            val content = item.SheetNo
            val spanString = SpannableString(content)
            val span = UnderlineSpan()
            // Because content is item.SheetNo itself, the underline covers the whole sheet number.
            spanString.setSpan(span, 0, item.SheetNo.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvSheetNo.text = spanString
        }
    }
}
