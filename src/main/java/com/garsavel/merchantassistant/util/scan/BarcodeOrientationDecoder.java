/*
 * Finds elongated, uniformly oriented texture in a grayscale crop and decodes it as a 1D barcode
 * at any rotation. locate sums gradient products per 16-pixel block, keeps strong coherent blocks,
 * and flood-fills blocks of similar orientation into regions. It fits an oriented box to each
 * region and ranks the boxes by closeness to the crop centre. decode takes up to three of them and
 * samples each into an upright UprightSource at 1x and 2x horizontal density. It passes each
 * source to BarcodeRowVerifier and maps a successful result's points back into crop coordinates.
 * hints and target are shared state, so every public instance method is synchronized.
 */
package com.garsavel.merchantassistant.util.scan;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.ResultPoint;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import math.HashCombiner;

public final class BarcodeOrientationDecoder {
    /**
     * Upper limit on the regions returned by locate, and so on the candidates decode tries, best
     * score first.
     */
    private static final int MAX_CANDIDATES = 3;

    /**
     * Side of the square pixel tiles in which gradients are summed. valid also requires the crop
     * to be at least this large in both directions.
     */
    private static final int BLOCK = 16;
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    /**
     * Set by decode and read through getTarget; null until a candidate exists.
     */
    private Target target;

