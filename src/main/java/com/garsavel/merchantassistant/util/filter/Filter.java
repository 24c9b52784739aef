/*
 * Single-method predicate where filter returns a boolean verdict for one value.
 */
package com.garsavel.merchantassistant.util.filter;

public interface Filter<T>
{

    boolean filter(T t);
}
