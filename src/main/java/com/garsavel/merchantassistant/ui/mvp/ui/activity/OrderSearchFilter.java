/*
 * Bridges scan results and date-range picks to static handlers on OrderSearchActivity. back
 * forwards both date strings whatever the index is, while result picks one of seven scan handlers
 * by the index fixed at construction.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.ui.dialog.DateDialog;
import com.garsavel.merchantassistant.util.ScanUtils;

public final class OrderSearchFilter implements ScanUtils.OnScanResultListener, DateDialog.CallBack {
  public final int index;
  public final OrderSearchActivity activity;

  public OrderSearchFilter(OrderSearchActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }

  @Override
  public void back(String start, String end) {
    OrderSearchActivity.onDateRangeSelected(activity, start, end);
  }

  @Override
  public void result(String result) {
    // Index 1 has no case of its own. Like any value outside 0 and 2 to 6, it reaches
    // onScanResult1 through default.
    switch (index) {
      case 0:
        OrderSearchActivity.onScanResult0(activity, result);
        break;
      case 2:
        OrderSearchActivity.onScanResult2(activity, result);
        break;
      case 3:
        OrderSearchActivity.onScanResult3(activity, result);
        break;
      case 4:
        OrderSearchActivity.onScanResult4(activity, result);
        break;
      case 5:
        OrderSearchActivity.onScanResult5(activity, result);
        break;
      case 6:
        OrderSearchActivity.onScanResult6(activity, result);
        break;
      default:
        OrderSearchActivity.onScanResult1(activity, result);

    }
  }
}
