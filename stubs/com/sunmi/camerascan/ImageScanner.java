package com.sunmi.camerascan;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Sunmi camera scan SDK (com.sunmi.camerascan): scans Y800 frames for codes, decoding with
 * zxing core (every format it reads). setConfig takes the native decoder's symbology settings,
 * which zxing does not need.
 */
public class ImageScanner {

    private final MultiFormatReader reader = new MultiFormatReader();
    private List<Symbol> results = Collections.emptyList();

    public void setConfig(int symbology, int config, int value) {
    }

    /** Scans the frame; the number of codes found (see getResults). */
    public int scanImage(Image image) {
        results = Collections.emptyList();
        byte[] data = image.getData();
        if (data == null || data.length < image.getWidth() * image.getHeight()) {
            return 0;
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, image.getWidth(), image.getHeight(),
                0, 0, image.getWidth(), image.getHeight(), false);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            results = Collections.singletonList(new Symbol(result.getText()));
        } catch (ReaderException e) {
            return 0;
        } finally {
            reader.reset();
        }
        return results.size();
    }

    public List<Symbol> getResults() {
        return results;
    }

    public void destroy() {
        results = Collections.emptyList();
    }
}
