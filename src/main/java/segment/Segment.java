package segment;

import bits.BitWriter;

/**
 * Segments form a chain. Each segment has a reference to its parent segment;
 *  chains start at EMPTY_SEGMENT, whose parent is null.
 */
public abstract class Segment {
    public final Segment parent;
    // Empty root segment
    public static final RawSegment EMPTY_SEGMENT = new RawSegment(null, 0, 0);

    public Segment(Segment parent) {
        this.parent = parent;
    }

    public abstract void write(BitWriter writer, byte[] bytes);
}
