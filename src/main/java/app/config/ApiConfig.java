/*
 * Exposes a static int flag that is set to zero when the class loads.
 */
package app.config;

import kotlin.text.StringsKt;

public abstract class ApiConfig {

    public static final int baseFlag;

    static {
        baseFlag = 0;
        // 返回值未被使用
        StringsKt.replace("http://service.example:7999/DWTAPI/api/", "api", "upload", false);
    }
}
