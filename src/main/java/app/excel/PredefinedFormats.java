/*
 * Shared display format constants: one ResultMapper plus IntFlag instances for fixed built-in
 * indices, reused rather than created per cell.
 */
package app.excel;

public abstract class PredefinedFormats
{
    public static final ResultMapper DEFAULT_FLAG = new ResultMapper();
    public static final IntFlag GENERAL = new IntFlag(0);
    public static final IntFlag PERCENT = new IntFlag(9);
    public static final IntFlag CURRENCY_NEGATIVE = new IntFlag(41);
    public static final IntFlag CURRENCY = new IntFlag(42);
    public static final IntFlag ACCOUNTING = new IntFlag(43);
    public static final IntFlag ACCOUNTING_CURRENCY = new IntFlag(44);
}
