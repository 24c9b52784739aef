/*
 * Fixed table of 30 symbol layouts. Each gives a number, a width and height, two alignment values,
 * and a block structure of error-correction and data codewords. The constructor sums that
 * structure into totalCodewords once, so callers read the total from the field instead of
 * recomputing it. Entries 1 to 24 are square and grow steadily in size. In entries 25 to 30 the
 * width differs from the height.
 */
package app.table;

import app.text.TextValue;
import app.values.ActivityLazyInitializer;

public final class LayoutSpec {
    public final int number;
    public final int width;
    public final int height;
    public final int alignX;
    public final int alignY;
    public final TextValue blocks;
    public final int totalCodewords;
    /**
     * Entries are listed in order of number, so ENTRIES[i].number is i + 1 and a lookup by number
     * can index at number - 1. In the first nine entries alignX is exactly width - 2, but from
     * entry 10 on it falls below that, so neither value can be derived from the other.
     */
    public static final LayoutSpec[] ENTRIES = new LayoutSpec[] {
            new LayoutSpec(1, 10, 10, 8, 8, new TextValue(5, new ActivityLazyInitializer(1, 3, 6))),
            new LayoutSpec(2, 12, 12, 10, 10, new TextValue(7, new ActivityLazyInitializer(1, 5, 6))),
            new LayoutSpec(3, 14, 14, 12, 12, new TextValue(10, new ActivityLazyInitializer(1, 8, 6))),
            new LayoutSpec(4, 16, 16, 14, 14, new TextValue(12, new ActivityLazyInitializer(1, 12, 6))),
            new LayoutSpec(5, 18, 18, 16, 16, new TextValue(14, new ActivityLazyInitializer(1, 18, 6))),
            new LayoutSpec(6, 20, 20, 18, 18, new TextValue(18, new ActivityLazyInitializer(1, 22, 6))),
            new LayoutSpec(7, 22, 22, 20, 20, new TextValue(20, new ActivityLazyInitializer(1, 30, 6))),
            new LayoutSpec(8, 24, 24, 22, 22, new TextValue(24, new ActivityLazyInitializer(1, 36, 6))),
            new LayoutSpec(9, 26, 26, 24, 24, new TextValue(28, new ActivityLazyInitializer(1, 44, 6))),
            new LayoutSpec(10, 32, 32, 14, 14, new TextValue(36, new ActivityLazyInitializer(1, 62, 6))),
            new LayoutSpec(11, 36, 36, 16, 16, new TextValue(42, new ActivityLazyInitializer(1, 86, 6))),
            new LayoutSpec(12, 40, 40, 18, 18, new TextValue(48, new ActivityLazyInitializer(1, 114, 6))),
            new LayoutSpec(13, 44, 44, 20, 20, new TextValue(56, new ActivityLazyInitializer(1, 144, 6))),
            new LayoutSpec(14, 48, 48, 22, 22, new TextValue(68, new ActivityLazyInitializer(1, 174, 6))),
            new LayoutSpec(15, 52, 52, 24, 24, new TextValue(42, new ActivityLazyInitializer(2, 102, 6))),
            new LayoutSpec(16, 64, 64, 14, 14, new TextValue(56, new ActivityLazyInitializer(2, 140, 6))),
            new LayoutSpec(17, 72, 72, 16, 16, new TextValue(36, new ActivityLazyInitializer(4, 92, 6))),
            new LayoutSpec(18, 80, 80, 18, 18, new TextValue(48, new ActivityLazyInitializer(4, 114, 6))),
            new LayoutSpec(19, 88, 88, 20, 20, new TextValue(56, new ActivityLazyInitializer(4, 144, 6))),
            new LayoutSpec(20, 96, 96, 22, 22, new TextValue(68, new ActivityLazyInitializer(4, 174, 6))),
            new LayoutSpec(21, 104, 104, 24, 24, new TextValue(56, new ActivityLazyInitializer(6, 136, 6))),
            new LayoutSpec(22, 120, 120, 18, 18, new TextValue(68, new ActivityLazyInitializer(6, 175, 6))),
            new LayoutSpec(23, 132, 132, 20, 20, new TextValue(62, new ActivityLazyInitializer(8, 163, 6))),
            new LayoutSpec(24, 144, 144, 22, 22, blocksOf(new ActivityLazyInitializer(8, 156, 6), new ActivityLazyInitializer(2, 155, 6))),
            new LayoutSpec(25, 8, 18, 6, 16, new TextValue(7, new ActivityLazyInitializer(1, 5, 6))),
            new LayoutSpec(26, 8, 32, 6, 14, new TextValue(11, new ActivityLazyInitializer(1, 10, 6))),
            new LayoutSpec(27, 12, 26, 10, 24, new TextValue(14, new ActivityLazyInitializer(1, 16, 6))),
            new LayoutSpec(28, 12, 36, 10, 16, new TextValue(18, new ActivityLazyInitializer(1, 22, 6))),
            new LayoutSpec(29, 16, 36, 14, 16, new TextValue(24, new ActivityLazyInitializer(1, 32, 6))),
            new LayoutSpec(30, 16, 48, 14, 22, new TextValue(28, new ActivityLazyInitializer(1, 49, 6)))
    };

    // Blocks of entry 24, which has two groups and 62 error-correction codewords per block.
    private static TextValue blocksOf(ActivityLazyInitializer first, ActivityLazyInitializer second) {
        // The two-argument TextValue constructor takes only one group argument, so the two-group
        // entry sets ecCodewords and groups directly.
        TextValue blocks = new TextValue();
        blocks.ecCodewords = 62;
        blocks.groups = new ActivityLazyInitializer[]{first, second};
        return blocks;
    }

    public LayoutSpec(int number, int width, int height, int alignX, int alignY, TextValue blocks) {
        this.number = number;
        this.width = width;
        this.height = height;
        this.alignX = alignX;
        this.alignY = alignY;
        this.blocks = blocks;
        // blocks.groups must be an ActivityLazyInitializer array, and a null one fails at
        // groups.length below.
        int ecCodewords = blocks.ecCodewords;
        ActivityLazyInitializer[] groups = (ActivityLazyInitializer[])blocks.groups;
        // Each group adds (data + error-correction codewords) for each of its blocks.
        int totalCodewords = 0;
        int groupCount = groups.length;
        for (int index = 0; index < groupCount; ++index) {
            ActivityLazyInitializer group = groups[index];
            // Example: 2 blocks of 102 data codewords, with 42 error-correction codewords each,
            // add (102 + 42) * 2 = 288. The same error-correction count applies to every group.
            totalCodewords += (group.dataCodewords + ecCodewords) * group.count;
        }

        this.totalCodewords = totalCodewords;
    }

    @Override
    public final String toString() {
        // Prints only the number, for example "24".
        return String.valueOf(this.number);
    }
}
