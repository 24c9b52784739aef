/*
 * Builds on BaseQuickAdapter. Each constructor passes the layout id and the optional starting list
 * straight to the superclass. updateData swaps the whole list through setNewData, which also
 * refreshes the list view.
 */
package com.library.base.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 列表适配器基类：一个条目布局，子类在 convert 中绑定数据。
 */
public abstract class BaseAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseAdapter(List<T> data) {
        super(data);
    }

    /** 换成新数据并刷新列表 */
    public void updateData(List<T> data) {
        setNewData(data);
    }
}
