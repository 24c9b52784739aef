// Stand-in for the Niimbot label-printer SDK (com.niimbot.canvas.image.NBCanvasImageApi): renders label JSON
// (as written by NBCanvasImageApiSzwy: one Base64 image) to ARGB pixels, label size in mm times dots per mm.
// Label JSON of any other form renders to nothing (null).
package com.niimbot.canvas.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.ByteBuffer;

public final class NBCanvasImageApi {
    private NBCanvasImageApi() {
    }

    /**
     * The rotate, preview, margins, offsets and background arguments are ignored, and the stored
     * threshold is never applied; the whole image is stretched to fill the label.
     */
    public static NBCanvasImage nPrintDrawMargin(int rotate, String labelJson, float dpmmX, float dpmmY, boolean preview,
                                                 float[] margins, float[] offsets, int[] background) {
        try {
            JSONObject label = new JSONObject(labelJson);
            if (!label.has("image")) {
                return null;
            }
            byte[] png = Base64.decode(label.getString("image"), Base64.DEFAULT);
            Bitmap source = BitmapFactory.decodeByteArray(png, 0, png.length);
            if (source == null) {
                return null;
            }
            int width = Math.max(1, Math.round((float) label.getDouble("width") * dpmmX));
            int height = Math.max(1, Math.round((float) label.getDouble("height") * dpmmY));
            Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true).copy(Bitmap.Config.ARGB_8888, false);
            ByteBuffer pixels = ByteBuffer.allocate(width * height * 4);
            scaled.copyPixelsToBuffer(pixels);
            NBCanvasImage image = new NBCanvasImage();
            image.width = width;
            image.height = height;
            image.data = pixels.array();
            return image;
        } catch (JSONException e) {
            return null;
        }
    }
}
