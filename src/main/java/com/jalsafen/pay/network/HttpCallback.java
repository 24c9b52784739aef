/*
 * onFailure takes any object; MyHttpClientImpl passes text, possibly null.
 */
package com.jalsafen.pay.network;

/**
 * Result of one request of the pay module's HTTP client: the body on success, else the error.
 */
public interface HttpCallback<T> {

    void onSuccess(T result);

    void onFailure(Object error);
}
