/*
 * Drives the enabled state and colours of an order-detail print button wrapped in an IButton. A
 * Builder supplies the button, the app context and an initial clickable flag, and the constructor
 * applies that flag. After that, the IStateView callbacks switch the button between its clickable
 * and unclickable looks. Two listener setters wrap the caller's handler in gates: one always
 * requires the print grant for the current order kind, the other only for orders created as
 * NoAuditNew. Both drop clicks that ButtonUtils reports as too fast.
 */
package com.garsavel.merchantassistant.ui.viewprovider;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import app.config.CartPrefs;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.AppContext;
import com.garsavel.merchantassistant.base.button.IButton;
import com.garsavel.merchantassistant.base.create.CreateFrom;
import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.state.IStateView;
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.theme.ThemeUtil;

/**
 * 打印按钮
 */
public class PrintView implements IStateView<IButton> {

    private final IButton buttonView;
    /**
     * Kept so the creation source can be read at click time, since getCreateFrom() is queried on
     * every click rather than cached.
     */
    private final AppContext<? extends BaseOrderDetailAty> appContext;
    private final OrderKind orderKind;
    private final Context context;

    private PrintView(Builder builder) {
        buttonView = builder.buttonView;
        appContext = builder.appContext;
        // appContext.getContext() supplies both the order kind and the Android Context, so the
        // builder's appContext must be set before build() or this line throws
        // NullPointerException.
        orderKind = builder.appContext.getContext().getOrderKind();
        context = builder.appContext.getContext();
        // Runs after every field is assigned because setCanClick and setCanNotClick read
        // buttonView and context, so buttonView must be non-null here.
        if (builder.clickable) {
            setCanClick();
        } else {
            setCanNotClick();
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Enabled look: main-theme text on a white background normally, or white text over the
     * border_gray_radius_10 drawable when CartPrefs.screenOrientation is true.
     */
    private void setCanClick() {
        buttonView.setEnabled(true);
        // The theme main colour is applied first because the CartPrefs.screenOrientation branch below overwrites it
        // with white, so these two lines must stay in this order.
        buttonView.setTextColor((int)ThemeUtil.INSTANCE.getCustomBackground(context, R.attr.theme_main_color));
        if(CartPrefs.screenOrientation){
            buttonView.setBackground(R.drawable.border_gray_radius_10);
            buttonView.setTextColor(Color.WHITE);
        }else{
            buttonView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    /**
     * Disabled look: color_A3 text in both branches, with the same backgrounds as the enabled
     * look, so the two looks differ only in the enabled flag and text colour.
     */
    private void setCanNotClick() {
        buttonView.setEnabled(false);
        buttonView.setTextColor(context.getResources().getColor(R.color.color_A3));
        if(CartPrefs.screenOrientation){
            buttonView.setBackground(R.drawable.border_gray_radius_10);
        }else{
            buttonView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    public void setClickListener(View.OnClickListener listener) {
        if (buttonView != null)
            buttonView.setOnClickListener(v -> clickFromSetClickListener(listener, v));
    }

    private void clickFromSetClickListener(View.OnClickListener listener, View v) {
        // A click passes only with the print grant, a non-null listener and a false
        // isLongFastClick(); because && short-circuits, the fast-click check runs only once the
        // grant and listener checks pass.
        if (OperatorGrantHelper.checkPrintGrant(orderKind) && listener != null && !ButtonUtils.isLongFastClick()) {
            listener.onClick(v);
        }
    }

    /**
     * Set on clickListener.
     * 新建时特殊处理
     *
     * @param listener the listener
     */
    public void setOnClickListener(View.OnClickListener listener) {
        if (buttonView != null) {
            buttonView.setOnClickListener(v -> clickFromSetOnClickListener(listener, v));
        }
    }

    private void clickFromSetOnClickListener(View.OnClickListener listener, View v) {
        // For NoAuditNew orders this path gates on the print grant exactly like setClickListener;
        // any other creation source skips the grant check and only filters fast repeat clicks.
        if (CreateFrom.NoAuditNew == appContext.getContext().getCreateFrom()) {//新建特殊处理
            if (OperatorGrantHelper.checkPrintGrant(orderKind) && listener != null && !ButtonUtils.isLongFastClick()) {
                listener.onClick(v);
            }
        } else if (listener != null && !ButtonUtils.isLongFastClick()) {//只防止重复点击
            listener.onClick(v);
        }
    }

    /**
     * 已保存-非保存状态
     */
    @Override
    public void setSavedForOriginal() {
        // Printing becomes available in all three saved states.
        setCanClick();
    }

    /**
     * 已保存-非保存状态
     */
    @Override
    public void setSavedForNoAudit() {
        setCanClick();
    }

    /**
     * 已保存-非保存状态
     */
    @Override
    public void setSavedForManual() {
        setCanClick();
    }

    /**
     * 已保存-保存状态
     */
    @Override
    public void setContentChangedForOriginal() {
        //不处理
    }

    /**
     * 已保存-保存状态
     */
    @Override
    public void setContentChangedForNoAudit() {
        //不处理
    }

    /**
     * 已保存-保存状态
     */
    @Override
    public void setContentChangedForManual() {
        //不处理
    }

    /**
     * 新建-内容不含商品
     */
    @Override
    public void setHasNotGoodsForOriginal() {
        //不处理
    }

    /**
     * 新建-内容不含商品
     */
    @Override
    public void setHasNotGoodsForNoAudit() {
        //不处理
    }

    /**
     * 新建-内容不含商品
     */
    @Override
    public void setHasNotGoodsForManual() {
        //不处理
    }

    /**
     * 新建-内容含商品
     */
    @Override
    public void setHasGoodsForOriginal() {
        //不处理
    }

    /**
     * 新建-内容含商品
     */
    @Override
    public void setHasGoodsForNoAudit() {
        //不处理
    }

    /**
     * 新建-内容含商品
     */
    @Override
    public void setHasGoodsForManual() {
        //不处理
    }

    /**
     * 新建
     */
    @Override
    public void setNewForOriginal() {
        // A new order in Original or Manual mode starts unprintable; only setNewForNoAudit enables
        // it.
        setCanNotClick();
    }

    /**
     * 新建
     */
    @Override
    public void setNewForNoAudit() {
        setCanClick();
    }

    /**
     * 新建
     */
    @Override
    public void setNewForManual() {
        setCanNotClick();
    }

    /**
     * 已审核-原行为模式
     */
    @Override
    public void setAuditedForOriginal() {
    }

    /**
     * 已审核-无审核模式
     */
    @Override
    public void setAuditedForNoAudit() {
    }

    /**
     * 已审核-仅作废
     */
    @Override
    public void setAuditedForManual() {
    }

    /**
     * Builder for {@link PrintView}.
     */
    public static final class Builder {
        private IButton buttonView;
        /**
         * Defaults to false, so a built PrintView starts disabled unless clickable(true) is
         * called.
         */
        private boolean clickable;
        private AppContext<? extends BaseOrderDetailAty> appContext;

        private Builder() {
        }

        /**
         * **
         * 订单类型上下文，必填
         *
         * @param val the val
         * @return the builder
         */
        public Builder appContext(AppContext<? extends BaseOrderDetailAty> val) {
            appContext = val;
            return this;
        }

        /**
         * Button view builder.
         *
         * @param val the view
         * @return the builder
         */
        public Builder buttonView(IButton val) {
            buttonView = val;
            return this;
        }

        /**
         * 是否可点击，默认false，可选
         *
         * @param val the val
         * @return the builder
         */
        public Builder clickable(boolean val) {
            clickable = val;
            return this;
        }

        /**
         * Does no validation; a missing appContext surfaces as an exception from the constructor.
         */
        public PrintView build() {
            return new PrintView(this);
        }
    }

    /**
     * Gets provide content.
     *
     * @return the provide content
     */
    @Override
    public IButton getProvideContent() {
        return this.buttonView;
    }
}
