/*
 * Single-method interface mapping a value of type T to V.
 */
package com.garsavel.merchantassistant.util.convert;

public interface Convert<T, V> {
    V convert(T t);
}
