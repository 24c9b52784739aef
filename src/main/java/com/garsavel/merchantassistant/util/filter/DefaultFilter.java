/*
 * Filter that accepts every value, since filter returns true for any input, and that can be
 * serialized.
 */
package com.garsavel.merchantassistant.util.filter;

import java.io.Serializable;

public class DefaultFilter<T> implements Filter<T>,Serializable {

    private static final long serialVersionUID = -5007866113483811959L;

    @Override
    public boolean filter(T t) {
        return true;
    }
}
