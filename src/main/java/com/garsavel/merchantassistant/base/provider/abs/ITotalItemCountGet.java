/*
 * Per-document strategy for how many item lines one entity adds to the total.
 */
package com.garsavel.merchantassistant.base.provider.abs;

public interface ITotalItemCountGet<T> {

    /**
     * @return 一个实体类的品项数 需要根据不同单据实现
     */

    int countGet(T t);
}
