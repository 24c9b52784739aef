package com.garsavel.merchantassistant.ui.mvp.presenter

import com.garsavel.merchantassistant.base.BasePresenter
import com.garsavel.merchantassistant.net.request.InsertOrUpdateCPAReq
import com.garsavel.merchantassistant.net.subscriber.ProgressSubscriber
import com.garsavel.merchantassistant.ui.mvp.contract.TicketYoupiContract
import com.uber.autodispose.AutoDispose
import kotlin.collections.r_2

class TicketYoupiPresenter(
  model: TicketYoupiContract.Model,
  view: TicketYoupiContract.View
) : BasePresenter<TicketYoupiContract.Model, TicketYoupiContract.View>(
  model, view
) {
  private var data: InsertOrUpdateCPAReq? = null
  
  fun getCloudPrintAttachment() {
    mModel.cloudPrintAttachment
        .subscribeOn(xg.e_2.c)
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
      .`as`(
        AutoDispose.autoDisposable(
          ze.b_2.c(mRootView.activity)
        )
      )
      .subscribe(object : ProgressSubscriber<List<InsertOrUpdateCPAReq>>(mRootView.activity) {
        override fun onNext(t: List<InsertOrUpdateCPAReq>) {
          // The view and the cached request change only when r_2.y0 returns non-null; otherwise
          // the earlier state stays.
          r_2.y0(t)?.let {
            val data = it
            mRootView.updatePrintAttachment(
              data.status == "1",
              data.inTime == "SS_2", data.attachmentName ?: ""
            )
            // Cached so a later insertOrUpdateCPA reuses the loaded attachmentId and other fields.
            this@TicketYoupiPresenter.data = data
          }
        }
      })
  }
  
  /**
   * Creates and caches an empty request on first use, so this never actually returns null.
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
    // inTime and status are written before the attachment check, so they stay in the cached
    // request even when the save stops at the toast.
    getData()?.inTime = if (boolean) "SS_2" else "SS_1"
    getData()?.status = if (isEnabled) "1" else "0"
    // Nothing is sent until an attachment is chosen.
    if (getData()?.attachmentId == null) {
      showToast("请选择打印模板")
      return
    }
    mModel
      .insertOrUpdateCPA(getData()!!)
        .subscribeOn(xg.e_2.c)
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
      .`as`(
        AutoDispose.autoDisposable(
          ze.b_2.c(mRootView.activity)
        )
      )
      .subscribe(object : ProgressSubscriber<Boolean>(mRootView.activity) {
        override fun onNext(t: Boolean) {
          mRootView.operateSuccess()
        }
      })
  }
  
}
