package com.landicorp.android.scan.util;

/**
 * Stand-in for the Landi scan module (com.landicorp.android.scan): the luminance holder its decoder keeps
 * per thread; the decoder makes it and reads nothing from it.
 */
public final class PlanarYUVLuminanceSource {
}
