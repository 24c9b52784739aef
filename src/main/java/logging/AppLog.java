/*
 * Every public method funnels into write, which prints to logcat and then hands the same text to
 * Logger2; the many method names differ only in priority, tag and an optional stack trace. Config
 * is a shared mutable holder. write reads none of its fields, so its switches do not change what
 * write emits.
 */
package logging;

import android.util.Log;

import log.Logger2;

/**
 * 应用日志：写到 logcat（标签 MerchantAssistant），并交给 Logger2 分发给已登记的日志输出（如日志文件）。
 */
public final class AppLog {

    /**
     * write compares the tag with this to decide whether Logger2 gets the bare message or "tag:
     * message".
     */
    private static final String TAG = "MerchantAssistant";

    /** 日志设置，由 LogFileConfig 在启动时填写。 */
    public static final Config config = new Config();

    /**
     * 日志设置：总开关、控制台和文件输出开关、写文件的最低级别、日志文件目录和前缀、全局标签。
     * 日志文件名为 前缀_日期_进程名.txt。
     */
    public static final class Config {
        public boolean logSwitch = true;
        public boolean log2ConsoleSwitch = true;
        public boolean log2FileSwitch;
        public int fileFilter = Log.VERBOSE;
        public String filePrefix = "util";
        public String globalTag = "";
        public boolean tagIsSpace = true;
        /**
         * There is no default: getDir returns null until setDir is called.
         */
        private String dir;

        public void setDir(String dir) {
            this.dir = dir;
        }

        public String getDir() {
            return dir;
        }

        /** The app's (main) process name, which is its package name: the last part of each log file name. */
        public String getProcessName() {
            // getPackageName gives the package name in any process of the app, so a secondary
            // process gets the same name.
            return com.garsavel.merchantassistant.app.MyApplication.getContext().getPackageName();
        }
    }

    private AppLog() {
    }

    private static void write(int priority, String tag, String msg) {
        // This matches String.valueOf, so neither logcat nor Logger2 receives a null message.
        String text = msg == null ? "null" : msg;
        Log.println(priority, tag, text);
        // Logcat takes the tag separately, while Logger2 gets it inside the text. For example, tag
        // "Net" with msg "ok" gives "Net: ok", but the class tag gives just "ok".
        Logger2.log(priority, TAG.equals(tag) ? text : tag + ": " + text);
    }

    /**
     * At INFO under the class tag, this method, info, i, logInfo, logStart, logAction, event,
     * record and print are interchangeable.
     */
    public static void log(String msg) {
        write(Log.INFO, TAG, msg);
    }

    public static void log(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void log(String tag, String msg, Throwable throwable) {
        // A null msg shows as "null" before the trace. Log.getStackTraceString gives an empty
        // string for a null throwable or for one caused by UnknownHostException.
        write(Log.INFO, tag, msg + "\n" + Log.getStackTraceString(throwable));
    }

    public static void logWithTag(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void info(String msg) {
        write(Log.INFO, TAG, msg);
    }

    public static void i(String msg) {
        write(Log.INFO, TAG, msg);
    }

    public static void i(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void logInfo(String msg) {
        write(Log.INFO, TAG, msg);
    }

    public static void logStart(String msg) {
        write(Log.INFO, TAG, msg);
    }

    public static void logAction(String msg) {
        write(Log.INFO, TAG, msg);
    }

    public static void event(String msg) {
        write(Log.INFO, TAG, msg);
    }

    public static void record(String msg) {
        write(Log.INFO, TAG, msg);
    }

    public static void print(String msg) {
        write(Log.INFO, TAG, msg);
    }

    /**
     * These are DEBUG aliases. Logcat may hide them by its level, but write still passes them to
     * Logger2.
     */
    public static void debug(String msg) {
        write(Log.DEBUG, TAG, msg);
    }

    public static void d(String msg) {
        write(Log.DEBUG, TAG, msg);
    }

    public static void d(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void verbose(String msg) {
        write(Log.VERBOSE, TAG, msg);
    }

    public static void trace(String msg) {
        write(Log.VERBOSE, TAG, msg);
    }

    public static void warn(String msg) {
        write(Log.WARN, TAG, msg);
    }

    /**
     * These are ERROR aliases under the class tag: error, e, logError and errorMessage behave
     * alike.
     */
    public static void error(String msg) {
        write(Log.ERROR, TAG, msg);
    }

    public static void e(String msg) {
        write(Log.ERROR, TAG, msg);
    }

    public static void e(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void errorWithTag(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void logError(String msg) {
        write(Log.ERROR, TAG, msg);
    }

    public static void errorMessage(String msg) {
        write(Log.ERROR, TAG, msg);
    }

    public static void info(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void debug(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void warn(String tag, String msg) {
        write(Log.WARN, tag, msg);
    }

    public static void error(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void error(String msg, Throwable throwable) {
        write(Log.ERROR, TAG, msg + "\n" + Log.getStackTraceString(throwable));
    }

    public static void logException(String tag, Throwable throwable) {
        // Only the trace is written, with no message line before it.
        write(Log.ERROR, tag, Log.getStackTraceString(throwable));
    }

    public static void logError(Throwable throwable) {
        write(Log.ERROR, TAG, Log.getStackTraceString(throwable));
    }
    public static void error(String tag, String msg, Throwable throwable) {
        write(Log.ERROR, tag, msg + "\n" + Log.getStackTraceString(throwable));
    }
}
