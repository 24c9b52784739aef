/*
 * Wraps five WholesaleSortAty handlers as Kotlin Function1 objects. They cover the insert and
 * search text views, search and goods results, and the back button.
 */
package com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall;

import android.widget.ImageButton;
import android.widget.TextView;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Routes each call to the WholesaleSortAty handler picked by selector.
public final class WholesaleSortInvoker implements Function1 {
    public final WholesaleSortAty sortActivity;
    public final int selector;

    public WholesaleSortInvoker(WholesaleSortAty wholesaleSortAty, int i) {
        this.selector = i;
        this.sortActivity = wholesaleSortAty;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 and 1 expect a TextView, 2 a List and 3 an HttpResult. Any other value expects an
        // ImageButton, which goes to closeAtyOnBack. A mismatched argument throws
        // ClassCastException before the handler runs; otherwise the handler's result is returned.
        switch (this.selector) {
            case 0:
                return WholesaleSortAty.onInsertClick(this.sortActivity, (TextView) obj);
            case 1:
                return WholesaleSortAty.onSearchClick(this.sortActivity, (TextView) obj);
            case 2:
                return WholesaleSortAty.onSearchResult(this.sortActivity, (List) obj);
            case 3:
                return WholesaleSortAty.onGoodsResult(this.sortActivity, (HttpResult) obj);
            default:
                return WholesaleSortAty.closeAtyOnBack(this.sortActivity, (ImageButton) obj);
        }
    }
}
