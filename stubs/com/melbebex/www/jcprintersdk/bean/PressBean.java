// Stand-in for the label-printer SDK's bean com.melbebex.www.jcprintersdk.bean.PressBean: one block of image
// lines to compress and send, and how many lines it holds.
package com.melbebex.www.jcprintersdk.bean;

public class PressBean {
    public byte[] data;
    public long number;
}
