/*
 * Callback for card read results: an error message, or the content of a magnetic, IC or RF card.
 */
package com.garsavel.merchantassistant.module.function.card;

public interface ReadCardCall {
    void onError(String errorMsg);

    void onMagCard(String content);

    void onICCard(String content);

    void onRFCard(String cardNo, String cardSerial, String trainNo);
}
