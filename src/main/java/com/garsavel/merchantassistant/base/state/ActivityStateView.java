/*
 * Fans each state change out to the activity and to a list of child state views. Every method
 * first calls openEdit on the activity, passing false for the three audited variants and true for
 * all others, then calls the same method on each child in list order. ManualNew, NoAuditNew and
 * OriginalNew choose which variant runs. For example, NoAuditNew.setAudited reaches
 * setAuditedForNoAudit here, which turns editing off and then notifies every child.
 */
package com.garsavel.merchantassistant.base.state;

import android.view.View;

import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;

import java.util.List;

/**
 * 状态模式：管理Activity的ui
 *
 */
public class ActivityStateView<T extends BaseOrderDetailAty> implements IStateView {

    /**
     * The activity whose edit mode is switched before any child hears of the new state.
     */
    private final T aty;
    /**
     * Children are notified in iteration order. The list reference is kept, not copied, so later
     * changes the caller makes to the list take effect here. An empty list means only the activity
     * is updated, and a child listed twice is called twice.
     */
    private final List<IStateView> states;

    public ActivityStateView(T aty, List<IStateView> states) {
        this.aty = aty;
        this.states = states;
    }

    @Override
    public void setSavedForManual() {
        // Editing is switched on before the loop, so when each child runs, the activity is already
        // in edit mode.
        aty.openEdit(true);
        for (IStateView state : states){
            state.setSavedForManual();
        }
    }

    @Override
    public void setSavedForNoAudit() {
        aty.openEdit(true);
        for (IStateView state : states){
            state.setSavedForNoAudit();
        }
    }

    @Override
    public void setSavedForOriginal() {
        aty.openEdit(true);
        for (IStateView state : states){
            state.setSavedForOriginal();
        }
    }

    @Override
    public void setContentChangedForManual() {
        aty.openEdit(true);
        for (IStateView state : states){
            state.setContentChangedForManual();
        }
    }

    @Override
    public void setContentChangedForNoAudit() {
        aty.openEdit(true);
        for (IStateView state : states){
            state.setContentChangedForNoAudit();
        }
    }

    @Override
    public void setContentChangedForOriginal() {
        aty.openEdit(true);
        for (IStateView state : states){
            state.setContentChangedForOriginal();
        }
    }

    @Override
    public void setNewForManual() {
        aty.openEdit(true);
        for (IStateView state : states){
            state.setNewForManual();
        }
    }

    @Override
    public void setNewForNoAudit() {
        aty.openEdit(true);
        for (IStateView state : states){
            state.setNewForNoAudit();
        }
    }

    @Override
    public void setNewForOriginal() {
        aty.openEdit(true);
        for (IStateView state : states){
            state.setNewForOriginal();
        }
    }

    @Override
    public void setAuditedForManual() {
        // The audited family is the only one that turns editing off; the new, saved,
        // content-changed, has-goods and has-no-goods families all pass true.
        aty.openEdit(false);
        for (IStateView state : states){
            state.setAuditedForManual();
        }
    }

    @Override
    public void setAuditedForNoAudit() {
        aty.openEdit(false);
        for (IStateView state : states){
            state.setAuditedForNoAudit();
        }
    }

    @Override
    public void setAuditedForOriginal() {
        aty.openEdit(false);
        for (IStateView state : states){
            state.setAuditedForOriginal();
        }
    }

    /**
     * Whether goods are present does not change the edit mode, which stays on in both cases, so
     * only the children react differently.
     */
    @Override
    public void setHasGoodsForManual() {
        aty.openEdit(true);
        for (IStateView state : states){
            state.setHasGoodsForManual();
        }
    }

    @Override
    public void setHasGoodsForNoAudit() {
        aty.openEdit(true);
        for (IStateView state : states){
            state.setHasGoodsForNoAudit();
        }
    }

    @Override
    public void setHasGoodsForOriginal() {
        aty.openEdit(true);
        for (IStateView state : states){
            state.setHasGoodsForOriginal();
        }
    }

    @Override
    public void setHasNotGoodsForManual() {
        aty.openEdit(true);
        for (IStateView state : states){
            state.setHasNotGoodsForManual();
        }
    }

    @Override
    public void setHasNotGoodsForNoAudit() {
        aty.openEdit(true);
        for (IStateView state : states){
            state.setHasNotGoodsForNoAudit();
        }
    }

    @Override
    public void setHasNotGoodsForOriginal() {
        aty.openEdit(true);
        for (IStateView state : states){
            state.setHasNotGoodsForOriginal();
        }
    }

    @Override
    public View getProvideContent() {
        return null;
    }
}
