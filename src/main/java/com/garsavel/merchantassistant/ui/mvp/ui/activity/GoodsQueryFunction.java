/*
 * Routes GoodsQueryActivity callbacks through one Function1 type: a code fixed at construction
 * picks among back and button clicks and the arrival of loaded purchase, sales, goods and
 * promotion data. invoke casts the argument to what the chosen handler expects and returns that
 * handler's result.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.widget.ImageButton;
import android.widget.TextView;

import com.garsavel.merchantassistant.net.response.GetReportItemSaleResponseDATA1;
import com.garsavel.merchantassistant.net.response.GoodsInfoBean;

import java.util.List;

public final class GoodsQueryFunction implements kotlin.jvm.functions.Function1 {

    public final int type;

    public final GoodsQueryActivity activity;

    public GoodsQueryFunction(GoodsQueryActivity goodsQueryActivity, int i) {
        this.type = i;
        this.activity = goodsQueryActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Codes 1 and 4 both take a List, so using one in place of the other would not fail at the
        // cast but would feed the wrong handler. Codes above 5 all print.
        switch (this.type) {
            case 0:
                return GoodsQueryActivity.onBackClick(this.activity, (ImageButton) obj);
            case 1:
                return GoodsQueryActivity.onRecentPurchaseLoaded(this.activity, (List) obj);
            case 2:
                return GoodsQueryActivity.onRecentSalesLoaded(this.activity, (GetReportItemSaleResponseDATA1) obj);
            case 3:
                return GoodsQueryActivity.onGoodsInfoLoaded(this.activity, (GoodsInfoBean) obj);
            case 4:
                return GoodsQueryActivity.onPromotionListLoaded(this.activity, (List) obj);
            case 5:
                return GoodsQueryActivity.onSearchGoodsClick(this.activity, (TextView) obj);
            default:
                return GoodsQueryActivity.onPrintClick(this.activity, (TextView) obj);
        }
    }
}
