package com.landicorp.android.eptapi.utils;

/**
 * Stand-in for the Landi POS SDK (com.landicorp.android.eptapi): a C struct mirrored by a Java class; the
 * subclass names its members in their C order.
 */
public abstract class CStruct implements Cloneable {

    public abstract String[] getDeclaredMemberNames();

    /** Copies src into the start of the fixed-size member array dst (as much as fits). */
    protected void setBytes(byte[] dst, byte[] src) {
        if (dst == null || src == null) {
            return;
        }
        System.arraycopy(src, 0, dst, 0, Math.min(dst.length, src.length));
    }

    @Override
    public CStruct clone() throws CloneNotSupportedException {
        return (CStruct) super.clone();
    }
}
