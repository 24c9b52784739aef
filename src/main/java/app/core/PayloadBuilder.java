/*
 * Serializes a packet by writing, in order, three id strings, a location code string, a four-byte
 * timestamp and a length-prefixed text payload. The constructor and setPayload check lengths and
 * throw l_2 on bad input. Calling setPayload is optional, because buildPacket writes an empty body
 * when no payload was set. Any failure while building is reported and yields an empty array rather
 * than a partial packet.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.loc.l_2;

import java.io.ByteArrayOutputStream;

/**
 * Builds a packet from the three ids, the code from {@link LocationCache}, the current
 * time in seconds and the length-prefixed payload.
 */
public final class PayloadBuilder {
    public String payload;
    public final Context context;
    public final String appId;
    public final String channelId;
    public final String dispatchToken;

    public PayloadBuilder(Context context, String appId, String channelId, String dispatchToken) throws l_2 {
        // The token must be 1 to 256 characters long. A null token also fails, because isEmpty
        // treats null as empty.
        if (TextUtils.isEmpty(dispatchToken) || dispatchToken.length() > 256) {
            throw new l_2("无效的参数 - IllegalArgumentException");
        }
        // Keeps the application context instead of the one passed in, so a short-lived caller
        // context is not retained.
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.channelId = channelId;
        this.dispatchToken = dispatchToken;
    }

    public final void setPayload(String payload) throws l_2 {
        // The limit counts characters of the string, not the bytes that stringToBytes later
        // produces.
        if (TextUtils.isEmpty(payload) || payload.length() > 65536) {
            throw new l_2("无效的参数 - IllegalArgumentException");
        }
        this.payload = payload;
    }

    /**
     * Returns the packet bytes, or an empty array if building failed.
     */
    public final byte[] buildPacket() {
        ByteArrayOutputStream stream = null;
        byte[] out = new byte[0];
        try {
            stream = new ByteArrayOutputStream();
            ByteCodec.writeString(stream, this.appId);
            ByteCodec.writeString(stream, this.channelId);
            ByteCodec.writeString(stream, this.dispatchToken);

            int locationCode;
            // If the cached code cannot be read, -1 is written in its place, so the field is
            // always present.
            try { locationCode = LocationCache.readCode(this.context); } catch (Throwable t) { locationCode = -1; }
            ByteCodec.writeString(stream, String.valueOf(locationCode));

            // Seconds since the epoch, big-endian
            int unixTime = 0;
            // The cast keeps the low 32 bits of the seconds value.
            try { unixTime = (int) (System.currentTimeMillis() / 1000L); } catch (Throwable t) {}
            // For example, unixTime 0x01020304 is written as the bytes 01, 02, 03, 04, most
            // significant first.
            stream.write(new byte[]{
                (byte) ((unixTime >> 24) & 0xFF),
                (byte) ((unixTime >> 16) & 0xFF),
                (byte) ((unixTime >> 8) & 0xFF),
                (byte) (unixTime & 0xFF)
            });

            byte[] lengthPrefix;
            byte[] payloadBytes = null;
            // A payload never set gives a two-byte zero prefix and no payload bytes.
            if (TextUtils.isEmpty(this.payload)) {
                lengthPrefix = new byte[]{0, 0};
            } else {
                payloadBytes = ByteCodec.stringToBytes(this.payload);
                // A null encoding also falls back to the two-byte zero prefix, so a reader sees an
                // empty body.
                lengthPrefix = (payloadBytes == null) ? new byte[]{0, 0} : ByteCodec.lengthHeader(payloadBytes.length);
            }
            stream.write(lengthPrefix);
            if (payloadBytes != null) {
                stream.write(payloadBytes);
            }
            out = stream.toByteArray();
        } catch (Throwable t) {
            try { ErrorLogger.report("se", "tds", t); } finally {
                if (stream != null) {
                    try { stream.close(); } catch (Throwable e) { e.printStackTrace(); }
                }
            }
            // out is still the empty array here, because it is assigned only after the whole
            // packet has been written.
            return out;
        }
        try { stream.close(); } catch (Throwable t) { t.printStackTrace(); }
        return out;
    }
}
