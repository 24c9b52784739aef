/*
 * Generic single-method listener that receives one value of type T.
 */
package com.garsavel.merchantassistant.util;

public interface Callback<T> {
    void callBack(T t);
}
