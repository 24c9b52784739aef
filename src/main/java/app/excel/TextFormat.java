/*
 * Text cell record at a column and row with a given cell style.
 */
package app.excel;

import app.biff.RecordType;
import app.cells.WritableItem;

import jxl.write.biff.n0_2;

public final class TextFormat extends n0_2 implements WritableItem
{
    public TextFormat(int column, int row, String contents, CellWriter cellWriter)
    {
        super(RecordType.TEXT, column, row, cellWriter);

        // Null contents are stored as an empty string.
        j = (contents != null) ? contents : "";
    }
}
