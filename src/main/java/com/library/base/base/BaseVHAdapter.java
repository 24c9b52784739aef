/*
 * Fixes the holder type to BaseViewHolder, so subclasses name only the item type. It offers only
 * the constructors that take a layout id.
 */
package com.library.base.base;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 使用 BaseViewHolder 的列表适配器
 */
public abstract class BaseVHAdapter<T> extends BaseAdapter<T, BaseViewHolder> {

    public BaseVHAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BaseVHAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
