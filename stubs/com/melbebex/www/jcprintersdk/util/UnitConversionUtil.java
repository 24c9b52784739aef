// Stand-in for the label-printer SDK's unit helper (com.melbebex.www.jcprintersdk.util.UnitConversionUtil):
// printer dots to millimetres at the printer's dots per millimetre.
package com.melbebex.www.jcprintersdk.util;

public final class UnitConversionUtil {
    private UnitConversionUtil() {
    }

    public static float pix2mm(int pixels, int dotsPerMm) {
        return (float) pixels / dotsPerMm;
    }
}
