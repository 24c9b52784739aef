/*
 * Wraps an IButton and switches it between an enabled and a disabled look as the order-detail
 * screen reports its state through the IStateView callbacks. The Builder collects the button and
 * an AppContext, and the constructor installs one inner click handler at build time. That handler
 * forwards to whatever listener setOnClickListener stored last, so the listener can be set or
 * replaced after build(). Each state callback calls one of two private style methods. Both keep a
 * white background and differ only in the enabled flag and the text color.
 */
package com.garsavel.merchantassistant.ui.viewprovider;

import android.content.Context;
import android.view.View;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.AppContext;
import com.garsavel.merchantassistant.base.button.IButton;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.state.IStateView;
import com.garsavel.merchantassistant.util.theme.ThemeUtil;

public class AdjustPriceView implements IStateView<IButton> {

    private final IButton buttonView;
    private final Context context;
    /**
     * Read when the button is tapped, not in init(), so it may be set after construction; taps
     * before any listener is set do nothing.
     */
    private View.OnClickListener onClickListener;

    private AdjustPriceView(Builder builder) {
        buttonView = builder.buttonView;
        // build() dereferences the builder's appContext here, so appContext(...) must be called
        // before build().
        context = builder.appContext.getContext();
        init();
    }

    @Override
    public IButton getProvideContent() {
        return buttonView;
    }

    private void init() {
        // A null button only skips the listener; the style methods below use buttonView without
        // this check.
        if (buttonView != null) {
            buttonView.setOnClickListener(v -> onButtonClick(v));
        }
    }

    private void onButtonClick(View v) {
        if (onClickListener != null) {
            onClickListener.onClick(v);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private IButton buttonView;
        private AppContext<? extends BaseOrderDetailAty> appContext;

        private Builder() {
        }

        public Builder buttonView(IButton buttonView) {
            this.buttonView = buttonView;
            return this;
        }

        public Builder appContext(AppContext<? extends BaseOrderDetailAty> appContext) {
            this.appContext = appContext;
            return this;
        }

        public AdjustPriceView build() {
            return new AdjustPriceView(this);
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * The theme's main color is resolved through ThemeUtil as a color resource id and then through
     * getColor.
     */
    private void setCanClick() {
        buttonView.setEnabled(true);
        buttonView.setBackgroundColor(context.getResources().getColor(R.color.white));
        buttonView.setTextColor(context.getResources().getColor(ThemeUtil.INSTANCE.getThemeCustomResId(context, R.attr.theme_main_color)));
    }

    private void setCanNotClick() {
        buttonView.setEnabled(false);
        buttonView.setBackgroundColor(context.getResources().getColor(R.color.white));
        buttonView.setTextColor(context.getResources().getColor(R.color.color_A3));
    }


    /**
     * Disabled for both New Original and New Manual, for HasGoods Original and for every
     * HasNotGoods state; every other state enables the button.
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
        setCanClick();
    }

    @Override
    public void setSavedForOriginal() {
        setCanClick();
    }

    @Override
    public void setSavedForManual() {
        setCanClick();
    }

    @Override
    public void setSavedForNoAudit() {
        setCanClick();
    }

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
    public void setHasGoodsForOriginal() {
        setCanNotClick();
    }

    @Override
    public void setHasGoodsForManual() {
        setCanClick();
    }

    @Override
    public void setHasGoodsForNoAudit() {
        setCanClick();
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
    public void setContentChangedForOriginal() {
        setCanClick();
    }

    @Override
    public void setContentChangedForManual() {
        setCanClick();
    }

    @Override
    public void setContentChangedForNoAudit() {
        setCanClick();
    }
}
