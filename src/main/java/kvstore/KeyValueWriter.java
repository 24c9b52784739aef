/*
 * Fails fast when checked is null, then stores the string through the cached SpHelper for the
 * named file.
 */
package kvstore;

import prefs.SpHelper;

/**
 * Writes one string value into a SharedPreferences file (SpHelper; an empty name is the default
 * file). The value must not be null: its parameter name is given for the message.
 */
public final class KeyValueWriter {

    private KeyValueWriter() {
    }

    public static void write(Object checked, String paramName, String spName, String key, String value) {
        // The check runs before any preferences work, so a null checked leaves the file unchanged.
        if (checked == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
        SpHelper.getInstance(spName).putString(key, value);
    }
}
