/*
 * Common contract for device card readers: start a read that reports to a callback, or cancel it.
 */
package com.garsavel.merchantassistant.module.function.card;

public interface ICard {
    void read(ReadCardCall call);

    void cancelReadCard();
}
