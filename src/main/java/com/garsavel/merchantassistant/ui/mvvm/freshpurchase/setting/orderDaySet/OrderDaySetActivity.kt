/*
 * Hosts the order-day settings screen in Compose and keeps the region and blackout config lists as
 * Compose state, so the screen redraws whenever a callback assigns them. initData sets the content
 * first, then starts both fetches, and each fetch sets its loaded flag in onNext. Saving is
 * chained: the region list is saved first, and the blackout list only after that succeeds. Each
 * successful save replaces local state with the list the server returns, and the screen closes
 * only after the blackout save succeeds when finishAfterSave is set. The date and time dialogs are
 * opened for the screen and report back through the callbacks it passes in.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.orderDaySet

import android.content.Context
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.net.httpResult.HttpResultWeixi
import com.garsavel.merchantassistant.net.request.SaveBlackoutConfigRequest
import com.garsavel.merchantassistant.net.request.SaveRegionConfigRequest
import com.garsavel.merchantassistant.net.response.OrderDayBlackoutConfigResponse
import com.garsavel.merchantassistant.net.response.OrderDayRegionConfigResponse
import com.garsavel.merchantassistant.net.service.WholesaleService
import com.garsavel.merchantassistant.net.subscriber.AbstractOnNextListener
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.utils.RxNetUtils
import com.garsavel.merchantassistant.ui.dialog.OrderDayBlackoutDateDialog
import com.garsavel.merchantassistant.ui.dialog.OrderDayBlackoutTimeDialog
import app.util.CommonUtils
import toast.ToastUtils2

class OrderDaySetActivity : BaseActivity() {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, OrderDaySetActivity::class.java))
        }
    }

    /**
     * State-backed, so assigning a new list from a network callback recomposes OrderDaySetScreen.
     * It starts empty.
     */
    private var regionConfigs by mutableStateOf<List<OrderDayRegionConfigResponse>>(emptyList())
    /**
     * Stays false until a load or a successful save delivers a list, so an empty list can be told
     * apart from data that has not arrived yet.
     */
    private var regionConfigsLoaded by mutableStateOf(false)
    private var blackoutConfigs by mutableStateOf<List<OrderDayBlackoutConfigResponse>>(emptyList())
    private var blackoutConfigsLoaded by mutableStateOf(false)

    override fun initData() {
        // The content is set before the loads start. It shows the initial empty, not-loaded state
        // and updates as each callback assigns the fields.
        setContent {
            OrderDaySetScreen(
                regionConfigs,
                regionConfigsLoaded,
                blackoutConfigs,
                blackoutConfigsLoaded,
                { finish() },
                { regionRequests, blackoutRequests, finishAfterSave ->
                    saveRegionConfigList(regionRequests, blackoutRequests, finishAfterSave)
                },
                { onConfirm -> showBlackoutDateDialog(onConfirm) },
                { onConfirm -> showBlackoutTimeDialog(onConfirm) }
            )
        }

        // The two requests are independent. Each one updates only its own list and flag, in
        // whatever order they complete.
        loadRegionConfigList()
        loadBlackoutConfigList()
    }

    /**
     * onConfirm is handed to the dialog unchanged, so the screen receives whatever values the
     * dialog reports.
     */
    private fun showBlackoutDateDialog(onConfirm: (String, Boolean, String, String) -> Unit) {
        OrderDayBlackoutDateDialog(this, onConfirm).show()
    }

    private fun showBlackoutTimeDialog(onConfirm: (String, String) -> Unit) {
        OrderDayBlackoutTimeDialog(this, onConfirm).show()
    }

    private fun loadBlackoutConfigList() {
        CommonUtils.bindToLifecycle(
            WholesaleService.service.getOrderDayBlackoutDateList()
                .compose(RxNetUtils.ioMainMapWeixin()),
            this
        ).subscribe(ProgressSubscriber(this, object : AbstractOnNextListener<List<OrderDayBlackoutConfigResponse>>() {
            override fun onNext(response: List<OrderDayBlackoutConfigResponse>) {
                blackoutConfigs = response
                blackoutConfigsLoaded = true
            }
        }))
    }

    private fun loadRegionConfigList() {
        CommonUtils.bindToLifecycle(
            WholesaleService.service.getOrderDayRegionList()
                .compose(RxNetUtils.ioMainMapWeixin()),
            this
        ).subscribe(ProgressSubscriber(this, object : AbstractOnNextListener<List<OrderDayRegionConfigResponse>>() {
            override fun onNext(response: List<OrderDayRegionConfigResponse>) {
                regionConfigs = response
                regionConfigsLoaded = true
            }
        }))
    }

    private fun saveBlackoutConfigList(requests: List<SaveBlackoutConfigRequest>, finishAfterSave: Boolean) {
        // Unlike the loads, this uses ioMain, so onNext receives the whole HttpResultWeixi wrapper
        // and has to check success itself.
        CommonUtils.bindToLifecycle(
            WholesaleService.service.saveOrderDayBlackoutDateList(requests = requests)
                .compose(RxNetUtils.ioMain()),
            this
        ).subscribe(ProgressSubscriber(this, object : AbstractOnNextListener<HttpResultWeixi<List<OrderDayBlackoutConfigResponse>, Any>>() {
            override fun onNext(response: HttpResultWeixi<List<OrderDayBlackoutConfigResponse>, Any>) {
                // When the result is not a success nothing happens: state is kept, no toast is
                // shown, and the screen stays open even if finishAfterSave is true.
                if (HttpResultWeixi.isSucceed(response)) {
                    // Null data from the server is stored as an empty list, and the flag is set so
                    // the screen treats it as loaded.
                    blackoutConfigs = response.data ?: emptyList()
                    blackoutConfigsLoaded = true
                    ToastUtils2.show(getString(R.string.save_success))
                    if (finishAfterSave) {
                        finish()
                    }
                }
            }

        }))
    }

    /**
     * Despite its name, this method drives the whole save. It sends the region requests, and only
     * on success does it pass the blackout requests and the finish flag on.
     */
    private fun saveRegionConfigList(
        regionRequests: List<SaveRegionConfigRequest>,
        blackoutRequests: List<SaveBlackoutConfigRequest>,
        finishAfterSave: Boolean
    ) {
        CommonUtils.bindToLifecycle(
            WholesaleService.service.saveOrderDayRegionList(requests = regionRequests)
                .compose(RxNetUtils.ioMain()),
            this
        ).subscribe(ProgressSubscriber(this, object : AbstractOnNextListener<HttpResultWeixi<List<OrderDayRegionConfigResponse>, Any>>() {
            override fun onNext(response: HttpResultWeixi<List<OrderDayRegionConfigResponse>, Any>) {
                // A failed region save returns here, so the blackout requests are never sent and
                // the screen does not finish.
                if (!HttpResultWeixi.isSucceed(response)) {
                    return
                }

                // Local state takes the server's returned list, not the requests that were sent.
                regionConfigs = response.data ?: emptyList()
                regionConfigsLoaded = true

                // Blackout settings are saved only after the region settings succeed
                saveBlackoutConfigList(blackoutRequests, finishAfterSave)
            }

        }))
    }
}
