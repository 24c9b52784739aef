/*
 * Acts as an RxJava predicate that passes items equal to a stored value, and as an observable
 * source that hands emission to RxNetUtils based on kind.
 */
package app.callbacks;

import com.garsavel.merchantassistant.net.utils.RxNetUtils;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

import io.reactivex.functions.Predicate;

public final class ValueMatcher implements Predicate, ObservableOnSubscribe {

    public final Object value;
    public final int kind;

    public ValueMatcher(final Object o, final int kind) {
        this.kind = kind;
        this.value = o;
    }

    @Override
    public void subscribe(final ObservableEmitter emitter) {
        // Kind 1 emits a response from the stored value; any other kind emits a request.
        switch (this.kind) {
            default: {
                RxNetUtils.emitRequest(this.value, emitter);
                return;
            }
            case 1: {
                RxNetUtils.emitResponse(this.value, emitter);
                return;
            }
        }
    }

    @Override
    public boolean test(final Object obj) {
        // Calls equals on the incoming item, so a null item throws NullPointerException, and a
        // null stored value never matches.
        return obj.equals(this.value);
    }
}
