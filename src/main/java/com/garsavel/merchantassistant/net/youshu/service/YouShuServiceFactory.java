/*
 * Hands callers a YouShuService built by its companion's create method.
 */
package com.garsavel.merchantassistant.net.youshu.service;

public abstract class YouShuServiceFactory {
    public static YouShuService getService() {
        return YouShuService.Companion.create();
    }
}
