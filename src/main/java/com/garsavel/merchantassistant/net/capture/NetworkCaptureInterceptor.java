/*
 * Snapshots each outgoing OkHttp request and, when capture is on, records either the response or
 * the IOException through NetworkCaptureRuntime.addRecord. intercept first tests the URL path for
 * out-of-scope calls, then builds a RequestSnapshot. The snapshot's ProName is read only for
 * RunErpProcedureCommonFunc calls and is used to skip two procedures. Every capture step catches
 * its own failures, so recording never changes what the caller receives: the response is returned
 * as is and an IOException is rethrown unchanged. Record ids combine the clock with a process-wide
 * counter.
 */
package com.garsavel.merchantassistant.net.capture;

import okhttp3.internal.http.RealInterceptorChain;

import okio.Buffer;

import okhttp3.Interceptor;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import logging.AppLog;

public final class NetworkCaptureInterceptor implements Interceptor {
    /**
     * Shared by all interceptor instances; incrementAndGet keeps ids distinct within the process
     * even when two calls start in the same millisecond.
     */
    private static final java.util.concurrent.atomic.AtomicLong REQUEST_SEQUENCE = new java.util.concurrent.atomic.AtomicLong();

    /**
     * Procedure names whose RunErpProcedureCommonFunc calls are left out of capture; the request's
     * ProName must match one of them exactly.
     */
    private static final java.util.Set<String> FILTERED_PRO_NAMES = new java.util.HashSet(java.util.Arrays.asList("ma_pr_get_sync_promotemaster", "ma_pr_get_sync_promote"));

    /**
     * Request state taken before the call is sent; body and contentType stay null when the body is
     * absent, skipped or unreadable.
     */
    public static final class RequestSnapshot {
        private final String body;
        private final String contentType;
        private final java.util.Map<String, String> headers;
        private final String proName;
        private final boolean truncated;

        /**
         * The trailing int is ignored; this only forwards to the private constructor.
         */
        public RequestSnapshot(java.util.Map headers, String body, boolean truncated, String contentType, String proName, int defaultMask) {
            this(headers, body, truncated, contentType, proName);
        }

        public static boolean truncatedOf(RequestSnapshot snapshot) {
            return snapshot.truncated;
        }

        public static String bodyOf(RequestSnapshot snapshot) {
            return snapshot.body;
        }

        public static java.util.Map headerMapOf(RequestSnapshot snapshot) {
            return snapshot.headers;
        }

        public static String contentTypeOf(RequestSnapshot snapshot) {
            return snapshot.contentType;
        }

        public static String proNameOf(RequestSnapshot snapshot) {
            return snapshot.proName;
        }

        public static RequestSnapshot emptyOf(Request request) {
            return empty(request);
        }

        /**
         * Keeps the request headers but no body, content type or ProName, so a later ProName check
         * sees null and never filters.
         */
        private static RequestSnapshot empty(Request request) {
            return new RequestSnapshot(NetworkCaptureInterceptor.headersOf(request.headers()), null, false, null, null);
        }

        private RequestSnapshot(java.util.Map<String, String> headers, String body, boolean truncated, String contentType, String proName) {
            this.headers = headers;
            this.body = body;
            this.truncated = truncated;
            this.contentType = contentType;
            this.proName = proName;
        }
    }

    public static java.util.Map headersOf(Headers headers) {
        return flattenHeaders(headers);
    }

    /**
     * The response fields are null and the error text is the exception's simple class name and
     * message; e.g. a SocketTimeoutException with message "timeout" gives "SocketTimeoutException:
     * timeout". The duration runs from startMillis to now.
     */
    private static void captureErrorBestEffort(Request request, RequestSnapshot snapshot, long startMillis, java.io.IOException exception) {
        try {
            NetworkCaptureStore.NetworkCaptureRecord record = new NetworkCaptureStore.NetworkCaptureRecord(nextRequestId(), request.method(), request.url().toString(), startMillis, java.lang.System.currentTimeMillis() - startMillis, RequestSnapshot.headerMapOf(snapshot), RequestSnapshot.bodyOf(snapshot), RequestSnapshot.truncatedOf(snapshot), RequestSnapshot.contentTypeOf(snapshot), null, null, null, false, null, exception.getClass().getSimpleName() + ": " + exception.getMessage());
            NetworkCaptureRuntime.addRecord(record);
        } catch (java.lang.RuntimeException e) {
            AppLog.log("结构化网络采集失败: " + e.getClass().getSimpleName());
        }
    }

