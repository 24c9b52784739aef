/*
 * Builds a header row from layout_header_item with a title, a detail text, an optional clear icon,
 * an arrow, a divider line and a section gap. A Builder collects the options, and build() runs the
 * private constructor. That constructor lets the parent inflate the layout and then calls
 * initView, which applies every option once. Afterwards the IOrderHeaderView setters change the
 * same child views directly and leave the Builder untouched, so getBuilder reports the values as
 * built, not what is currently shown.
 */
package com.garsavel.merchantassistant.base.provider;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.provider.abs.IOrderHeaderView;
import com.garsavel.merchantassistant.ui.view.KmTextWatcher;

public class OrderHeaderViewProvider extends LayoutViewProvider implements View.OnClickListener,
        IOrderHeaderView {

    /**
     * Assigned before initView runs, and only by the builder constructor; onClick still checks it
     * for null.
     */
    private Builder builder;

    /**
     * Tracks the last setClickable call; initView copies the builder's value into it, which
     * defaults to true.
     */
    private boolean clickable = true;

    private void initView() {
        ((TextView) getView(R.id.tv_title)).setText(builder.title);
        // A null detail leaves the layout's own text in place.
        if (builder.detail != null) {
            setDetail(builder.detail);
        }

        // Visibility follows count, the number of characters the latest change inserted: typing
        // one digit gives 1 and shows the icon, and a pure deletion gives 0 and hides it.
        if (builder.clear) {
            TextView tv = (TextView) getView(R.id.tv_detail);
            tv.addTextChangedListener(new KmTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    getView(R.id.img_clear).setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                }
            });
            // Setting empty text fires the watcher with count 0, which hides the icon again.
            getView(R.id.img_clear).setOnClickListener(v -> clearText(tv));
        }
        // Runs after the watcher is set up to give the icon its starting state: shown whenever
        // clear is on, even while the detail is empty.
        getView(R.id.img_clear).setVisibility(builder.clear ? View.VISIBLE : View.GONE);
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

        // The provider itself listens so that onClick can filter by view id. Without a builder
        // listener, the two views get no listener here.
        if (builder.onItemClickListener != null) {
            getView(R.id.tv_detail).setOnClickListener(this);
            getView(R.id.tv_arrow).setOnClickListener(this);
        }

        // Applied last because Android's setOnClickListener marks a view clickable, so an earlier
        // call would be undone by attaching the listener.
        setClickable(builder.clickable);
    }

    private static void clearText(TextView tv) {
        tv.setText("");
    }

    public Builder getBuilder() {
        return builder;
    }

    public String getDetail() {
        return ((TextView) getView(R.id.tv_detail)).getText().toString();
    }

    public boolean isClickable() {
        return clickable;
    }

    /**
     * Forwards only clicks from the detail and arrow views, and only when the builder was given a
     * listener.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_detail || v.getId() == R.id.tv_arrow) {
            if (builder != null && builder.onItemClickListener != null) {
                builder.onItemClickListener.onClick(v);
            }
        }
    }

    @Override
    public void setArrows(boolean visible) {
        if (visible) {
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
        } else {
            getView(R.id.tv_detail).setClickable(false);
            getView(R.id.tv_arrow).setClickable(false);
        }
    }

    @Override
    public void setDetail(String text) {
        ((TextView) getView(R.id.tv_detail)).setText(text);
    }

    @Override
    public void setDivider(boolean visible) {
        if (visible) {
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
        } else {
            getView(R.id.tv_detail).setEnabled(false);
            getView(R.id.tv_arrow).setEnabled(false);
        }
    }

    /**
     * Replaces the listener set in initView, so clicks bypass onClick and the builder's listener.
     * Android also makes both views clickable again without changing the clickable field.
     */
    @Override
    public void setOnItemClickListener(View.OnClickListener listener) {
        getView(R.id.tv_detail).setOnClickListener(listener);
        getView(R.id.tv_arrow).setOnClickListener(listener);
    }

    /**
     * Eliding the middle keeps both ends of a long value visible on one line.
     */
    public void setSingleLine() {
        ((TextView) getView(R.id.tv_detail)).setMaxLines(1);
        ((TextView) getView(R.id.tv_detail)).setEllipsize(TextUtils.TruncateAt.MIDDLE);
    }

    private OrderHeaderViewProvider(Context context) {
        super(context, R.layout.layout_header_item);
    }

    private OrderHeaderViewProvider(Context context, Builder builder) {
        this(context);
        this.builder = builder;
        initView();
    }

    public static class Builder {

        /**
         * Defaults: arrow, divider and clickability are on, and the clear icon and section are
         * off.
         */
        private boolean arrows = true;

        private boolean clear = false;

        private boolean clickable = true;

        private String detail;

        private boolean divider = true;

        private View.OnClickListener onItemClickListener;

        private boolean section;

        private String title;

        public OrderHeaderViewProvider build(Context context) {
            return new OrderHeaderViewProvider(context, this);
        }

        public Builder setArrows(boolean arrows) {
            this.arrows = arrows;
            return this;
        }

        public Builder setClear(boolean clear) {
            this.clear = clear;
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

        public Builder setDevider(boolean divider) {
            this.divider = divider;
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
