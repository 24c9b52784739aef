// Stand-in for BaseRecyclerViewAdapterHelper 2.x (BaseItemDraggableAdapter): a BaseQuickAdapter whose
// rows can be dragged to reorder its data (the work is done by a DraggableController).
package com.chad.library.adapter.base;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    final DraggableController mDragController = new DraggableController(this);

    public BaseItemDraggableAdapter(List<T> data) {
        super(data);
    }

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        super.onBindViewHolder(holder, position);
        int viewType = holder.getItemViewType();
        if (viewType != HEADER_VIEW && viewType != FOOTER_VIEW && viewType != EMPTY_VIEW && viewType != LOADING_VIEW) {
            mDragController.initView(holder);
        }
    }

    public void setToggleViewId(int toggleViewId) {
        mDragController.setToggleViewId(toggleViewId);
    }

    public void setToggleDragOnLongPress(boolean longPress) {
        mDragController.setToggleDragOnLongPress(longPress);
    }

    public void enableDragItem(ItemTouchHelper itemTouchHelper) {
        mDragController.enableDragItem(itemTouchHelper);
    }

    public void enableDragItem(ItemTouchHelper itemTouchHelper, int toggleViewId, boolean dragOnLongPress) {
        mDragController.enableDragItem(itemTouchHelper, toggleViewId, dragOnLongPress);
    }

    public void disableDragItem() {
        mDragController.disableDragItem();
    }

    public boolean isItemDraggable() {
        return mDragController.isItemDraggable();
    }

    public boolean hasToggleView() {
        return mDragController.hasToggleView();
    }

    public void setOnItemDragListener(OnItemDragListener onItemDragListener) {
        mDragController.setOnItemDragListener(onItemDragListener);
    }

    public int getViewHolderPosition(RecyclerView.ViewHolder viewHolder) {
        return mDragController.getViewHolderPosition(viewHolder);
    }

    public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
        mDragController.onItemDragStart(viewHolder);
    }

    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        mDragController.onItemDragMoving(source, target);
    }

    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        mDragController.onItemDragEnd(viewHolder);
    }
}
