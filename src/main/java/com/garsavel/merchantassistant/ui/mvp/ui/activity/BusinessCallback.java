/*
 * Serves BusinessActivity as an RxJava Function, an RxJava Consumer and a list item-click listener
 * at once. Only apply looks at the selector. accept always pushes a list into the adapter, and
 * item clicks always select an operator.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * {@link BusinessActivity} value mapper, consumer, and click-listener forwarders.
 */
public final class BusinessCallback implements io.reactivex.functions.Function, io.reactivex.functions.Consumer, BaseQuickAdapter.OnItemClickListener {

    public final int kind;
    public final BusinessActivity activity;

    public BusinessCallback(BusinessActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object apply(Object input) {
        // Kind 0 maps a List through the grant filter. Any other kind treats the input as a search
        // String, so the same class can serve two different stages of a stream.
        switch (kind) {
            case 0:
                return BusinessActivity.applyGrantFilter(activity, (List) input);
            default:
                return BusinessActivity.searchOperators(activity, (String) input);
        }
    }

    @Override
    public void accept(Object data) {
        BusinessActivity.updateAdapterData(activity, (List) data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BusinessActivity.selectOperator(activity, adapter, view, position);
    }
}
