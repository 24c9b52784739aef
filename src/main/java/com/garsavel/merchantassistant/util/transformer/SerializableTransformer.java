/*
 * Joins the same-type transform contract with Serializable, so subclasses can be serialized;
 * onTransform is still left for each subclass to implement.
 */
package com.garsavel.merchantassistant.util.transformer;

import java.io.Serializable;

public abstract class SerializableTransformer<T> implements ITransformer<T>, Serializable
{
    private static final long serialVersionUID = -2545486958640353974L;
}
