/*
 * Cell style record combining a font and a display format; constructors fill in the default font
 * or the general format when one is omitted.
 */
package app.excel;

import app.biff.DisplayFormat;
import app.biff.FormatType;
import app.format.BorderSide;
import app.format.ColorValue;
import app.format.FillPattern;
import app.format.LineStyle;

import jxl.write.biff.JxlWriteException;

public final class CellWriter extends jxl.write.biff.i_2
{
    public CellWriter(FontFormat fontFormat)
    {
        this(fontFormat, PredefinedFormats.GENERAL);
    }

    public CellWriter(DisplayFormat flag)
    {
        this(StandardFormats.DEFAULT_FONT, flag);
    }

    public CellWriter(FontFormat fontFormat, DisplayFormat flag)
    {
        super(fontFormat, flag);

        // Marks the record's format type as a cell format.
        d = FormatType.CELL;
        c_2 = 0;
    }

    public void writeCellStyled(ColorValue border) throws JxlWriteException
    {
        // Applies the given colour with a solid fill pattern through the inherited setter.
        super.q(border, FillPattern.SOLID);
    }

    public void writeCellPlain(LineStyle borderLineStyle)
    {
        // Sets a black border on all sides with the given line style, calling the superclass
        // method directly rather than this class's override.
        super.r(BorderSide.ALL, borderLineStyle, ColorValue.BLACK);
    }

    @Override
    public void r(BorderSide fillPatternValue, LineStyle backgroundPlatformColor, ColorValue borderStyle)
    {
        throw null;
    }
}
