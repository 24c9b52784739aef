/*
 * Converts a rectangle in preview pixels into the -1000 to 1000 region scale that
 * FocusFrameSignal.update reads, undoing display rotation and optional mirroring.
 */
package com.garsavel.merchantassistant.util.scan;

public final class FocusRegionMapper {
    private FocusRegionMapper() {
    }

    /**
     * Each corner is scaled into -1000..1000, rotated by minus rotation and mirrored in x if
     * requested. The bounding box of the four corners is returned as left, top, right, bottom. For
     * a 1000 by 500 preview, rectangle 250,125 to 750,375 at rotation 0 becomes -500,-500,500,500.
     * Throws IllegalArgumentException for a non-positive size, an empty rectangle or a rotation
     * that is not a multiple of 90.
     */
    public static int[] map(double left, double top, double right, double bottom,
            int previewWidth, int previewHeight, int rotation,
            boolean requiresMirroring) {
        if (previewWidth <= 0 || previewHeight <= 0
                || right <= left || bottom <= top || rotation % 90 != 0) {
            throw new IllegalArgumentException("preview geometry");
        }
        double angle = Math.toRadians(-rotation);
        double cosine = Math.cos(angle);
        double sine = Math.sin(angle);
        double minX = 1000.0;
        double maxX = -1000.0;
        double minY = 1000.0;
        double maxY = -1000.0;

        for (double y : new double[] { top, bottom }) {
            for (double x : new double[] { left, right }) {
                double unitX = x * 2000.0 / previewWidth - 1000.0;
                double unitY = y * 2000.0 / previewHeight - 1000.0;
                double rotatedX = unitX * cosine - unitY * sine;
                double rotatedY = unitX * sine + unitY * cosine;
                if (requiresMirroring) {
                    rotatedX = -rotatedX;
                }
                minX = Math.min(minX, rotatedX);
                maxX = Math.max(maxX, rotatedX);
                minY = Math.min(minY, rotatedY);
                maxY = Math.max(maxY, rotatedY);
            }
        }

        // Capping left and top at 999 lets right and bottom stay at least one unit larger without
        // leaving the range.
        int mappedLeft = Math.min(clamp(minX), 999);
        int mappedTop = Math.min(clamp(minY), 999);
        int mappedRight = Math.max(mappedLeft + 1, clamp(maxX));
        int mappedBottom = Math.max(mappedTop + 1, clamp(maxY));
        return new int[] { mappedLeft, mappedTop, mappedRight, mappedBottom };
    }

    private static int clamp(double value) {
        return (int) Math.max(-1000, Math.min(1000, Math.round(value)));
    }
}
