// Stand-in for the Landi POS SDK (com.landicorp.android.eptapi.utils.DeviceKeys): keys of the listeners an
// app registers, made of the package name and the device names, so that an app's keys can be found again.
package com.landicorp.android.eptapi.utils;

public final class DeviceKeys {
    private static final String SEPARATOR = "|";

    private DeviceKeys() {
    }

    public static String createKey(String packageName, String... names) {
        StringBuilder key = new StringBuilder(packageName);
        for (String name : names) {
            key.append(SEPARATOR).append(name);
        }
        return key.toString();
    }

    public static boolean matchPackageName(String key, String packageName) {
        return key != null && (key.equals(packageName) || key.startsWith(packageName + SEPARATOR));
    }
}
