/*
 * Bridges a SupPresenter to two callback interfaces. Item clicks go unchanged to
 * SupPresenter.onItemClick, and success results are cast to List and passed to replaceList.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

import java.util.List;

/**
 * 转发 SupPresenter 的列表结果和条目点击
 */
public final class SupPresenterListener implements OnSuccessListener, BaseQuickAdapter.OnItemClickListener {
    public final SupPresenter presenter;

    public SupPresenterListener(SupPresenter target) {
        this.presenter = target;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SupPresenter.onItemClick(presenter, adapter, view, position);
    }

    @Override
    public void onNext(Object t) {
        SupPresenter.replaceList(presenter, (List) t);
    }
}
