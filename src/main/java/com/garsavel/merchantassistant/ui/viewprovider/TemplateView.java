/*
 * Shows an order template as a header row: the detail text holds the template name, and the
 * template id is kept only in a field for callers. The constructor builds the row with the
 * builder's title, then applies the name and divider. State callbacks lock the row once an order
 * is saved or audited, and unlock it for new or goods-less orders in Original mode.
 */
package com.garsavel.merchantassistant.ui.viewprovider;

import android.view.View;

import com.garsavel.merchantassistant.base.AppContext;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.provider.OrderHeaderViewProvider;

public class TemplateView extends OrderTitleViewAdapter {

    private String templateId;
    private AppContext<? extends BaseOrderDetailAty> appContext;

    private TemplateView(Builder builder) {
        // The builder's appContext must be set before build(), since its context is read to create
        // the row.
        super(builder.appContext.getContext(), new OrderHeaderViewProvider.Builder()
                .setTitle(builder.title)
                .build(builder.appContext.getContext()));
        // Only stored; changing the id never touches the displayed name, so the two can disagree
        // unless setTemplateId and setTemplateName are both called.
        this.templateId = builder.templateId;
        this.appContext = builder.appContext;
        setTemplateName(builder.templateName);
        setDivider(builder.divider);
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        // Registers unconditionally, unlike SupInfoView, which drops the listener when the row is
        // not clickable.
        view.setOnItemClickListener(listener);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getTemplateId() {
        return this.templateId;
    }

    /**
     * Replaces only the held context; the row created in the constructor keeps the context it was
     * built with.
     */
    public void setAppContext(AppContext<? extends BaseOrderDetailAty> appContext) {
        this.appContext = appContext;
    }

    public AppContext<? extends BaseOrderDetailAty> getAppContext() {
        return this.appContext;
    }

    public void setTemplateName(String text) {
        view.setDetail(text);
    }

    @Override
    public View getProvideContent() {
        return view.getProvideContent();
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setDivider(boolean visible) {
        view.setDivider(visible);
    }

    /**
     * Builder for {@link TemplateView}.
     */
    public static final class Builder {
        private AppContext<? extends BaseOrderDetailAty> appContext;
        private String templateName;
        private String templateId;
        /**
         * Default title, used unless title(...) is called before build().
         */
        private String title = "要货模板";
        /**
         * The divider is shown by default.
         */
        private boolean divider =true;

        private Builder() {
        }

        public Builder appContext(AppContext<? extends BaseOrderDetailAty> val) {
            appContext = val;
            return this;
        }

        public Builder templateName(String val) {
            templateName = val;
            return this;
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder templateId(String val) {
            templateId = val;
            return this;
        }

        public Builder divider(boolean visible) {
            this.divider = visible;
            return this;
        }

        public TemplateView build() {
            return new TemplateView(this);
        }

    }

    @Override
    public void setAuditedForOriginal() {
        // Saved and audited states disable the row in every mode.
        view.setClickable(false);
    }

    @Override
    public void setAuditedForNoAudit() {
        view.setClickable(false);
    }

    @Override
    public void setAuditedForManual() {
        view.setClickable(false);
    }

    @Override
    public void setSavedForOriginal() {
        view.setClickable(false);
    }

    @Override
    public void setSavedForNoAudit() {
        view.setClickable(false);
    }

    @Override
    public void setSavedForManual() {
        view.setClickable(false);
    }

    @Override
    public void setHasNotGoodsForOriginal() {
        // Only Original mode re-enables the row, here and in setNewForOriginal.
        view.setClickable(true);
    }

    @Override
    public void setNewForOriginal() {
        view.setClickable(true);
    }
}
