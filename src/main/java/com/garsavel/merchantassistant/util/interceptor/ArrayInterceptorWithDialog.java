/*
 * Runs the registered interceptors over one DetailBean and asks the user whether to continue when
 * they flag it. The question names the item and its lifecycle state. An element that is not
 * flagged gets callback true at once. Only the dialog's OK button is wired to the callback, so
 * this class reports nothing to the callback on the other button. A null element returns without
 * any callback.
 */
package com.garsavel.merchantassistant.util.interceptor;

import android.content.Context;

import com.garsavel.merchantassistant.base.create.LifeCycle;
import com.garsavel.merchantassistant.base.list.ItemAddInterceptor;
import com.garsavel.merchantassistant.base.list.ListItemAddInterceptor;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.util.Callback;

import java.util.ArrayList;
import java.util.List;

public class ArrayInterceptorWithDialog<T extends DetailBean> {

    private final List<ItemAddInterceptor<T>> itemAddInterceptors = new ArrayList<>();
    private final Context context;



    public ArrayInterceptorWithDialog(Context context) {
        this.context = context;
    }

    /**
     * true means at least the combined interceptor flagged the element, which triggers the prompt.
     */
    private boolean interceptorIml(T t) {
        if (t==null) return false;
        ItemAddInterceptor<T> listItemAddInterceptor = new ListItemAddInterceptor<>(itemAddInterceptors);
        return listItemAddInterceptor.strategy(t);
    }

    /**
     * Builds the dialog without showing it. The state text comes from LifeCycle.create on the
     * item's lifecycle flag.
     */
    public PromptDialog createDialog(T t, Callback<Boolean> callback) {
        PromptDialog dialog = new PromptDialog(context, "【" + t.getItemName() + "】是" + LifeCycle.create(t.getLifecycleFlag()).toString() + "商品，是否继续？")
                .setBtn("否", "是")
                .setCallBack(new PromptDialog.OkCallBack() {
                    @Override
                    public void btnOk() {
                        if (callback != null) callback.callBack(true);
                    }
                });
        return dialog;
    }

    /**
     * Returns the live list, so changes made by callers affect later checks.
     */
    public List<ItemAddInterceptor<T>> getItemAddInterceptors() {
        return itemAddInterceptors;
    }

    /**
     * interceptor never passes false to the callback. Continuing is signalled by true, whether
     * immediately or after OK.
     */
    public void interceptor(T t, Callback<Boolean> callback) {
        if (t==null) return;
        boolean interceptorIml = interceptorIml(t);
        if (interceptorIml) {
            PromptDialog dialog = createDialog(t, callback);
            dialog.show();
        } else {
            if (callback != null) callback.callBack(true);
        }
    }

    public void registerInterceptor(ItemAddInterceptor<T> itemAddInterceptor) {
        itemAddInterceptors.add(itemAddInterceptor);
    }
}
