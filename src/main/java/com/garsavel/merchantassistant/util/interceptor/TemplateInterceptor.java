/*
 * Concrete AbsTemplateInterceptor for DetailBean items that supplies the item id through
 * getItemId. Both constructors pass their arguments straight to the base class, and the second
 * also passes a sheet type.
 */
package com.garsavel.merchantassistant.util.interceptor;

import com.garsavel.merchantassistant.net.response.DetailBean;

public class TemplateInterceptor<T extends DetailBean> extends AbsTemplateInterceptor<T> {

    public TemplateInterceptor(boolean shouldInterModeTemplateGoods, String branchId) {
        super(shouldInterModeTemplateGoods, branchId);
    }

    public TemplateInterceptor(boolean shouldInterModeTemplateGoods, String branchId, String sheetType) {
        super(shouldInterModeTemplateGoods, branchId, sheetType);
    }


    @Override
    public String getItemId(T t) {
        return t.getItemId();
    }

}
