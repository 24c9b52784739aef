/*
 * A segment that writes a run of bytes from the caller's array, beginning at index start, preceded
 * by byte-mode headers.
 */
package segment;

import bits.BitWriter;

/**
 * A segment of (multi-octet) byte data.
 */
public final class ByteSegment extends Segment {
    public final short start;
    public final short length;

    public ByteSegment(Segment parent, int start, int length) {
        super(parent);
        this.start = (short) start;
        this.length = (short) length;
    }

    @Override
    public final void write(BitWriter writer, byte[] bytes) {
        for (int i = 0, len = length; i < len; i++) {
            // Headers go before byte 0 and, for runs of 32 to 62 bytes, again before byte 31: a
            // 40-byte run writes 31 then 31 before byte 0 and 31 then 9 before byte 31, while a
            // 100-byte run writes a single 31 followed by 69 in 16 bits.
            if (i == 0 || (i == 31 && len <= 62)) {
                writer.appendBits(31, 5); // BYTE
                if (len > 62) {
                    writer.appendBits(len - 31, 16);
                } else if (i == 0) {
                    // 1 <= len <= 62
                    writer.appendBits(Math.min(len, 31), 5);
                } else {
                    // 32 <= len <= 62
                    writer.appendBits(len - 31, 5);
                }
            }
            writer.appendBits(bytes[start + i], 8);
        }
    }

    @Override
    public final String toString() {
        return "<" + start + "::" + (start + length - 1) + ">";
    }
}
