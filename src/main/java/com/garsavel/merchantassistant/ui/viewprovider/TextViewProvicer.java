/*
 * Wraps an order-header row built by OrderHeaderViewProvider as a single-line text field that
 * remembers its current text and can report changes to a listener. A Builder collects the title,
 * the text and the display flags, and the private constructor builds the row and applies them
 * through the same setters callers use later. setText is the only path that updates the stored
 * text, updates the row's detail and notifies the listener; setDetail alone changes only what is
 * shown. Of the order-state callbacks, only the audited ones act, and they make the row
 * unclickable.
 */
package com.garsavel.merchantassistant.ui.viewprovider;

import android.content.Context;
import android.view.View;

import com.garsavel.merchantassistant.base.provider.OrderHeaderViewProvider;
import com.garsavel.merchantassistant.base.provider.abs.IOrderHeaderView;
import com.garsavel.merchantassistant.base.state.IStateView;

public class TextViewProvicer implements IOrderHeaderView, IStateView<View> {
    private final OrderHeaderViewProvider view;
    private OnTextChangeListener onTextChangeListener;

    private String text = "";

    /**
     * Clickable, divider and arrows all default to on. Text stays null unless setText is called,
     * and that null is what reaches the row and the text field through the constructor.
     */
    public static final class Builder{
        private final Context context;
        private final String title;
        private boolean clickable = true;
        private boolean divider = true;
        private boolean arrows = true;
        private String text;

        public Builder(Context context, String title) {
            this.context = context;
            this.title = title;
        }

        public Builder setText(final String text) {

            this.text = text;
            return this;
        }

        public Builder clickable(final boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        public Builder divider(final boolean divider){
            this.divider = divider;
            return this;
        }

        public Builder arrows(final boolean arrows){
            this.arrows = arrows;
            return this;
        }

        public TextViewProvicer build() {
            return new TextViewProvicer(this);
        }
    }

    public static Builder newBuilder(final Context context, final String title){
        return new Builder(context,title);
    }

    /**
     * The text is applied before any listener can be registered, so construction never fires
     * onChange.
     */
    private TextViewProvicer(final Builder builder){
        view = new OrderHeaderViewProvider.Builder()
                .setTitle(builder.title)
                .build(builder.context);

        view.setSingleLine();
        setText(builder.text);
        this.setClickable(builder.clickable);
        this.setArrows(builder.arrows);
        this.setDivider(builder.divider);
    }

    /**
     * Returns the last value given to setText. This is null, not the initial empty string, when
     * the builder's text was never set.
     */
    public String getText() {
        return this.text;
    }

    @Override
    public void setClickable(final boolean clickable){
        view.setClickable(clickable);
    }

    /**
     * The listener is attached only if the row is clickable at the moment of this call, so
     * setClickable(true) must come first. A listener passed while the row is unclickable is
     * dropped and not kept for later.
     */
    @Override
    public void setOnItemClickListener(final View.OnClickListener listener){
        if(view.isClickable()) {
            view.setOnItemClickListener(listener);
        }
    }

    @Override
    public void setEnabled(final boolean enabled){
        view.setEnabled(enabled);
    }

    @Override
    public void setArrows(final boolean visible){
        view.setArrows(visible);
    }

    @Override
    public void setDivider(final boolean visible){
        view.setDivider(visible);
    }

    @Override
    public void setDetail(final String detail){
        view.setDetail(detail);
    }

    /**
     * Stores the text, shows it as the row's detail, then passes the same value to the listener if
     * one is set. Calling setDetail directly instead would change the display but leave getText
     * and the listener unaware.
     */
    public void setText(final String text){
        this.text = text;
        setDetail(text);
        if(null != onTextChangeListener){
            onTextChangeListener.onChange(text);
        }
    }

    public void setOnTextChangeListener(final OnTextChangeListener listener){
        onTextChangeListener = listener;
    }

    @Override
    public View getProvideContent() {
        return this.view.getProvideContent();
    }

    public interface OnTextChangeListener{
        void onChange(final String text);
    }

    @Override
    public void setNewForOriginal() {

    }

    @Override
    public void setNewForManual() {

    }

    @Override
    public void setNewForNoAudit() {

    }

    @Override
    public void setContentChangedForOriginal() {

    }

    @Override
    public void setContentChangedForManual() {

    }

    @Override
    public void setContentChangedForNoAudit() {

    }

    /**
     * Audited states lock the row by clearing clickability on the provider, so any listener
     * offered afterwards through setOnItemClickListener is ignored.
     */
    @Override
    public void setAuditedForOriginal() {
        view.setClickable(false);
    }

    @Override
    public void setAuditedForManual() {
        view.setClickable(false);
    }

    @Override
    public void setAuditedForNoAudit() {
        view.setClickable(false);
    }

    @Override
    public void setSavedForOriginal() {

    }

    @Override
    public void setSavedForManual() {

    }

    @Override
    public void setSavedForNoAudit() {

    }

    @Override
    public void setHasNotGoodsForOriginal() {

    }

    @Override
    public void setHasNotGoodsForManual() {

    }

    @Override
    public void setHasNotGoodsForNoAudit() {

    }

    @Override
    public void setHasGoodsForOriginal() {

    }

    @Override
    public void setHasGoodsForManual() {

    }

    @Override
    public void setHasGoodsForNoAudit() {

    }
}
