/*
 * A generic single-method confirmation callback; CouponInfoDialog returns its updated
 * CouponInfoBean through confirm.
 */
package com.garsavel.merchantassistant.ui.dialog;

public interface Callback<T> {
    void confirm(T t);
}