    /**
     * With no body or captureBody false the result is emptyOf(request); any read or runtime
     * failure also falls back to emptyOf, so a bad body never stops the request.
     */
    private static RequestSnapshot captureRequestBestEffort(Request request, boolean captureBody, boolean readProName) {
        try {
            if (false) {
                // the body and buffer calls below declare no checked exception
                throw (java.io.IOException) null;
            }
            RequestBody body = request.body();
            if (body == null || !captureBody) {
                return RequestSnapshot.emptyOf(request);
            }
            java.nio.charset.Charset charset = java.nio.charset.StandardCharsets.UTF_8;
            MediaType contentType = body.contentType();
            if (contentType != null) {
                // Uses the charset declared in the media type, or UTF-8 when none is named.
                charset = contentType.charset(charset);
            }
            Buffer bodyBuffer = new Buffer();
            // Serialises the body into a local buffer so its text can be examined without reading
            // from the request.
            body.writeTo(bodyBuffer);
            // Bodies whose prefix looks binary are recorded with null text.
            String text = isPlaintext(bodyBuffer) ? bodyBuffer.clone().readString(charset) : null;
            // Caps the text at 65536 UTF-8 bytes and records whether bytes were dropped.
            NetworkCaptureStore.BodyResult bodyResult = NetworkCaptureStore.capBodyResult(text);
            // ProName is taken from the full, uncapped text, so a long JSON body still yields its
            // name.
            return new RequestSnapshot(flattenHeaders(request.headers()), bodyResult.value, bodyResult.truncated, contentType != null ? contentType.toString() : null, readProName ? extractProName(text) : null, 0);
        } catch (java.io.IOException e) {
            return RequestSnapshot.emptyOf(request);
        } catch (java.lang.RuntimeException e) {
            return RequestSnapshot.emptyOf(request);
        }
    }

    /**
     * Records the status, the response headers and up to 65536 bytes of body. peekBody leaves the
     * response body readable for the caller. Failures are logged rather than thrown.
     */
    private static void captureResponseBestEffort(Request request, RequestSnapshot snapshot, Response response, long startMillis) {
        java.lang.String contentType;
        boolean truncated;
        java.lang.String bodyText;
        try {
            ResponseBody body = response.body();
            String mediaType = null;
            if (body != null) {
                boolean hasContentType = body.contentType() != null;
                if (hasContentType) {
                    MediaType bodyType = body.contentType();
                    mediaType = bodyType.toString();
                }
                contentType = mediaType;
                // Truncation is judged from the declared length; an unknown length (-1) counts as
                // not truncated.
                truncated = body.contentLength() > 65536;
                bodyText = response.peekBody(65536L).string();
            } else {
                contentType = null;
                truncated = false;
                bodyText = null;
            }
            NetworkCaptureRuntime.addRecord(new NetworkCaptureStore.NetworkCaptureRecord(nextRequestId(), request.method(), request.url().toString(), startMillis, java.lang.System.currentTimeMillis() - startMillis, RequestSnapshot.headerMapOf(snapshot), RequestSnapshot.bodyOf(snapshot), RequestSnapshot.truncatedOf(snapshot), RequestSnapshot.contentTypeOf(snapshot), java.lang.Integer.valueOf(response.code()), flattenHeaders(response.headers()), bodyText, truncated, contentType, null));
        } catch (java.io.IOException | java.lang.RuntimeException e) {
            AppLog.log("结构化网络采集失败: " + e.getClass().getSimpleName());
        }
    }

