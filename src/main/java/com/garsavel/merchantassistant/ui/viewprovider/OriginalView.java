/*
 * Shows an order header row with a title, a detail text and an optional divider, and makes it
 * react to clicks according to order state. The Builder gathers the title, the detail, the context
 * holder and the divider flag, with defaults for the title and the divider. The constructor builds
 * the OrderHeaderViewProvider from these values and then pushes the detail and divider into it.
 * The state callbacks inherited from OrderTitleViewAdapter decide clickability, with one change
 * for new orders in Original mode.
 */
package com.garsavel.merchantassistant.ui.viewprovider;

import android.view.View;

import com.garsavel.merchantassistant.base.AppContext;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.provider.OrderHeaderViewProvider;

/**
 * 单号，原单单号。
 */
public class OriginalView extends OrderTitleViewAdapter {

    private String detail;
    /**
     * Kept so callers can reach the order-detail screen through getAppContext. Replacing it with
     * setAppContext does not change the context the header was built with.
     */
    private AppContext<? extends BaseOrderDetailAty> appContext;

    public static Builder newBuilder() {
        return new Builder();
    }

    private OriginalView(Builder builder) {
        // builder.appContext must be set before build. Its getContext supplies the context for
        // both the superclass and the header, so a missing appContext throws a
        // NullPointerException here.
        super(builder.appContext.getContext(),
                new OrderHeaderViewProvider
                        .Builder()
                        .setTitle(builder.title)
                        .build(builder.appContext.getContext())
        );

        this.detail = builder.detail;
        appContext = builder.appContext;
        // Routed through setDetail so the cached field and the header text are set by the same
        // path from the start.
        setDetail(builder.detail);
        //默认值有分割线，待用户设置。
        setDivider(builder.divider);
    }

    public AppContext<? extends BaseOrderDetailAty> getAppContext() {
        return appContext;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Keeps the cached field in step with the header. getDetail returns this field, not text read
     * back from the view.
     */
    public void setDetail(String detail) {
        this.detail = detail;
        view.setDetail(detail);
    }

    public void setDivider(boolean divider) {
        view.setDivider(divider);
    }


    /**
     * The only state where this class departs from the base: a new order in Original mode makes
     * the header clickable. The Saved and Audited overrides below keep the base's disabled result
     * in all three modes.
     */
    @Override
    public void setNewForOriginal() {
        view.setClickable(true);
    }

    @Override
    public void setAuditedForOriginal() {
        view.setClickable(false);
    }

    @Override
    public void setSavedForOriginal() {
        view.setClickable(false);
    }

    @Override
    public void setAuditedForNoAudit() {
        view.setClickable(false);
    }

    @Override
    public void setSavedForNoAudit() {
        view.setClickable(false);
    }

    @Override
    public void setAuditedForManual() {
        view.setClickable(false);
    }

    @Override
    public void setSavedForManual() {
        view.setClickable(false);
    }


    public void setAppContext(AppContext<? extends BaseOrderDetailAty> appContext) {
        this.appContext = appContext;
    }

    public static final class Builder {
        private String title;
        private String detail;
        private AppContext<? extends BaseOrderDetailAty> appContext;
        /**
         * The constructor sets this primitive to true, and build uses that value unless
         * divider(false) is called.
         */
        private boolean divider;

        private Builder() {
            this.title = "原单";//默认值，可由用户设置。
            this.divider = true;//默认值，可由用户设置。
        }


        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder detail(String detail) {
            this.detail = detail;
            return this;
        }

        public Builder appContext(AppContext<? extends BaseOrderDetailAty> appContext) {
            this.appContext = appContext;
            return this;
        }

        public Builder divider(boolean divider) {
            this.divider = divider;
            return this;
        }

        public OriginalView build() {
            return new OriginalView(this);
        }
    }

    /**
     * Registers the listener on the header. Clickability itself is toggled separately by the state
     * callbacks.
     */
    public void setOnItemClickListener(View.OnClickListener listener) {
        view.setOnItemClickListener(listener);
    }


}
