/*
 * Stands in for several Kotlin Function1 lambdas of GoodsArrangeDetailActivity. Each instance
 * keeps the activity and a fixed mode. invoke casts the value, calls the matching static handler
 * with the activity first, and returns that handler's result unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.goodsArrange;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.net.response.BaseData1;
import com.garsavel.merchantassistant.ui.mvvm.entity.CommonData;

import kotlin.jvm.functions.Function1;

/**
 * Shared Function1 implementation for the detail screen. Mode picks both the static handler and the type
 * the incoming value is cast to.
 */
public final class GoodsArrangeDetailMapper implements Function1 {

    /**
     * Modes 0 to 7 each have their own case. Any other number, such as 8 or -1, is handled as a
     * save click with a TextView value.
     */
    public final int mode;
    public final GoodsArrangeDetailActivity activity;

    public GoodsArrangeDetailMapper(GoodsArrangeDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // Modes 0 and 5 both take BaseData1, and modes 1, 2, 3 and the default all take TextView.
        // Swapping two of these still passes the cast and only changes which handler runs.
        switch (mode) {
            default:
                return GoodsArrangeDetailActivity.onSaveClick(activity, (TextView) value);
            case 7:
                return GoodsArrangeDetailActivity.onSearchGoodsClick(activity, (ImageView) value);
            case 6:
                return GoodsArrangeDetailActivity.onBranchClick(activity, (ConstraintLayout) value);
            case 5:
                return GoodsArrangeDetailActivity.onApproveResult(activity, (BaseData1) value);
            case 4:
                return GoodsArrangeDetailActivity.onSaveResult(activity,
                        (CommonData.SheetNo) value);
            case 3:
                return GoodsArrangeDetailActivity.onTagApplyClick(activity, (TextView) value);
            case 2:
                return GoodsArrangeDetailActivity.onTransferClick(activity, (TextView) value);
            case 1:
                return GoodsArrangeDetailActivity.onApproveClick(activity, (TextView) value);
            case 0:
                return GoodsArrangeDetailActivity.onArrangeDetailLoaded(activity, (BaseData1) value);
        }
    }

}
