/*
 * Manages a share button whose listener can be swapped without touching the button's wiring. The
 * constructor installs one forwarding click handler on the button and applies the builder's
 * clickable flag. After that, setOnClickListener only replaces the stored listener that the
 * handler calls. IStateView callbacks toggle between the enabled and disabled styles, and an
 * ErpVersionType check can force the disabled style even when enabling is requested.
 */
package com.garsavel.merchantassistant.ui.viewprovider;

import android.content.Context;
import android.view.View;

import app.config.CartPrefs;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.base.AppContext;
import com.garsavel.merchantassistant.base.button.IButton;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.state.IStateView;
import com.garsavel.merchantassistant.util.ktExpand.ResourceUtilsKt;
import com.garsavel.merchantassistant.util.theme.ThemeUtil;

/**
 * 分享按钮
 */
public class ShareView implements IStateView<IButton> {
    private final IButton buttonView;

    private final Context context;
    /**
     * Read at click time, so it may be set, replaced or cleared with null at any point after
     * build().
     */
    private View.OnClickListener onClickListener;
    /**
     * Used only once, in init(); later state changes come from the IStateView callbacks.
     */
    private final boolean clickable;

    private ShareView(ShareView.Builder builder) {
        buttonView = builder.buttonView;
        // The builder's appContext must be set before build(), since it is dereferenced here.
        context = builder.appContext.getContext();
        clickable = builder.clickable;
        init();
    }

    /**
     * Registers the handler before styling; the styling step requires a non-null buttonView.
     */
    private void init() {
        if (buttonView != null) {
            buttonView.setOnClickListener(v -> invokeOnClickListener(v));
        }
        if (clickable) {
            setCanClick();
        } else {
            setCanNotClick();
        }
    }

    /**
     * With no listener set, clicks are ignored.
     */
    private void invokeOnClickListener(View view) {
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }

    public static ShareView.Builder newBuilder() {
        return new ShareView.Builder();
    }

    private void setCanClick() {
        // When the ErpVersionType check returns true, enabling is replaced by the disabled look
        // and the method returns early, so no state callback can make the button clickable.
        if(ErpVersionType.isXiaoWaSaas()){
            buttonView.setEnabled(false);
            buttonView.setBackgroundColor(context.getResources().getColor(R.color.white));
            buttonView.setTextColor(context.getResources().getColor(R.color.color_A3));
            return;
        }
        buttonView.setEnabled(true);
        // Resolves the colour through a resource id, unlike PrintView, which uses the value from
        // getCustomBackground. The CartPrefs.screenOrientation branch overwrites it with main_text_color.
        buttonView.setTextColor(context.getResources().getColor(ThemeUtil.INSTANCE.getThemeCustomResId(context, R.attr.theme_main_color)));
        if(CartPrefs.screenOrientation){
            buttonView.setBackground(R.drawable.border_gray_radius_10);
            // In this branch the final text colour is main_text_color, not white as in PrintView.
            buttonView.setTextColor(ResourceUtilsKt.getKMColor(R.color.main_text_color));
        }else{
            buttonView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    /**
     * Same disabled look as PrintView: color_A3 text with either the border drawable or a white
     * background.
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


    /**
     * Only stores the listener; the handler installed by init() reads it on each click, so no
     * re-registration is needed.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
    }

    /**
     * 已保存-非保存状态
     */
    @Override
    public void setSavedForOriginal() {

        // Saved orders can be shared in all three modes.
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
        // New orders in Original and Manual modes cannot be shared; NoAudit can.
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
        // Audited orders are shareable in every mode.
        setCanClick();
    }

    /**
     * 已审核-无审核模式
     */
    @Override
    public void setAuditedForNoAudit() {
        setCanClick();
    }

    /**
     * 已审核-仅作废
     */
    @Override
    public void setAuditedForManual() {
        setCanClick();
    }

    /**
     * Builder for {@link ShareView}.
     */
    public static final class Builder {
        private IButton buttonView;
        /**
         * Defaults to false, so sharing starts disabled unless clickable(true) is set.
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

        public ShareView build() {
            return new ShareView(this);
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
