/*
 * Declares a single-method contract that turns a value into another value of the same type.
 */
package com.garsavel.merchantassistant.util.transformer;

public interface ITransformer<T>
{
    T onTransform(T input);
}
