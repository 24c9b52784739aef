/*
 * Wraps an IButton as a Provider with an enabled and a disabled style and a debounced click. The
 * constructor applies the builder's clickable flag, which defaults to false, and setClickable
 * switches styles at runtime. setOnClickListener wraps the caller's listener so that taps counted
 * as a double click within 500 ms are dropped.
 */
package com.garsavel.merchantassistant.ui.viewprovider;

import android.content.Context;
import android.view.View;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.AppContext;
import com.garsavel.merchantassistant.base.button.IButton;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.provider.abs.Provider;
import com.garsavel.merchantassistant.base.state.IState;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.theme.ThemeUtil;

public class ButtonView implements Provider<IButton>, IState {

    private final IButton buttonView;
    private Context context;


    private ButtonView(Builder builder) {
        this.buttonView = builder.buttonView;
        if (builder.appContext != null) {
            context = builder.appContext.getContext();
        }
        if (builder.clickable) {
            setCanClick();
        } else {
            setCanNotClick();
        }
    }


    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public IButton getProvideContent() {
        return buttonView;
    }


    /**
     * Only this style sets the background, to a ripple drawable.
     */
    public void setCanClick() {
        buttonView.setEnabled(true);
        buttonView.setTextColor((int) ThemeUtil.INSTANCE.getCustomBackground(context, R.attr.theme_main_color));
        buttonView.setBackground(R.drawable.bg_ripple);
    }

    /**
     * The background is left as it is, so a button disabled after being enabled keeps the ripple
     * from setCanClick.
     */
    public void setCanNotClick() {
        buttonView.setEnabled(false);
        buttonView.setTextColor(context.getResources().getColor(R.color.color_A3));
    }

    /**
     * The next setCanClick replaces this background with the ripple again.
     */
    public void setBackground(int resId){
        buttonView.setBackground(resId);
    }

    /**
     * Each call replaces the button's handler; the double-click guard and the null check run at
     * tap time.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        if (buttonView != null) {
            buttonView.setOnClickListener(v -> performClick(onClickListener, v));
        }
    }

    /**
     * Static and stateless: the 500 ms check relies on ButtonUtils, then the listener, if any,
     * gets the tapped view.
     */
    private static void performClick(View.OnClickListener onClickListener, View v) {
        if (ButtonUtils.isFastDoubleClick(500)) {
            return;
        }
        if (onClickListener != null) {
            onClickListener.onClick(v);
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        if (clickable) {
            setCanClick();
        } else {
            setCanNotClick();
        }
    }

    public static final class Builder {

        private IButton buttonView;
        private AppContext<? extends BaseOrderDetailAty> appContext;
        private boolean clickable;// 是否可点击


        private Builder() {
        }

        public Builder buttonView(IButton buttonView) {
            this.buttonView = buttonView;
            return this;
        }


        public ButtonView build() {
            return new ButtonView(this);
        }

        public Builder clickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        public Builder appContext(AppContext<? extends BaseOrderDetailAty> appContext) {
            this.appContext = appContext;
            return this;
        }
    }

}
