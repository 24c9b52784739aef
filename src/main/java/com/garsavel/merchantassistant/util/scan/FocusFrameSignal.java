/*
 * Judges, per camera frame, whether a region of the luminance plane looks blurred and whether it
 * stayed still since the previous call. update samples a 32 by 32 grid inside the region and keeps
 * each sample in previousCells for the next comparison. It publishes the two flags as public
 * fields, and reset drops the comparison base.
 */
package com.garsavel.merchantassistant.util.scan;

public final class FocusFrameSignal {
    private final int[] previousCells = new int[32 * 32];
    private boolean hasPrevious;

    public boolean blurred;
    public boolean stable;

    public void reset() {
        hasPrevious = false;
        blurred = false;
        stable = false;
    }

    /**
     * The region uses a -1000 to 1000 scale in the order left, top, right, bottom. With width 640,
     * roi[0] = -500 maps to column 500 * 640 / 2000 = 160. Edges stay one pixel inside the frame
     * so every sample has four neighbours. Bad input or an empty region leaves both flags false
     * and the stored samples untouched.
     */
    public void update(byte[] yuv, int width, int height, int[] roi) {
        blurred = false;
        stable = false;
        if (yuv == null || width < 3 || height < 3 || (long) width * height > yuv.length
                || roi == null) {
            return;
        }

        int left = Math.max(1, (roi[0] + 1000) * width / 2000);
        int top = Math.max(1, (roi[1] + 1000) * height / 2000);
        int right = Math.min(width - 2, (roi[2] + 1000) * width / 2000);
        int bottom = Math.min(height - 2, (roi[3] + 1000) * height / 2000);
        if (right <= left || bottom <= top) {
            return;
        }

        long sampleSum = 0;
        long sampleSquareSum = 0;
        long frameDelta = 0;
        long gradient = 0;
        long laplacian = 0;
        for (int yIndex = 0; yIndex < 32; yIndex++) {
            int y = top + (bottom - top) * yIndex / 31;
            for (int xIndex = 0; xIndex < 32; xIndex++) {
                int x = left + (right - left) * xIndex / 31;
                int offset = y * width + x;
                int cell = yIndex * 32 + xIndex;

                int center = yuv[offset] & 0xFF;
                int west = yuv[offset - 1] & 0xFF;
                int east = yuv[offset + 1] & 0xFF;
                int north = yuv[offset - width] & 0xFF;
                int south = yuv[offset + width] & 0xFF;

                sampleSum += center;
                sampleSquareSum += center * center;
                frameDelta += Math.abs(center - previousCells[cell]);
                gradient += Math.abs(east - west) + Math.abs(south - north);
                laplacian += Math.abs(east + west - 2 * center)
                        + Math.abs(south + north - 2 * center);
                previousCells[cell] = center;
            }
        }

        double mean = sampleSum / 1024.0;
        double variance = sampleSquareSum / 1024.0 - mean * mean;
        // Stable means the mean absolute change per sample is under 12 grey levels; the first call
        // after reset is never stable.
        stable = hasPrevious && frameDelta / 1024.0 < 12.0;
        // Blur needs enough texture, with variance over 100 and gradient above 1 per sample on
        // average. The second differences must also be weak relative to the first differences, at
        // a ratio under 0.55.
        blurred = variance > 100.0 && gradient > 1024
                && laplacian / (double) gradient < 0.55;
        hasPrevious = true;
    }
}
