/*
 * Removes order detail rows whose actual quantity is zero, deleting through the list's own
 * iterator while walking it.
 */
package com.garsavel.merchantassistant.ui.helper;

import com.garsavel.merchantassistant.base.list.IListManage;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.PriceNumberHelper;

import java.util.Iterator;

public class OrderHelper {

    /**
     * Returns true if at least one row was removed, and false for a null list or when nothing
     * matched; quantities are read with PriceNumberHelper.getQty2 on getActuralQty.
     */
    public static boolean deleteZeroNumGoods(IListManage<DetailBean> iListManage) {
        if (iListManage == null) return false;
        Iterator<DetailBean> it = iListManage.iterator();
        boolean isDelete = false;
        while (it.hasNext()) {
            DetailBean item = it.next();
            if (PriceNumberHelper.getQty2(item.getActuralQty()) == 0) {
                isDelete = true;
                it.remove();
            }
        }
        return isDelete;
    }
}
