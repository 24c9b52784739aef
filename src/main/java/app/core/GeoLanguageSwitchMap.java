/*
 * Maps each GeoLanguage ordinal to a small case number (DEFAULT 1, ZH 2, EN 3) for use in switch
 * statements; slots for any other constants stay 0.
 */
package app.core;

import com.amap.api.location.AMapLocationClientOption;

/**
 * GeoLanguage 枚举在 switch 中使用的序号映射表
 */
public abstract class GeoLanguageSwitchMap {

    public static final int[] $SwitchMap$com$amap$api$location$AMapLocationClientOption$GeoLanguage =
            new int[AMapLocationClientOption.GeoLanguage.values().length];

    static {
        // Each constant is set in its own try, so a library lacking one raises NoSuchFieldError
        // that only leaves that slot at 0.
        try {
            $SwitchMap$com$amap$api$location$AMapLocationClientOption$GeoLanguage[AMapLocationClientOption.GeoLanguage.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$amap$api$location$AMapLocationClientOption$GeoLanguage[AMapLocationClientOption.GeoLanguage.ZH.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$amap$api$location$AMapLocationClientOption$GeoLanguage[AMapLocationClientOption.GeoLanguage.EN.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
