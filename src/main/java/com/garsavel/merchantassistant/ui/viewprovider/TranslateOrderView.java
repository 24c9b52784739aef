/*
 * Builds one button for the order-detail screen and switches it between an enabled look and a
 * disabled look as the order's state changes. The Builder supplies the AppContext whose context is
 * used for colours and theme attributes. The constructor creates the button straight away, so
 * getProvideContent returns it from the start. Clicks pass through CustomClickListener, guardClick
 * and handleClick, which drop fast repeats before they reach the caller's listener. Only the
 * audited-state callbacks enable the button; every other state callback disables it.
 */
package com.garsavel.merchantassistant.ui.viewprovider;

import android.content.Context;
import android.view.View;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.AppContext;
import com.garsavel.merchantassistant.base.button.Button;
import com.garsavel.merchantassistant.base.button.IButton;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.state.IStateView;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.theme.ThemeUtil;

public class TranslateOrderView implements IStateView<IButton> {
    private final Context context;
    private IButton buttonView;

    /**
     * The constructor is private, so instances come from newBuilder(). appContext must be set
     * before build, because the view's constructor reads its context at once.
     */
    public static final class Builder{

        private AppContext<? extends BaseOrderDetailAty> appContext;

        private Builder(){}

        public Builder appContext(final AppContext<? extends BaseOrderDetailAty> appContext){
            this.appContext = appContext;
            return this;
        }

        public TranslateOrderView build(){
            return new TranslateOrderView(this);
        }

    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private TranslateOrderView(final Builder builder) {
        // The cast requires the AppContext to yield an Android Context; all later resource lookups
        // go through it.
        this.context = (Context) builder.appContext.getContext();
        createTranslateOrderButton();
    }

    /**
     * Creates the button only on the first call and returns the same instance afterwards. Because
     * the constructor already calls it, every later call acts as a plain getter. The starting
     * colours match the setCanClick look.
     */
    public IButton createTranslateOrderButton() {
        if (buttonView == null) {
            buttonView = Button.newBuilder(context)
                    .text("\u8f6c\u8ba2\u5355")
                    .backgroundColor(context.getResources().getColor(R.color.white))
                    .textColor(context.getResources().getColor(ThemeUtil.INSTANCE.getThemeCustomResId(context, R.attr.theme_main_color)))
                    .build();
        }
        return buttonView;
    }

    @Override
    public IButton getProvideContent() {
        return buttonView;
    }

    /**
     * Wraps the listener so every click goes through the fast-double-click check. The call does
     * nothing if the button has not been created.
     */
    public void setOnClickListener(final View.OnClickListener listener) {
        if (buttonView != null) buttonView.setOnClickListener(new CustomClickListener(listener));
    }

    /**
     * Static, so the static nested CustomClickListener can call it without holding a
     * TranslateOrderView instance.
     */
    private static void guardClick(final View.OnClickListener listener, final View view) {
        handleClick(listener,view);
    }

    // Ignores clicks that follow the previous one within 500 ms
    private static void handleClick(final View.OnClickListener listener, final View view){
        if (!ButtonUtils.isFastDoubleClick(500L) && null != listener) {
            listener.onClick(view);
        }
    }

    /**
     * Holds only the caller's listener. A null listener is tolerated because handleClick checks it
     * on each click.
     */
    private static class CustomClickListener implements View.OnClickListener {

        View.OnClickListener listener;

        public CustomClickListener(final View.OnClickListener listener) {

            this.listener = listener;
        }

        @Override
        public void onClick(final View v) {
            TranslateOrderView.guardClick(listener, v);
        }
    }

    /**
     * The enabled look is a white background with the theme's main colour for the text, the same
     * as the button's starting colours.
     */
    public void setCanClick() {
        buttonView.setEnabled(true);
        buttonView.setBackgroundColor(context.getResources().getColor(R.color.white));
        buttonView.setTextColor(context.getResources().getColor(ThemeUtil.INSTANCE.getThemeCustomResId(context, R.attr.theme_main_color)));
    }

    /**
     * The disabled look keeps the white background and switches the text to color_A3. Only the
     * text colour and the enabled flag mark the change.
     */
    public void setCanNotClick() {
        buttonView.setEnabled(false);
        buttonView.setBackgroundColor(context.getResources().getColor(R.color.white));
        buttonView.setTextColor(context.getResources().getColor(R.color.color_A3));
    }


    /**
     * New orders disable the button, as do the content-changed, saved and has-goods or no-goods
     * states below.
     */
    @Override
    public void setNewForOriginal() {
        setCanNotClick();
    }

    @Override
    public void setNewForManual() {
        setCanNotClick();
    }

    @Override
    public void setNewForNoAudit() {
        setCanNotClick();
    }

    @Override
    public void setContentChangedForOriginal() {
        setCanNotClick();
    }

    @Override
    public void setContentChangedForManual() {
        setCanNotClick();
    }

    @Override
    public void setContentChangedForNoAudit() {
        setCanNotClick();
    }

    /**
     * The audited states are the only ones that enable the button.
     */
    @Override
    public void setAuditedForOriginal() {
        setCanClick();
    }

    @Override
    public void setAuditedForManual() {
        setCanClick();
    }

    @Override
    public void setAuditedForNoAudit() {
        setCanClick();
    }

    @Override
    public void setSavedForOriginal() {
        setCanNotClick();
    }

    @Override
    public void setSavedForManual() {
        setCanNotClick();
    }

    @Override
    public void setSavedForNoAudit() {
        setCanNotClick();
    }

    @Override
    public void setHasNotGoodsForOriginal() {
        setCanNotClick();
    }

    @Override
    public void setHasNotGoodsForManual() {
        setCanNotClick();
    }

    @Override
    public void setHasNotGoodsForNoAudit() {
        setCanNotClick();
    }

    @Override
    public void setHasGoodsForOriginal() {
        setCanNotClick();
    }

    @Override
    public void setHasGoodsForManual() {
        setCanNotClick();
    }

    @Override
    public void setHasGoodsForNoAudit() {
        setCanNotClick();
    }
}
