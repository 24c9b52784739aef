/*
 * Static logging front end: log drops lines below a minimum priority, appends each argument's
 * string form to the message with no separator, and passes the result to dispatch, which sends it
 * with tag "icod" to every writer in listeners. Both methods synchronize on the class, so writers
 * get lines one at a time.
 */
package log;

import java.util.ArrayList;

public abstract class Logger2 {
    /**
     * Raw list; dispatch casts each entry to LogWriter.
     */
    public static final ArrayList listeners = new ArrayList();

    public static void error(String message, Object... args) {
        log(6, message, args);
    }

    public static synchronized void dispatch(int priority, String message) {
        boolean isEmpty;
        // Null or empty text is replaced so writers always get a message.
        if (message != null && message.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }
        if (isEmpty) {
            message = "Empty/NULL log message";
        }
        for (Object listener : listeners) {
            ((LogWriter) listener).println(priority, "icod", message);
        }
    }

    public static synchronized void log(int priority, String message, Object... args) {
        // Map the configured level letter to the minimum priority that gets logged.
        int minPriority;
        // With the letter fixed at "V" the minimum is 2, so error's priority 6 passes.
        char level = "V".charAt(0);
        if (level != 'A') {
            if (level == 'I') {
                minPriority = 4;
            } else if (level == 'D') {
                minPriority = 3;
            } else if (level == 'E') {
                minPriority = 4;
            } else {
                if (level == 'V') {
                    minPriority = 2;
                } else {
                    minPriority = level == 'W' ? 5 : 0;
                }
            }
        } else {
            minPriority = 7;
        }
        if (priority >= minPriority) {
            message.getClass();
            StringBuilder sb = new StringBuilder();
            int length = args.length;
            // Message "x=" with args 5 and null becomes "x=5null".
            sb.append(message);
            if (length > 0) {
                int index = 0;
                while (index < length) {
                    Object arg = args[index];
                    sb.append(arg == null ? "null" : arg.toString());
                    index++;
                }
            }
            dispatch(priority, sb.toString());
        }
    }
}
