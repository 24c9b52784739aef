/*
 * Describes an upload of a log body. The body is sent unchanged with a zip content type and an
 * explicit length, with no query map and the compression flag off. getUrl fills a text template
 * from TextCodec.decode with fixed values, the log type, and a sign encoded from body and key
 * bytes.
 */
package app.task;

import app.net.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public final class LogUpload extends RequestBase {
    public String logType;
    public byte[] body;
    
    @Override
    public final byte[] getBody() {
        return this.body;
    }

    @Override
    public final String getUrl() {
        byte[] data = LogConstants.data;
        String string = TextCodec.decode("IaHR0cDovL2xvZ3MuYW1hcC5jb20vd3MvbG9nL3VwbG9hZD9wcm9kdWN0PSVzJnR5cGU9JXMmcGxhdGZvcm09JXMmY2hhbm5lbD0lcyZzaWduPSVz");
        String string2 = this.logType;
        byte[] bytes = TextCodec.toBytes("LOG_SIGN_KEY_PLACEHOLDER");
        // first 50 bytes of the body followed by the fixed key bytes
        byte[] bytes2 = new byte[bytes.length + 50];
        System.arraycopy(this.body, 0, bytes2, 0, 50);
        System.arraycopy(bytes, 0, bytes2, 50, bytes.length);
        // Five arguments fill the template in order, and the signature comes last.
        return String.format(string, new Object[]{"1", string2, "1", "open", ActivityClickHandler.encode(bytes2)});
    }

    @Override
    public final Map getHeaders() {
        HashMap result = CommonUtils.singletonMap("Content-Type", "application/zip");
        // The length is taken from body, so body must be set before headers are built.
        result.put("Content-Length", String.valueOf(this.body.length));
        return result;
    }

    @Override
    public final Map getQueryParams() {
        return null;
    }

    @Override
    public final boolean isCompressed() {
        return false;
    }
}
