/*
 * Holds a lazily created SdkConfig in a volatile field and fills it from stored preferences and
 * the app's targetSdkVersion. initConfig must run first for the stored switch and target to be
 * used; until then isNewApiEnabled sees the defaults (enabled, target 0 treated as 28). In mode 0,
 * initConfig also installs a ServerRegistry entry, under a lock, when none exists yet.
 */
package app.core;

import android.content.Context;
import android.os.Build;

import config.ServerEntry;
import app.task.DeviceState;

public final class ConfigHolder {
    /**
     * Fixed at construction: 0 selects the branch that reads PreferenceStore and seeds
     * ServerRegistry, and any other value reads DeviceState only.
     */
    public final int mode;
    public volatile Object holder;

    /**
     * @param mode 配置模式
     */
    public ConfigHolder(int mode) {
        this.mode = mode;
    }

    /**
     * 初始化一些配置信息
     *
     * @param context 上下文环境
     */
    public final void initConfig(Context context) {
        switch (mode) {
            case 0:
                SdkConfig config = (SdkConfig) holder;
                if (config == null) {
                    config = new SdkConfig();
                    holder = config;
                }
                config.enabled = PreferenceStore.getBoolean(context, "a3", true);
                // Read only while targetSdk is unset (<= 0), so the first value found stays on
                // later calls; a null context leaves it at 0.
                if (context != null && config.targetSdk <= 0) {
                    config.targetSdk = context.getApplicationContext().getApplicationInfo().targetSdkVersion;
                }
                synchronized(BridgeInitializer.populateVolumeMetadata(context))
                {
                    try {
                        // Any Throwable here is swallowed, so initConfig still finishes with the
                        // config filled in even when no entry gets installed.
                        if (ServerRegistry.entry == null) {
                            ServerEntry localServerConfig = new ServerEntry();
                            HostRecord hostRecord = new HostRecord();
                            hostRecord.host = "";
                            localServerConfig.address = hostRecord;
                            if (ServerRegistry.entry == null) {
                                ServerRegistry.entry = localServerConfig;
                            }
                        }
                    }
                    catch(Throwable ignored){}
                }
                break;
            default:
                app.core.SdkConfig sdkConfig = (app.core.SdkConfig) holder;
                if (sdkConfig == null) {
                    sdkConfig = new app.core.SdkConfig();
                    holder = sdkConfig;
                }
                sdkConfig.enabled = DeviceState.getBoolean(context, "a3", true);
                if (context != null && sdkConfig.targetSdk <= 0) {
                    sdkConfig.targetSdk = context.getApplicationContext().getApplicationInfo().targetSdkVersion;
                }
                break;
        }
    }

    /**
     * 系统版本不低于 28，且开关开启时 targetSdk（未设置按 28 计）也不低于 28，才返回 true。
     *
     * @return 新 API 是否可用
     */
    public boolean isNewApiEnabled() {
        SdkConfig config = (SdkConfig) holder;
        if (config == null) {
            config = new SdkConfig();
            holder = config;
        }


        boolean isActive = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
        int curSdk = 28;
        boolean isSdkReady = true;
        // Example: enabled with targetSdk 26 on an API 29 device gives false; when disabled, any
        // device on API 28 or higher gives true whatever targetSdk holds.
        if (config.enabled) {
            int targetSdk = config.targetSdk;
            if (targetSdk <= 0) {
                targetSdk = curSdk;
            }
            isSdkReady = targetSdk >= curSdk;
        }


        return isActive && isSdkReady;
    }
}
