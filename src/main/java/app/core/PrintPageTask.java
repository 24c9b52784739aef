/*
 * Holds one lazily created object in the volatile field instance, built from whatever was passed
 * as factory. get() asks a j8.g supplier once, getDiskCache() builds a disk cache in a directory
 * from an InternalCacheDiskCacheFactory, and initTargetSdk fills in a settings object from shared
 * preferences and the app's target SDK. All three share instance, so one object can serve only one
 * of these uses, or the casts fail.
 */
package app.core;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

import java.io.File;

public final class PrintPageTask implements j8.g {
    public volatile Object instance;
    public Object factory;

    public PrintPageTask(Object factory) {
        this.factory = factory;
    }

    public void initTargetSdk(Context context) {
        if (this.instance == null) {
            this.instance = new com.amap.api.mapcore2d.j1();
        }

        com.amap.api.mapcore2d.j1 config = (com.amap.api.mapcore2d.j1)this.instance;
        com.amap.api.mapcore2d.a_2 preferences = (com.amap.api.mapcore2d.a_2)this.factory;
        boolean targetRequired = true;
        if (context != null) {
            try {
                // Stays true when context is null, the preference is missing, or reading it
                // throws.
                targetRequired = context.getSharedPreferences((String) preferences.a, 0).getBoolean("isTargetRequired", true);
            } catch (Throwable e) {
                ;
            }
        }
        config.b = targetRequired;
        if (context != null) {
            // The target SDK version is read only while the stored value is not positive, so a
            // value set earlier is kept.
            if (config.a <= 0) {
                config.a = context.getApplicationContext().getApplicationInfo().targetSdkVersion;
            }

        }
    }

    public r7.a_2 getDiskCache() {
        if (this.instance == null) {
            synchronized(this) {
                // Re-checked under the lock so concurrent callers build the cache once; volatile
                // makes the result visible to readers that skip the lock.
                if (this.instance == null) {
                    r7.d_2 cacheFactory = (InternalCacheDiskCacheFactory) this.factory;
                    File cacheDir = cacheFactory.b.w();
                    r7.e_2 diskCache = null;
                    // No cache is built when the directory is null or neither exists nor can be
                    // created.
                    if (cacheDir != null && (cacheDir.isDirectory() || cacheDir.mkdirs())) {
                        diskCache = new r7.e_2(cacheDir, cacheFactory.a);
                    }
                    this.instance = diskCache;
                }

                // Falls back to a placeholder cache when no cache directory is available.
                if (this.instance == null) {
                    this.instance = new gl.c(20);
                }
            }
        }

        return (r7.a_2)this.instance;
    }

    @Override
    public Object get() {
        if (this.instance == null) {
            synchronized(this) {
                if (this.instance == null) {
                    Object value = ((j8.g)this.factory).get();
                    j8.f_2.c(value, "Argument must not be null");
                    this.instance = value;
                }
            }
        }

        return this.instance;
    }

    public PrintPageTask() {
    }
}
