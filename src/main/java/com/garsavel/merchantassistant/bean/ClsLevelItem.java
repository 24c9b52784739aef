/*
 * Wraps one ItemCls as a node of the expandable multi-type list, with a depth fixed when it is
 * built. Its children are also ClsLevelItem, so nodes can nest to any depth while the wrapped
 * category can still be swapped through setCls.
 */
package com.garsavel.merchantassistant.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garsavel.merchantassistant.db.bean.ItemCls;

/**
 * @description:(商品分类返回Bean)
 **/
public class ClsLevelItem extends AbstractExpandableItem<ClsLevelItem> implements MultiItemEntity {

    private  ItemCls cls;
    private  final int level;
    public ClsLevelItem(ItemCls cls, int level) {
        this.cls =cls;
        this.level = level;
    }

    public ItemCls getCls() {
        return cls;
    }

    /**
     * Every node reports type 1 whatever its level, so all depths share one row type.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return level;
    }

    public void setCls(ItemCls cls) {
        this.cls = cls;
    }
}
