/*
 * Hands callers a WholeSaleService built by its companion's create method.
 */
package com.garsavel.merchantassistant.net.wholeSale;

public abstract class WholeSaleServiceFactory {
    public static WholeSaleService getService() {
        return WholeSaleService.Companion.create();
    }
}
