/*
 * Routes each of the six IActivityState calls to the NoAudit variant on ActivityStateView. For
 * example, setSaved calls setSavedForNoAudit, which turns editing on and then passes the same call
 * to each child state view.
 */
package com.garsavel.merchantassistant.base.state;

/**
 * 状态模式：管理Activity的ui
 *
 */
public class NoAuditNew extends ActivityStateAdapter {

    public NoAuditNew(ActivityStateView activityStateView) {
        super(activityStateView);
    }


    @Override
    public void setAudited() {
        getStateContext().setAuditedForNoAudit();
    }

    @Override
    public void setContentChanged() {
        getStateContext().setContentChangedForNoAudit();
    }

    @Override
    public void setHasGoods() {
        getStateContext().setHasGoodsForNoAudit();
    }

    @Override
    public void setHasNotGoods() {
        getStateContext().setHasNotGoodsForNoAudit();
    }

    @Override
    public void setNew() {
        getStateContext().setNewForNoAudit();
    }

    @Override
    public void setSaved() {
        getStateContext().setSavedForNoAudit();
    }


}
