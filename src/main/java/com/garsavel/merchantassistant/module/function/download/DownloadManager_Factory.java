/*
 * Provider for DownloadManager: create returns one shared factory held in a holder class that is
 * initialized on first use, and every get call builds a new DownloadManager through newInstance.
 */
package com.garsavel.merchantassistant.module.function.download;

public final class DownloadManager_Factory implements javax.inject.Provider {
    public static final class InstanceHolder {
        static final DownloadManager_Factory INSTANCE = new DownloadManager_Factory();

        private InstanceHolder() {
        }
    }

    public static DownloadManager_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DownloadManager newInstance() {
        return new DownloadManager();
    }

    @Override
    public DownloadManager get() {
        return newInstance();
    }
}
