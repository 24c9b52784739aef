package brilevan;

import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

/**
 * Message whose bitField records which of its four fields were set. memoizedIsInitialized starts
 * at -1, meaning not yet checked.
 */
public final class ConfigMessage extends GeneratedMessage implements MessageOrBuilder {
    public static final int DEFAULT_VALUE = 0;

    public int bitField;

    public byte memoizedIsInitialized = -1;

    static {
        // Builds a parser and a default instance at class load; neither is kept in a field.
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
}
