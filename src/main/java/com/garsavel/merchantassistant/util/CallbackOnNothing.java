/*
 * Extends Callback with onNothing, a no-argument method implementers provide alongside callBack.
 */
package com.garsavel.merchantassistant.util;

public interface CallbackOnNothing<T> extends Callback<T> {
    void onNothing();
}
