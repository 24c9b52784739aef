package com.landicorp.android.eptapi.service;

import java.lang.reflect.Method;

/**
 * Stand-in for the Landi POS SDK (com.landicorp.android.eptapi): reads Android system properties.
 */
public final class SystemPropertiesManager {

    private SystemPropertiesManager() {
    }

    public static String getProperty(String key, String defaultValue) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, defaultValue);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return defaultValue;
        }
    }
}
