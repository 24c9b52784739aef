/*
 * Number cell at a given column and row, styled with the default cell style unless a style is
 * passed.
 */
package app.excel;

import app.biff.RecordType;

public final class IntegerCell extends jxl.write.biff.c {
    public IntegerCell(int column, int row) {
        super(RecordType.NUMBER, column, row, StandardFormats.DEFAULT_CELL);
    }

    public IntegerCell(int column, int row, jxl.write.biff.i_2 style) {
        super(RecordType.NUMBER, column, row, style);
    }
}
