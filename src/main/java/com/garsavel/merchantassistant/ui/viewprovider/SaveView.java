/*
 * Controls a save button whose availability follows the order-detail lifecycle and an in-progress
 * save flag. State callbacks from IStateView and setClickable from IState all route to setCanClick
 * or setCanNotClick. setSaving sets the flag that makes setCanClick a no-op until the save
 * finishes. Clicks are debounced first; orders created as NoAuditNew also need the save grant for
 * the order kind before the caller's listener runs.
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
import com.garsavel.merchantassistant.base.state.IState;
import com.garsavel.merchantassistant.base.state.IStateView;
import com.garsavel.merchantassistant.ui.helper.OperatorGrantHelper;
import com.garsavel.merchantassistant.util.ButtonUtils;
import com.garsavel.merchantassistant.util.theme.ThemeUtil;

/**
 * 保存按钮
 */
public class SaveView implements IStateView<IButton> , IState {

    private final IButton buttonView;
    private final AppContext<? extends BaseOrderDetailAty> appContext;
    private final OrderKind orderKind;
    private final Context context;
    /**
     * While true, setCanClick does nothing, so any state callback that would re-enable the button
     * mid-save is ignored; only setSaving(false) clears it.
     */
    private boolean saving;

    private SaveView(Builder builder) {
        buttonView = builder.buttonView;
        appContext = builder.appContext;
        // Reads through the builder's appContext, which must be set before build() or the
        // constructor throws NullPointerException.
        orderKind = builder.appContext.getContext().getOrderKind();
        context = builder.appContext.getContext();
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
     * Reports the button's current enabled flag, which reflects the last setCanClick or
     * setCanNotClick that took effect.
     */
    public Boolean getSaveViewStatus() {
        return buttonView.isEnabled();
    }

    /**
     * Public, unlike PrintView's, so callers and setClickable can request the enabled look
     * directly; the saving guard still applies to them.
     */
    public void setCanClick() {
        //未在保存状态就可以点击
        if (!saving) {
            buttonView.setEnabled(true);
            // Overwritten with white in the CartPrefs.screenOrientation branch below; keep this order.
            buttonView.setTextColor((int)ThemeUtil.INSTANCE.getCustomBackground(context, R.attr.theme_main_color));
            if(CartPrefs.screenOrientation){
                buttonView.setBackground(R.drawable.selector_btn_8);
                buttonView.setTextColor(Color.WHITE);
            }else{
                buttonView.setBackground(R.drawable.bg_ripple);
            }

        }
    }

    /**
     * Ignores saving, so disabling always takes effect. In the CartPrefs.screenOrientation branch
     * the color_A3 text is overwritten with white on a solid gray drawable; otherwise both looks
     * share bg_ripple and differ only in enabled flag and text colour.
     */
    public void setCanNotClick() {
        buttonView.setEnabled(false);
        buttonView.setTextColor(context.getResources().getColor(R.color.color_A3));
        if(CartPrefs.screenOrientation){
            buttonView.setTextColor(Color.WHITE);
            buttonView.setBackground(R.drawable.solid_gray_radius_10);
        }else{
            buttonView.setBackground(R.drawable.bg_ripple);
        }

    }

    /**
     * Example: setSaving(true) sets saving and disables the button, and a following
     * setContentChangedForOriginal hits the guard and changes nothing. setSaving(false) clears the
     * flag first, so the setCanClick that follows does enable the button.
     */
    public void setSaving(boolean isSaving) {
        this.saving = isSaving;
        if (isSaving) {
            setCanNotClick();
        } else {
            setCanClick();
        }
    }

    public void setOnClickListener(View.OnClickListener listener) {
        if (buttonView != null)
            buttonView.setOnClickListener(v -> clickFromSetOnClickListener(listener, v));
    }

    private void clickFromSetOnClickListener(View.OnClickListener listener,View v){
        // The repeat-click check with argument 500 comes first and returns early, so neither the
        // grant nor the listener is consulted for a rejected click.
        if (ButtonUtils.isFastDoubleClick(500)) {
            return;
        }
        // Only NoAuditNew orders need the save grant; for any other creation source, a non-null
        // listener is called after the debounce alone.
        if (CreateFrom.NoAuditNew == appContext.getContext().getCreateFrom()) {//新建特殊处理
            if (OperatorGrantHelper.checkSaveGrant(orderKind) && listener != null) {
                listener.onClick(v);
            }
        } else if (listener != null) {
            listener.onClick(v);
        }

    }

    /**
     * 已保存-非保存状态
     */
    @Override
    public void setSavedForOriginal() {
        // A saved order with no pending edits has nothing to save, so the button is disabled in
        // all three modes.
        setCanNotClick();
    }

    /**
     * 已保存-非保存状态
     */
    @Override
    public void setSavedForNoAudit() {
        setCanNotClick();
    }

    /**
     * 已保存-非保存状态
     */
    @Override
    public void setSavedForManual() {
        setCanNotClick();
    }

    /**
     * 已保存-保存状态
     */
    @Override
    public void setContentChangedForOriginal() {
        // Edits to a saved order re-enable saving, subject to the saving guard.
        setCanClick();
    }

    /**
     * 已保存-保存状态
     */
    @Override
    public void setContentChangedForNoAudit() {
        setCanClick();
    }

    /**
     * 已保存-保存状态
     */
    @Override
    public void setContentChangedForManual() {
        setCanClick();
    }

    /**
     * 新建-内容不含商品
     */
    @Override
    public void setHasNotGoodsForOriginal() {
        // A new order without goods cannot be saved; adding goods enables the button in the
        // callbacks below.
        setCanNotClick();
    }

    /**
     * 新建-内容不含商品
     */
    @Override
    public void setHasNotGoodsForNoAudit() {
        setCanNotClick();
    }

    /**
     * 新建-内容不含商品
     */
    @Override
    public void setHasNotGoodsForManual() {
        setCanNotClick();
    }

    /**
     * 新建-内容含商品
     */
    @Override
    public void setHasGoodsForOriginal() {
        setCanClick();
    }

    /**
     * 新建-内容含商品
     */
    @Override
    public void setHasGoodsForNoAudit() {
        setCanClick();
    }

    /**
     * 新建-内容含商品
     */
    @Override
    public void setHasGoodsForManual() {
        setCanClick();
    }

    /**
     * 新建
     */
    @Override
    public void setNewForOriginal() {
        // Among the new-order states only Original enables saving; NoAudit and Manual start
        // disabled.
        setCanClick();
    }

    /**
     * 新建
     */
    @Override
    public void setNewForNoAudit() {
        setCanNotClick();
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
        // Audited orders stay unsavable in every mode.
        setCanNotClick();
    }

    /**
     * 已审核-无审核模式
     */
    @Override
    public void setAuditedForNoAudit() {
        setCanNotClick();
    }

    /**
     * 已审核-仅作废
     */
    @Override
    public void setAuditedForManual() {
        setCanNotClick();
    }

    /**
     * Builder for {@link SaveView}.
     */
    public static final class Builder {
        private IButton buttonView;
        /**
         * Defaults to false, so a built SaveView starts disabled unless clickable(true) is set.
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

        public SaveView build() {
            return new SaveView(this);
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

    /**
     * 同步 clickable 到Button
     *
     * @param clickable 是否可点击
     */
    @Override
    public void setClickable(boolean clickable) {
        // Uses the same routing as the state callbacks, so setClickable(true) is ignored while a
        // save is in progress.
        if (clickable) {
            setCanClick();
        } else {
            setCanNotClick();
        }
    }
}
