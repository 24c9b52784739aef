/*
 * Passes stock adjustment queries straight to AdjustmentListModel. getAdjustmentData returns the
 * model's Observable unchanged, so the caller chooses threads, subscribes and handles errors.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.base.SimpleBasePresenter1;
import com.garsavel.merchantassistant.net.request.GetStockSheetBriefListRequest;
import com.garsavel.merchantassistant.net.response.AdjustmentBean;
import com.garsavel.merchantassistant.ui.mvp.model.AdjustmentListModel;

import java.util.List;

import io.reactivex.Observable;

public class AdjustmentListPresenter extends SimpleBasePresenter1<AdjustmentListModel> {

    public AdjustmentListPresenter(AdjustmentListModel model) {
        super(model);
    }

    public Observable<List<AdjustmentBean>> getAdjustmentData(GetStockSheetBriefListRequest req) {
        return mModel.getAdjustmentData(req);
    }
}
