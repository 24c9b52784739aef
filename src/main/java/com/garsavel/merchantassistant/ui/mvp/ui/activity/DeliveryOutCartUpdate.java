/*
 * Prepares a delivery-out cart list by running price queries through RxJava. prepare wraps
 * prepareBody in a callable, so nothing runs until that callable is invoked, not even the copy.
 * prepareBody clones the caller's items and runs the per-item query priceQueryForItem with the
 * requiresFullPrice function. It then hands the resulting list to priceQueryForItems with the
 * fetchPrices function. The per-item stage keeps the item itself rather than the Boolean reply,
 * and the list stage emits the whole list once its query completes.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.helper.ShoppingCartLineRule;
import com.garsavel.merchantassistant.ui.mvvm.shopCart.OriginalOrderGoodsRule;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

final class DeliveryOutCartUpdate {

    private DeliveryOutCartUpdate() {
    }

    public static DetailBean keepItem(DetailBean bean, Boolean result) {
        return sameItem(bean, result);
    }

    public static sg.j_2 priceQueryForItems(boolean nonEmptyBatches, vg.e_2 fetchPrices, List activatedItems) {
        ArrayList queryItems = new ArrayList<>();
        for (DetailBean bean : (List<DetailBean>) activatedItems) {
            // && binds tighter than ||. With the flag false, only shouldSkipPriceQuery removes
            // items; with it true, existing lines are skipped as well.
            if (nonEmptyBatches && ShoppingCartLineRule.isExisting(bean) || OriginalOrderGoodsRule.shouldSkipPriceQuery(bean)) {
                continue;
            }
            queryItems.add(bean);
        }
        // Nothing left to query: emit the list unchanged.
        if (queryItems.isEmpty()) {
            return io.reactivex.Observable.just(activatedItems);
        }
        io.reactivex.Observable query = (io.reactivex.Observable) fetchPrices.apply(queryItems);
        // The query's own results are discarded. The full activatedItems list, including skipped
        // items, is emitted after the query completes, and a query error ends the stream without
        // emitting it.
        return query.ignoreElements().andThen(io.reactivex.Observable.just(activatedItems));
    }

    public static boolean isTrue(Boolean pending) {
        return unboxFlag(pending);
    }

    public static List<DetailBean> copyItems(List<DetailBean> source) {
        ArrayList<DetailBean> accumulator = new ArrayList<>();
        // A clone failure on any item aborts the whole copy with an unchecked exception; otherwise
        // the copy keeps the source order.
        try {
            for (DetailBean detailBean : source) {
                accumulator.add(detailBean.clone());
            }
            return accumulator;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException("Unable to copy delivery-out cart items", e);
        }
    }

    public static sg.j_2 priceQueryForItem(vg.e_2 fetchPrices, DetailBean detail) {
        io.reactivex.Observable attestationFactory = (io.reactivex.Observable) fetchPrices.apply(detail);
        io.reactivex.internal.operators.observable.v queried = new io.reactivex.internal.operators.observable.v(attestationFactory, 2);
        // Keeps only successful query results and maps them back to the item.
        io.reactivex.internal.operators.observable.o succeeded = new io.reactivex.internal.operators.observable.o(queried, flag -> isTrue((Boolean) flag), 0);
        return new io.reactivex.internal.operators.observable.z_2(succeeded, flag -> keepItem(detail, (Boolean) flag), 0);
    }

    /**
     * Auto-unboxing: a null flag throws NullPointerException here.
     */
    private static boolean unboxFlag(Boolean declaration) {
        return declaration;
    }

    private static DetailBean sameItem(DetailBean bean, Boolean result) {
        return bean;
    }

    private static sg.j_2 prepareBody(List items, vg.e_2 requiresFullPrice, boolean hasCoupon, vg.e_2 fetchPrices) {
        // Both queries receive the clones from copyItems, not the caller's DetailBean objects.
        return io.reactivex.Observable.m(copyItems(items))
                .e(item -> priceQueryForItem(requiresFullPrice, (DetailBean) item))
                .v()
                .a()
                .k(batch -> priceQueryForItems(hasCoupon, fetchPrices, (List) batch), Integer.MAX_VALUE);
    }

    public static io.reactivex.Observable<List<DetailBean>> prepare(List<DetailBean> items, boolean hasCoupon, vg.e_2 requiresFullPrice, vg.e_2 fetchPrices) {
        Callable callable = () -> prepareBody(items, requiresFullPrice, hasCoupon, fetchPrices);
        return new io.reactivex.internal.operators.observable.e_2(callable, 1);
    }
}
