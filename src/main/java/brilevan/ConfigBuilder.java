/*
 * Builder for ConfigMessage with four string fields, bizId, token, deviceId and env, each tracked
 * by one presence bit. Each setter sets its field's bit and stores the value. buildRaw copies the
 * bits and values into a new message without checking them, while build requires all four bits and
 * throws otherwise. ConfigMessageParser fills a builder through these setters and then calls
 * buildRaw.
 */
package brilevan;

import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.MessageOrBuilder;

public final class ConfigBuilder extends GeneratedMessage.Builder implements MessageOrBuilder {
    /**
     * Presence bits are 1 for bizId, 2 for token, 4 for deviceId and 8 for env. ConfigMessage
     * leaves a field out of its encoding unless that field's bit is set.
     */
    public int bitField;

    public String bizId = "";

    public String token = "";

    public String deviceId = "";

    public String env = "";

    public ConfigBuilder() {
        ConfigMessage.initFieldBuilders();
    }

    public final ConfigMessage buildChecked() {
        ConfigMessage result = buildRaw();
        // A message fresh from buildRaw has memoizedIsInitialized at -1, so the bit checks run.
        // All four bits must be set: bitField 15 passes, while 7, with env missing, falls through
        // and throws.
        byte isInitialized = result.memoizedIsInitialized;
        if (isInitialized == 1) {
            return result;
        } else if (isInitialized != 0 && (result.bitField & 1) == 1) {
            if ((result.bitField & 2) == 2) {
                if ((result.bitField & 4) == 4) {
                    if ((result.bitField & 8) == 8) {
                        result.memoizedIsInitialized = 1;
                        return result;
                    }
                }
            }
        }
        // The failed result is cached as 0 on the rejected message before the
        // uninitialized-message exception is thrown.
        result.memoizedIsInitialized = 0;
        throw newUninitializedMessageException(result);
    }

    public final ConfigMessage buildRaw() {
        ConfigMessage result = new ConfigMessage(this);
        int bitField = this.bitField;
        int to_bitField = 0;
        // Only the four known bits are carried over, so any other bits in the builder's field are
        // dropped.
        if ((bitField & 1) == 1) {
            to_bitField = 1;
        }
        if ((bitField & 2) == 2) {
            to_bitField |= 2;
        }
        if ((bitField & 4) == 4) {
            to_bitField |= 4;
        }
        if ((bitField & 8) == 8) {
            to_bitField |= 8;
        }
        result.bitField = to_bitField;
        result.bizId = this.bizId;
        result.token = this.token;
        result.deviceId = this.deviceId;
        result.env = this.env;
        onBuilt();
        return result;
    }

    public final void setToken(String token) {
        this.bitField |= 2;
        this.token = token;
        onChanged();
    }

    public final void setEnv(String env) {
        // getClass() serves as a null check: a null env throws NullPointerException before its bit
        // is set or the value stored.
        env.getClass();
        this.bitField |= 8;
        this.env = env;
        onChanged();
    }

    public final void setBizId(String bizId) {
        bizId.getClass();
        this.bitField |= 1;
        this.bizId = bizId;
        onChanged();
    }

    public final void setDeviceId(String deviceId) {
        deviceId.getClass();
        this.bitField |= 4;
        this.deviceId = deviceId;
        onChanged();
    }

    @Override
    public final ConfigMessage build() {
        // build enforces all four fields, while buildPartial returns the message even when some
        // are missing.
        return buildChecked();
    }

    @Override
    public final ConfigMessage buildPartial() {
        return buildRaw();
    }

    @Override
    public final ConfigMessage getDefaultInstanceForType() {
        return new ConfigMessage();
    }

    /** The message is written by hand and has no descriptor. */
    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        throw new UnsupportedOperationException("ConfigMessage has no descriptor");
    }
}
