/*
 * Holds one captured value and an int so that one of five detail-screen composables can be called
 * later as a Function2 that takes a Composer and an Integer. Every target gets the captured value,
 * the stored int and then both invoke arguments, in that order. The cases differ only in how the
 * captured value is cast and which function is reached.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.BaseOrderDetailView;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.GenerateGoodsListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.bean.QueryReplenishItemListResponse;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail.ShelvesOutDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail.ShelvesOutDetailViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds one captured object whose type depends on switching_field: a String for 0, a
 * BaseOrderDetailView for 1, a Function3 for 2, a QueryReplenishItemListResponse for 3 and
 * a ShelvesOutDetailViewModel otherwise. The constructor takes any Object, so a mismatch fails
 * only at invoke.
 */
public final class DetailScreenLambda implements Function2 {
    public final int switching_field;
    public final Object $this_yield$inline;
    /**
     * Passed unchanged as the second argument to every target.
     */
    public final int $$changed$inline;

    /**
     * The first parameter is stored in $this_yield$inline and i becomes switching_field. Any index
     * other than 0 to 3, negatives included, selects the ShelvesOutDetailViewModel branch.
     */
    public DetailScreenLambda(Object $this_repeat, int changed, int i) {
        this.switching_field = i;
        this.$this_yield$inline = $this_repeat;
        this.$$changed$inline = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.switching_field) {
            case 0:
                return OrderBottomViewKt.repeatFunction((String) this.$this_yield$inline, this.$$changed$inline, (Composer) p1, (Integer) p2);
            case 1:
                return BaseOrderDetailView.invokeComposeView$lambda$5((BaseOrderDetailView) this.$this_yield$inline, this.$$changed$inline, (Composer) p1, (Integer) p2);
            case 2:
                // In case 2 the capture is cast to Function3 and passed on without being called
                // here.
                return GenerateGoodsListScreenKt.tabViews$lambda$7((Function3) this.$this_yield$inline, this.$$changed$inline, (Composer) p1, (Integer) p2);
            case 3:
                return RestockDetailScreenKt.showBarcodeInput$lambda$5((QueryReplenishItemListResponse) this.$this_yield$inline, this.$$changed$inline, (Composer) p1, (Integer) p2);
            // Default also catches negative and out-of-range indices, so the capture must be a
            // ShelvesOutDetailViewModel whenever the index is not 0 to 3.
            default:
                return ShelvesOutDetailScreenKt.showBarcodeInputWithModel$lambda$4((ShelvesOutDetailViewModel) this.$this_yield$inline, this.$$changed$inline, (Composer) p1, (Integer) p2);
        }
    }
}
