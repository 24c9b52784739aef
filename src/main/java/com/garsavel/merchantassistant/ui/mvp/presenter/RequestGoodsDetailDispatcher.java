/*
 * Callback for a RequestGoodsDetailPresenter that serves both as an RxJava Action and as a
 * Consumer. As a Consumer, the scene number decides which static accept method gets the item. The
 * accept overloads differ only by parameter type, so the cast in each case is what selects the
 * method.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.bean.InputTypeResult;
import com.garsavel.merchantassistant.net.response.TemplateDetailResp;

import handles.CancelHandle;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * 按 scene 分发到 RequestGoodsDetailPresenter 的回调
 */
public final class RequestGoodsDetailDispatcher implements Action, Consumer {
    public final int scene;
    public final RequestGoodsDetailPresenter instance;

    public RequestGoodsDetailDispatcher(RequestGoodsDetailPresenter instance, int scene) {
        this.scene = scene;
        this.instance = instance;
    }

    @Override
    public void run() {
        // The scene plays no part here, so every instance runs the same action.
        RequestGoodsDetailPresenter.runAction(instance);
    }

    @Override
    public void accept(Object o) {
        // Scene 2 has no case of its own and, like any unlisted value, ends in acceptHandle. It
        // therefore expects a CancelHandle, as scene 1 does through a different method.
        switch (scene) {
            case 0:
                RequestGoodsDetailPresenter.accept(instance, (TemplateDetailResp) o);
                break;

            case 1:
                RequestGoodsDetailPresenter.accept(instance, (CancelHandle) o);
                break;
            case 3:
                RequestGoodsDetailPresenter.accept(instance, (Throwable) o);
                break;
            case 4:
                RequestGoodsDetailPresenter.accept(instance, (InputTypeResult) o);
                break;
            default:
                RequestGoodsDetailPresenter.acceptHandle(instance, (CancelHandle) o);
        }
    }
}
