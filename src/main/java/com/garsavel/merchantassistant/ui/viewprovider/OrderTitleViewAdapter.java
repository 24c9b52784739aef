/*
 * Adapts an OrderHeaderViewProvider to the IStateView callbacks. Each order state, reported under
 * each of three modes (Original, NoAudit, Manual), becomes a decision on whether the header can be
 * clicked. Every callback only calls setClickable on the wrapped view. getProvideContent returns
 * that view's root, so the header that is shown is the same one that is toggled.
 */
package com.garsavel.merchantassistant.ui.viewprovider;

import android.content.Context;
import android.view.View;

import com.garsavel.merchantassistant.base.provider.OrderHeaderViewProvider;
import com.garsavel.merchantassistant.base.provider.abs.ViewProvider;
import com.garsavel.merchantassistant.base.state.IStateView;

public class OrderTitleViewAdapter extends ViewProvider implements IStateView<View> {
    /**
     * Protected, so subclasses such as OriginalView can set details, dividers and listeners on the
     * same header.
     */
    protected final OrderHeaderViewProvider view;

    public OrderTitleViewAdapter(Context context, OrderHeaderViewProvider view) {
        super(context);
        this.view = view;
    }

    /**
     * In Original mode every state disables clicking here. Subclasses override the states that
     * should behave differently.
     */
    @Override
    public void setNewForOriginal() {
        view.setClickable(false);
    }

    @Override
    public void setSavedForOriginal() {
        view.setClickable(false);
    }

    @Override
    public void setContentChangedForOriginal() {

        view.setClickable(false);

    }

    @Override
    public void setAuditedForOriginal() {
        view.setClickable(false);
    }

    @Override
    public void setHasNotGoodsForOriginal() {
        view.setClickable(false);
    }

    @Override
    public void setHasGoodsForOriginal() {
        view.setClickable(false);
    }


    /**
     * In NoAudit and Manual modes the header is clickable in the New, ContentChanged, HasNotGoods
     * and HasGoods states, and not in Saved or Audited. For example, a Manual order that becomes
     * Saved disables the header until a later callback enables it again.
     */
    @Override
    public void setNewForNoAudit() {

        view.setClickable(true);

    }

    @Override
    public void setSavedForNoAudit() {
        view.setClickable(false);
    }

    @Override
    public void setContentChangedForNoAudit() {
        view.setClickable(true);

    }

    @Override
    public void setAuditedForNoAudit() {

        view.setClickable(false);

    }

    @Override
    public void setHasNotGoodsForNoAudit() {
        view.setClickable(true);
    }

    @Override
    public void setHasGoodsForNoAudit() {
        view.setClickable(true);
    }

    @Override
    public void setNewForManual() {

        view.setClickable(true);

    }

    @Override
    public void setSavedForManual() {
        view.setClickable(false);
    }

    @Override
    public void setContentChangedForManual() {

        view.setClickable(true);

    }

    @Override
    public void setAuditedForManual() {
        view.setClickable(false);
    }


    @Override
    public void setHasNotGoodsForManual() {

        view.setClickable(true);
    }


    @Override
    public void setHasGoodsForManual() {

        view.setClickable(true);
    }


    @Override
    public View getProvideContent() {
        return view.getProvideContent();
    }
}
