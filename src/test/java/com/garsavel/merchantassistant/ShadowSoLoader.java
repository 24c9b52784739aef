/*
 * Replaces SoLoader.init with a method that does nothing, so the application can start under
 * Robolectric.
 */
package com.garsavel.merchantassistant;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric runs no native code and gives the application no native-library folder, which SoLoader.init needs:
 * under tests it loads nothing (robolectric.properties installs this shadow).
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    /**
     * The signature must match the real init for Robolectric to swap it in.
     */
    @Implementation
    protected static void init(Context context, boolean nativeExopackage) {
    }
}
