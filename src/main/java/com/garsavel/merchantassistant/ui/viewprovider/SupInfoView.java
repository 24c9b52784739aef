/*
 * Shows the chosen supplier in an order header row, holding a SupInfo and writing its name into
 * the row's detail text. The constructor builds the row with the given title, then applies the
 * supplier, clickable flag and arrows through the inherited view. Later setSupInfo calls update
 * the text and notify an optional change listener.
 */
package com.garsavel.merchantassistant.ui.viewprovider;

import android.content.Context;
import android.view.View;

import com.garsavel.merchantassistant.base.provider.OrderHeaderViewProvider;
import com.garsavel.merchantassistant.base.provider.abs.IOrderHeaderView;
import com.garsavel.merchantassistant.db.bean.SupInfo;

public class SupInfoView extends OrderTitleViewAdapter implements IOrderHeaderView {

    /**
     * Never null: it starts as an empty SupInfo and setSupInfo ignores null, so the getters can
     * dereference it freely.
     */
    private SupInfo supInfo = new SupInfo();

    private OnSupInfoChangeListener onSupInfoChangeListener;


    /**
     * Instantiates a new Provider view.
     */
    private SupInfoView(Builder builder) {
        super(builder.context, new OrderHeaderViewProvider.Builder()
                .setTitle(builder.title)
                .build(builder.context));
        // The change listener is still null during construction, so the initial supplier is shown
        // without a notification.
        setSupInfo(builder.supInfo);
        setClickable(builder.clickable);
        setArrows(builder.arrows);
    }

    public static Builder newBuilder(Context context, String title) {
        return new Builder(context, title);
    }

    /**
     * Both getSupId and getSupName map a null field to an empty string.
     */
    public String getSupId() {
        if (supInfo.getSupId() != null) {
            return supInfo.getSupId();
        }
        return "";
    }

    public SupInfo getSupInfo() {
        return supInfo;
    }

    public void setSupInfo(com.garsavel.merchantassistant.db.bean.SupInfo supInfo) {
        // A null argument leaves the previous supplier and detail text unchanged and skips the
        // listener. A non-null one notifies on every call, even when the same object is passed
        // again.
        if (supInfo != null) {
            this.supInfo = supInfo;
            setDetail(supInfo.getSupName());

            if (onSupInfoChangeListener != null) {
                onSupInfoChangeListener.onChange(supInfo);
            }
        }
    }

    public void setOnSupInfoChangeListener(OnSupInfoChangeListener onSupInfoChangeListener) {
        this.onSupInfoChangeListener = onSupInfoChangeListener;
    }

    @Override
    public View getProvideContent() {
        return view.getProvideContent();
    }

    @Override
    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }

    @Override
    public void setArrows(boolean arrows) {
        view.setArrows(arrows);
    }

    @Override
    public void setOnItemClickListener(View.OnClickListener listener) {
        // Clickability is checked only at this moment: a listener passed while the row is not
        // clickable is dropped and is not applied if setClickable(true) follows, so set
        // clickability first.
        if (view.isClickable()) {
            view.setOnItemClickListener(listener);
        }
    }

    public String getSupName() {
        if (supInfo.getSupName() != null) {
            return supInfo.getSupName();
        }
        return "";
    }

    @Override
    public void setDetail(String text) {
        view.setDetail(text);
    }

    @Override
    public void setClickable(boolean clickable) {
        view.setClickable(clickable);
    }

    @Override
    public void setDivider(boolean visible) {
        view.setDivider(visible);
    }

    public interface OnSupInfoChangeListener {
        void onChange(com.garsavel.merchantassistant.db.bean.SupInfo data);
    }


    /**
     * Builder for {@link SupInfoView}.
     */
    public static final class Builder {
        private final Context context;
        private final String title;
        /**
         * If supInfo(null) is called, the constructor's setSupInfo ignores it and the view keeps
         * its own empty SupInfo.
         */
        private com.garsavel.merchantassistant.db.bean.SupInfo supInfo = new SupInfo();
        /**
         * Rows are clickable and show arrows unless the builder turns these off.
         */
        private boolean clickable = true;
        private boolean arrows = true;

        public Builder(Context context, String title) {
            this.context = context;
            this.title = title;
        }

        public Builder supInfo(com.garsavel.merchantassistant.db.bean.SupInfo val) {
            supInfo = val;
            return this;
        }

        public Builder clickable(boolean val) {
            clickable = val;
            return this;
        }

        public Builder arrows(boolean val) {
            arrows = val;
            return this;
        }

        public SupInfoView build() {
            return new SupInfoView(this);
        }
    }
}
