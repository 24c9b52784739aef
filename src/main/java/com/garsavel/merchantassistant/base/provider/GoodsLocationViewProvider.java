/*
 * Builds a location row from a layout holding a title, detail text, arrow, divider, section and
 * edit icon, configured once from a Builder. The Builder collects settings, and build() passes it
 * to the private constructor, which inflates the layout through LayoutViewProvider and then runs
 * initView to apply them. Taps on the detail text or arrow reach the Builder's listener through
 * onClick. The IOrderHeaderView setters change the row afterwards, and the clickable field mirrors
 * the last setClickable call for isClickable.
 */
package com.garsavel.merchantassistant.base.provider;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.provider.abs.IOrderHeaderView;

/**
 * 商品位置
 */
public class GoodsLocationViewProvider extends LayoutViewProvider implements View.OnClickListener, IOrderHeaderView {
    /**
     * Kept after construction so getBuilder and onClick can read the settings.
     */
    private Builder builder;
    private boolean clickable = true;


    private GoodsLocationViewProvider(Context context) {
        super(context, R.layout.layout_header_goods_location);
    }

    private GoodsLocationViewProvider(Context context, Builder builder) {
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
            getView(R.id.line).setVisibility(View.VISIBLE);
        }
        if (builder.section) {
            getView(R.id.section).setVisibility(View.VISIBLE);
        } else {
            getView(R.id.section).setVisibility(View.GONE);
        }
        // The detail text and arrow are routed to onClick only when the Builder has a listener;
        // otherwise no listener is set here.
        if (builder.onItemClickListener != null) {
            getView(R.id.tv_detail).setOnClickListener(this);
            getView(R.id.tv_arrow).setOnClickListener(this);
        }
        // Must run after the listeners above, because View.setOnClickListener marks a view
        // clickable; a Builder with clickable false is applied last so that it switches this back
        // off.
        setClickable(builder.clickable);

        if (builder.etVisible == true) {
            getView(R.id.iv_edit).setVisibility(View.VISIBLE);
        } else {
            getView(R.id.iv_edit).setVisibility(View.GONE);
        }

        // 阻止内容区域的子View获取焦点
        ViewGroup layout = (ViewGroup) getView(R.id.llContent);
        // With descendant focus blocked, views inside llContent cannot take focus.
        layout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

    }

    /**
     * 设置编辑图标的点击监听器
     */
    public void setEditListener(View.OnClickListener listener) {
        // setOnClickListener makes iv_edit clickable again, so it stays clickable even after an
        // earlier setClickable(false) until setClickable(false) is called again.
        getView(R.id.iv_edit).setOnClickListener(listener);
    }

    public Builder getBuilder() {
        return builder;
    }

    public String getDetail() {
        TextView detail = (TextView) getView(R.id.tv_detail);
        return detail.getText().toString();
    }

    public boolean isClickable() {
        return clickable;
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
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
        if (clickable) {
            getView(R.id.tv_detail).setClickable(true);
            getView(R.id.tv_arrow).setClickable(true);
            getView(R.id.iv_edit).setClickable(true);
        } else {
            getView(R.id.tv_detail).setClickable(false);
            getView(R.id.tv_arrow).setClickable(false);
            getView(R.id.iv_edit).setClickable(false);
        }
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
        if (enable) {
            getView(R.id.tv_detail).setEnabled(true);
            getView(R.id.tv_arrow).setEnabled(true);
            getView(R.id.iv_edit).setEnabled(true);

        } else {
            getView(R.id.tv_detail).setEnabled(false);
            getView(R.id.tv_arrow).setEnabled(false);
            getView(R.id.iv_edit).setEnabled(false);
        }

    }

    @Override
    public void setOnItemClickListener(View.OnClickListener listener) {
        getView(R.id.tv_detail).setOnClickListener(listener);
        getView(R.id.tv_arrow).setOnClickListener(listener);
    }

    /**
     * 设置商品位置只显示一行
     */
    public void setSingleLine() {
        ((TextView) getView(R.id.tv_detail)).setMaxLines(1);
        ((TextView) getView(R.id.tv_detail)).setEllipsize(TextUtils.TruncateAt.MIDDLE);
    }

    /**
     * Defaults are arrow shown, edit icon shown, clickable and section hidden; divider is fixed at
     * true with no setter. A null detail leaves the layout's detail text unchanged, because
     * initView skips it.
     */
    public static class Builder {
        private boolean arrows = true;
        private boolean section;
        private String title;
        private String detail;
        private View.OnClickListener onItemClickListener;
        private final boolean divider = true;
        private boolean clickable = true;
        private boolean etVisible = true;

        /**
         * Each call inflates a new provider that holds this same Builder, so later changes to the
         * Builder show up in getBuilder for every provider built from it.
         */
        public GoodsLocationViewProvider build(Context context) {
            return new GoodsLocationViewProvider(context, this);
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

        public Builder setEtVisible(boolean etVisible) {
            this.etVisible = etVisible;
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
