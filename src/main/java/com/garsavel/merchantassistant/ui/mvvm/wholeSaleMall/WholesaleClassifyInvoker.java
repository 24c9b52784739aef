/*
 * Exposes fourteen static handlers of WholesaleClassifyActivity through the single Kotlin
 * Function1 interface. This lets data results (search lists, categories, HTTP goods results,
 * success flags, ids) and view callbacks (select-all, filter tabs, menu items) all be passed where
 * a one-argument function is expected. The integer fixed at construction decides both the handler
 * and the type the argument is cast to.
 */
package com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

// Routes each call to the WholesaleClassifyActivity handler picked by selector.
public final class WholesaleClassifyInvoker implements Function1 {
    /**
     * Becomes the first argument of each static handler.
     */
    public final WholesaleClassifyActivity activity;
    public final int selector;

    public WholesaleClassifyInvoker(WholesaleClassifyActivity wholesaleClassifyActivity, int i) {
        this.selector = i;
        this.activity = wholesaleClassifyActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument type depends on the selector: 0 and 11 take a List, 4 an ArrayList, 6 an
        // HttpResult, and 9 and 10 a Boolean. Selector 12 takes a String, 1 an ImageView, 2, 3 and
        // 5 a TextView, and 7 and 8 a View. Any other value takes a Long; for example, 13 calls
        // onScrollToItem with it. A wrong-typed argument throws ClassCastException before any
        // handler runs.
        switch (this.selector) {
            case 0:
                return WholesaleClassifyActivity.onSearchResultsLoaded(this.activity, (List) obj);
            case 1:
                return WholesaleClassifyActivity.onSelectAllClick(this.activity, (ImageView) obj);
            case 2:
                return WholesaleClassifyActivity.onFilterAllClick(this.activity, (TextView) obj);
            case 3:
                return WholesaleClassifyActivity.onFilterOnShelfClick(this.activity, (TextView) obj);
            case 4:
                return WholesaleClassifyActivity.onSelectedGoodsChanged(this.activity, (ArrayList) obj);
            case 5:
                return WholesaleClassifyActivity.onFilterOutShelfClick(this.activity, (TextView) obj);
            case 6:
                return WholesaleClassifyActivity.onGoodsResultChanged(this.activity, (HttpResult) obj);
            case 7:
                return WholesaleClassifyActivity.onSettingMenuClick(this.activity, (View) obj);
            case 8:
                return WholesaleClassifyActivity.onMultiDeleteMenuClick(this.activity, (View) obj);
            case 9:
                return WholesaleClassifyActivity.onGoodsDeleted(this.activity, (Boolean) obj);
            case 10:
                return WholesaleClassifyActivity.onStatusChanged(this.activity, (Boolean) obj);
            case 11:
                return WholesaleClassifyActivity.onCategoriesLoaded(this.activity, (List) obj);
            case 12:
                return WholesaleClassifyActivity.onItemPromotionStateChanged(this.activity, (String) obj);
            default:
                return WholesaleClassifyActivity.onScrollToItem(this.activity, (Long) obj);
        }
    }
}
