/*
 * Confirms a one-dimensional barcode by decoding it again on many rows of a luminance source and
 * accepting it only when several rows agree. decode walks rows outward from a seed row, thresholds
 * each one, and tries it forwards and then reversed with a multi-format 1D reader. Each candidate
 * goes through complete, which uses hasQuietBoundary to check that a bar sits at each reported
 * edge with a white margin beyond it. Agreeing candidates are tallied in Vote objects keyed by
 * format and text. A source implementing RealRows can narrow each row to a column range, which is
 * then thresholded alone through SingleRow.
 */
package com.garsavel.merchantassistant.util.scan;

import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitArray;
import com.google.zxing.Binarizer;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.oned.MultiFormatOneDReader;

final class BarcodeRowVerifier {
    private BarcodeRowVerifier() {
    }

    /**
     * Returns the first result seen on at least three distinct rows, or null when the row budget
     * runs out or the thread is interrupted. Rows are visited as seed, seed minus spacing, seed
     * plus spacing, seed minus twice spacing and so on. With height 480 and seed 240 the spacing
     * is 3, giving 240, 237, 243, 234, 246. A row outside the source still uses up one of the at
     * most 128 attempts.
     */
    public static Result decode(LuminanceSource source, Map<DecodeHintType, ?> hints, int seedRow) {
        MultiFormatOneDReader decoder = new MultiFormatOneDReader(hints);
        Binarizer binarizer = new GlobalHistogramBinarizer(source);
        BitArray row = null;
        Map<String, Vote> votes = new HashMap<>();
        int scanned = 0;
        // Spacing spreads the attempts over the whole height; a source shorter than 256 rows gets
        // a spacing of 1.
        int spacing = Math.max(1, source.getHeight() / 128);
        while (scanned < Math.min(128, source.getHeight())) {
            if (Thread.currentThread().isInterrupted()) {
                return null;
            }
            // The distance comes from the count before it is incremented, and the parity test then
            // makes every odd attempt go above the seed.
            int distance = ((scanned + 1) / 2) * spacing;
            if (scanned++ % 2 != 0) {
                distance = -distance;
            }
            int y = seedRow + distance;
            if (y < 0 || y >= source.getHeight()) {
                continue;
            }

            int left = 0;
            int right = source.getWidth();
            // A RealRows source gives, per row, the start and end column of real image data; a
            // range narrower than 32 columns is skipped.
            if (source instanceof RealRows) {
                int[] bounds = ((RealRows) source).realBounds(y);
                left = bounds[0];
                right = bounds[1];
            }
            if (right - left < 32) {
                continue;
            }
            try {
                if (left != 0 || right != source.getWidth()) {
                    // A narrowed row is copied and thresholded on its own, so the histogram sees
                    // only the real columns; x positions decoded from it are later shifted by
                    // left.
                    byte[] cropped = Arrays.copyOfRange(source.getRow(y, null), left, right);
                    row = new GlobalHistogramBinarizer(new SingleRow(cropped)).getBlackRow(0, null);
                } else {
                    // Full-width rows pass the previous BitArray so the binarizer can reuse it.
                    row = binarizer.getBlackRow(y, row);
                }
            } catch (ReaderException e) {
                continue;
            }

            for (int direction = 0; direction < 2; direction++) {
                if (direction == 1) {
                    // The second pass reverses the row in place, so a symbol met from its other
                    // end can still decode.
                    row.reverse();
                }
                try {
                    Result rowResult = decoder.decodeRow(y, row, hints);
                    Object allowed = hints.get(DecodeHintType.POSSIBLE_FORMATS);
                    // A candidate counts only if its format is in POSSIBLE_FORMATS, when that hint
                    // is a collection, and complete finds a quiet boundary on both sides.
                    if ((!(allowed instanceof Collection) || ((Collection<?>) allowed).contains(rowResult.getBarcodeFormat()))
                            && complete(row, rowResult)) {
                        ResultPoint[] points = rowResult.getResultPoints();
                        for (int index = 0; index < points.length; index++) {
                            // Points from the reversed pass are mirrored back, so x 10 in a
                            // 200-pixel row becomes 189. They are then shifted by left into source
                            // columns, and y is set to the scanned row.
                            float x = direction == 1 ? row.getSize() - 1 - points[index].getX() : points[index].getX();
                            points[index] = new ResultPoint(left + x, y);
                        }
                        String key = rowResult.getBarcodeFormat().name() + ":" + rowResult.getText();
                        Vote vote = votes.get(key);
                        if (vote == null) {
                            votes.put(key, new Vote(rowResult, y));
                        } else if (vote.lastRow != y) {
                            vote.rows++;
                            vote.lastRow = y;
                            vote.minRow = Math.min(vote.minRow, y);
                            vote.maxRow = Math.max(vote.maxRow, y);
                        }
                        Vote current = votes.get(key);
                        // Agreement needs three rows whose extremes are at least two rows apart.
                        // The returned result keeps the points from the row that first produced
                        // it.
                        if (current.rows >= 3 && current.maxRow - current.minRow >= 2) {
                            return current.result;
                        }
                        // Decoded but not yet confirmed by enough rows; move on to the next row.
                        break;
                    }
                } catch (ReaderException e) {
                    // Ignore a row that did not decode and keep scanning.
                } finally {
                    // The reader is reset after each attempt, whether or not it decoded.
                    decoder.reset();
                }
            }
        }
        return null;
    }

