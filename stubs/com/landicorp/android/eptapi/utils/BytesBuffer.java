// Stand-in for the Landi POS SDK (com.landicorp.android.eptapi.utils.BytesBuffer): holds the bytes a call returns.
package com.landicorp.android.eptapi.utils;

public class BytesBuffer {
    private byte[] data = new byte[0];

    public BytesBuffer() {
    }

    public BytesBuffer(byte[] data) {
        setData(data);
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data == null ? new byte[0] : data;
    }
}
