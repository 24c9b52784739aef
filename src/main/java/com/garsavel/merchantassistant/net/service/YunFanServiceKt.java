/*
 * Static wrapper that returns a YunFanService from its companion's create() call.
 */
package com.garsavel.merchantassistant.net.service;

/** Factory for {@link YunFanService}. */
public abstract class YunFanServiceKt {

    static {
        YunFanService.Companion companion = YunFanService.Companion;
    }

    public static YunFanService createYunFanService() {
        return YunFanService.Companion.create();
    }
}
