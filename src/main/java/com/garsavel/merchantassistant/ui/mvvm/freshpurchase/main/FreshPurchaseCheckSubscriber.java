/*
 * Acts either as an RxJava mapping function for FreshPurchaseListActivity or as a success listener
 * for FreshPurchasePresenter, depending on which constructor built it. The first constructor
 * stores an activity, a key and a DetailBean, which apply hands to mapItemCheck along with the
 * item-check response. The second stores a presenter, a Function1 and a key, which onNext passes
 * to handleScanBatchResult along with the received list.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillItemCheckResponse;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

import java.util.List;

public final class FreshPurchaseCheckSubscriber implements io.reactivex.functions.Function, OnSuccessListener {
  public final Object activity;
  public final String key;
  /**
   * Holds a DetailBean or a Function1 depending on the constructor. Calling apply on a
   * presenter-built instance, or onNext on an activity-built one, fails with ClassCastException.
   */
  public final Object detail;
  public FreshPurchaseCheckSubscriber(FreshPurchaseListActivity activity, String key, DetailBean detail) {
    this.activity = activity;
    this.key = key;
    this.detail = detail;
  }
  public FreshPurchaseCheckSubscriber(FreshPurchasePresenter activity, kotlin.jvm.functions.Function1 detail, String key) {
    this.activity = activity;
    this.detail = detail;
    this.key = key;
  }
  @Override
  public Object apply(Object value) {
    return FreshPurchaseListActivity.mapItemCheck((FreshPurchaseListActivity) this.activity, key, (DetailBean) detail, (GetFreashPrBillItemCheckResponse) value);
  }
  @Override
  public void onNext(Object value) {
    FreshPurchasePresenter.handleScanBatchResult((FreshPurchasePresenter) this.activity, (kotlin.jvm.functions.Function1) this.detail, this.key, (List) value);
  }
}
