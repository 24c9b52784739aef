/*
 * Shows the lines of a delivery task received through the intent that are not yet fully loaded,
 * lets the user enter loading quantities, and submits them. The Compose screen reports each edit
 * through onDetailsChanged, which replaces modifiedDetails and recomputes hasDataChanged. On load
 * the user confirms, and a request is written to vm.requestFlow; the outcome arrives on vm.result,
 * which initData subscribes to before setting the content.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.garsavel.device.util.DoubleUtils
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 今日配送 - 运单详情
 */
@AndroidEntryPoint
class TodayDeliveryTaskOnLoadActivity : Hilt_TodayDeliveryTaskOnLoadActivity() {
    /**
     * 是否修改数据
     */
    private var hasDataChanged = false

    private val vm: TodayDeliveryTaskViewModel by viewModels()

    /**
     * 运单详情
     */
    private val deliveryTask: DeliveryTask by lazy {
        // A missing or non-DeliveryTask extra falls back to an empty DeliveryTask, so the screen
        // still opens. Pieces that do not parse count as 0.0.
        intent.getSerializableExtra(INTENT_KEY).let {
            val task = if (it is DeliveryTask) it else DeliveryTask()
            task.copy(
                details = task.details.filter { detail ->
                    val loadPieces = detail.loadPieces.toDoubleOrNull() ?: 0.0
                    // A line is kept only if the DoubleUtils.sub result is above zero or nothing
                    // is loaded yet. A line with itemPieces and loadPieces both 0 therefore stays.
                    val itemPieces = detail.itemPieces.toDoubleOrNull() ?: 0.0
                    // 已完全装车的，不再显示
                    DoubleUtils.sub(itemPieces, loadPieces) > 0 || loadPieces == 0.0
                }.map { detail ->
                    // 要装车的数量，按实际需要的数量点显示
                    val loadPieces = detail.loadPieces.toDoubleOrNull() ?: 0.0
                    val itemPieces = detail.itemPieces.toDoubleOrNull() ?: 0.0
                    // The shown loadPieces is replaced by what is still to load. If sub gives 3.0,
                    // stripTrailingZeros turns it into "3". A zero result is built with scale 0 so
                    // it prints as "0", and memo is cleared.
                    val subValue = DoubleUtils.sub(itemPieces, loadPieces)
                    val decimal = BigDecimal.valueOf(subValue)
                    val displayValue = (if (decimal.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else decimal.stripTrailingZeros())
                        .toPlainString()
                    detail.copy(
                        loadPieces = displayValue,
                        memo = ""
                    )
                }
            )
        }
    }

    /**
     * 修改后的详情
     */
    private var modifiedDetails: List<DeliveryTaskDetail> = listOf()

    /**
     * Asks for confirmation only when some entered quantity is positive; otherwise it closes at
     * once.
     */
    private fun onBackClick() {
        if (hasDataChanged) {
            PromptDialog(this)
                .setPromptText("数据已修改，确定要退出吗？")
                .setCallBack(object : PromptDialog.OkCallBack() {
                    override fun btnOk() {
                        finish()
                    }
                }).show()
        } else {
            finish()
        }
    }

    private fun onLoad(details: List<DeliveryTaskDetail>) {
        // modifiedDetails stays empty until the screen first calls onDetailsChanged, so this also
        // blocks loading before any edit.
        if (details.isEmpty()) {
            showToast("请先输入实际数量")
            return
        }
        // Every detail passed in is sent, including those with zero or blank quantities, with
        // loadPieces used unchanged as qty.
        val detailItems = details.map {
            DeliveryLoadItem(
                detailId = it.detailId,
                qty = it.loadPieces,
            )
        }
        PromptDialog(this)
            .setPromptText("装车后，将不能再操作，请确认是否继续？")
            .setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnOk() {
                    // Nothing is sent until the user confirms, and the result comes back through
                    // the vm.result collector.
                    vm.requestFlow.value = DeliveryTaskIntent.DeliveryCenterLoadItem(deliveryTask.id, detailItems)
                }
            }).show()
    }

    override fun initData() {
        // 监听配送中心处理结果
        vm.result.onEach { result ->
            when (result) {
                is DeliveryTaskResult.UpdateSuccess -> {
                    showToast("装车成功")
                    // Marks the caller's result as OK so it can refresh.
                    setResult(RESULT_OK)
                    finish()
                }

                is DeliveryTaskResult.DeliveryTaskError -> {
                    showToast(result.errorMsg)
                }

                else -> {}
            }
        }.catch { e ->
            showToast("操作失败：${e.message}")
        }.flowOn(Dispatchers.Main).launchIn(lifecycleScope)

        setContent {
            TodayDeliveryTaskOnLoadScreen(
                onBack = {
                    onBackClick()
                },
                deliveryTask = deliveryTask,
                onDetailsChanged = { updatedDetails ->
                    modifiedDetails = updatedDetails
                    // 检查是否有修改
                    hasDataChanged = updatedDetails.any {
                        // A blank, zero or non-numeric entry does not count as a change.
                        it.loadPieces.isNotEmpty() && (it.loadPieces.toDoubleOrNull() ?: 0.0) > 0
                    }
                },
                onLoad = {
                    onLoad(modifiedDetails)
                }
            )
        }
    }

    /**
     * The system back action takes the same confirmation path as the screen's back button.
     */
    override fun onBackPressed() {
        onBackClick()
    }

    companion object {
        const val INTENT_KEY = "item_key"
    }

}
