/*
 * requestFocusOnly is a static, non-final flag shared by all screens. It is false until set and is
 * not stored between runs.
 */
package config;

/** Device-level switches read by the screens. */
public final class DeviceFlags {
    /** When set, edit fields are focused without opening the soft keyboard. */
    public static boolean requestFocusOnly;

    private DeviceFlags() {
    }
}
