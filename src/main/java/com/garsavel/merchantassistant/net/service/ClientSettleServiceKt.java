/*
 * Exposes ClientSettleService creation as a static method that delegates to the companion's
 * create().
 */
package com.garsavel.merchantassistant.net.service;

/** Factory for {@link ClientSettleService}. */
public abstract class ClientSettleServiceKt {

    static {
        ClientSettleService.Companion companion = ClientSettleService.Companion;
    }

    public static ClientSettleService createClientSettleService() {
        return ClientSettleService.Companion.create();
    }
}
