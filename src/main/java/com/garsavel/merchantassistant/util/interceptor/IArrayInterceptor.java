package com.garsavel.merchantassistant.util.interceptor;

import com.garsavel.merchantassistant.base.list.ItemAddInterceptor;

import java.util.List;

/**
 * 此接口汇总注册的商品拦截器，决定商品是否被拦截
 */
public interface IArrayInterceptor<T> {
    /**
     * 执行拦截
     * @param t 要拦截的商品
     */
    boolean interceptor(T t);

    /**
     * 注册拦截器
     */
    void registerInterceptor(ItemAddInterceptor<T> templateInterceptor);

    /**
     * 批量拦截
     */
    void interceptor(List<T> list);
}
