/*
 * getInstance caches one wrapper per file name in a static map, so repeated calls share one
 * object. Reads return fixed defaults, "" or false, for missing keys. Every write opens its own
 * editor and ends with apply, which updates memory at once and writes to disk in the background.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.garsavel.merchantassistant.app.MyApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences 工具：getInstance(name) 取名为 name 的文件（空名为 "spUtils"，与 blankj SPUtils 同一文件），一个文件一个实例。
 */
public class SpHelper {

    /**
     * The map is only touched inside the synchronized getInstance. Entries are never removed, so
     * each wrapper lasts for the life of the process.
     */
    private static final Map<String, SpHelper> INSTANCES = new HashMap<>();

    /**
     * The field is exposed, so callers can read types that have no wrapper here, such as getInt,
     * with their own defaults.
     */
    public final SharedPreferences preferences;

    private SpHelper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static synchronized SpHelper getInstance(String name) {
        // Null and empty names both fall back to the default file.
        String fileName = TextUtils.isEmpty(name) ? "spUtils" : name;
        SpHelper helper = INSTANCES.get(fileName);
        if (helper == null) {
            helper = new SpHelper(MyApplication.getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE));
            INSTANCES.put(fileName, helper);
        }
        return helper;
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * This method takes value before key, unlike putString and putBoolean.
     */
    public void putInt(int value, String key) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * 按值的类型保存；null 删除该键
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        // Without this check a null would reach value.toString() below and throw.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else {
            // Other types, such as Double, are saved as their toString text, so they read back
            // only with getString.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
