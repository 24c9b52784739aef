/*
 * Builds a goods row from a layout with a title, detail text, arrow, divider and section,
 * configured by a Builder. build() calls the private constructor, which inflates the layout and
 * then applies the settings in initView. Taps on the detail text or arrow reach the Builder's
 * listener through onClick. Later changes go through the IOrderHeaderView setters, which act on
 * the views directly and do not update the Builder.
 */
package com.garsavel.merchantassistant.base.provider;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.provider.abs.IOrderHeaderView;

/**
 * 商品
 */
public class GoodsViewProvider extends LayoutViewProvider implements View.OnClickListener, IOrderHeaderView {
    /**
     * Kept so getBuilder and onClick can read the construction settings.
     */
    private Builder builder;

    private GoodsViewProvider(Context context) {
        super(context, R.layout.layout_goods_item);
    }

    private GoodsViewProvider(Context context, Builder builder) {
        this(context);
        this.builder = builder;
        initView();
    }

    private void initView() {

        ((TextView) getView(R.id.tv_title)).setText(builder.title);
        if (builder.detail != null) {
            setDetail(builder.detail);
        }
        if (builder.arrows) {
            getView(R.id.tv_arrow).setVisibility(View.VISIBLE);
        } else {
            getView(R.id.tv_arrow).setVisibility(View.GONE);
        }
        if (builder.divider) {
            getView(R.id.line).setVisibility(View.VISIBLE);
        } else {
            getView(R.id.line).setVisibility(View.GONE);
        }
        if (builder.section) {
            getView(R.id.section).setVisibility(View.VISIBLE);
        } else {
            getView(R.id.section).setVisibility(View.GONE);
        }
        // The detail text and arrow route to onClick only when a listener was supplied.
        if (builder.onItemClickListener != null) {
            getView(R.id.tv_detail).setOnClickListener(this);
            getView(R.id.tv_arrow).setOnClickListener(this);
        }

        // The Builder's clickable flag is applied as the enabled state, not as clickability. With
        // false, the detail text and arrow stay clickable because setOnClickListener above marks
        // them so, but they become disabled, and a disabled view does not deliver clicks.
        if (builder.clickable) {
            getView(R.id.tv_detail).setEnabled(true);
            getView(R.id.tv_arrow).setEnabled(true);
        } else {
            getView(R.id.tv_detail).setEnabled(false);
            getView(R.id.tv_arrow).setEnabled(false);
        }
    }

    public Builder getBuilder() {
        return builder;
    }

    public String getDetail() {
        TextView detail = (TextView) getView(R.id.tv_detail);
        return detail.getText().toString();
    }

    /**
     * Forwards only for the detail text and arrow, and only when a Builder listener exists.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_detail || id == R.id.tv_arrow) {
            if (builder != null && builder.onItemClickListener != null) {
                builder.onItemClickListener.onClick(v);
            }
        }
    }

    @Override
    public void setArrows(boolean weither) {
        if (weither) {
            getView(R.id.tv_arrow).setVisibility(View.VISIBLE);
        } else {
            getView(R.id.tv_arrow).setVisibility(View.GONE);
        }
    }

    @Override
    public void setClickable(boolean enable) {
        getView(R.id.tv_detail).setClickable(enable);
        getView(R.id.tv_arrow).setClickable(enable);
    }

    @Override
    public void setDetail(String detail) {
        ((TextView) getView(R.id.tv_detail)).setText(detail);
    }

    @Override
    public void setDivider(boolean weither) {
        if (weither) {
            getView(R.id.line).setVisibility(View.VISIBLE);
        } else {
            getView(R.id.line).setVisibility(View.GONE);
        }
    }

    @Override
    public void setEnabled(boolean enable) {
        getView(R.id.tv_detail).setEnabled(enable);
        getView(R.id.tv_arrow).setEnabled(enable);
    }

    @Override
    public void setOnItemClickListener(View.OnClickListener listener) {
        getView(R.id.tv_detail).setOnClickListener(listener);
        getView(R.id.tv_arrow).setOnClickListener(listener);
    }

    /**
     * Defaults are arrow and divider shown, clickable and section hidden, with null title and
     * detail. A null detail leaves the layout text as it is, while a null title goes straight to
     * setText.
     */
    public static class Builder {
        private boolean arrows = true;
        private boolean section;
        private String title;
        private String detail;
        private View.OnClickListener onItemClickListener;
        private boolean divider = true;
        private boolean clickable = true;

        public GoodsViewProvider build(Context context) {
            return new GoodsViewProvider(context, this);
        }

        /**
         * Reports the Builder's flag, not the current state of the views.
         */
        public boolean isClickable() {
            return clickable;
        }

        public Builder setArrows(boolean arrows) {
            this.arrows = arrows;
            return this;
        }

        public Builder setClickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        public Builder setDetail(String detail) {
            this.detail = detail;
            return this;
        }

        public Builder setDevider(boolean devider) {
            this.divider = devider;
            return this;
        }

        public Builder setOnItemClickListener(View.OnClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            return this;
        }

        public Builder setSection(boolean section) {
            this.section = section;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