    /**
     * Returns the top-level ProName of a JSON object body; it returns null for null text, for text
     * that fails to parse as a JSON object, or when the key is missing.
     */
    private static String extractProName(String body) {
        if (body == null) {
            return null;
        }
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(body);
            if (jsonObject.has("ProName")) {
                return jsonObject.getString("ProName");
            }
            return null;
        } catch (org.json.JSONException unused) {
            return null;
        }
    }

    /**
     * One value per name: Headers.get returns the last value, so of two Set-Cookie lines only the
     * final one is kept.
     */
    private static java.util.Map<String, String> flattenHeaders(Headers headers) {
        java.util.HashMap map = new java.util.HashMap();
        java.util.Iterator it = headers.names().iterator();
        while (it.hasNext()) {
            String name = (String) it.next();
            String value = headers.get(name);
            map.put(name, value);
        }
        return map;
    }

    /**
     * Samples at most the first 64 bytes and 16 code points. The text passes unless a control
     * character other than whitespace appears; e.g. a NUL byte marks it binary. A sample that ends
     * inside a multi-byte character makes readUtf8CodePoint throw EOFException, which reports
     * false.
     */
    private static boolean isPlaintext(Buffer source) {
        try {
            if (false) {
                // the buffer calls below declare no checked exception
                throw (java.io.EOFException) null;
            }
            Buffer prefix = new Buffer();
            long byteCount = source.size();
            if (byteCount > 64) {
                byteCount = 64;
            }
            source.copyTo(prefix, 0L, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    return true;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (java.lang.Character.isISOControl(codePoint) && !java.lang.Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (java.io.EOFException e) {
            return false;
        }
    }

    /**
     * Order-count, order-list and upload paths are neither snapshotted nor recorded. The middle
     * test reads the URI path while the other two use the path argument.
     */
    private static boolean isScopeFilteredUrl(String path, Request request) {
        return path.contains("/mall/OrderForApp/GetNewOrderCountForApp") || request.url().uri().getPath().contains("/mall/OrderForApp/GetOrderListForApp") || path.contains("FileUpload");
    }

    /**
     * Current milliseconds, a hyphen and the counter; e.g. the fifth record in the process ends in
     * "-5".
     */
    private static String nextRequestId() {
        return java.lang.Long.toString(java.lang.System.currentTimeMillis()) + "-" + REQUEST_SEQUENCE.incrementAndGet();
    }

    /**
     * Requires all three conditions; a null ProName is never filtered.
     */
    private static boolean shouldFilterLogByProName(String path, String proName) {
        return path.contains("RunErpProcedureCommonFunc") && proName != null && FILTERED_PRO_NAMES.contains(proName);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) {
        boolean filteredByProName;
        boolean captureEnabled;
        Request request = ((RealInterceptorChain) chain).request();
        String path = request.url().url().getPath();
        boolean scopeFiltered = isScopeFilteredUrl(path, request);
        // OCR requests keep their headers but skip body capture; ProName is parsed only for
        // RunErpProcedureCommonFunc paths.
        RequestSnapshot snapshot = scopeFiltered ? RequestSnapshot.emptyOf(request) : captureRequestBestEffort(request, !path.contains("/ocr/performOCR"), path.contains("RunErpProcedureCommonFunc"));
        if (scopeFiltered) {
            filteredByProName = false;
        } else {
            filteredByProName = shouldFilterLogByProName(path, RequestSnapshot.proNameOf(snapshot));
        }
        // Recording needs the runtime switch on and none of the three exclusions; GetSqlServerTime
        // calls are still snapshotted but never recorded.
        if (NetworkCaptureRuntime.isEnabled() && !scopeFiltered && !filteredByProName && !path.contains("GetSqlServerTime")) {
            captureEnabled = true;
        } else {
            captureEnabled = false;
        }
        // Timing starts after the snapshot, so the time spent serialising the body is not counted
        // in durationMs.
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            if (false) {
                // the chain call below declares no checked exception
                throw (java.io.IOException) null;
            }
            Response response = ((RealInterceptorChain) chain).proceed(request);
            if (captureEnabled) {
                captureResponseBestEffort(request, snapshot, response, startMillis);
            }
            return response;
        } catch (java.io.IOException e) {
            if (captureEnabled) {
                captureErrorBestEffort(request, snapshot, startMillis, e);
            }
            // The same IOException goes back to OkHttp after any error record is stored.
            throw rethrow(e);
        }
    }

    // rethrows a checked exception that the overridden method does not declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
