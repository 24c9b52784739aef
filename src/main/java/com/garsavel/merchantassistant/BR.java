/*
 * A single constant; notifying with _all makes a binding re-evaluate all of its expressions.
 */
package com.garsavel.merchantassistant;

/**
 * Binding property ids, as the data-binding compiler makes them. The bindings only use _all, the
 * id that stands for every property at once.
 */
public class BR {
    public static final int _all = 0;
}
