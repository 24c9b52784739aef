/*
 * Base for builders whose build method returns the finished T.
 */
package com.garsavel.merchantassistant.util.builder;

public abstract class AbsBuilder<T> {
    public abstract T build();
}
