/*
 * Base for presenters: holds a model and a view, each assigned only by the constructor that takes
 * it and otherwise null, and shows toasts.
 */
package com.garsavel.merchantassistant.base;

import com.library.base.base.IView;

import toast.ToastUtils2;

/**
 * MVP Presenter 的基类：持有 Model（mModel）和界面（mRootView）
 */
public class BasePresenter<M, V extends IView> extends BaseViewModel {

    public M mModel;
    public V mRootView;

    public BasePresenter() {
    }

    public BasePresenter(M model) {
        this.mModel = model;
    }

    public BasePresenter(V rootView) {
        this.mRootView = rootView;
    }

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    /**
     * 提示信息；空信息不提示
     */
    public void showToast(String msg) {
        // Null and empty messages are skipped, so callers need not check.
        if (msg != null && !msg.isEmpty()) {
            ToastUtils2.show(msg);
        }
    }
}
