/*
 * Decodes a crop of a YUV frame in stages and remembers which stage answered. A MultiFormatReader
 * first reads the whole crop: a QR code is returned as is, while a 1D result is re-read row by row
 * with BarcodeRowVerifier around the row where it was found. If that yields nothing, the crop goes
 * to a BarcodeOrientationDecoder, whose target is kept for getTarget. configure, decode and
 * getTarget are synchronized, so the hints never change during a decode.
 */
package com.garsavel.merchantassistant.util.scan;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.Binarizer;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

public final class VerifiedBarcodeFrameDecoder {
    private final MultiFormatReader original = new MultiFormatReader();
    private final BarcodeOrientationDecoder angled = new BarcodeOrientationDecoder();
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private BarcodeOrientationDecoder.Target target;

    public VerifiedBarcodeFrameDecoder() {
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.QR_CODE,
                BarcodeFormat.UPC_A, BarcodeFormat.EAN_8, BarcodeFormat.EAN_13,
                BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        configure(hints);
    }

    /**
     * The copy is taken before clearing because the constructor passes the hints field itself;
     * clearing first would empty the source. Both decoders then get the same map.
     */
    public synchronized void configure(Map<DecodeHintType, Object> requestedHints) {
        Map<DecodeHintType, Object> copy = new EnumMap<>(DecodeHintType.class);
        copy.putAll(requestedHints);
        hints.clear();
        hints.putAll(copy);
        original.setHints(hints);
        angled.configure(hints);
    }

    public synchronized Result decode(byte[] yuv, int width, int height, int left, int top,
            int cropWidth, int cropHeight) {
        // Cleared up front, so target stays null unless the fallback decoder ran.
        target = null;
        // A frame whose size or crop rectangle does not fit the buffer returns null.
        if (yuv == null || width <= 0 || height <= 0
                || (long) width * height > yuv.length
                || left < 0 || top < 0 || cropWidth <= 0 || cropHeight <= 0
                || (long) left + cropWidth > width
                || (long) top + cropHeight > height) {
            return null;
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(
                yuv, width, height, left, top, cropWidth, cropHeight, false);
        try {
            Result upright = original.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            if (upright.getBarcodeFormat() == BarcodeFormat.QR_CODE) {
                return upright;
            }
            // Result point y values are in crop coordinates, the same space the verifier scans;
            // with no points, the middle row of the crop is the seed.
            int row = upright.getResultPoints() == null || upright.getResultPoints().length == 0
                    ? cropHeight / 2 : Math.round(upright.getResultPoints()[0].getY());
            Result verified = BarcodeRowVerifier.decode(source, hints, row);
            if (verified != null) {
                return verified;
            }
        } catch (NotFoundException e) {
            // Fall back to the angled decoder below.
        } finally {
            original.reset();
        }
        // Reached after a NotFoundException or an unconfirmed 1D read; the fallback gets the full
        // frame plus the crop rectangle.
        Result angledResult = angled.decode(yuv, width, height, left, top, cropWidth, cropHeight);
        target = angled.getTarget();
        return angledResult;
    }

    public synchronized BarcodeOrientationDecoder.Target getTarget() {
        return target;
    }
}
