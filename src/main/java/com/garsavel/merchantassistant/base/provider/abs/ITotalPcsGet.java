/*
 * Per-document strategy that gives one entity's actual piece quantity as a double.
 */
package com.garsavel.merchantassistant.base.provider.abs;

public interface ITotalPcsGet<T> {

    /**
     * @return 商品实际数量 需要根据不同单据实现
     */
    double pcsGet(T t);
}