    /**
     * Default hints limit decoding to the listed linear formats. configure replaces them entirely.
     */
    public BarcodeOrientationDecoder() {
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(
                BarcodeFormat.UPC_A, BarcodeFormat.EAN_8, BarcodeFormat.EAN_13,
                BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }

    /**
     * Sorts in descending score order: b is compared against a.
     */
    public static int compareCandidates(Candidate a, Candidate b) {
        return Double.compare(b.score, a.score);
    }

    private static List<Candidate> locate(byte[] bytes, int width, int left, int top, int w, int h) {
        // Ceiling division, so a 100-pixel-wide crop gives 7 blocks, the last one only 4 pixels
        // wide.
        int blocksW = (w + BLOCK - 1) / BLOCK;
        int blocksH = (h + BLOCK - 1) / BLOCK;
        int count = blocksW * blocksH;
        double[] xx = new double[count];
        double[] yy = new double[count];
        double[] xy = new double[count];
        double[] angle = new double[count];
        boolean[] active = new boolean[count];
        boolean[] visited = new boolean[count];
        // accumulate the gradient structure tensor per block
        for (int y = 1; y < h - 1; y++) {
            // Checked once per pixel row. An interrupt yields no candidates, and decode then
            // returns null.
            if (Thread.currentThread().isInterrupted()) {
                return Collections.emptyList();
            }
            for (int x = 1; x < w - 1; x++) {
                // Index into the full image. x and y range over 1..w-2 and 1..h-2, so every 3x3
                // neighbour read below stays inside the crop.
                int i = (top + y) * width + left + x;
                int gx = HashCombiner.combine(
                        bytes[i + 1] & 0xff, bytes[i - 1] & 0xff, 10,
                        3 * ((bytes[i - width + 1] & 0xff) - (bytes[i - width - 1] & 0xff)));
                gx = HashCombiner.combine(
                        bytes[i + width + 1] & 0xff, bytes[i + width - 1] & 0xff, 3, gx);
                int gy = HashCombiner.combine(
                        bytes[i + width + 1] & 0xff, bytes[i - width + 1] & 0xff, 3,
                        HashCombiner.combine(
                                bytes[i + width] & 0xff, bytes[i - width] & 0xff, 10,
                                3 * ((bytes[i + width - 1] & 0xff) - (bytes[i - width - 1] & 0xff))));
                // Crop-relative tile index; for x = 37, y = 20 and blocksW = 5 it is 1 * 5 + 2 =
                // 7.
                int block = y / BLOCK * blocksW + x / BLOCK;
                xx[block] += (double)gx * gx;
                yy[block] += (double)gy * gy;
                xy[block] += (double)gx * gy;
            }
        }
        // a block is active when it has strong, coherently oriented gradients
        for (int i = 0; i < count; i++) {
            double energy = xx[i] + yy[i];
            // Coherence is near 1 when gradients share one direction and near 0 when they are
            // isotropic. Math.max(1, energy) keeps flat blocks from dividing by zero.
            double coherence = Math.hypot(xx[i] - yy[i], 2 * xy[i]) / Math.max(1, energy);
            active[i] = energy > 4.0e6 && coherence > .65;
            // Half of atan2 gives the dominant gradient orientation in (-π/2, π/2], taken modulo
            // π.
            angle[i] = .5 * Math.atan2(2 * xy[i], xx[i] - yy[i]);
        }
        List<Candidate> found = new ArrayList<>();
        // Each block is enqueued at most once because visited is set on enqueue, so count slots
        // are enough.
        int[] queue = new int[count];
        for (int start = 0; start < count; start++) {
            if (!active[start] || visited[start]) {
                continue;
            }
            // flood fill neighbouring active blocks with a similar orientation
            int size = 0;
            double sumX = 0, sumY = 0, sumXY = 0;
            queue[size++] = start;
            visited[start] = true;
            for (int cursor = 0; cursor < size; cursor++) {
                int current = queue[cursor];
                int bx = current % blocksW;
                int by = current / blocksW;
                sumX += xx[current]; sumY += yy[current]; sumXY += xy[current];
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int nx = bx + dx, ny = by + dy;
                        if (nx < 0 || ny < 0 || nx >= blocksW || ny >= blocksH) {
                            continue;
                        }
                        int neighbor = ny * blocksW + nx;
                        // Orientation is compared with the seed block, not the current one, so a
                        // region cannot drift through gradual bends. |cos| ≥ .94 means within
                        // about 20° modulo π; for example, 85° and -85° differ by 170° and still
                        // join.
                        if (active[neighbor] && !visited[neighbor]
                                && !(Math.abs(Math.cos(angle[neighbor] - angle[start])) < .94)) {
                            visited[neighbor] = true;
                            queue[size++] = neighbor;
                        }
                    }
                }
            }
            // Regions under 4 blocks are dropped, but their blocks stay visited and cannot seed or
            // join another region.
            if (size < 4) {
                continue;
            }
            // oriented bounding box of the region in the rotated (u, v) frame
            double theta = .5 * Math.atan2(2 * sumXY, sumX - sumY);
            double cos = Math.cos(theta), sin = Math.sin(theta);
            double minU = Double.POSITIVE_INFINITY, maxU = Double.NEGATIVE_INFINITY;
            double minV = Double.POSITIVE_INFINITY, maxV = Double.NEGATIVE_INFINITY;
            for (int block = 0; block < size; block++) {
                int source = queue[block];
                int sx = source % blocksW * BLOCK;
                int sy = source / blocksW * BLOCK;
                // corner and side take only 0 and BLOCK, so each tile's four corners are projected
                // onto u and v.
                for (int corner = 0; corner <= BLOCK; corner += BLOCK) {
                    for (int side = 0; side <= BLOCK; side += BLOCK) {
                        double px = sx + side, py = sy + corner;
                        double u = cos * px + sin * py;
                        double v = -sin * px + cos * py;
                        minU = Math.min(minU, u); maxU = Math.max(maxU, u);
                        minV = Math.min(minV, v); maxV = Math.max(maxV, v);
                    }
                }
            }
            // Keeps only regions at least 60 pixels long along u and at least 1.35 times longer
            // along u than along v.
            if (maxU - minU < 60 || maxU - minU < 1.35 * (maxV - minV)) {
                continue;
            }
            double u0 = (minU + maxU) / 2;
            double v0 = (minV + maxV) / 2;
            // Inverse rotation of the box centre from (u, v) back to crop x/y.
            double cx = cos * u0 - sin * v0;
            double cy = sin * u0 + cos * v0;
            // Pads the length by the larger of 40 pixels or 20 %: an extent of 200 becomes 240,
            // and one of 300 becomes 360.
            int symbolWidth = (int)Math.ceil(maxU - minU + Math.max(40, .2 * (maxU - minU)));
            int symbolHeight = (int)Math.ceil(maxV - minV);
            // Distance of the centre from the crop middle, normalised by crop size. The score
            // gives a centred region 1 / .1 = 10 and a corner about 1.24. The size bonus adds at
            // most .1, so it mainly breaks ties.
            double distance = Math.hypot((cx - w / 2.) / w, (cy - h / 2.) / h);
            // Adding left and top stores the centre in full-image coordinates, which UprightSource
            // samples directly.
            found.add(new Candidate(left + cx, top + cy, cos, sin, symbolWidth, symbolHeight,
                    1 / (distance + .1) + .001 * Math.min(size, 100)));
        }
        Collections.sort(found, new Comparator<Candidate>() {
            @Override
            public int compare(Candidate a, Candidate b) {
                return compareCandidates(a, b);
            }
        });
        // Returns a view over the top entries of the sorted list.
        return found.subList(0, Math.min(MAX_CANDIDATES, found.size()));
    }

    private static boolean valid(byte[] bytes, int width, int height, int left, int top, int w, int h) {
        // Multiplies as long so huge dimensions cannot overflow the size check. The bounds
        // guarantee every index locate and UprightSource read lies inside bytes.
        return bytes != null && width > 0 && height > 0 && width * (long)height <= bytes.length
                && left >= 0 && top >= 0 && w >= BLOCK && h >= BLOCK
                && left + (long)w <= width && top + (long)h <= height;
    }

    /**
     * Replaces every hint, including the constructor's defaults, so an empty map leaves no hints
     * at all.
     */
    public synchronized void configure(Map<DecodeHintType, Object> values) {
        hints.clear();
        hints.putAll(values);
    }

    public synchronized Result decode(byte[] bytes, int width, int height, int left, int top, int w, int h) {
        // Cleared first, so after an invalid or failed call getTarget reports this call and not an
        // earlier one.
        target = null;
        if (!valid(bytes, width, height, left, top, w, h)) {
            return null;
        }
        for (final Candidate candidate : locate(bytes, width, left, top, w, h)) {
            if (Thread.currentThread().isInterrupted()) {
                return null;
            }
            // Holds the first, highest-scoring candidate even if it never decodes. A successful
            // decode replaces it with the candidate that worked.
            if (target == null) {
                target = new Target(candidate);
            }
            // Scale 2 doubles the samples along u (width × 2, step halved) and leaves the height
            // unchanged.
            for (int scale = 1; scale <= 2; scale++) {
                LuminanceSource source = new UprightSource(bytes, width, candidate, left, top, w, h, scale);
                // Passed the middle row index; a null return moves on to the next scale or
                // candidate.
                Result decoded = BarcodeRowVerifier.decode(source, hints, source.getHeight() / 2);
                if (decoded == null) {
                    continue;
                }
                target = new Target(candidate);
                // map result points from the upright source back into the crop
                ResultPoint[] points = decoded.getResultPoints();
                ResultPoint[] mapped = new ResultPoint[points.length];
                for (int i = 0; i < points.length; i++) {
                    // Inverts getRow's sampling: column x maps back to u = (x - (W - 1) / 2) /
                    // scale and row y to v about the centre. The rotation then gives full-image
                    // points, and subtracting left and top makes them crop-relative.
                    double u = (points[i].getX() - (source.getWidth() - 1) / 2.) / scale;
                    double v = points[i].getY() - (source.getHeight() - 1) / 2.;
                    mapped[i] = new ResultPoint(
                            (float)(candidate.x + candidate.cos * u - candidate.sin * v - left),
                            (float)(candidate.y + candidate.sin * u + candidate.cos * v - top));
                }
                // Rebuilt with the mapped points while keeping the text, raw bytes, format,
                // timestamp and metadata of the decoded result.
                Result result = new Result(decoded.getText(), decoded.getRawBytes(), mapped, decoded.getBarcodeFormat(), decoded.getTimestamp());
                result.putAllMetadata(decoded.getResultMetadata());
                return result;
            }
        }
        return null;
    }

    public synchronized Target getTarget() {
        return target;
    }

    public static final class Candidate {
        /**
         * x and y are the box centre in full-image pixels, cos and sin the unit u axis, and score
         * the ranking value from locate.
         */
        final double x, y, cos, sin, score;
        final int width, height;

        public Candidate(double x, double y, double cos, double sin, int width, int height, double score) {
            this.x = x;
            this.y = y;
            this.cos = cos;
            this.sin = sin;
            this.width = width;
            this.height = height;
            this.score = score;
        }
    }

    /**
     * Axis-aligned box around the candidate centre, in full-image coordinates, plus the axis angle
     * in degrees.
     */
    public static final class Target {
        public final double angleDegrees, left, right, top, bottom;

        public Target(Candidate candidate) {
            angleDegrees = Math.toDegrees(Math.atan2(candidate.sin, candidate.cos));
            // Half-extents are a quarter of the box, capped at 100 along u and 60 along v, then
            // projected onto x and y. A 240×48 box at 0° gives ±60 by ±12.
            double extendU = Math.min(candidate.width * .25, 100);
            double extendV = Math.min(candidate.height * .25, 60);
            double dx = Math.abs(candidate.cos) * extendU + Math.abs(candidate.sin) * extendV;
            double dy = Math.abs(candidate.sin) * extendU + Math.abs(candidate.cos) * extendV;
            left = candidate.x - dx;
            right = candidate.x + dx;
            top = candidate.y - dy;
            bottom = candidate.y + dy;
        }
    }

    /**
     * Resamples the image along a candidate's rotated axes so the barcode reads left to right.
     * Pixels outside the crop read as white (0xff).
     */
    public static final class UprightSource extends LuminanceSource implements BarcodeRowVerifier.RealRows {
        final byte[] data;
        final Candidate candidate;
        final int stride, scale, left, top, right, bottom;

        public UprightSource(byte[] data, int stride, Candidate candidate,
                             int left, int top, int width, int height, int scale) {
            // Width is the padded box length times scale; height is the box height.
            super(candidate.width * scale, candidate.height);
            this.data = data;
            this.stride = stride;
            this.candidate = candidate;
            this.scale = scale;
            this.left = left;
            this.top = top;
            // Inclusive last crop pixel. getRow rejects sx >= right and sy >= bottom, so the +1
            // neighbours in the interpolation stay inside the crop.
            right = left + width - 1;
            bottom = top + height - 1;
        }

        /**
         * Narrows range to the parameters t where sourceStart + t * sourceStep lies in [min, max].
         * With a near-zero step, the whole range stays if the start is inside and becomes empty
         * (1, 0) otherwise.
         */
        private static void clip(double[] range, double sourceStart, double sourceStep, double min, double max) {
            if (Math.abs(sourceStep) < 1e-9) {
                if (sourceStart < min || sourceStart > max) {
                    range[0] = 1;
                    range[1] = 0;
                }
                return;
            }
            double a = (min - sourceStart) / sourceStep;
            double b = (max - sourceStart) / sourceStep;
            range[0] = Math.max(range[0], Math.min(a, b));
            range[1] = Math.min(range[1], Math.max(a, b));
        }

        /**
         * Reuses one row buffer for all rows and copies each row into the flat matrix.
         */
        @Override
        public byte[] getMatrix() {
            byte[] matrix = new byte[getWidth() * getHeight()];
            byte[] row = null;
            for (int y = 0; y < getHeight(); y++) {
                row = getRow(y, row);
                System.arraycopy(row, 0, matrix, y * getWidth(), getWidth());
            }
            return matrix;
        }

        /**
         * Rejects rows outside 0..height-1 and reuses destination only when it is long enough.
         */
        @Override
        public byte[] getRow(int y, byte[] destination) {
            if (y < 0 || y >= getHeight()) {
                throw new IllegalArgumentException("row");
            }
            byte[] row = destination == null || destination.length < getWidth() ? new byte[getWidth()] : destination;
            double v = y - (getHeight() - 1) / 2.;
            // Starts at the left end of the u axis; at scale 1 and width 240, u runs from -119.5
            // to 119.5 in steps of 1.
            double u = -(getWidth() - 1) / (scale * 2.);
            double px = candidate.x + candidate.cos * u - candidate.sin * v;
            double py = candidate.y + candidate.sin * u + candidate.cos * v;
            // Each column moves 1/scale pixel along the candidate axis, so scale 2 samples at
            // half-pixel steps.
            for (int x = 0; x < getWidth(); x++, px += candidate.cos / scale, py += candidate.sin / scale) {
                int sx = (int)Math.floor(px);
                int sy = (int)Math.floor(py);
                if (sx < left || sy < top || sx >= right || sy >= bottom) {
                    row[x] = (byte)0xff;
                    continue;
                }
                // bilinear interpolation
                double fx = px - sx;
                double fy = py - sy;
                int i = sy * stride + sx;
                double value = (data[i] & 0xff) * (1 - fx) + (data[i + 1] & 0xff) * fx;
                double below = (data[i + stride] & 0xff) * (1 - fx) + (data[i + stride + 1] & 0xff) * fx;
                row[x] = (byte)Math.round(value * (1 - fy) + below * fy);
            }
            return row;
        }

        /**
         * Returns the half-open column range [start, end) of row y whose samples fall inside the
         * crop.
         */
        @Override
        public int[] realBounds(int y) {
            double v = y - (getHeight() - 1) / 2.;
            double extendU = (getWidth() - 1) / (scale * 2.);
            double px = candidate.x - extendU * candidate.cos - v * candidate.sin;
            double py = candidate.y - extendU * candidate.sin + v * candidate.cos;
            double[] range = {0, getWidth() - 1};
            // The .0001 margin keeps floor(coordinate) below right, matching getRow's exclusion
            // test.
            clip(range, px, candidate.cos / scale, left, right - .0001);
            clip(range, py, candidate.sin / scale, top, bottom - .0001);
            // An empty clip range (1, 0) becomes [1, 1), which has no columns.
            return new int[] {Math.max(0, (int)Math.ceil(range[0])),
                    Math.min(getWidth(), (int)Math.floor(range[1]) + 1)};
        }
    }
}
