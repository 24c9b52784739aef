/*
 * Connects two callback interfaces to static methods of GoodsArrangeDetailActivity. A Callback
 * value is cast to DetailBean and given to onOrderEditIntercepted, and adapter child clicks go
 * unchanged to handleAdapterChildClick.
 */
package com.garsavel.merchantassistant.ui.mvvm.goodsArrange;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.Callback;

public final class GoodsArrangeDetailCallback
        implements Callback, BaseQuickAdapter.OnItemChildClickListener {
    public final GoodsArrangeDetailActivity activity;

    public GoodsArrangeDetailCallback(GoodsArrangeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(Object value) {
        // A non-null value that is not a DetailBean throws ClassCastException before the handler
        // is reached.
        GoodsArrangeDetailActivity.onOrderEditIntercepted(this.activity, (DetailBean) value);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsArrangeDetailActivity.handleAdapterChildClick(this.activity, adapter,
                view, position);
    }
}
