/*
 * Helpers for building an Aztec-style symbol with ZXing types. One draws the nested-square finder
 * into a BitMatrix, one regroups a bit stream into fixed-width words filled up to a capacity, and
 * one inserts stuff bits.
 */
package segment;

import com.torderel.cashbox.minisdk.b_2;

import com.google.zxing.common.BitMatrix;
import bits.BitWriter;

import com.google.zxing.common.reedsolomon.GenericGF;

public abstract class SegmentUtils {
    public static final int[] EMPTY = {};

    public static void drawFinder(BitMatrix matrix, int center, int radius) {
        // Draws square outlines at every second ring from the center, so radius 5 draws rings 0, 2
        // and 4, where ring 0 is the single center module.
        for (int l = 0; l < radius; l += 2) {
            int start = center - l, end = center + l;

            for (int x = start; x <= end; x++) {
                matrix.set(x, start);
                matrix.set(x, end);
                matrix.set(start, x);
                matrix.set(end, x);
            }
        }

        // The corner marks sit at distance radius, one ring past the last outline when radius is
        // odd.
        int start = center - radius;
        // marks on three corners
        matrix.set(start, start);
        matrix.set(start + 1, start);
        matrix.set(start, start + 1);

        int end = center + radius;
        matrix.set(end, start);
        matrix.set(end, start + 1);
        matrix.set(end, end - 1);
    }

    // Splits the bits into width-bit words and fills the words up to
    //  dataLimit bits with error-correction words
    public static BitWriter repack(int dataLimit, int width, BitWriter bits) {
        // bpl counts whole data words; the packing loop drops any trailing bits short of a full
        // word.
        int bpl = bits.bitCount / width;

        GenericGF gf;
        switch (width) {
            case 4: gf = GenericGF.AZTEC_PARAM; break;
            case 6: gf = GenericGF.AZTEC_DATA_6; break;
            case 8: gf = GenericGF.AZTEC_DATA_8; break;
            case 10: gf = GenericGF.AZTEC_DATA_10; break;
            case 12: gf = GenericGF.AZTEC_DATA_12; break;
            default: throw new IllegalArgumentException("Unsupported word size " + width);
        }

        int dataLimit0 = dataLimit / width;
        b_2 encoder = new b_2(gf);
        int[] data = new int[dataLimit0];

        int limit = bits.bitCount / width;
        for (int i = 0; i < limit; i++) {
            int value = 0b0;
            // Each word is packed most significant bit first.
            for (int j = 0; j < width; j++) {
                value |= bits.getBit(i * width + j) ?
                        (0b1 << (width - j - 1)) : 0b0;
            }
            data[i] = value;
        }

        // error-correction words for all words after the data words
        encoder.w0(dataLimit0 - bpl, data);

        // pad to dataLimit bits, then write every word
        int reserve = dataLimit % width;
        BitWriter result = new BitWriter();
        result.appendBits(0, reserve);
        for (int i = 0; i < dataLimit0; i++) {
            result.appendBits(data[i], width);
        }
        return result;
    }

    //bit stuffing
    public static BitWriter stuffBits(BitWriter bits, int width) {
        BitWriter result = new BitWriter();
        int len = bits.bitCount;

        // mid has every bit set except the lowest, for example 62 for width 6; bits past the end
        // are read as ones.
        for (int i = 0, mid = (1 << width) - 2; i < len; i += width) {
            int bar = 0b0;
            for (int j = 0; j < width; j++) {
                int bit = i + j;
                bar |= (bit >= len || bits.getBit(bit)) ?
                        (0b1 << (width - 1 - j)) : 0b0;
            }

            int masked = bar & mid;
            if (masked == mid) {
                result.appendBits(masked, width);
                // Stepping back one bit makes the next word start at the last bit just read,
                // because only width-1 input bits went into this word.
                i--;
            } else if (masked == 0x0) {
                result.appendBits(bar | 0x1, width);
                i--;
            } else {
                result.appendBits(bar, width);
            }
        }
        return result;
    }
}
