/*
 * Search text watcher for SelectShoppeActivity that filters counters on each edit. On the first
 * edit it snapshots the loaded list into dataCopy. Every edit then filters that snapshot and
 * passes the matches to SelectShoppeActivity$2$1, which replaces the adapter's data with them.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.text.Editable;

import com.garsavel.merchantassistant.net.response.ShoppeListResp;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;

import java.util.ArrayList;

import io.reactivex.Observable;

class SelectShoppeActivity$2 extends KmTextWatcher {
    final SelectShoppeActivity activity;

    public SelectShoppeActivity$2(SelectShoppeActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * A counter matches if the text is null or empty, or if it occurs in the counter name or
     * number. For example, "01" matches counter number "A01".
     */
    static boolean matchesFilter(Editable editable, ShoppeListResp resp) {
        return editable == null ||
                editable.length() == 0 ||
                resp.getCounterName().contains(editable) ||
                resp.getCounterNo().contains(editable);
    }


    @Override
    public void afterTextChanged(Editable editable) {
        // The snapshot is taken only while dataCopy is empty. Later edits therefore filter the
        // original list and not the previous results.
        if (SelectShoppeActivity.getDataCopy(activity).isEmpty()) {
            SelectShoppeActivity.setDataCopy(activity, new ArrayList<>(SelectShoppeActivity.getList(activity)));
        }
        // fromIterable runs synchronously, so the adapter is updated before afterTextChanged
        // returns.
        io.reactivex.Observable source = Observable.fromIterable(SelectShoppeActivity.getDataCopy(activity));
        // filter the full copy, then collect the matches into a list
        source.filter(resp ->
                matchesFilter(editable, (ShoppeListResp) resp))
                .toList()
                .subscribe(new SelectShoppeActivity$2$1(this));
    }
}
