/*
 * Custom format record whose format string is built from a fixed pattern by replacing a with AM/PM
 * and S with 0; it starts marked uninitialised.
 */
package app.excel;

import app.biff.FormatRecord;
import app.biff.RecordType;

import java.text.SimpleDateFormat;

public final class TimeFormat extends FormatRecord {
    public TimeFormat() {
        super(RecordType.FORMAT);
        initialized = false;
        formatString = replace(";;;", "a", "AM/PM");
        formatString = replace(formatString, "S", "0");
        new SimpleDateFormat(";;;");
    }
}
