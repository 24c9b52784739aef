/*
 * Holds three integer values for the normal, red-blue and grayscale colour modes, set by the
 * constructor and printed by toString.
 */
package com.melbebex.www.jcprintersdk.bean;

public class ColorSupport {
    //普通模式
    public int normalMode;
    //红蓝模式
    public int rbMode;
    //灰度模式
    public int grayMode;

    public ColorSupport(int normalMode, int rbMode, int grayMode) {
        this.normalMode = normalMode;
        this.rbMode = rbMode;
        this.grayMode = grayMode;
    }

    @Override
    public String toString() {
        return "ColorSupport{" +
                "normalMode=" + normalMode +
                ", rbMode=" + rbMode +
                ", grayMode=" + grayMode +
                '}';
    }
}
