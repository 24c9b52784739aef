/*
 * Appends print lines to a list the caller owns and returns it nothing. Each line is a
 * RetailResModel built with a font and text, or a blank newLine line. addLineAndStart closes one
 * line and hands back the StringBuilder for the next. appendFormatted builds the text of a line
 * that carries a rounded number.
 */
package app.helpers;

import java.util.List;

import app.util.CommonUtils;
import com.garsavel.merchantassistant.module.function.print.bean.RetailResModel;

/**
 * Line helpers of the receipt parsers in PrintManager: each adds one print line to the list
 * that is handed to the printer.
 */
public final class ToStringBuilderHelper {

    /**
     * The private constructor means no instances are made, since every member is static.
     */
    private ToStringBuilderHelper() {
    }

    /** A line builder already set to the given font. */
    public static RetailResModel.Builder fontBuilder(String font) {
        return new RetailResModel.Builder().font(font);
    }

    /** Adds one line of text in the given font. */
    public static void addLine(String font, String text, List<RetailResModel> lines) {
        lines.add(fontBuilder(font).text(text).build());
    }

    /** Adds the finished line, then starts the next one with its label. */
    public static StringBuilder addLineAndStart(String font, String finished, List<RetailResModel> lines, String label) {
        addLine(font, finished, lines);
        // A new builder is returned on each call, so the caller must replace its old reference
        // with it.
        return new StringBuilder(label);
    }

    /** Adds a blank line and returns the counter advanced by step. */
    public static int addBlankLines(boolean newLine, List<RetailResModel> lines, int counter, int step) {
        lines.add(new RetailResModel.Builder().newLine(newLine).build());
        // One line is added whatever step is, and step only moves the counter. Example: counter 4
        // and step 2 return 6.
        return counter + step;
    }

    /** prefix + value rounded to scale + suffix. */
    public static String appendFormatted(double value, int scale, StringBuilder prefix, String suffix) {
        // append changes prefix in place, so the caller's builder keeps the appended number and
        // suffix after this returns.
        return prefix.append(CommonUtils.formatDecimal(value, scale)).append(suffix).toString();
    }
}
