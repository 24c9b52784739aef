/*
 * Routes each of the six IActivityState calls to the Manual variant on ActivityStateView. For
 * example, setAudited calls setAuditedForManual, which turns editing off and then notifies each
 * child state view in order.
 */
package com.garsavel.merchantassistant.base.state;

/**
 * 状态模式：管理Activity的ui
 *
 */
public class ManualNew extends ActivityStateAdapter {

    public ManualNew(ActivityStateView activityStateView) {
        super(activityStateView);
    }


    @Override
    public void setAudited() {
        getStateContext().setAuditedForManual();
    }

    @Override
    public void setContentChanged() {
        getStateContext().setContentChangedForManual();
    }

    @Override
    public void setHasGoods() {
        getStateContext().setHasGoodsForManual();
    }

    @Override
    public void setHasNotGoods() {
        getStateContext().setHasNotGoodsForManual();
    }

    @Override
    public void setNew() {
        getStateContext().setNewForManual();
    }

    @Override
    public void setSaved() {
        getStateContext().setSavedForManual();
    }


}
