/*
 * Callbacks a host implements to show the distribute page and to hear when distributing finishes
 * or is cancelled.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

public interface CallFreshPurchaseActivity {

    //显示分货页面
    void showDistributeFragment();
    //分货完成
    void distributeComplete(double distributeAmount);

    //取消分货
    void cancelDistributeComplete();
}
