/*
 * Font record for spreadsheet output, built either from explicit size, weight, underline, colour
 * and script values or by copying an existing font record. The copying constructor keeps colour,
 * script and underline codes only when they match a known enum value, and uses defaults otherwise.
 */
package app.excel;

import androidx.compose.animation.core.f2_2;

import app.biff.FontRecord;
import app.biff.RecordType;
import app.format.ColorValue;
import app.format.FontSpec;
import app.format.ScriptType;
import app.format.UnderlineType;
import app.util3.Checks;

import jxl.write.biff.v1_2;

public final class FontFormat extends v1_2
{
    public static final f2_2 NORMAL_WEIGHT_FONT = new f2_2(400, 2);
    public static final f2_2 BOLD_WEIGHT_FONT = new f2_2(700, 2);

    public FontFormat(int defaultFontSize, f2_2 weight, UnderlineType style, ColorValue alignment, ScriptType actionType)
    {
        // The UnderlineType, ColorValue and ScriptType arguments supply the underline, colour and
        // script codes; the typeface string is always Arial and the final flag false.
        super(RecordType.FONT);

        d = weight.b;
        f = style.value;
        g = "Arial";
        b_3 = defaultFontSize;
        e = actionType.value;
        c = alignment.value;
        h = false;
    }

    public FontFormat()
    {
        // Default: 10 point, normal weight, no underline, black, normal script.
        this(10, NORMAL_WEIGHT_FONT, UnderlineType.NONE, ColorValue.BLACK, ScriptType.NORMAL);
    }

    public FontFormat(int defaultFontSize)
    {
        // Unlike the no-argument constructor, the size-only one produces a bold font.
        this(defaultFontSize, BOLD_WEIGHT_FONT, UnderlineType.NONE, ColorValue.BLACK, ScriptType.NORMAL);
    }

    public FontFormat(FontSpec font)
    {
        super(RecordType.FONT);

        Checks.verify(font != null);
        FontRecord record = ((FontRecord)font);

        int i;

        b_3 = record.pointSize;
        // Linear search for the record's colour code; when nothing matches, i ends equal to the
        // array length, so an unknown colour code becomes ColorValue.FALLBACK's value.
        for(i = 0; i < ColorValue.values.length; i++)
        {
            if(ColorValue.values[i].value == record.colour)
            {
                break;
            }
        }
        c = (i < ColorValue.values.length) ? ColorValue.values[i].value : ColorValue.FALLBACK.value;
        // Point size, bold weight and name are copied as they are, with no lookup.
        d = record.boldWeight;
        // Same search as for colour; an unknown script code falls back to NORMAL.
        for(i = 0; i < ScriptType.values.length; i++)
        {
            if(ScriptType.values[i].value == record.scriptStyle)
            {
                break;
            }
        }
        e = (i < ScriptType.values.length) ? ScriptType.values[i].value : ScriptType.NORMAL.value;
        // Same again for underline; an unknown code falls back to NONE.
        for(i = 0; i < UnderlineType.values.length; i++)
        {
            if(UnderlineType.values[i].value == record.underlineStyle)
            {
                break;
            }
        }
        f = (i < UnderlineType.values.length) ? UnderlineType.values[i].value : UnderlineType.NONE.value;
        g = record.name;
        // The source font has to be a FontRecord
        ((FontRecord)font).getClass();
        h = false;
    }
}
