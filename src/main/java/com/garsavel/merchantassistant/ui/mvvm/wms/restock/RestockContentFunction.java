/*
 * Wraps a call to one of two composable content functions as a two-argument function that takes a
 * Composer and a boxed Integer. Each constructor fixes id: the one taking paging items, lambdas
 * and three texts sets id 0 and leads to the restock list content; the one taking only strings
 * plus one action sets id 1 and leads to the shelf inventory query content. Both constructors fill
 * the same Object fields, so a field holds a LazyPagingItems or a function for id 0 and a String
 * for id 1. The three trailing ints are stored and forwarded unchanged on every call.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.restock;

import androidx.compose.runtime.Composer;
import androidx.paging.compose.LazyPagingItems;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query.ShelfInventoryQueryScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Groups two composable content lambdas; id picks the body that runs and how the Object fields are read.
public final class RestockContentFunction implements Function2 {
    /**
     * Set only by the constructors, to 0 or 1; invoke treats any value other than 0 as the shelf
     * inventory query branch.
     */
    public final int id;
    /**
     * Declared as Object because it holds LazyPagingItems for id 0 and a String for id 1; the same
     * holds for the other Object fields below.
     */
    public final Object items;
    public final String text;
    public final String secondText;
    public final Object firstHandler;
    /**
     * The only function-typed field that keeps the same type under both ids, so invoke passes it
     * without a cast.
     */
    public final kotlin.jvm.functions.Function0 action;
    public final Object firstAction;
    public final String thirdText;
    public final Object secondHandler;
    public final Object secondAction;
    public final Object thirdHandler;
    public final Object thirdAction;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Stores every argument as given; the parameter types guarantee that the casts in the id 0
     * branch of invoke succeed.
     */
    public RestockContentFunction(LazyPagingItems items, String text, String secondText, Function1 firstHandler, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function0 firstAction, String thirdText, Function1 secondHandler, kotlin.jvm.functions.Function0 secondAction, Function1 thirdHandler, kotlin.jvm.functions.Function0 thirdAction, int changed, int changed1, int defaults) {
        this.id = 0;
        this.items = items;
        this.text = text;
        this.secondText = secondText;
        this.firstHandler = firstHandler;
        this.action = action;
        this.firstAction = firstAction;
        this.thirdText = thirdText;
        this.secondHandler = secondHandler;
        this.secondAction = secondAction;
        this.thirdHandler = thirdHandler;
        this.thirdAction = thirdAction;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * The parameter order here differs from the field order, and items and the handler and action
     * fields receive strings, which the default branch casts back to String.
     */
    public RestockContentFunction(String text, String secondText, String thirdText, String items, String firstHandler, String secondHandler, String thirdHandler, String firstAction, String secondAction, String thirdAction, kotlin.jvm.functions.Function0 action, int changed, int changed1, int defaults) {
        this.id = 1;
        this.text = text;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.items = items;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.thirdHandler = thirdHandler;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.action = action;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                // These casts restore the types that the id 0 constructor accepted; they would
                // fail if an id 0 instance carried strings.
                LazyPagingItems lazyPagingItems = (LazyPagingItems) this.items;
                Function1 firstHandler = (Function1) this.firstHandler;
                kotlin.jvm.functions.Function0 firstAction = (kotlin.jvm.functions.Function0) this.firstAction;
                Function1 secondHandler = (Function1) this.secondHandler;
                kotlin.jvm.functions.Function0 secondAction = (kotlin.jvm.functions.Function0) this.secondAction;
                Function1 thirdHandler = (Function1) this.thirdHandler;
                kotlin.jvm.functions.Function0 thirdAction = (kotlin.jvm.functions.Function0) this.thirdAction;
                // obj must be a Composer and obj2 an Integer; a null obj2 throws
                // NullPointerException on unboxing, and any other type throws ClassCastException.
                return RestockScreenKt.restockListContent(lazyPagingItems, this.text, this.secondText, firstHandler, this.action, firstAction, this.thirdText, secondHandler, secondAction, thirdHandler, thirdAction, this.changed, this.changed1, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // The arguments go out in the same order the id 1 constructor took them, so each
                // string reaches the parameter position it was given in.
                return ShelfInventoryQueryScreenKt.shelfInventoryQueryContent(this.text, this.secondText, this.thirdText, (String) this.items, (String) this.firstHandler, (String) this.secondHandler, (String) this.thirdHandler, (String) this.firstAction, (String) this.secondAction, (String) this.thirdAction, this.action, this.changed, this.changed1, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
