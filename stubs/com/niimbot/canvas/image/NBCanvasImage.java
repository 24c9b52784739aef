// Stand-in for the Niimbot label-printer SDK (com.niimbot.canvas.image.NBCanvasImage): a rendered label,
// 4 bytes (ARGB) per pixel.
package com.niimbot.canvas.image;

public class NBCanvasImage {
    public byte[] data;
    public int width;
    public int height;
}
