package app.printer;

/**
 * A payload handed to the BPaaS service together with the kind of call it belongs to; kind 11
 * carries the request bundle of one service call.
 */
public final class PrinterCommands {
    public final Object data;

    public final int kind;

    /** The iMin device reads its serial through this shared instance (IMinDevice). */
    public static PrinterCommands sInstance;

    public PrinterCommands(Object data, int kind) {
        this.data = data;
        this.kind = kind;
    }

    /** A system property read through android.os.SystemProperties; "" when it cannot be read. */
    public static String getSystemProperty(String key) {
        try {
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
            return value == null ? "" : (String) value;
        } catch (Exception e) {
            return "";
        }
    }
}
