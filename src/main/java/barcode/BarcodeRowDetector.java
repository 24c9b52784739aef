package barcode;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Finds the rows of a bit matrix that are covered by a start guard pattern
 * and by a stop guard pattern searched to the right of it.
 */
public abstract class BarcodeRowDetector {
    /**
     * Result slots for the four points found with the start pattern.
     */
    public static final int[] LeftDigitGuessOrder = new int[]{0, 4, 1, 5};
    /**
     * Result slots for the four points found with the stop pattern.
     */
    public static final int[] RightDigitGuessOrder = new int[]{6, 2, 7, 3};

    /**
     * Module widths of the start guard pattern.
     */
    public static final int[] start_end_swMax = new int[]{8, 1, 1, 1, 1, 1, 1, 3};
    /**
     * Module widths of the stop guard pattern.
     */
    public static final int[] mid_swMax = new int[]{7, 1, 1, 3, 1, 1, 1, 2, 1};

    /**
     * Searches the image for a start guard pattern and a stop guard pattern.
     *
     * @return a list holding the eight corner points of both patterns, or an
     * empty list if no start of either pattern column was found
     */
    public static ArrayList findPatternRows(BitMatrix image) {
        ArrayList retList = new ArrayList();

        int yImageMax = image.height;
        if (yImageMax > 0) {
            int xImageMax = image.width;
            ResultPoint[] guardPatterns = new ResultPoint[8];

            // Start guard pattern, searched from the top left corner
            int y = 0;
            int x = 0;
            ResultPoint[] topLeftPatterns = BarcodeRowDetector.findGuardPatterns(image, yImageMax, xImageMax, 0, 0, BarcodeRowDetector.start_end_swMax);
            for (int i = 0; i < 4; i++) {
                guardPatterns[BarcodeRowDetector.LeftDigitGuessOrder[i]] = topLeftPatterns[i];
            }

            // Stop guard pattern, searched from the top end of the start pattern
            if (guardPatterns[4] != null) {
                // Slot 4 holds the start pattern's top right point, so the stop pattern is
                // searched from its end column and top row. Without a start pattern the search
                // begins at 0, 0.
                x = (int) guardPatterns[4].a_4;
                y = (int) guardPatterns[4].b;
            }
            ResultPoint[] middleLeftPatterns = BarcodeRowDetector.findGuardPatterns(image, yImageMax, xImageMax, y, x, BarcodeRowDetector.mid_swMax);
            for (int i = 0; i < 4; i++) {
                guardPatterns[BarcodeRowDetector.RightDigitGuessOrder[i]] = middleLeftPatterns[i];
            }

            // findGuardPatterns returns either four points or four nulls. Slot 0 therefore stands
            // for the start pattern and slot 3 for the stop pattern, and the list stays empty only
            // when both are missing.
            if (guardPatterns[0] != null || guardPatterns[3] != null) {
                retList.add(guardPatterns);
            }
        }
        return retList;
    }

    /**
     * @param image
     * @param xStart
     * @param y
     * @param xMax
     * @param patternSize
     * @param container   out parameter, array of the pattern's size
     * @return start and end column of the pattern in this row, or null if none
     */
    public static int[] findPatternRun(BitMatrix image, int xStart, int y, int xMax, int[] patternSize, int[] container) {
        // The container is reused across rows and calls, so it is cleared first.
        Arrays.fill(container, 0, container.length, 0);

        //step back over at most 3 black pixels so the pattern is not cut in half
        int runStart = xStart;
        int overAdvance = 0;
        // At most 3 steps back, because the check breaks on the fourth black pixel. The step back
        // also stops at column 0.
        while (image.get(runStart, y) && runStart > 0) {
            if (overAdvance++ >= 3) {
                break;
            }
            runStart--;
        }

        int patternLength = patternSize.length;
        int patternPos = 0;
        int x = runStart;
        // lastPixel holds the color opposite to the run being counted, so slot 0 counts black
        // pixels. A row that starts white leaves slot 0 at 0.
        boolean lastPixel = false;
        //do the pattern measurement
        for (; x < xMax; x++) {
            if (image.get(x, y) != lastPixel) {
                container[patternPos]++;
            } else {
                if (patternPos == patternLength - 1) {
                    float error = patternMismatch(container, patternSize);
                    if (error < 0.42f) {
                        //we found the pattern, return the range
                        return new int[]{runStart, x};
                    }
                    //drop the first two runs and move forward
                    runStart += container[0] + container[1];
                    // Two runs are dropped so that slot 0 still counts a black run. Slots 2 to
                    // last shift down to 0 to last - 2, and the last two are cleared.
                    System.arraycopy(container, 2, container, 0, patternPos - 1);
                    container[patternPos - 1] = 0;
                    container[patternPos] = 0;
                    patternPos--;
                } else {
                    patternPos++;
                }
                container[patternPos] = 1;
                lastPixel = !lastPixel;
            }
        }

        // The row ended inside the last run without a color change, so the full window is checked
        // once more. Its end is the last column, xMax - 1.
        if (patternPos == patternLength - 1) {
            float error = patternMismatch(container, patternSize);
            if (error < 0.42f) {
                //we found the pattern at the end of the row, return the range
                return new int[]{runStart, x - 1};
            }
        }

        return null;
    }

