/*
 * Routes each of the six IActivityState calls to the Original variant on ActivityStateView. For
 * example, setHasNotGoods calls setHasNotGoodsForOriginal, which keeps editing on and then passes
 * the same call to every child state view in list order.
 */
package com.garsavel.merchantassistant.base.state;

/**
 * 状态模式：管理Activity的ui
 *
 */
public class OriginalNew extends ActivityStateAdapter {

    public OriginalNew(ActivityStateView activityStateView) {
        super(activityStateView);
    }

    @Override
    public void setAudited() {
        getStateContext().setAuditedForOriginal();
    }

    @Override
    public void setContentChanged() {
        getStateContext().setContentChangedForOriginal();
    }

    @Override
    public void setHasGoods() {
        getStateContext().setHasGoodsForOriginal();
    }

    @Override
    public void setHasNotGoods() {
        getStateContext().setHasNotGoodsForOriginal();
    }

    @Override
    public void setNew() {
        getStateContext().setNewForOriginal();

    }

    @Override
    public void setSaved() {
        getStateContext().setSavedForOriginal();

    }


}
