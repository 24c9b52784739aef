/*
 * Hands each log line to a LogFileHandler as a message, so file writing runs on that handler's
 * looper; the tag is dropped.
 */
package log;

public final class HandlerLogWriter implements LogWriter {
    public final LogFileHandler handler;

    public HandlerLogWriter(LogFileHandler logFileHandler) {
        this.handler = logFileHandler;
    }

    @Override
    public final void println(int priority, String tag, String message) {
        message.getClass();
        handler.sendMessage(handler.obtainMessage(priority, message));
    }

}
