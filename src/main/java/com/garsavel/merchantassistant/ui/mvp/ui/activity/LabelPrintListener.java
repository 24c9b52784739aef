/*
 * Acts as one multi-purpose callback for LabelPrintActivity, implementing a custom Callback,
 * RxJava Consumer, Function and Predicate, a network success listener and an adapter child-click
 * listener. Each interface method reads the action code on its own, so the same number means
 * different things depending on which interface the instance is registered under. For example,
 * code 1 in accept loads a template, while code 1 in onNext reports a Boolean request result. Each
 * method forwards to a static LabelPrintActivity handler, with the payload cast to the type that
 * code expects.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.module.function.label.LabelProfile;
import com.garsavel.merchantassistant.net.response.TemplateBean;
import com.garsavel.merchantassistant.util.Callback;

import java.util.List;

public final class LabelPrintListener implements Callback, io.reactivex.functions.Consumer, io.reactivex.functions.Function, com.garsavel.merchantassistant.net.subscriber.OnSuccessListener, BaseQuickAdapter.OnItemChildClickListener, io.reactivex.functions.Predicate {
    public final LabelPrintActivity activity;
    /**
     * This routing key is shared by all six interface methods. A code that the invoked method does
     * not match lands in that method's default branch instead of failing.
     */
    public final int action;

    public LabelPrintListener(LabelPrintActivity labelPrintActivity, int i) {
        this.action = i;
        this.activity = labelPrintActivity;
    }

    @Override
    public final void accept(Object disposableA) {
        // Code 1 receives a TemplateBean, 4 and 6 a io.reactivex.disposables.Disposable value, and 7 a Throwable. Every other
        // code expects the item List.
        switch (this.action) {
            case 1:
                LabelPrintActivity.onTemplateLoaded(this.activity, (TemplateBean) disposableA);
                return;
            case 4:
                // Codes 4 and 6 both receive a subscription handle but go to separate handlers,
                // one for the print stream and one for the query stream, so the code decides which
                // subscription the activity records.
                LabelPrintActivity.onPrintSubscribed(this.activity, (io.reactivex.disposables.Disposable) disposableA);
                return;
            case 6:
                LabelPrintActivity.onQuerySubscribed(this.activity, (io.reactivex.disposables.Disposable) disposableA);
                return;
            case 7:
                LabelPrintActivity.onLoadFailed(this.activity, (Throwable) disposableA);
                return;
            default:
                // The default cast to List also catches codes meant for other interfaces; a
                // payload that is not a List fails here with ClassCastException.
                LabelPrintActivity.onItemsLoaded(this.activity, (List) disposableA);
                return;
        }
    }

    @Override // com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
    public final void onNext(Object templateBean) {
        // Only code 5 is treated as a LabelProfile; every other code, including those used by
        // accept, expects a Boolean.
        switch (this.action) {
            case 5:
                LabelPrintActivity.onProfileLoaded(this.activity, (LabelProfile) templateBean);
                return;
            default:
                LabelPrintActivity.onRequestResult(this.activity, (Boolean) templateBean);
                return;
        }
    }

    @Override // com.garsavel.merchantassistant.util.Callback
    public final void callBack(Object isSuccess) {
        // Code 0 takes a androidx.activity.result.ActivityResult value and code 10 a confirmation Boolean. Any other code treats the
        // value as a generic Boolean result.
        switch (this.action) {
            case 0:
                LabelPrintActivity.onActivityResultReceived(this.activity, (androidx.activity.result.ActivityResult) isSuccess);
                return;
            case 10:
                LabelPrintActivity.onConfirmResult(this.activity, (Boolean) isSuccess);
                return;
            default:
                LabelPrintActivity.onCallbackResult(this.activity, (Boolean) isSuccess);
                return;
        }
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (this.action) {
            case 9:
                LabelPrintActivity.onTemplateChildClick(this.activity, adapter, view, position);
                return;
            default:
                LabelPrintActivity.onItemChildClicked(this.activity, adapter, view, position);
                return;
        }
    }

    /**
     * When this instance is used in an RxJava map, the returned object becomes the next element
     * downstream, so its type must match what the following stage casts it to.
     */
    @Override
    public final Object apply(Object profile) {
        // Code 2 maps a template, 3 a profile, 15 an item List and 16 an okhttp3.ResponseBody value. Any other
        // code expects a String.
        switch (this.action) {
            case 2:
                return LabelPrintActivity.mapTemplate(this.activity, (TemplateBean) profile);
            case 3:
                return LabelPrintActivity.mapProfile(this.activity, (LabelProfile) profile);
            case 15:
                return LabelPrintActivity.mapItems(this.activity, (List) profile);
            case 16:
                return LabelPrintActivity.mapResponse(this.activity, (okhttp3.ResponseBody) profile);
            default:
                return LabelPrintActivity.mapText(this.activity, (String) profile);
        }
    }

    @Override
    public final boolean test(Object it) {
        // When used as a filter, a false result drops the element from the stream. Code 14 tests
        // item Lists, and any other code tests Strings.
        switch (this.action) {
            case 14:
                return LabelPrintActivity.filterItems(this.activity, (List) it);
            default:
                return LabelPrintActivity.filterText(this.activity, (String) it);
        }
    }
}
