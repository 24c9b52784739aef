// Stand-in for the Niimbot label-printer SDK (com.niimbot.canvas.image.NBCanvasImageApiSzwy): a drawing
// board that takes one image (as Base64) and writes the label as JSON for NBCanvasImageApi to render.
package com.niimbot.canvas.image;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class NBCanvasImageApiSzwy {
    private static JSONObject board = new JSONObject();

    private NBCanvasImageApiSzwy() {
    }

    public static void InitDrawingBoard(float width, float height, int rotate, String[] fonts) {
        board = new JSONObject();
        try {
            board.put("width", width);
            board.put("height", height);
            board.put("rotate", rotate);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Position, size, rotation and processing type are ignored, and a second call replaces the
     * first image instead of adding one.
     */
    public static void DrawLableImage(String base64, float x, float y, float width, float height, int rotate,
                                      int imageProcessingType, float threshold) {
        try {
            board.put("image", base64);
            board.put("threshold", threshold);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] GenerateLableJson() {
        return board.toString().getBytes(StandardCharsets.UTF_8);
    }
}
