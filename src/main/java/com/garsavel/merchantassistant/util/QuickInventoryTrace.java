/*
 * Builds one-line trace strings from an event name, a sheet number and alternating key/value
 * fields, keeps the newest one in memory, and writes some of them to AppLog. Both log and remember
 * overwrite the shared lastAction string. Only log asks the static FileLogLimiter before writing,
 * so a line can be remembered even when the file write is dropped. Both methods swallow every
 * Throwable, so tracing never throws into the caller.
 */
package com.garsavel.merchantassistant.util;

import logging.AppLog;

import java.util.Locale;

public final class QuickInventoryTrace {

    /**
     * Once the builder reaches this length, format appends no more pairs, and context cuts the
     * finished line to the same value, written there as the literal 1024.
     */
    private static final int MAX_CONTEXT_LENGTH = 1024;

    /**
     * Cap applied by safe to the event, the sheet number and every key and value.
     */
    private static final int MAX_FIELD_LENGTH = 96;

    private static final FileLogLimiter FILE_LOG_LIMITER = new FileLogLimiter();

    /**
     * volatile, so a thread calling lastAction() sees the newest string written by log or remember
     * on another thread.
     */
    private static volatile String lastAction = "none";

    private QuickInventoryTrace() {
    }

    private static String context(String event, String sheetNo, Object... fields) {
        String s = format(event, sheetNo, fields)
                + " atMillis=" + System.currentTimeMillis()
                + " thread=" + safe(Thread.currentThread().getName());
        // A pair that starts below the limit is still appended whole, so format can return about
        // 1100 characters; the atMillis and thread suffix are then cut off completely.
        return s.length() > 1024 ? s.substring(0, 1024) : s;
    }

    public static String format(String event, String sheetNo, Object... fields) {
        StringBuilder sb = new StringBuilder("FAST_STOCKTAKING_TRACE event=");
        sb.append(safe(event)).append(" sheetNo=").append(safe(sheetNo));
        if (fields != null) {
            // fields are key/value pairs; keys that look sensitive are skipped
            for (int i = 0; i + 1 < fields.length && sb.length() < MAX_CONTEXT_LENGTH; i += 2) {
                String key = safe(fields[i]);
                // The match is a case-insensitive substring test, so keys such as "accessToken" or
                // "X-Authorization" are skipped along with their values.
                String lowerKey = key.toLowerCase(Locale.ROOT);
                if (lowerKey.contains("password") || lowerKey.contains("passwd")
                        || lowerKey.contains("token") || lowerKey.contains("authorization")
                        || lowerKey.contains("bearer") || lowerKey.contains("sessionkey")
                        || lowerKey.contains("secret") || lowerKey.contains("payload")
                        || lowerKey.contains("credential")) {
                    continue;
                }
                sb.append(' ').append(key).append('=').append(safe(fields[i + 1]));
            }
        }
        return sb.toString();
    }

    public static String lastAction() {
        return lastAction;
    }

    public static void log(String event, String sheetNo, Object... fields) {
        try {
            // lastAction is assigned before the limiter is consulted, so it reflects the call even
            // when the line is not written.
            String line = lastAction = context(event, sheetNo, fields);
            // nanoTime-based milliseconds are monotonic, which keeps the limiter's stored times in
            // non-decreasing order; its eviction from the front relies on that order.
            if (FILE_LOG_LIMITER.tryAcquire(System.nanoTime() / 1_000_000L)) {
                AppLog.log(line);
            }
        } catch (Throwable ignored) {
        }
    }

    public static void remember(String event, String sheetNo, Object... fields) {
        try {
            lastAction = context(event, sheetNo, fields);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns "unknown" for null and keeps at most the first 96 characters. Control characters
     * such as newline or tab become '_', so one value cannot break the output into several lines.
     */
    private static String safe(Object value) {
        if (value == null) {
            return "unknown";
        }
        String s = String.valueOf(value);
        int length = Math.min(s.length(), MAX_FIELD_LENGTH);
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            char ch = s.charAt(i);
            sb.append(Character.isISOControl(ch) ? '_' : ch);
        }
        return sb.toString();
    }

    /**
     * Rolling limits kept in a 300-slot ring buffer: at most 10 accepted calls in any 60 s and at
     * most 300 in any 24 h. Rejected calls are not recorded, so they never extend either window.
     */
    public static final class FileLogLimiter {
        private static final long MINUTE_MILLIS = 60_000L;
        private static final long DAY_MILLIS = 86_400_000L;
        private final long[] timestamps = new long[300];
        private int first;
        private int count;

        public synchronized boolean tryAcquire(long nowMillis) {
            // drop entries older than a day from the ring buffer
            while (count > 0 && nowMillis - timestamps[first] >= DAY_MILLIS) {
                first = (first + 1) % timestamps.length;
                count--;
            }
            if (count == timestamps.length) {
                return false;
            }
            int recentCount = 0;
            // Walks from the newest entry backwards and stops at the first one a minute old. For
            // example, after 10 accepted calls in the last 30 s, the 11th returns false.
            for (int i = count - 1; i >= 0; i--) {
                long elapsed = nowMillis - timestamps[(first + i) % timestamps.length];
                if (elapsed >= MINUTE_MILLIS) {
                    break;
                }
                recentCount++;
                if (recentCount >= 10) {
                    return false;
                }
            }
            timestamps[(first + count) % timestamps.length] = nowMillis;
            count++;
            return true;
        }
    }
}
