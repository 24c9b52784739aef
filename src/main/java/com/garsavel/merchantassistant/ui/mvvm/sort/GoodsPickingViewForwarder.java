/*
 * Lets one Function1 class serve as nine single-argument callbacks of
 * GoodsPickingOrderDetailActivity, chosen by the id fixed in the constructor. Ids 0 and 5 to 7
 * take view clicks, ids 1 to 4 take network results, and the default takes a list. invoke casts
 * the argument to the type its handler needs and returns that handler's result unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.response.BaseData1;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GoodsPickingViewForwarder implements Function1 {
  // Selects the callback that invoke() forwards to.
  public final int $$delegatingId;
  public final GoodsPickingOrderDetailActivity activity;

  public GoodsPickingViewForwarder(GoodsPickingOrderDetailActivity activity, int $$id) {
    this.$$delegatingId = $$id;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object value) {
    switch ($$delegatingId) {
      case 0:
        return GoodsPickingOrderDetailActivity.onMoreButtonClick(activity, (ImageButton) value);
      case 1:
        return GoodsPickingOrderDetailActivity.handleSaveResult(activity, (BaseData1) value);
      case 2:
        return GoodsPickingOrderDetailActivity.handleDetailResult(activity, (BaseData1) value);
      case 3:
        return GoodsPickingOrderDetailActivity.handleFinishResult(activity, (BaseData1) value);
      // Ids 1, 2 and 3 all expect a BaseData1; only id 4 takes an HttpResult, which goes to the
      // error handler.
      case 4:
        return GoodsPickingOrderDetailActivity.handleRequestError(activity, (HttpResult) value);
      case 5:
        return GoodsPickingOrderDetailActivity.onImageClick(activity, (ImageView) value);
      case 6:
        return GoodsPickingOrderDetailActivity.onActionTextClick(activity, (TextView) value);
      case 7:
        return GoodsPickingOrderDetailActivity.onSubmitTextClick(activity, (TextView) value);
      // Id 8 and any id outside 0 to 7 end here, so the value must be a List.
      default:
        return GoodsPickingOrderDetailActivity.handleBoxCodes(activity, (List) value);
    }
  }
}
