/*
 * An RxJava ObservableOnSubscribe that, when subscribed, either inserts or deletes one MarkDetail
 * through MarkDetailHelper, passing the emitter along to the helper.
 */
package callback;

import com.garsavel.merchantassistant.db.bean.MarkDetail;
import com.garsavel.merchantassistant.module.function.mark.MarkDetailHelper;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

public final class MarkSubscriber implements ObservableOnSubscribe {
    public final MarkDetailHelper helper;
    public final MarkDetail detail;
    public final int kind;

    public MarkSubscriber(MarkDetailHelper helper, MarkDetail detail, int kind) {
        this.kind = kind;
        this.helper = helper;
        this.detail = detail;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // Only kind 0 inserts; every other value, negatives included, deletes.
        switch (kind) {
            case 0: MarkDetailHelper.subscribeInsertMarkDetail(this.helper, this.detail, emitter);
                return;
            default: MarkDetailHelper.subscribeDeleteMarkDetail(this.helper, this.detail, emitter);
        }
    }
}
