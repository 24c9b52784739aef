/*
 * Wraps GoodsPricingModule.provideDetailBeanList behind Provider: get asks the module for a list,
 * checks that it is not null and returns it. The module builds a new ArrayList each time and
 * nothing is cached here, so every get returns a separate empty list.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.net.response.DetailBean;

import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class GoodsPricingModule_ProvideDetailBeanListFactory implements Provider {
    private final GoodsPricingModule module;

    private GoodsPricingModule_ProvideDetailBeanListFactory(GoodsPricingModule module) {
        this.module = module;
    }

    public static GoodsPricingModule_ProvideDetailBeanListFactory create(GoodsPricingModule module) {
        return new GoodsPricingModule_ProvideDetailBeanListFactory(module);
    }

    public static List<DetailBean> provideDetailBeanList(GoodsPricingModule instance) {
        List<DetailBean> list = instance.provideDetailBeanList();
        Preconditions.checkNotNull(list);
        return list;
    }

    @Override
    public List<DetailBean> get() {
        return provideDetailBeanList(module);
    }
}
