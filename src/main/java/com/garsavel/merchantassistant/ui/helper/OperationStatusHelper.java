/*
 * Switches the clickable state of save, audit, activity, goods and header views as an order moves
 * between states and as its item list changes. Callers register views through the chained setters
 * and then call the state methods. List listener events enable save and disable audit until saved
 * is called. Unset views are skipped.
 */
package com.garsavel.merchantassistant.ui.helper;

import com.garsavel.merchantassistant.base.list.ListChangeListener;
import com.garsavel.merchantassistant.base.state.IState;

import java.util.ArrayList;
import java.util.List;

public class OperationStatusHelper<T> implements ListChangeListener<T> {
    private IState saveView;
    private IState auditView;
    private IState activityView;
    private IState goodsView;
    private List<IState> headViews;

    /**
     * A manual new order starts with save and audit both off; header views are left as they are.
     */
    public void newForManual() {
        setClickable(saveView, false);
        setClickable(auditView, false);
    }

    /**
     * Save off, audit on, header locked: the same effect as saved.
     */
    public void newForDetail() {
        setClickable(saveView, false);
        setClickable(auditView, true);
        setHeadViewsClickable(false);
    }

    /**
     * Locks every registered view; activity and goods are turned off only here and are never
     * turned back on by the state methods.
     */
    public void audited() {
        setClickable(saveView, false);
        setClickable(auditView, false);
        setClickable(activityView, false);
        setClickable(goodsView, false);
        setHeadViewsClickable(false);
    }

    public void saved() {
        setClickable(saveView, false);
        setClickable(auditView, true);
        setHeadViewsClickable(false);
    }

    /**
     * Any add, change or removal counts as an unsaved edit: save on, audit off until saved is
     * called.
     */
    @Override
    public void itemAdded(T t, int position) {
        setClickable(saveView, true);
        setClickable(auditView, false);
    }

    @Override
    public void itemChanged(T t, int position) {
        setClickable(saveView, true);
        setClickable(auditView, false);
    }

    @Override
    public void itemRemoved(T t, int position) {
        setClickable(saveView, true);
        setClickable(auditView, false);
    }

    @Override
    public void itemCleared() {
        setClickable(saveView, false);
        setClickable(auditView, false);
        setHeadViewsClickable(true);
    }
    public void setClickable(IState iState, boolean clickable) {
        if (iState != null) iState.setClickable(clickable);
    }

    private void setHeadViewsClickable(boolean clickable) {
        if (headViews != null) for (IState iState : headViews) iState.setClickable(clickable);
    }

    public OperationStatusHelper() {
    }

    public OperationStatusHelper<T> setSaveView(IState saveView) {
        this.saveView = saveView;
        return this;
    }

    public OperationStatusHelper<T> setAuditView(IState auditView) {
        this.auditView = auditView;
        return this;
    }

    public OperationStatusHelper<T> setActivityView(IState activityView) {
        this.activityView = activityView;
        return this;
    }

    public OperationStatusHelper<T> setGoodsView(IState goodsView) {
        this.goodsView = goodsView;
        return this;
    }

    /**
     * Null views are ignored, and the list is created when the first non-null view is added.
     */
    public OperationStatusHelper<T> addHeadView(IState headView) {
        if (headView != null) {
            if (headViews == null) headViews = new ArrayList<>();
            headViews.add(headView);
        }
        return this;
    }
}
