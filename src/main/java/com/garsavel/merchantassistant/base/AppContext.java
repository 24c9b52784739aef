package com.garsavel.merchantassistant.base;

/**
 * 通过泛型指定 getContext 返回的具体类型
 */
public interface AppContext<T> {
    /**
     * The context typed as T, so callers need no cast.
     */
    T getContext();
}
