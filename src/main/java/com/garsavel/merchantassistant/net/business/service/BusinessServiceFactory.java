/*
 * Static entry point returning the BusinessService built by its companion's create.
 */
package com.garsavel.merchantassistant.net.business.service;

public abstract class BusinessServiceFactory {

    public static BusinessService createService() {
        return BusinessService.Companion.create();
    }
}
