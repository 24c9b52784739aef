/*
 * RxJava Action that captures a presenter and two lists at construction. When run, it passes them
 * to one of two static list handlers chosen by index.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import java.util.ArrayList;

import io.reactivex.functions.Action;

/**
 * 按 index 执行 RequestGoodsDetailPresenter 中对两个列表的处理
 */
public final class RequestGoodsDetailRunnable implements Action {
    /**
     * The same reference passed in as shopInfoList, not a copy, so changes the caller makes before
     * run executes are what the handler sees.
     */
    public final ArrayList firstList;
    public final ArrayList secondList;
    public final RequestGoodsDetailPresenter presenter;
    public final int index;

    public RequestGoodsDetailRunnable(RequestGoodsDetailPresenter presenter, ArrayList shopInfoList, ArrayList priceModelList, int index) {
        this.index = index;
        this.presenter = presenter;
        this.firstList = shopInfoList;
        this.secondList = priceModelList;
    }

    @Override
    public final void run() {
        // 0 calls handleLists and any other value calls handleOtherLists. Both receive the lists
        // in the same order they were given to the constructor.
        switch (index) {
            case 0:
                RequestGoodsDetailPresenter.handleLists(presenter, firstList, secondList);
                break;
            default:
                RequestGoodsDetailPresenter.handleOtherLists(presenter, firstList, secondList);
        }
    }
}
