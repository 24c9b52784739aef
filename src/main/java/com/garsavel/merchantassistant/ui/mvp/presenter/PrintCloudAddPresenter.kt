/*
 * Loads cloud printer brands and adds or updates a cloud printer. All three calls follow the same
 * chain: the work runs on the io thread, results come back on the main thread, and the
 * subscription is disposed through AutoDispose on the activity's lifecycle. Each is wrapped in a
 * ProgressSubscriber tied to the activity. The only place that reports a failure to the view is
 * getPrinterBrands; add and update report success alone through operateSuccess.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter

import com.garsavel.merchantassistant.base.BasePresenter
import com.garsavel.merchantassistant.net.request.CloudPrinterAddReq
import com.garsavel.merchantassistant.net.request.UpdateCloudPrinterReq
import com.garsavel.merchantassistant.net.response.CloudPrinterBrandListResp
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.mvp.contract.PrintCloudAddContract
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PrintCloudAddPresenter(model: PrintCloudAddContract.Model, view: PrintCloudAddContract.View) :
    BasePresenter<PrintCloudAddContract.Model, PrintCloudAddContract.View>(model, view) {

    /**
     * Either a brand list with an empty message or null with the error message goes to the view,
     * so the view can tell the two results apart.
     */
    fun getPrinterBrands(){
        mModel.printerBrand
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mRootView.activity)))
            .subscribe(object : ProgressSubscriber<List<CloudPrinterBrandListResp>>(mRootView.activity) {
                override fun onError(e: Throwable) {
                    // A null list together with the throwable's message, which may itself be null,
                    // marks the failure for the view.
                    mRootView.updateBrands(null, e.message)
                }

                override fun onNext(t: List<CloudPrinterBrandListResp>) {
                    mRootView.updateBrands(t, "")
                }
            })
    }

    fun addPrinter(request: CloudPrinterAddReq){
        mModel.addCloudPrinter(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mRootView.activity)))
            .subscribe(object : ProgressSubscriber<Int>(mRootView.activity) {


                // The Int returned by the add request is ignored; any emitted value counts as
                // success.
                override fun onNext(t: Int) {
                    mRootView.operateSuccess()
                }
            })
    }

    fun updatePrinter(updateCloudPrinter: UpdateCloudPrinterReq) {
        mModel.updateCloudPrinter(updateCloudPrinter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mRootView.activity)))
            .subscribe(object : ProgressSubscriber<Boolean>(mRootView.activity) {
                // The Boolean result is not checked, so the view is told of success even when the
                // emitted value is false.
                override fun onNext(t: Boolean) {
                    mRootView.operateSuccess()
                }
            })
    }
}
