/*
 * Shows a time string as the detail of an order-header row that is built by
 * OrderHeaderViewProvider and handed to the OrderTitleViewAdapter superclass. Its Builder collects
 * the title, the time and the clickable, arrows and divider flags, each flag on by default. The
 * constructor pushes these values into the row after the superclass is set up. The time is not
 * kept in a field: getDetail reads it back from the row, so it reflects the latest setDetail call.
 */
package com.garsavel.merchantassistant.ui.viewprovider;

import android.content.Context;
import android.view.View;

import com.garsavel.merchantassistant.base.provider.OrderHeaderViewProvider;
import com.garsavel.merchantassistant.base.provider.abs.IOrderHeaderView;

public class TimeView extends OrderTitleViewAdapter implements IOrderHeaderView {


    /**
     * Applies clickability before the time. The row's detail is null when the builder's time was
     * never set.
     */
    public TimeView(final Builder builder){
        super(builder.context,
                new OrderHeaderViewProvider.Builder()
                .setTitle(builder.title)
                .build(builder.context));
        this.setClickable(builder.clickable);
        this.setArrows(builder.arrows);
        this.setDetail(builder.time);
        this.setDivider(builder.divider);
    }

    public String getDetail() {
        return view.getDetail();
    }

    @Override
    public void setClickable(final boolean clickable){
        view.setClickable(clickable);
    }

    /**
     * The listener is attached only while the row is clickable at call time; otherwise it is
     * dropped, so this call must follow setClickable(true).
     */
    @Override
    public void setOnItemClickListener(final View.OnClickListener listener){
        if(view.isClickable())
            view.setOnItemClickListener(listener);
    }

    @Override
    public void setEnabled(final boolean enabled){
        view.setEnabled(enabled);
    }

    @Override
    public void setArrows(final boolean visible){
        view.setArrows(visible);
    }

    @Override
    public void setDivider(final boolean visible){
        view.setDivider(visible);
    }

    @Override
    public void setDetail(final String detail) {
        view.setDetail(detail);
    }

    @Override
    public View getProvideContent() {
        return view.getProvideContent();
    }

    public static final class Builder{
        private final Context context;
        private final String title;
        private boolean clickable = true;
        private boolean arrows = true;
        private boolean divider = true;
        private String time;

        public Builder(Context context, String title) {
            this.context = context;
            this.title = title;
        }

        public Builder time(final String time){
            this.time = time;
            return this;
        }

        public Builder clickable(final boolean clickable){
            this.clickable = clickable;
            return this;
        }

        public Builder arrows(final boolean arrows){
            this.arrows = arrows;
            return this;
        }

        public Builder divider(final boolean divider){
            this.divider = divider;
            return this;
        }

        public TimeView build(){
            return new TimeView(this);
        }
    }
}
