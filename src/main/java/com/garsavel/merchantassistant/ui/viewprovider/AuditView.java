/*
 * Drives the audit button on an order-detail screen, which sits on the order-kind of the host
 * activity. The constructor applies the initial style from the builder's clickable flag, which
 * defaults to false. A tap set through setOnClickListener passes through checkAuditAndClick and
 * then showAuditPrompt, and only the dialog's OK runs the caller's listener. The button is enabled
 * only in the New-NoAudit state and the three Saved states, and disabled in all other states. The
 * look of both styles also depends on CartPrefs.screenOrientation.
 */
package com.garsavel.merchantassistant.ui.viewprovider;

import android.content.Context;
import android.view.View;

import app.config.CartPrefs;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.AppContext;
import com.garsavel.merchantassistant.base.button.IButton;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.state.IState;
import com.garsavel.merchantassistant.base.state.IStateView;
import com.garsavel.merchantassistant.ui.dialog.PromptDialog;
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;
import com.garsavel.merchantassistant.util.theme.ThemeUtil;

public class AuditView implements IStateView<IButton>, IState {

    private final IButton buttonView;
    private final AppContext<? extends BaseOrderDetailAty> appContext;
    private final Context context;
    private final OrderKind orderKind;

    private AuditView(Builder builder) {
        buttonView = builder.buttonView;
        appContext = builder.appContext;
        // The AppContext's context is cast to BaseOrderDetailAty to read the order kind, so it
        // must be that activity, and appContext must be set before build().
        orderKind = ((BaseOrderDetailAty) builder.appContext.getContext()).getOrderKind();
        this.context = builder.appContext.getContext();
        // The builder's clickable starts false, so a view built without clickable(true) starts
        // disabled.
        if (builder.clickable) {
            setCanClick();
        } else {
            setCanNotClick();
        }
    }

    @Override
    public IButton getProvideContent() {
        return buttonView;
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    private void setCanClick() {
        buttonView.setEnabled(true);
        // This theme color is kept only in the else branch; when screenOrientation is true it is
        // overwritten with main_text_color and a bordered drawable.
        buttonView.setTextColor((int) ThemeUtil.INSTANCE.getCustomBackground(context, R.attr.theme_main_color));
        if (CartPrefs.screenOrientation) {
            buttonView.setBackground(R.drawable.border_gray_radius_10);
            buttonView.setTextColor(ResourceUtilsKt.getKMColor(R.color.main_text_color));
        } else {
            buttonView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    private void setCanNotClick() {
        buttonView.setEnabled(false);
        buttonView.setTextColor(context.getResources().getColor(R.color.color_A3));
        if (CartPrefs.screenOrientation) {
            buttonView.setBackground(R.drawable.border_gray_radius_10);
        } else {
            buttonView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }


    /**
     * The caller's listener is wrapped twice: a tap first runs checkAuditAndClick with the prompt
     * as its target, and only btnOk then calls the caller's listener with the tapped view. Calling
     * setOnClickListener2 directly skips the prompt.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        setOnClickListener2(v -> {
            showAuditPrompt(onClickListener, v);

        });
    }

    private void checkAuditAndClick(View.OnClickListener onClickListener, View v) {

        // Taps that ButtonUtils counts as a double click within 500 ms stop here, before the grant
        // check and before any dialog.
        if (ButtonUtils.isFastDoubleClick(500)) {
            return;
        }
        //是否有审核功能
        if (!OperatorGrantHelper.checkAuditGrant(orderKind)) {
            return;
        }

        if (onClickListener != null) {
            onClickListener.onClick(v);
        }

    }

    /**
     * Each call replaces the button's click handler, so only the last listener given here or
     * through setOnClickListener stays active.
     */
    public void setOnClickListener2(View.OnClickListener onClickListener) {
        if (buttonView != null) {
            buttonView.setOnClickListener(v -> {
                checkAuditAndClick(onClickListener, v);
            });
        }
    }

    private void showAuditPrompt(View.OnClickListener onClickListener, View v) {

        // Only the OK callback is wired, so choosing the other button runs nothing here.
        PromptDialog promptDialog = new PromptDialog(appContext.getContext(), "是否要审核单据？");
        promptDialog.setBtn("否", "是")
                .setCallBack(new PromptDialog.OkCallBack() {
                    @Override
                    public void btnOk() {
                        if (onClickListener != null) {
                            onClickListener.onClick(v);
                        }
                    }
                }).show();
    }

    /**
     * Same choice as the builder's clickable flag, applied again at runtime.
     */
    @Override
    public void setClickable(boolean clickable) {
        if (clickable) {
            setCanClick();
        } else {
            setCanNotClick();
        }
    }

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


        public AuditView build() {
            return new AuditView(this);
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

    /**
     * Every Audited state disables the button, whatever the audit mode.
     */
    @Override
    public void setAuditedForOriginal() {
        setCanNotClick();
    }

    @Override
    public void setAuditedForManual() {
        setCanNotClick();
    }

    @Override
    public void setAuditedForNoAudit() {
        setCanNotClick();
    }

    /**
     * Every HasGoods, HasNotGoods and ContentChanged state below also disables it.
     */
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
}
