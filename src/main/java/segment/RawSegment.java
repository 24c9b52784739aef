/*
 * A segment that writes a fixed bit pattern instead of reading the input bytes.
 */
package segment;

import bits.BitWriter;

/**
 * A segment of raw bits: the low {@code length} bits of {@code start}.
 */
public final class RawSegment extends Segment {
    public final short start;
    public final short length;

    public RawSegment(Segment parent, int start, int length) {
        super(parent);
        this.start = (short) start;
        this.length = (short) length;
    }

    @Override
    public final void write(BitWriter writer, byte[] bytes) {
        writer.appendBits(start, length);
    }

    @Override
    public final String toString() {
        int len = 1 << length;
        // The extra top bit keeps leading zeros in the output: length 5 with start 3 gives 100011,
        // which prints as <00011>.
        int bar = len | (((len - 1) & start) | len);
        return '<' + Integer.toBinaryString(bar).substring(1) + '>';
    }
}
