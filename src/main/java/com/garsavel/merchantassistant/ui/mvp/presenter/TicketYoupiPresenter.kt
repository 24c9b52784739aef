/*
 * Loads and saves a cloud-print attachment setting for the view. getCloudPrintAttachment fetches a
 * list on the IO scheduler and, back on the main thread, sends the first entry's status, time flag
 * and name to the view, then caches that entry. insertOrUpdateCPA writes the two switch states
 * into the cached request, which is created empty if nothing was loaded. It submits the request
 * only when an attachment id is set. Both calls are tied to the activity's lifecycle through
 * AutoDispose and report through ProgressSubscriber.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter

import com.garsavel.merchantassistant.base.BasePresenter
import com.garsavel.merchantassistant.net.request.InsertOrUpdateCPAReq
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.mvp.contract.TicketYoupiContract
import com.uber.autodispose.AutoDispose

class TicketYoupiPresenter(
  model: TicketYoupiContract.Model,
  view: TicketYoupiContract.View
) : BasePresenter<TicketYoupiContract.Model, TicketYoupiContract.View>(
  model, view
) {
  /**
   * The request shared by both calls; it stays null until a fetch returns an entry or getData
   * creates one.
   */
  private var data: InsertOrUpdateCPAReq? = null
  
  fun getCloudPrintAttachment() {
    mModel.getCloudPrintAttachment()
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
      .`as`(
        AutoDispose.autoDisposable(
          com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(mRootView.activity)
        )
      )
      .subscribe(object : ProgressSubscriber<List<InsertOrUpdateCPAReq>>(mRootView.activity) {
        override fun onNext(t: List<InsertOrUpdateCPAReq>) {
          // The view and the cached request change only when the list has a first entry; otherwise
          // the earlier state stays.
          t.firstOrNull()?.let {
            val data = it
            // Status "1" maps to the enabled flag and InTime "SS_2" to the first flag; a null
            // attachment name is shown as empty text.
            mRootView.updatePrintAttachment(
              data.Status == "1",
              data.InTime == "SS_2", data.AttachmentName ?: ""
            )
            this@TicketYoupiPresenter.data = data
          }
        }
      })
  }
  
  /**
   * Creates and stores an empty request on first use, so it never actually returns null despite
   * the nullable type.
   */
  fun getData(): InsertOrUpdateCPAReq? {
    return data ?: InsertOrUpdateCPAReq().also {
      data = it
    }
  }
  
  fun insertOrUpdateCPA(
    boolean: Boolean,
    isEnabled: Boolean
  ) {
    // This mirrors the mapping in onNext; for example boolean=true and isEnabled=false give InTime
    // "SS_2" and Status "0".
    getData()?.InTime = if (boolean) "SS_2" else "SS_1"
    getData()?.Status = if (isEnabled) "1" else "0"
    // Without an attachment id a toast is shown and nothing is sent, but the switch values set
    // above remain in the cached request.
    if (getData()?.AttachmentId == null) {
      showToast("请选择打印模板")
      return
    }
    mModel
      .insertOrUpdateCPA(getData()!!)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
      .`as`(
        AutoDispose.autoDisposable(
          com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(mRootView.activity)
        )
      )
      .subscribe(object : ProgressSubscriber<Boolean>(mRootView.activity) {
        override fun onNext(t: Boolean) {
          mRootView.operateSuccess()
        }
      })
  }
  
}
