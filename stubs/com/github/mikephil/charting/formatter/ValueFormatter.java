package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.PieEntry;

import java.text.DecimalFormat;

/**
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served here): turns values into the text drawn for
 * them; axis labels are the formatted value unless overridden.
 */
public abstract class ValueFormatter {

    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    public String getFormattedValue(float value) {
        // Gives 1234.56 as "1,234.6" in an English locale, whereas the library's default returns
        // String.valueOf(value).
        return format.format(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    /** The text of one pie slice; by default its formatted value. */
    public String getPieLabel(float value, PieEntry pieEntry) {
        return getFormattedValue(value);
    }
}
