/*
 * Wraps each row layout in a shared swipe container so rows can show a delete action and a
 * highlighted selection. createBaseViewHolder inflates the container, inserts the row layout as
 * its first child and tags it, so convert can find it again to register clicks and paint the
 * selection. convert then hands off to the subclass's onConvert and applies the swipe flags last.
 * The selection is kept either as an item reference or as an index, and the item reference wins
 * while it is set.
 */
package com.garsavel.merchantassistant.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;

import java.util.List;

public abstract class DetailAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {


    /**
     * When non-null this overrides lastSelectedIndex in getSelected, and its position is looked up
     * in the current data on each call, so the highlight follows the item if the list changes.
     */
    private T lastSelected;
    private boolean openSwipe = true;
    private boolean swipeAble = true;
    private int lastSelectedIndex = -1;

    public DetailAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    public K createBaseViewHolder(ViewGroup parent, int layoutResId) {

        // The container layout must provide tv_delete and swipe_menu_layout, which convert reads
        // for every row.
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_detail, parent, false);
        TextView delete = itemView.findViewById(R.id.tv_delete);
        delete.setTag("tag_item_content_del");
        itemView.setFocusable(false);

        View contentView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, itemView, false);
        contentView.setTag("tag_item_content");
        // A generated id is needed because addOnClickListener and the background setters in
        // convert work by view id, not by tag.
        contentView.setId(View.generateViewId());
        // Index 0 places the row content ahead of the container's own children.
        itemView.addView(contentView, 0);
        return createBaseViewHolder(itemView);
    }

    @Override
    public void convert(K helper, final T item) {
        helper.itemView.setFocusable(false);
        helper.addOnClickListener(R.id.tv_delete).addOnClickListener(helper.itemView.findViewWithTag("tag_item_content").getId());
        // Compares against the holder's layout position, e.g. after setSelected(2) only the row at
        // position 2 gets item_select_bg.
        boolean selecte = getSelected() == (helper.getLayoutPosition());
        if (selecte) {
            helper.setBackgroundColor(helper.itemView.findViewWithTag("tag_item_content").getId(), mContext.getResources().getColor(R.color.item_select_bg));
        } else {
            helper.setBackgroundRes(helper.itemView.findViewWithTag("tag_item_content").getId(), R.drawable.selector_order_list_item_check);
        }
        onConvert(helper, item);

        // Runs after onConvert so subclass code cannot leave the button area visible when swipe is
        // off; layouts without ll_item_btn are skipped by the null check.
        View itemBtn = helper.itemView.findViewById(R.id.ll_item_btn);
        if (itemBtn != null) {
            itemBtn.setVisibility(swipeAble && openSwipe ? View.VISIBLE : View.GONE);
        }
        SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipe_menu_layout);
        swipeMenuLayout.setSwipeEnable(swipeAble && openSwipe);

    }

    public abstract void onConvert(K helper, T item);

    /**
     * Returns -1 when nothing is selected, and also when a selected item is no longer in the data,
     * even if an index was set.
     */
    public int getSelected() {
        if (lastSelected != null) {
            return getData().indexOf(lastSelected);
        }
        if (lastSelectedIndex >= 0) {
            return lastSelectedIndex;
        }
        return -1;
    }

    /**
     * Neither this nor setSwipeAble refreshes any row; the new flag takes effect only as rows are
     * bound again.
     */
    public void openSwipe(boolean openSwipe) {
        this.openSwipe = openSwipe;

    }

    /**
     * Does not clear lastSelected, so an item selected by reference still decides the highlight;
     * redraws every row.
     */
    public void setSelected(int position) {
        lastSelectedIndex = position;
        notifyDataSetChanged();
    }

    public void setSwipeAble(boolean swipeAble) {
        this.swipeAble = swipeAble;
    }

    /**
     * Redraws only the previous and new rows; an item absent from the data is still stored but no
     * row is redrawn for it.
     */
    public void setSelected(T item) {
        if (lastSelected != null) {
            int lastIndex = getData().indexOf(lastSelected);
            if (lastIndex >= 0) {
                notifyItemChanged(lastIndex);
            }
        }
        lastSelected = item;
        int newIndex = getData().indexOf(lastSelected);
        if (newIndex >= 0) {
            notifyItemChanged(newIndex);
        }
    }
}
