/*
 * Kotlin Function1 shared by nine StockQueryActivity callbacks: filter-row clicks, a category
 * pick, and the search and expand controls. The selector fixed at construction chooses the static
 * handler, and its return value is passed back as the function result.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.net.response.ItemClsBean;

/**
 * {@link StockQueryActivity} view / item click forwarders.
 */
public final class StockQueryMapper implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final StockQueryActivity activity;

    public StockQueryMapper(StockQueryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object input) {
        // The input type follows the kind: 0, 2, 3, 4 and 5 expect a ConstraintLayout, 1 an
        // ItemClsBean, 6 and 7 a TextView, and the default an ImageView. Any value outside 0 to 7
        // lands on onExpandIconClick, so that input must be an ImageView.
        switch (kind) {
            case 0:
                return StockQueryActivity.onCategoryClick(activity, (ConstraintLayout) input);
            case 1:
                return StockQueryActivity.onItemClassSelected(activity, (ItemClsBean) input);
            case 2:
                return StockQueryActivity.onShopClick(activity, (ConstraintLayout) input);
            case 3:
                return StockQueryActivity.onSupplierClick(activity, (ConstraintLayout) input);
            case 4:
                return StockQueryActivity.onBrandClick(activity, (ConstraintLayout) input);
            case 5:
                return StockQueryActivity.onStatusClick(activity, (ConstraintLayout) input);
            case 6:
                return StockQueryActivity.onSearchClick(activity, (TextView) input);
            case 7:
                return StockQueryActivity.onExpandClick(activity, (TextView) input);
            default:
                return StockQueryActivity.onExpandIconClick(activity, (ImageView) input);
        }
    }
}
