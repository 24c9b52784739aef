/*
 * Runs the fresh-purchase add-order screen. A caller starts it through startForResult, which
 * passes the sheet number in the Intent and the bills in a shared companion list. initData shows
 * the Compose screen, watches the view model's state to open bill details, and then pushes the
 * stored bills to the view model. Confirming sends the add-order request and shows the returned
 * items in a dialog. Closing that dialog returns RESULT_OK, and leaving by the top action returns
 * NO_ADD.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.addOrder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.activity.result.ActivityResult
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.net.response.GetfreashPrBillAddNewRequestBillResponse
import com.garsavel.merchantassistant.net.response.GetfreashPrBillCheckNewRequestBillResponse
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.dialog.AddOrderItemListDialog
import com.garsavel.merchantassistant.ui.mvp.ui.activity.RequestGoodsDetailActivity
import com.garsavel.merchantassistant.ui.mvp.ui.activity.WholeSaleOrdersDetailActivity
import com.garsavel.merchantassistant.util.Callback
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.util.bindToLifecycle

/**
 * 生鲜采购-加单
 */
@AndroidEntryPoint
class FreshPurchaseAddOrderActivity : Hilt_FreshPurchaseAddOrderActivity() {
    private val viewModel: FreshPurchaseAddOrderViewModel by viewModels()

    companion object {
        // Shared by every instance and never sent through the Intent, so it holds whatever list
        // the latest startForResult call stored.
        private val orderList = ArrayList<GetfreashPrBillCheckNewRequestBillResponse>()
        // Result code for leaving through the top action without adding. It differs from RESULT_OK
        // (-1) and RESULT_CANCELED (0), so the caller can tell the three outcomes apart.
        const val NO_ADD = -100

        @JvmStatic
        fun startForResult(
            context: BaseActivity,
            sheetNo: String,
            list: List<GetfreashPrBillCheckNewRequestBillResponse>,
            callback: Callback<ActivityResult>
        ) {
            // Clearing first keeps bills from an earlier launch out of the new screen.
            orderList.clear()
            orderList.addAll(list)
            val intent = Intent(context, FreshPurchaseAddOrderActivity::class.java)
            intent.putExtra("SheetNo", sheetNo)
            context.startActivityForResult(intent, callback)
        }


    }

    /**
     * 加单
     */
    private fun addOrder() {
        // With no SheetNo extra, nothing is sent and the screen stays open.
        intent.getStringExtra("SheetNo")?.let {
            // The request is tied to this activity's lifecycle. On success, the receiver is the
            // returned item list, which goes straight into the dialog before the toast.
            viewModel.addOrder(it).bindToLifecycle(this@FreshPurchaseAddOrderActivity)
                .subscribe(
                    ProgressSubscriber<List<GetfreashPrBillAddNewRequestBillResponse>>(this@FreshPurchaseAddOrderActivity).ktCallback {
                        showItemListDialog(this)
                        showToast("加单成功")
                    }
                )
        }
    }

    /**
     * 查看单据
     */
    private fun loadOrderDetail(requestBill: GetfreashPrBillCheckNewRequestBillResponse) {
        val sheetNo = requestBill.SheetNo
        // A null SheetType becomes empty, which matches neither branch below, so the detail loads
        // but no screen opens.
        val sheetType = requestBill.SheetType ?: ""
        viewModel.loadOrderDetail(sheetNo).bindToLifecycle(this).subscribe(
            ProgressSubscriber<MasterBean>(
                this
            ).ktCallback {
                // Here the receiver is the loaded MasterBean. It is forwarded only when its
                // sheetNo is non-null.
                this.sheetNo?.let {
                    // "YH" is tested first, so a type containing both "YH" and "SS" opens the
                    // request-goods detail.
                    if (sheetType.contains("YH")) {
                        //需货单 查看详情
                        val intent = Intent(this@FreshPurchaseAddOrderActivity, RequestGoodsDetailActivity::class.java)
                        intent.putExtra("masterBean", this)
                        startActivity(intent)
                    } else if (sheetType.contains("SS")) {
                        //批发出货 查看单据
                        val intentSale = Intent(this@FreshPurchaseAddOrderActivity, WholeSaleOrdersDetailActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("wholeSaleOrderType", 1)
                        bundle.putSerializable("masterBean", this)
                        intentSale.putExtras(bundle)
                        startActivity(intentSale)
                    }
                }
            }
        )
    }

    private fun showItemListDialog(itemList: List<GetfreashPrBillAddNewRequestBillResponse>) {
        val dialog = AddOrderItemListDialog(this, itemList)
        // The result is set only when the dialog closes, so the caller sees RESULT_OK after the
        // user dismisses the item list.
        dialog.setOnDismissListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
        dialog.show()
    }

    /**
     * The order matters. The screen is set first, then collection starts, then the list is pushed.
     * Because uiState is a StateFlow, a collector that starts late still receives the latest
     * value.
     */
    override fun initData() {
        setContent {
            FreshPurchaseAddOrderScreen(
                onBack = { finish() },
                toTopScreen = {
                    setResult(NO_ADD)
                    finish()
                },
                toBottomScreen = { addOrder() },
            )
        }
        // 观察UI状态流
        lifecycleScope.launch {
            // Only ToRequestDetailActivity is acted on here, and every other state is ignored. The
            // collection runs until lifecycleScope is cancelled.
            viewModel.uiState.collect { event ->
                when (event) {
                    // 查看单据
                    is UiState.ToRequestDetailActivity -> loadOrderDetail(event.checkNewRequestBill)
                    else -> {}
                }
            }
        }
        // Hands the companion list to the view model as the list of bills to show.
        viewModel.pushUiEvent(UiEvent.ShowAddOrderList(orderList))
    }
}
