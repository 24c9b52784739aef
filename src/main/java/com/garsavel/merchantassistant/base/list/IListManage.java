/*
 * Contract for a list holder that keeps a RecyclerView adapter in step with its data: adding items
 * with merging, removing by item or position, changing, iterating, replacing the backing list, and
 * an explicit full refresh.
 */
package com.garsavel.merchantassistant.base.list;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;

public interface IListManage<T> {

    /**
     * 设置adapter
     */
    void setAdapter(RecyclerView.Adapter adapter);

    void removeAllItem();

    /**
     * 添加元素
     */
    void addItem(T t);

    /**
     * 全部添加
     */
    void addItemList(List<T> list);

    /**
     * 移除元素
     */
    void removeItem(T t);

    void removeItem(int position);

    Iterator<T> iterator();

    /**
     * 更新元素，合并数据
     */
    void changeItem(T t);

    void changeItem(int position);

    /**
     * 设置list
     */
    void setList(List<T> list);

    List<T> getList();

    /**
     * 刷新adapter
     */
    void notifyDateChanged();

}
