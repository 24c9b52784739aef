/*
 * Hand-written protobuf message holding four optional strings, with their presence bits in
 * bitField. writeTo and getSerializedSize walk the same four fields in the same order. Each
 * includes only the fields whose bit is set, as string fields numbered 1 to 4. toBuilder copies
 * the bits and values back into a ConfigBuilder, whose buildRaw creates messages through the
 * builder constructor.
 */
package brilevan;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class ConfigMessage extends GeneratedMessage implements MessageOrBuilder {
    public static final int DEFAULT_VALUE = 0;

    public int bitField;

    /**
     * -1 means not yet checked; ConfigBuilder.buildChecked sets it to 1 when all fields are
     * present and to 0 when one is missing.
     */
    public byte memoizedIsInitialized = -1;

    public String bizId = "";

    public String token = "";

    public String deviceId = "";

    public String env = "";

    static {
        new ConfigMessageParser();
        new ConfigMessage();
    }

    public ConfigMessage(GeneratedMessage.Builder builder) {
        super(builder);
        builder.getUnknownFields();
    }

    public static void initFieldBuilders() {
        boolean alwaysUseFieldBuilders = GeneratedMessage.alwaysUseFieldBuilders;
    }

    public ConfigMessage() {
        UnknownFieldSet.getDefaultInstance();
    }

    /** Fields 1 to 4 are bizId, token, deviceId and env, each written when its bit is set. */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        String[] values = {bizId, token, deviceId, env};
        for (int i = 0; i < 4; i++) {
            // Bit i matches field i+1. With bitField 5 (binary 101), field 1 (bizId) and field 3
            // (deviceId) are written, while token and env are not.
            if ((bitField & (1 << i)) != 0) {
                output.writeString(i + 1, values[i]);
            }
        }
    }

    @Override
    public int getSerializedSize() {
        String[] values = {bizId, token, deviceId, env};
        int size = 0;
        for (int i = 0; i < 4; i++) {
            if ((bitField & (1 << i)) != 0) {
                // This must count exactly the fields that writeTo writes, so a length prefix
                // computed from it matches the bytes actually written.
                size += CodedOutputStream.computeStringSize(i + 1, values[i]);
            }
        }
        return size;
    }

    @Override
    public boolean isInitialized() {
        // True only when all four presence bits are set, 15 being 1|2|4|8.
        return bitField == 15;
    }

    @Override
    public ConfigBuilder newBuilderForType() {
        return new ConfigBuilder();
    }

    @Override
    public ConfigBuilder toBuilder() {
        ConfigBuilder builder = new ConfigBuilder();
        // Copying the bits along with the values means a message rebuilt from this builder keeps
        // the same fields present.
        builder.bitField = bitField;
        builder.bizId = bizId;
        builder.token = token;
        builder.deviceId = deviceId;
        builder.env = env;
        return builder;
    }

    @Override
    public ConfigMessage getDefaultInstanceForType() {
        return new ConfigMessage();
    }

    @Override
    protected ConfigBuilder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new ConfigBuilder();
    }

    /** The message is written by hand and has no descriptor. */
    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        throw new UnsupportedOperationException("ConfigMessage has no descriptor");
    }
}
