// Stand-in for the label-printer SDK's bean com.melbebex.www.jcprintersdk.bean.ImageParam: one page's
// packed image lines and its size in dots.
package com.melbebex.www.jcprintersdk.bean;

public class ImageParam {
    public byte[] data;
    public int width;
    public int height;
}
