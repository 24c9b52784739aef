/*
 * Leaf row under a DetailPriceLevel0Item that carries one DetailBean and reports type 1; it is not
 * expandable itself, so it has no children and no level.
 */
package com.garsavel.merchantassistant.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garsavel.merchantassistant.net.response.DetailBean;

public class DetailPriceLevel1Item implements MultiItemEntity {
    private DetailBean detailBean;

    @Override
    public int getItemType() {
        return 1;
    }

    public DetailBean getDetailBean() {
        return detailBean;
    }

    public void setDetailBean(DetailBean detailBean) {
        this.detailBean = detailBean;
    }
}
