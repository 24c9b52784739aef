/*
 * Builds a lookup array, indexed by AMapLocationMode ordinal, once when the class loads.
 * Battery_Saving maps to 1, Device_Sensors to 2 and Hight_Accuracy to 3; every other slot stays 0.
 */
package app.core;

import com.amap.api.location.AMapLocationClientOption;

// Maps AMapLocationMode ordinals to the case labels of a switch over the mode.
public abstract class LocationModeMap {
    /**
     * Sized from values() at runtime, so every ordinal of the loaded enum has a slot.
     */
    public static final int[] $SwitchMap$com$amap$api$location$AMapLocationClientOption$AMapLocationMode = new int[AMapLocationClientOption.AMapLocationMode.values().length];

    static {
        // Each constant is guarded on its own, so if one is absent from the loaded library its
        // slot stays 0 and the others are still filled.
        try {
            $SwitchMap$com$amap$api$location$AMapLocationClientOption$AMapLocationMode[AMapLocationClientOption.AMapLocationMode.Battery_Saving.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$amap$api$location$AMapLocationClientOption$AMapLocationMode[AMapLocationClientOption.AMapLocationMode.Device_Sensors.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$amap$api$location$AMapLocationClientOption$AMapLocationMode[AMapLocationClientOption.AMapLocationMode.Hight_Accuracy.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
