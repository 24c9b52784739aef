/*
 * A Kotlin Function2 that stores the arguments for a date-select view in DataSelectViewKt and
 * replays them when it is invoked with a Composer and an int. The id set at construction picks the
 * target. 0 calls updateDateSelectView, and every other value calls recomposeDateSelectView. Both
 * receive the same eight stored values, then the Composer and the unboxed int.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTaskHistory.ui;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTaskHistory.DeliveryTaskHistoryModel;

import kotlin.jvm.functions.Function2;

public final class DeliveryTaskHistoryContentLambda implements Function2 {
    // Selects which composable this instance forwards to.
    public final int id;
    public final boolean flag;
    public final DeliveryTaskHistoryModel model;
    public final kotlin.jvm.functions.Function0 firstAction;
    public final kotlin.jvm.functions.Function0 secondAction;
    public final kotlin.jvm.functions.Function0 thirdAction;
    public final kotlin.jvm.functions.Function0 fourthAction;
    /**
     * changedFlags and defaultFlags go through unchanged as the seventh and eighth arguments of
     * either target, and this class never reads them itself.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The id is the last constructor parameter, even though it is the first field assigned.
     */
    public DeliveryTaskHistoryContentLambda(boolean flag, DeliveryTaskHistoryModel deliveryTaskHistoryModel, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, kotlin.jvm.functions.Function0 thirdAction, kotlin.jvm.functions.Function0 fourthAction, int changedFlags, int defaultFlags, int id) {
        this.id = id;
        this.flag = flag;
        this.model = deliveryTaskHistoryModel;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.id) {
            case 0:
                // p1 must be a Composer and p2 a boxed Integer. Any other type throws
                // ClassCastException, and a null p2 throws NullPointerException when it is
                // unboxed.
                return DataSelectViewKt.updateDateSelectView(this.flag, this.model, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.changedFlags, this.defaultFlags, (Composer) p1, ((Integer) p2).intValue());
            default:
                // Reached for every id except 0, including negative ones.
                return DataSelectViewKt.recomposeDateSelectView(this.flag, this.model, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.changedFlags, this.defaultFlags, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