    /**
     * @param image
     * @param yMax
     * @param xMax
     * @param yStart
     * @param xStart
     * @param guardPattern
     * @return the top left, top right, bottom left and bottom right points of
     * the pattern column, all null if it spans fewer than 10 rows
     */
    public static ResultPoint[] findGuardPatterns(BitMatrix image, int yMax, int xMax, int yStart, int xStart, int[] guardPattern) {
        ResultPoint[] patterns = new ResultPoint[4];
        int[] container = new int[guardPattern.length];

        //search the picture coarse grain for the pattern, checking every 5th line
        int scanline = yStart;
        boolean foundStartPattern = false;
        while (scanline < yMax) {
            int[] patternPosition = findPatternRun(image, xStart, scanline, xMax, guardPattern, container);
            if (patternPosition != null) {
                //move upwards as long as the pattern is still found
                while (scanline > 0) {
                    // Rows above are searched from xStart, not from the found position. Each match
                    // moves scanline up to the top row of the pattern.
                    int[] patternRunInLoop = findPatternRun(image, xStart, scanline - 1, xMax, guardPattern, container);
                    if (patternRunInLoop == null) {
                        break;
                    }
                    patternPosition = patternRunInLoop;
                    scanline--;
                }

                //add the pattern as first match
                patterns[0] = new ResultPoint((float) patternPosition[0], (float) scanline);
                patterns[1] = new ResultPoint((float) patternPosition[1], (float) scanline);
                foundStartPattern = true;
                break;
            }
            scanline += 5;
        }

        // If nothing was found, scanline is at least yMax, so stopRow - scanline is 1 and the
        // all-null result is kept.
        int stopRow = scanline + 1;
        if (foundStartPattern) {
            int[] patternPosition = new int[]{(int) patterns[0].a_4, (int) patterns[1].a_4};

            //follow the pattern downwards, tolerating up to 26 missed rows
            int patternRunErrors = 0;
            for (; stopRow < yMax; stopRow++) {
                // Each row is searched from the left end found in the last matching row, so the
                // tracked column can follow a slanted pattern.
                int[] patternRun = findPatternRun(image, patternPosition[0], stopRow, xMax, guardPattern, container);

                // Both ends must stay within 4 pixels of the last match. A miss leaves
                // patternPosition unchanged.
                if (patternRun != null
                        && Math.abs(patternPosition[0] - patternRun[0]) < 5 //no wild jumps
                        && Math.abs(patternPosition[1] - patternRun[1]) < 5) {
                    patternPosition = patternRun;
                    patternRunErrors = 0;
                } else {
                    // The 27th consecutive miss ends the scan.
                    if (patternRunErrors > 25) {
                        break;
                    }
                    patternRunErrors++;
                }
            }
            // The loop leaves stopRow patternRunErrors + 1 rows below the last matching row, both
            // when the miss limit breaks it and when yMax is reached. Example: last match at row
            // 100, misses at 101 to 126, break at 127, and 127 - 27 = 100.
            stopRow -= patternRunErrors + 1;
            patterns[2] = new ResultPoint((float) patternPosition[0], (float) stopRow);
            patterns[3] = new ResultPoint((float) patternPosition[1], (float) stopRow);
        }

        //pattern shorter than 10 rows, drop it
        if (stopRow - scanline < 10) {
            Arrays.fill(patterns, null);
        }

        return patterns;
    }

    /**
     * Estimates the difference between pattern and container
     *
     * @param container
     * @param pattern
     * @return the average deviation per pixel, or infinity if the run is too
     * short or a single element deviates too much
     */
    public static float patternMismatch(int[] container, int[] pattern) {
        int patternLength = container.length;
        float errorSum = 0.0f;
        int runSize = 0;

        int patternSize = 0;
        for (int i = 0; i < patternLength; i++) {
            runSize += container[i];
            patternSize += pattern[i];
        }
        // A window with fewer pixels than modules cannot hold the pattern.
        if (runSize < patternSize) {
            return Float.POSITIVE_INFINITY;
        }

        // mod is pixels per module. Example: the start pattern has 17 modules, so a 34 pixel
        // window gives mod 2 and each run may deviate by at most 1.6 pixels.
        float mod = runSize / ((float) patternSize);
        float maxIndividualError = mod * 0.8f;
        for (int i = 0; i < patternLength; i++) {
            int element = container[i];
            float p = pattern[i] * mod;
            float error = element > p ? element - p : p - element;
            if (error > maxIndividualError) {
                return Float.POSITIVE_INFINITY;
            }
            errorSum += error;
        }
        float overallModError = errorSum / ((float) runSize);
        return overallModError;
    }
}
