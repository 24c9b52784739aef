// Stand-in for the Landi POS SDK (com.landicorp.android.eptapi.utils.IntegerBuffer): holds an int a call returns.
package com.landicorp.android.eptapi.utils;

public class IntegerBuffer {
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
