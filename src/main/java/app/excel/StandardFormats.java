/*
 * Shared fonts and cell styles, each built once when the class loads.
 */
package app.excel;

import app.format.ColorValue;
import app.format.ScriptType;
import app.format.UnderlineType;

public abstract class StandardFormats
{
    /**
     * Ten point, normal weight, single underline, blue.
     */
    public static final FontFormat TEN_POINT_FONT = new FontFormat(10, FontFormat.NORMAL_WEIGHT_FONT, UnderlineType.SINGLE, ColorValue.BLUE, ScriptType.NORMAL);

    public static final FontFormat DEFAULT_FONT = new FontFormat();

    /**
     * Declared after DEFAULT_FONT because static fields initialise in order; placed earlier, it
     * would receive null.
     */
    public static final CellWriter DEFAULT_CELL = new CellWriter(DEFAULT_FONT, PredefinedFormats.GENERAL);

    public static final CellWriter FONT_CELL = new CellWriter(TEN_POINT_FONT);

    public static final CellWriter TIME_CELL = new CellWriter(new TimeFormat());
}
