/*
 * Adapts OnSuccessListener with empty onError and onComplete callbacks that subclasses may
 * override.
 */
package com.garsavel.merchantassistant.net.subscriber;

public abstract class AbstractOnNextListener<T> implements OnSuccessListener<T> {

    public void onError(Throwable e) {
    }

    /**
     * 请求完成回调
     */
    public void onComplete() {
    }
}
