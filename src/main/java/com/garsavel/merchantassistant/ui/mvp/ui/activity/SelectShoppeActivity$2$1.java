/*
 * Single observer that receives the filtered counter list from the search watcher and puts it in
 * the adapter. It clears the adapter's data and refills it with the matches. Subscription and
 * errors are not handled.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.response.ShoppeListResp;

import java.util.List;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

class SelectShoppeActivity$2$1 implements SingleObserver<List<ShoppeListResp>> {
    final SelectShoppeActivity$2 watcher;

    public SelectShoppeActivity$2$1(SelectShoppeActivity$2 watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(List<ShoppeListResp> shoppeListResps) {
        // The adapter's data is the activity's mList, so this overwrites the full list. For that
        // reason the watcher keeps its own snapshot in dataCopy.
        List data = SelectShoppeActivity.getAdapter(watcher.activity).getData();
        data.clear();
        data.addAll(shoppeListResps);
        SelectShoppeActivity.getAdapter(watcher.activity).notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
    }
}
