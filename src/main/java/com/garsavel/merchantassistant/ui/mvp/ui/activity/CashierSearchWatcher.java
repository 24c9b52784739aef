/*
 * Filters the cashier list as the user types. Each text change takes a snapshot of
 * CashierActivity's list once, runs it through matchesFilter in an RxJava pipeline, and writes the
 * matches into the adapter's data before a full refresh. All access to the activity's state goes
 * through its static accessors.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.text.Editable;

import com.garsavel.merchantassistant.db.bean.PosCashier;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

class CashierSearchWatcher extends KmTextWatcher {

    final CashierActivity activity;

    public CashierSearchWatcher(final CashierActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // The snapshot is retaken only while dataCopy is empty, so if the loaded list was empty it
        // is copied again on each change.
        if (CashierActivity.getDataCopy(this.activity)
                .isEmpty()) {
            CashierActivity.setDataCopy(this.activity, new ArrayList(CashierActivity.getList(this.activity)));
        }
        io.reactivex.Observable source = Observable.fromIterable(CashierActivity.getDataCopy(this.activity));
        // keep only the cashiers matching the typed text, collected into a list
        Single<List<PosCashier>> filtered = source.filter(item -> matchesFilter(s, (PosCashier) item)).toList();
        filtered.subscribe(new ConsumerSingleObserver<>(this::setAdapterData,
                Functions.ON_ERROR_MISSING));
    }

    
    /**
     * Empty or null text matches every cashier; otherwise a case-sensitive substring of name or id
     * is enough, e.g. typing "01" keeps id "1015".
     */
    public static boolean matchesFilter(final Editable editable, final PosCashier item) {
        return (editable == null || editable.length() == 0) ||
                item.getCashierName().contains(editable) ||
                item.getCashierId().contains(editable);
    }


    /**
     * Clears the adapter's own list and refills it with the matches, then refreshes every row.
     */
    private void setAdapterData(final List filteredList) {
        final List data = CashierActivity.getAdapter(this.activity).getData();
        data.clear();
        data.addAll(filteredList);
        CashierActivity.getAdapter(this.activity).notifyDataSetChanged();
    }
}
