// Stand-in for BaseRecyclerViewAdapterHelper 2.x (BaseMultiItemQuickAdapter): each item's getItemType()
// picks the layout registered for it with addItemType.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private static final int TYPE_NOT_FOUND = -404;
    private SparseIntArray layouts;

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = getItem(position);
        return item != null ? item.getItemType() : TYPE_NOT_FOUND;
    }

    protected void setDefaultViewTypeLayout(int layoutResId) {
        addItemType(TYPE_NOT_FOUND, layoutResId);
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // A type with no registered layout gets layout id 0 here, where the library falls back to
        // -404.
        return createBaseViewHolder(parent, layouts == null ? 0 : layouts.get(viewType, 0));
    }

    protected void addItemType(int type, int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
    }
}
