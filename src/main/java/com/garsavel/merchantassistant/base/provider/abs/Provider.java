/*
 * Contract for objects that expose one provided content value, such as the View of a ViewProvider.
 */
package com.garsavel.merchantassistant.base.provider.abs;

public interface Provider<T> {

    T getProvideContent();

}
