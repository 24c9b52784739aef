/*
 * Receives one finished log line with its priority and tag.
 */
package log;

public interface LogWriter {
    void println(int priority, String tag, String message);
}
