/*
 * Returns a new, empty ArrayList of DetailBean on every call, so no two callers share a list
 * through this method.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.net.response.DetailBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsPricingModule {

    public List<DetailBean> provideDetailBeanList() {
        return new ArrayList<>();
    }
}
