/*
 * UUAI calls at most one of the two methods per start, and clears its reference before calling.
 */
package com.garsavel.merchantassistant.ai;

/**
 * Told how the AI SDK start went: onInit once it is initialised, onActive with the result of the
 * activation by code and the SDK's message.
 */
public interface UUInitCallback {
    void onInit();

    void onActive(boolean isActive, String message);
}
