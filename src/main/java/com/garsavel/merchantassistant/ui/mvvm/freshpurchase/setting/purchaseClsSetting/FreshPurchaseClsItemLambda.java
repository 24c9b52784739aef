/*
 * Packs two separate Function2 call sites into one class. Index 0 re-runs rerenderClsItem for a
 * FreshPurchaseItemCls, and index 1 re-runs recomposeSwipeItem for a ShelvesInventoryMaster. Each
 * constructor fixes the index and fills shared fields whose meaning depends on it. invoke casts
 * those fields back and adds the Composer and int supplied at call time.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting;

import androidx.compose.material.i0_2;
import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.net.response.FreshPurchaseItemCls;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryMaster;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import functiontypes.AnyFunction;

import kotlinx.coroutines.v;

public final class FreshPurchaseClsItemLambda implements Function2 {
    public final int index;
    public final float value;
    /**
     * Holds a FreshPurchaseItemCls for index 0 and a ShelvesInventoryMaster for index 1, and is
     * cast back by index in invoke.
     */
    public final Object item;
    public final i0_2 state;
    public final Object scopeOrAction;
    /**
     * Holds the second Function1 for index 0 and the second Function0 for index 1.
     */
    public final AnyFunction callback;
    public final Function1 onAction;
    /**
     * size and flags pass through unchanged as the two ints before the Composer argument.
     */
    public final int size;
    public final int flags;

    /**
     * Index 0: scopeOrAction holds the coroutine scope, and callback holds a Function1.
     */
    public FreshPurchaseClsItemLambda(FreshPurchaseItemCls freshPurchaseItemCls, float f, v scope, i0_2 state, Function1 unaryFunction, Function1 unaryFunction2, int i, int i2) {
        // The index is always 0 here, whatever i is; i goes to size.
        this.index = 0;
        this.item = freshPurchaseItemCls;
        this.value = f;
        this.scopeOrAction = scope;
        this.state = state;
        this.onAction = unaryFunction;
        this.callback = unaryFunction2;
        this.size = i;
        this.flags = i2;
    }

    /**
     * Builds the index 1 form: the float, the master entry, state, two no-argument functions, one
     * one-argument function and two ints.
     */
    public FreshPurchaseClsItemLambda(float f, ShelvesInventoryMaster shelvesInventoryMaster, i0_2 state, Function0 noArgFunction, Function0 noArgFunction2, Function1 unaryFunction, int i, int i2) {
        // scopeOrAction takes the first Function0 and callback the second, so invoke hands them on
        // in the order they were given.
        this.index = 1;
        this.value = f;
        this.item = shelvesInventoryMaster;
        this.state = state;
        this.scopeOrAction = noArgFunction;
        this.callback = noArgFunction2;
        this.onAction = unaryFunction;
        this.size = i;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each constructor sets the index together with matching field types, which keeps the
        // casts below valid. The Composer and a non-null Integer must be supplied at call time.
        switch (this.index) {
            case 0:
                return FreshPurchaseClsSettingScreenKt.rerenderClsItem((FreshPurchaseItemCls) this.item, this.value, (v) this.scopeOrAction, this.state, this.onAction, (Function1) this.callback, this.size, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ShelvesInventoryListScreenKt.recomposeSwipeItem(this.value, (ShelvesInventoryMaster) this.item, this.state, (Function0) this.scopeOrAction, (Function0) this.callback, this.onAction, this.size, this.flags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
