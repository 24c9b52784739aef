/*
 * Drives the cloud printing settings screen: an on/off switch plus the list of cloud printers. The
 * switch state is kept in LiveData, starts from CollectionUtils.isCloudPrintOpen, is refreshed
 * from the server by getCloudPrintOpenState, and is flipped by updateCloudPrintOpenState. The
 * printer list is fetched for the customer and cut down to branches granted to the current
 * operator before it reaches the view. Deleting a printer reloads that list, so the view always
 * shows the server's state.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import prefs.SpHelper
import app.defaults.AppHelper
import app.util.CollectionUtils
import com.garsavel.merchantassistant.base.BasePresenter
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper
import com.garsavel.merchantassistant.net.request.CloudPrinterDelReq
import com.garsavel.merchantassistant.net.request.CloudPrinterListReq
import com.garsavel.merchantassistant.net.request.GetYunShangSettingResponse
import com.garsavel.merchantassistant.net.response.CloudPrinterListResp
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.mvp.contract.PrintCloudSettingContract
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import java.util.Collections

class PrintCloudSettingPresenter(model: PrintCloudSettingContract.Model, view: PrintCloudSettingContract.View) :
    BasePresenter<PrintCloudSettingContract.Model, PrintCloudSettingContract.View>(model, view) {

    private val _openState = MutableLiveData<Boolean>(CollectionUtils.isCloudPrintOpen())
    val openState: LiveData<Boolean> = _openState


    //筛选运营人员授权的门店小票机
    private fun filterOperatorGrantPinter(printerList: List<CloudPrinterListResp>):List<CloudPrinterListResp>{
        // With no granted branch list, no printer is shown at all.
        val operatorGrantBranchList = BranchInfoHelper.findOperatorGrantBranchList(io.reactivex.exceptions.UserSession.getOperId())
            ?: return listOf()
        val result = ArrayList<CloudPrinterListResp>()
        // A printer is added once for each matching branch entry, so a branch listed twice would
        // add its printer twice. For example, printers on branches A, B and C with A and C granted
        // give the printers on A and C, in printer order.
        for (cloudPrinterListResp in printerList){
            for (branchInfo in operatorGrantBranchList){
                if (cloudPrinterListResp.branchNo == branchInfo.branchId){
                    result.add(cloudPrinterListResp)
                }
            }
        }
        return result
    }

    fun getCloudPrintOpenState() {
        mModel.getCloudPrintOpenState()
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mRootView.activity)))
            .subscribe(
                ProgressSubscriber<List<GetYunShangSettingResponse>>(mRootView.activity).ktCallback {
                    // Only the entry for the current customer with VarId "YunPrinterStatus" is
                    // used; if none matches, both the stored value and the LiveData stay
                    // unchanged.
                    firstOrNull { it.CustId == AppHelper.getCustId() && it.VarId == "YunPrinterStatus" }
                        ?.let {
                            // Only the string "1" means open; any other value turns the switch
                            // off.
                            val open = it.VarValue == "1"
                            SpHelper.getInstance("").put("CloudPrint_open", open)
                            _openState.value = open
                        }
                }
            )
    }

    fun updateCloudPrintOpenState() {
        // The current state is inverted before the request, so true sends false. An unset value
        // sends false.
        val open = _openState.value?.let { !it } ?: false
        mModel.updateCloudPrintOpenState(open)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mRootView.activity)))
            .subscribe(
                ProgressSubscriber<Any>(mRootView.activity).ktCallback {
                    // The LiveData changes only after the server accepts the update, so a failed
                    // request leaves the switch as it was.
                    _openState.value = open
                }
            )
    }

    fun getCouldPrintDevice() {

         // The filter runs inside map, on whatever thread the model's Observable emits on, before
         // the lifecycle binding.
         mModel.getCloudPrinterList(CloudPrinterListReq(AppHelper.getCustId()))
             .map { it -> filterOperatorGrantPinter(it) }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mRootView.activity)))
            .subscribe(object :ProgressSubscriber<List<CloudPrinterListResp>>(mRootView.activity){
                override fun onError(e: Throwable) {
                    // On failure the view gets an empty list, which clears any printers shown
                    // before.
                    mRootView.updatePrinterList(Collections.emptyList())
                }

                override fun onNext(t: List<CloudPrinterListResp>) {
                    mRootView.updatePrinterList(t)
                }
            })
        }

    fun deletePrinter(printer: CloudPrinterListResp) {
        mModel.deleteCloudPrinter(CloudPrinterDelReq(printer.id, printer.sn, printer.supplier))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mRootView.activity)))
            .subscribe(ProgressSubscriber<Boolean>(mRootView.activity).ktCallback {
                // The list is fetched again after a successful delete rather than removing the
                // item locally, so the view matches the server.
                getCouldPrintDevice()
            })
    }
}
