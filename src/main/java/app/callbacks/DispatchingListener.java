/*
 * Adapts one object to three callback styles: an RxJava observable source, an RxJava consumer and
 * a network success listener. Each style forwards to a static handler, passing the two stored
 * objects and the incoming value. The interface method called picks the handler, and onNext also
 * checks kind.
 */
package app.callbacks;

import android.app.Activity;

import com.garsavel.merchantassistant.module.function.label.LabelUtil;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.helper.ShopCartHelper;
import com.garsavel.merchantassistant.ui.mvp.presenter.FormCategoryPresenter;
import com.garsavel.merchantassistant.ui.mvp.presenter.LabelPrintPresenter;

import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;
import okhttp3.ResponseBody;

/**
 * Forwards a callback to the static handler chosen by kind. The app builds the kinds 8 (label
 * template download), 10 (delivery prices), 12 (balance check) and 13 (label print data); the other
 * kinds R8 had merged in are in DispatchingListenerInternals.
 */
public final class DispatchingListener implements io.reactivex.ObservableOnSubscribe, Consumer, OnSuccessListener {

    /**
     * first and second stay uncast until a callback casts them for its handler, so a mismatch with
     * the kind's expected types fails with ClassCastException only when that callback runs.
     */
    public final Object first;
    public final Object second;
    public final int kind;

    public DispatchingListener(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(final Object o) {
        // Runs the label print handler whatever the kind; the incoming item must be a List.
        LabelPrintPresenter.dispatchItemPrintData((LabelPrintPresenter)this.first, (List)this.second, (List)o);
    }

    @Override
    public void onNext(final Object o) {
        // Only kind 10 is tested; every other kind, 12 included, goes to the balance check
        // handler.
        switch (this.kind) {
            default: {
                FormCategoryPresenter.onCheckKmBalanceResult((FormCategoryPresenter)this.first, (Activity)this.second, (List)o);
                return;
            }
            case 10: {
                ShopCartHelper.applyDeliveryPriceByApi((List)this.first, (ShopCartHelper.OnDeliveryPriceCallback)this.second, (List)o);
                return;
            }
        }
    }

    @Override
    public void subscribe(final ObservableEmitter emitter) {
        LabelUtil.writeResponseBodyToTemplate((String)this.first, (ResponseBody)this.second, emitter);
    }
}
