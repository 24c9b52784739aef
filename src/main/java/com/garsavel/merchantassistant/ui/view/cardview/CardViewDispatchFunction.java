/*
 * A single Function1 that forwards its one argument to one of six callbacks, chosen by the kind
 * fixed at construction. receiver, firstArg and secondArg hold values captured when the instance
 * is built, and each branch casts them to the types it needs. The caller must pair kind with
 * matching argument types, because the casts are only checked when invoke runs, and a mismatch
 * throws ClassCastException there.
 */
package com.garsavel.merchantassistant.ui.view.cardview;

import android.content.Context;
import android.widget.TextView;

import androidx.collection.n0_2;
import androidx.compose.animation.core.g0_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.i0_2;
import androidx.fragment.app.h1_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.j0_2;

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.ext.BaseOrderDetailAtyExtKt;
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.search.OCRSearchAty;
import com.garsavel.merchantassistant.util.CalcDialogUtils;
import com.garsavel.merchantassistant.util.search.SearchItemsUtil;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import observer.LifecycleObserverAdapter;

import registry.KeyedRegistry;
import registry.RegistryEntry;

public final class CardViewDispatchFunction implements Function1 {
    /**
     * Kinds 0 to 4 pick specific targets in invoke, and any other value falls to the default
     * registry branch.
     */
    public final int kind;
    /**
     * Its meaning depends on kind: a GiftCardView for kind 0, a BaseOrderDetailAty for kind 2, a
     * KeyedRegistry in the default branch.
     */
    public final Object receiver;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * The parameter order puts receiver before kind, which differs from the field order.
     */
    public CardViewDispatchFunction(Object receiver, int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // kind selects which captured callback this instance forwards to
        switch (this.kind) {
            case 0:
                // The invoke argument becomes the TextView passed last, while firstArg and
                // secondArg supply the Context and Map.
                return GiftCardView.adapterTextLambda((GiftCardView) this.receiver, (Context) this.firstArg, (Map) this.secondArg, (TextView) obj);
            case 1:
                return CalcDialogUtils.setupClickListenersLambda((h1_2) this.receiver, (TextView) this.firstArg, (CalcDialogUtils.Callback) this.secondArg, (TextView) obj);
            case 2:
                // Here the invoke argument is a List, passed after the captured List from
                // secondArg.
                return BaseOrderDetailAtyExtKt.initListLambda((BaseOrderDetailAty) this.receiver, (Function1) this.firstArg, (List) this.secondArg, (List) obj);
            case 3:
                return OCRSearchAty.bindUiLambda((OCRSearchAty) this.receiver, (MutableState) this.firstArg, (MutableState) this.secondArg, (Integer) obj);
            case 4: {
                j0_2 source = (j0_2) this.receiver;
                a0_2 owner = (a0_2) this.firstArg;
                MutableState state = (MutableState) this.secondArg;
                i0_2 scope = (i0_2) obj;
                // observe the source for the owner's lifetime and hand back a disposable result
                LifecycleObserverAdapter stateObserver = new LifecycleObserverAdapter(state, 0);
                source.e(owner, stateObserver);
                // The same observer instance is both registered above and captured in the returned
                // object, so both refer to one observer.
                return new g0_2(10, source, stateObserver);
            }
            default: {
                KeyedRegistry keyedRegistry = (KeyedRegistry) this.receiver;
                RegistryEntry registryEntry = (RegistryEntry) this.secondArg;
                i0_2 effectScope = (i0_2) obj;
                n0_2 keys = keyedRegistry.keys;
                Object key = this.firstArg;
                // The key is added only when keys.b reports false for it; otherwise it counts as
                // reused and the exception below is thrown, so each key can be added once.
                if (!keys.b(key)) {
                    // Any entry already stored under this key in entries is dropped before the new
                    // entry is handed to keys.m.
                    keyedRegistry.entries.remove(key);
                    keys.m(key, registryEntry);
                    // The returned object captures the registry, the key and the new entry.
                    return new androidx.compose.animation.c(keyedRegistry, 2, key, registryEntry);
                }
                throw new IllegalArgumentException(("Key " + key + " was used multiple times ").toString());
            }
        }
    }
}
