package segment;

/**
 * Immutable encoding state: the segment chain built so far, the current mode,
 * the length of the pending byte run and the number of bits used. Segment
 * chains are shared between states.
 */
public final class EncodingState {
    public final Segment segment;
    public final int mode;
    public final int bits;
    public final int bytes;

    public static final EncodingState INITIAL =
            new EncodingState(Segment.EMPTY_SEGMENT, 0, 0, 0);

    public EncodingState(Segment segment, int mode, int bytes, int bits) {
        this.segment = segment;
        this.mode = mode;
        this.bytes = bytes;
        this.bits = bits;
    }

    public final EncodingState advance(int position) {
        Segment segment = this.segment;
        int mode = this.mode;
        int bits = this.bits;

        if ((mode == 4 || mode == 2)) {
            int[] transitions = ResultMapper.TRANSITION_TABLE[mode];
            mode = 0;
            // Return to mode 0 before the byte run
            int modeSymbol = transitions[0];
            int length = modeSymbol >> 16;
            segment = new RawSegment(segment, modeSymbol & 0xFFFF, length);
            bits += length;
        }

        // Count one more byte; a run that reaches the limit is closed right
        //  away.
        int bytes = this.bytes;
        bits += ((bytes == 0 || bytes == 31) ? 18 : (bytes == 62) ? 9 : 8);
        EncodingState state = new EncodingState(segment, mode, bytes + 1, bits);

        // don't exceed maximum byte field
        return (bytes + 1 != 2078) ? state : state.closeRun(position + 1);
    }

    public final EncodingState closeRun(int position) {
        if (bytes == 0) {
            return this;
        }

        int start = position - bytes;
        // Turn the pending byte run into a segment and reset the byte counter.
        return new EncodingState(
                new ByteSegment(segment, start, bytes), mode, 0, bits);
    }

    // True if this state, switched to the other state's mode, needs no more
    //  bits than the other state.
    public final boolean cheaperThan(EncodingState other) {
        int transition = ResultMapper.TRANSITION_TABLE[mode][other.mode];
        int result = bits + (transition >> 16);

        int otherBytes = other.bytes;
        // Add 10 bits if the other state has a pending byte run and this one
        //  has none or a longer one.
        if (otherBytes > 0 && (bytes == 0 || bytes > otherBytes)) {
            result += 10;
        }

        return result <= other.bits;
    }

    public final EncodingState switchMode(int mode, int count) {
        int bits = this.bits;
        Segment segment = this.segment;

        if (mode != this.mode) {
            int modeTrans = ResultMapper.TRANSITION_TABLE[this.mode][mode];
            int length = modeTrans >> 16;
            segment = new RawSegment(segment, modeTrans & 0xFFFF, length);
            bits += length;
        }

        int size = (mode == 2) ? 4 : 5;
        segment = new RawSegment(segment, count, size);
        return new EncodingState(segment, mode, 0, bits + size);
    }

    public final EncodingState appendCount(int score, int count) {
        int mode = this.mode;
        int size = (mode == 2) ? 4 : 5;

        int symbol = ResultMapper.SYMBOL_CODES[mode][score];
        Segment segment = new RawSegment(this.segment, symbol, size);
        segment = new RawSegment(segment, count, 5);
        return new EncodingState(segment, mode, 0, bits + size + 5);
    }

    // String representation
    @Override
    public final String toString() {
        return String.format("%s bits=%d bytes=%d",
                ResultMapper.MODE_NAMES[mode], bits, bytes);
    }
}
