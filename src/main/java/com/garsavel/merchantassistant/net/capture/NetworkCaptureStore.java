/*
 * Keeps the most recent capture records in memory within two limits, 100 records and 8388608
 * estimated bytes, and evicts the oldest record first. Each record's size is estimated from the
 * UTF-8 lengths of its strings plus a fixed 64. totalBytes keeps the running sum, so eviction
 * never rescans the records. add, clear and size lock the store, while toJson copies the records
 * under the lock and serialises them outside it. capBodyResult is the helper that cuts body text
 * to 65536 bytes.
 */
package com.garsavel.merchantassistant.net.capture;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class NetworkCaptureStore {
    /**
     * capBodyResult and add repeat these limits as literals, so changing a constant alone does not
     * change behaviour.
     */
    public static final int MAX_BODY_BYTES = 65536;
    public static final int MAX_RECORDS = 100;
    public static final int MAX_TOTAL_BYTES = 8388608;
    private static final Gson GSON;
    /**
     * Oldest record at the head, newest at the tail; guarded by this store's monitor.
     */
    private final java.util.Deque<NetworkCaptureRecord> records = new java.util.ArrayDeque();
    /**
     * Sum of sizeOf over the held records; every add, eviction and clear updates it.
     */
    private long totalBytes;

    /**
     * value is the possibly cut text; truncated is true only when bytes were dropped.
     */
    public static final class BodyResult {
        public final String value;
        public final boolean truncated;

        private BodyResult(String value, boolean truncated) {
            this.value = value;
            this.truncated = truncated;
        }

        /**
         * The leading int is ignored; this only forwards to the private constructor.
         */
        public BodyResult(int defaultMask, String value, boolean truncated) {
            this(value, truncated);
        }
    }

    public static final class NetworkCaptureRecord {
        public final String id;
        public final String method;
        public final long timestamp;
        public final String url;
        public final long durationMs;
        public final java.util.Map<String, String> requestHeaders;
        public final String requestBody;
        public final boolean requestTruncated;
        public final String requestContentType;
        public final Integer responseStatus;
        public final java.util.Map<String, String> responseHeaders;
        public final String responseBody;
        public final boolean responseTruncated;
        public final String responseContentType;
        public final String errorMessage;

        public static long sizeOf(NetworkCaptureRecord record) {
            return record.approximateBytes();
        }

        /**
         * The flat 64 stands in for the numeric fields and flags. E.g. a GET record with a 15-byte
         * id, a 20-byte URL and no headers, bodies or error is 15 + 3 + 20 + 64 = 102.
         */
        private long approximateBytes() {
            int bodyBytes = utf8Length(requestBody) + utf8Length(requestContentType) + utf8Length(responseBody) + utf8Length(responseContentType) + utf8Length(errorMessage);
            return headersBytes(responseHeaders) + headersBytes(requestHeaders) + bodyBytes + utf8Length(id) + utf8Length(method) + utf8Length(url) + 64;
        }

        /**
         * A null map counts as zero; both names and values are counted.
         */
        private static long headersBytes(java.util.Map<String, String> map) {
            long entryBytes = 0;
            if (map == null) {
                return 0L;
            }
            for (java.util.Map.Entry<String, String> entry : map.entrySet()) {
                entryBytes += (long) (utf8Length(entry.getKey()) + utf8Length(entry.getValue()));
            }
            return entryBytes;
        }

        /**
         * Counts encoded bytes, so a Chinese character counts 3 where String.length counts 1.
         */
        private static int utf8Length(String text) {
            if (text == null) {
                return 0;
            }
            return text.getBytes(java.nio.charset.StandardCharsets.UTF_8).length;
        }

        /**
         * The header maps are stored by reference, not copied.
         */
        public NetworkCaptureRecord(String id, String method, String url, long timestamp, long durationMs, java.util.Map<String, String> requestHeaders, String requestBody, boolean requestTruncated, String requestContentType, Integer responseStatus, java.util.Map<String, String> responseHeaders, String responseBody, boolean responseTruncated, String responseContentType, String errorMessage) {
            this.id = id;
            this.method = method;
            this.url = url;
            this.timestamp = timestamp;
            this.durationMs = durationMs;
            this.requestHeaders = requestHeaders;
            this.requestBody = requestBody;
            this.requestTruncated = requestTruncated;
            this.requestContentType = requestContentType;
            this.responseStatus = responseStatus;
            this.responseHeaders = responseHeaders;
            this.responseBody = responseBody;
            this.responseTruncated = responseTruncated;
            this.responseContentType = responseContentType;
            this.errorMessage = errorMessage;
        }
    }

    static {
        GsonBuilder builder = new GsonBuilder();
        // serializeNulls writes null fields explicitly, so every record object in the JSON has the
        // same keys.
        builder.serializeNulls();
        GSON = builder.create();
    }

    /**
     * Same cap as capBodyResult, but the truncation flag is discarded.
     */
    public static final String capBody(String text) {
        if (text == null) {
            return null;
        }
        BodyResult bodyResult = capBodyResult(text);
        return bodyResult.value;
    }

    public static final BodyResult capBodyResult(String text) {
        if (text == null) {
            return new BodyResult(0, null, false);
        }
        java.nio.charset.Charset charset = java.nio.charset.StandardCharsets.UTF_8;
        byte[] bytes = text.getBytes(charset);
        // E.g. a 70000-byte body keeps its first 65536 bytes and is marked truncated, while a body
        // of exactly 65536 bytes is kept whole.
        return bytes.length <= 65536 ? new BodyResult(0, text, false) : new BodyResult(0, new String(bytes, 0, 65536, charset), true);
    }

    public final synchronized void add(NetworkCaptureRecord record) {
        // E.g. with 100 records held, the oldest one goes before the add. With 8388000 bytes held
        // and a 1000-byte record, the oldest records go until the total plus 1000 is at most
        // 8388608. A record larger than the byte cap empties the store and is still added.
        long size = NetworkCaptureRecord.sizeOf(record);
        // drop the oldest records until the new one fits the count and size limits
        while (!this.records.isEmpty() && (this.records.size() >= 100 || this.totalBytes + size > 8388608)) {
            this.totalBytes -= NetworkCaptureRecord.sizeOf(this.records.removeFirst());
        }
        this.records.addLast(record);
        this.totalBytes += size;
    }

    public final synchronized void clear() {
        this.records.clear();
        this.totalBytes = 0L;
    }

    public final synchronized int size() {
        return this.records.size();
    }

    /**
     * Copying under the lock means a long serialisation does not block add.
     */
    public final String toJson() {
        java.util.ArrayList arrayList;
        synchronized (this) {
            arrayList = new java.util.ArrayList(this.records);
        }
        String json = GSON.toJson(arrayList);
        return json;
    }
}
