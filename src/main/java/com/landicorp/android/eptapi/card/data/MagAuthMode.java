/*
 * Holds a mode, a padding value and a padding byte array as a CStruct; the shorter constructors
 * default padding to 0 and the array to empty.
 */
package com.landicorp.android.eptapi.card.data;

import com.landicorp.android.eptapi.utils.CStruct;

public class MagAuthMode extends CStruct {
    private int mode;
    private byte[] paddingData;
    private int padding;

    public MagAuthMode(int mode, int padding) {
        this.paddingData = new byte[0];
        this.mode = mode;
        this.padding = padding;
    }

    /**
     * The array is stored as passed, without copying.
     */
    public MagAuthMode(int mode, int padding, byte[] paddingData) {
        this.mode = mode;
        this.padding = padding;
        this.paddingData = paddingData;
    }

    public MagAuthMode(int mode) {
        this.paddingData = new byte[0];
        this.mode = mode;
        this.padding = 0;
    }

    @Override
    public String[] getDeclaredMemberNames() {
        return new String[]{"mode", "padding", "paddingData"};
    }

    public int getMode() {
        return this.mode;
    }

    public int getPadding() {
        return this.padding;
    }

    /**
     * Returns the stored array itself, so changes made by the caller show up in this object.
     */
    public byte[] getPaddingData() {
        return this.paddingData;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setPaddingData(byte[] paddingData) {
        // A null argument is ignored and the previous array is kept.
        if (paddingData != null) {
            this.paddingData = paddingData;
        }
    }
}
