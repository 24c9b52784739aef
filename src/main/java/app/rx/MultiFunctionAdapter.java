/*
 * One class stands in for many small callbacks: the type code given at construction picks which
 * behaviour each interface method runs. Each method switches on that code, and codes not listed
 * fall to that switch's default branch. The same instance can therefore serve as an RxJava
 * function, consumer, action or source transformer, a listener notification or a listener
 * transformer. run and transform ignore the code altogether.
 */
package app.rx;

import androidx.lifecycle.Lifecycle;

import com.google.android.material.carousel.MaskableFrameLayout;
import com.garsavel.merchantassistant.base.promotion.PromoteSyncHelper;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.httpResult.HttpResultExtInfo;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.util.sheet.DcOrderQtyUtils;
import com.uber.autodispose.lifecycle.LifecycleEndedException;

import app.actions.DiscountActionHandler;
import app.callbacks.ResultCallback;
import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import app.defaults.SourceTransformer;

import app.shape.ActivityLazyInitializer;
import app.shape.EditorActionListener;
import app.shape.ListenerTransformer;
import app.shape.WrappedListener;

import app.transition.BillsSettingSwitchListener;
import app.transition.DetailActionHandler;
import app.transition.ListenerNotification;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class MultiFunctionAdapter implements Function, SourceTransformer, DiscountActionHandler, ListenerNotification, ListenerTransformer, Consumer, Action, ResultCallback {
    public final int type;

    public MultiFunctionAdapter(int i) {
        this.type = i;
    }

    @Override // ListenerNotification
    public void apply(BillsSettingSwitchListener billsSettingSwitchListener, DetailActionHandler detailActionHandler, boolean z) {
        // Codes 12 to 15 pick start, end, cancel and pause; every other code resumes.
        switch (this.type) {
            case 12:
                billsSettingSwitchListener.onStart(detailActionHandler);
                return;
            case 13:
                billsSettingSwitchListener.onEnd(detailActionHandler);
                return;
            case 14:
                billsSettingSwitchListener.onCancel(detailActionHandler);
                return;
            case 15:
                billsSettingSwitchListener.onPause();
                return;
            default:
                billsSettingSwitchListener.onResume();
                return;
        }
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        // Code 19 treats the value as a Long tick; any other code casts it to Throwable, so a
        // non-Throwable value there throws ClassCastException.
        switch (this.type) {
            case 19:
                PromoteSyncHelper.onTick((Long) obj);
                return;
            default:
                PromoteSyncHelper.onError((Throwable) obj);
                return;
        }
    }

    @Override
    public void run() {
        // Runs the same refresh whatever the type code.
        DcOrderQtyUtils.refresh();
    }

    @Override // app.defaults.SourceTransformer
    public ObservableSource apply(Observable upstream) {
        // Codes 3, 5 and 6 select schedulers, result and data composition; any other code gets the
        // default composition.
        switch (this.type) {
            case 3:
                return RxNetUtils.applySchedulers(upstream);
            case 5:
                return RxNetUtils.composeResult(upstream);
            case 6:
                return RxNetUtils.composeData(upstream);
            default:
                return RxNetUtils.composeDefault(upstream);
        }
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object comment) {
        // Codes 0, 1, 2, 4 and 8 map network results; where a case casts, the value passed must
        // match that type or ClassCastException is thrown.
        switch (this.type) {
            case 0:
                return RxNetUtils.unwrapExtInfo((HttpResultExtInfo) comment);
            case 1:
                return RxNetUtils.unwrapResult((HttpResult) comment);
            case 2:
                return RxNetUtils.mapValue(comment);
            case 4:
                return RxNetUtils.mapData(comment);
            case 8:
                return RxNetUtils.checkResult((HttpResult) comment);
            default:
                Lifecycle.Event event = (Lifecycle.Event) comment;
                // Maps a lifecycle event to the event that ends it, using Lifecycle.Event's
                // declaration order: ON_CREATE gives ON_DESTROY, ON_START gives ON_STOP, ON_RESUME
                // gives ON_PAUSE and ON_PAUSE gives ON_STOP. ON_STOP, ON_DESTROY and ON_ANY leave
                // no ending event, so the lifecycle is reported as ended.
                switch (event.ordinal()) {
                    case 0:
                        return Lifecycle.Event.ON_DESTROY;
                    case 1:
                        return Lifecycle.Event.ON_STOP;
                    case 2:
                        return Lifecycle.Event.ON_PAUSE;
                    case 3:
                        return Lifecycle.Event.ON_STOP;
                    default:
                        throw new LifecycleEndedException("Lifecycle has ended! Last event was " + event);
                }
        }
    }

    @Override // app.shape.ListenerTransformer
    public EditorActionListener transform(EditorActionListener editorActionListener) {
        int ignored = MaskableFrameLayout.f;
        // Only lazy initializers are wrapped, passing their value to a new WrappedListener; any
        // other listener, including null, is returned unchanged.
        if (editorActionListener instanceof ActivityLazyInitializer) {
            ActivityLazyInitializer initializer = (ActivityLazyInitializer) editorActionListener;
            return new WrappedListener(initializer.value);
        }
        return editorActionListener;
    }
}
