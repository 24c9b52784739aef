/*
 * TextUtils.join puts commas only between items, so [a, b] gives "a,b" and a single item gives no
 * comma at all.
 */
package converter;

import android.text.TextUtils;

import java.util.List;

/**
 * Joins a list of keys into the comma-separated form the YunShang setting request takes.
 */
public final class ListConverter {

    private ListConverter() {
    }

    public static String convert(List<String> list) {
        return TextUtils.join(",", list);
    }
}