    /**
     * Rejects a read whose reported edges are not followed by white margin. The first two result
     * points give the extent, and dividing its width by the module count expected for the format
     * estimates one module in pixels. Unlisted formats always fail, as does CODE_128 without raw
     * bytes.
     */
    private static boolean complete(BitArray row, Result result) {
        ResultPoint[] points = result.getResultPoints();
        String text = result.getText();
        if (points == null || points.length < 2) {
            return false;
        }
        float left = Math.min(points[0].getX(), points[1].getX());
        float right = Math.max(points[0].getX(), points[1].getX());
        double span = right - left;
        double module;
        double maximumQuietWidth;
        int quietModules;

        switch (result.getBarcodeFormat()) {
            case EAN_13:
            case UPC_A:
                // An EAN-13 span of 184 pixels gives a module of 2.0. A bar must then lie within
                // 5.0 pixels of each edge, and the quiet run must be max(3, floor(5 * 2.0)) = 10
                // pixels.
                module = span / 92.0;
                maximumQuietWidth = module * 2.0 + 1.0;
                quietModules = 5;
                break;
            case EAN_8:
                module = span / 64.0;
                maximumQuietWidth = module * 2.0 + 1.0;
                quietModules = 7;
                break;
            case CODE_128: {
                byte[] raw = result.getRawBytes();
                if (raw == null)
                    return false;
                // Counts 11 modules per raw byte beyond the first, with a floor of 1 so the
                // division never sees zero.
                int wideWeightSum = Math.max(1, (raw.length - 1) * 11);
                module = span / wideWeightSum;
                maximumQuietWidth = module * 8.0 + 1.0;
                quietModules = 9;
                break;
            }
            case CODE_93: {
                int modules = 0;
                String alphabet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%";
                for (int i = 0; i < text.length(); i++) {
                    // A character outside this alphabet counts as two symbols. Three more symbols
                    // are added before multiplying by 9 modules each.
                    modules += alphabet.indexOf(text.charAt(i)) >= 0 ? 1 : 2;
                }
                module = span / ((modules + 3) * 9.0);
                maximumQuietWidth = module * 6.0 + 1.0;
                quietModules = 9;
                break;
            }
            case ITF:
                // ITF is estimated at 9 modules per decoded character.
                module = span / (text.length() * 9.0);
                maximumQuietWidth = module * 6.0 + 1.0;
                quietModules = 9;
                break;
            default:
                return false;
        }

        // At least 3 white pixels are required even when the module estimate is tiny.
        int quiet = Math.max(3, (int) Math.floor(quietModules * module));
        return hasQuietBoundary(row, (int) Math.floor(left), -1, maximumQuietWidth, quiet)
                && hasQuietBoundary(row, (int) Math.ceil(right), 1, maximumQuietWidth, quiet);
    }

    /**
     * Walks from start in direction step, which is -1 outward on the left and +1 on the right. It
     * succeeds once requiredQuiet consecutive white pixels follow at least one bar. A bar further
     * than maximumQuietWidth from start fails, as does a white run completed before any bar or
     * running off the row.
     */
    private static boolean hasQuietBoundary(BitArray row, int start, int step,
            double maximumQuietWidth, int requiredQuiet) {
        int quiet = 0;
        boolean foundBar = false;
        for (int x = start; x >= 0 && x < row.getSize(); x += step) {
            if (row.get(x)) {
                if (Math.abs(x - start) > maximumQuietWidth) {
                    return false;
                }
                foundBar = true;
                quiet = 0;
            } else if (++quiet >= requiredQuiet) {
                return foundBar;
            }
        }
        return false;
    }

    /**
     * Tally for one format and text pair: rows counts distinct rows that decoded it, minRow and
     * maxRow give their spread, and result is the first one seen.
     */
    public static final class Vote {
        final Result result;
        int rows = 1;
        int lastRow;
        int minRow;
        int maxRow;

        public Vote(Result result, int row) {
            this.result = result;
            lastRow = row;
            minRow = row;
            maxRow = row;
        }
    }

    /**
     * Returns a two-element array; decode treats index 0 as the first real column and index 1 as
     * the exclusive end.
     */
    public interface RealRows {
        int[] realBounds(int row);
    }

    /**
     * One-row luminance source over a given array; getRow ignores y and, like getMatrix, returns
     * that same array.
     */
    public static final class SingleRow extends LuminanceSource {
        final byte[] pixels;

        public SingleRow(byte[] pixels) {
            super(pixels.length, 1);
            this.pixels = pixels;
        }

        @Override
        public byte[] getRow(int y, byte[] row) {
            return pixels;
        }

        @Override
        public byte[] getMatrix() {
            return pixels;
        }
    }
}
