/*
 * Shows a selected price type as the detail of an order-header row that is passed to the
 * OrderTitleViewAdapter superclass. The Builder supplies the title, an initial detail string and
 * the clickable and arrows flags. It has no divider option, so the constructor leaves the divider
 * as the row provides it. Selecting a GoodsPriceType through setNowSelectTypeBean stores it and
 * replaces the detail with its name, while getDetail reads the text back from the row.
 */
package com.garsavel.merchantassistant.ui.viewprovider;

import android.content.Context;
import android.view.View;

import com.garsavel.merchantassistant.base.provider.OrderHeaderViewProvider;
import com.garsavel.merchantassistant.base.provider.abs.IOrderHeaderView;
import com.garsavel.merchantassistant.net.request.GoodsPriceType;

public class TypeView extends OrderTitleViewAdapter implements IOrderHeaderView {
    /**
     * Stays null after construction, even when the builder's type text is shown, until
     * setNowSelectTypeBean is called.
     */
    private GoodsPriceType nowSelectTypeBean;

    public TypeView(Builder builder) {
        super(builder.context, new OrderHeaderViewProvider.Builder()
                .setTitle(builder.title)
                .build(builder.context));
        this.setClickable(builder.clickable);
        this.setArrows(builder.arrows);
        this.setDetail(builder.type);
    }

    public String getDetail() {
        return view.getDetail();
    }

    public GoodsPriceType getNowSelectTypeBean() {
        return nowSelectTypeBean;
    }

    @Override
    public void setClickable(final boolean clickable) {
        view.setClickable(clickable);
    }

    /**
     * The listener is attached only while the row is clickable. Call setClickable(true) first, or
     * the listener is dropped.
     */
    @Override
    public void setOnItemClickListener(final View.OnClickListener listener) {
        if (view.isClickable())
            view.setOnItemClickListener(listener);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        view.setEnabled(enabled);
    }

    @Override
    public void setArrows(final boolean visible) {
        view.setArrows(visible);
    }

    @Override
    public void setDivider(final boolean visible) {
        view.setDivider(visible);
    }

    @Override
    public void setDetail(final String detail) {
        view.setDetail(detail);
    }

    /**
     * A null selection sets the detail to an empty string rather than null, so the row shows no
     * text. Calling setDetail directly would leave this stored selection out of step with what the
     * row shows.
     */
    public void setNowSelectTypeBean(GoodsPriceType nowSelectTypeBean) {
        this.nowSelectTypeBean = nowSelectTypeBean;
        if (nowSelectTypeBean != null) {
            setDetail(nowSelectTypeBean.getPriceTypeName());
        } else {
            setDetail("");
        }

    }

    @Override
    public View getProvideContent() {
        return view.getProvideContent();
    }

    public static final class Builder {
        private final Context context;
        private final String title;
        private boolean clickable = true;
        private boolean arrows = true;
        private String type;

        public Builder(Context context, String title) {
            this.context = context;
            this.title = title;
        }


        public Builder type(final String type) {
            this.type = type;
            return this;
        }

        public Builder clickable(final boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        public Builder arrows(final boolean arrows) {
            this.arrows = arrows;
            return this;
        }

        public TypeView build() {
            return new TypeView(this);
        }
    }
}
