/*
 * Read-only protobuf message with one string field, created by StringMessageParser through the
 * shared PARSER. parseDelimited reads one length-prefixed message from a byte stream. writeTo and
 * getSerializedSize both go through getValue, so the size they compute and the bytes they write
 * use the same text. Every builder method throws, so instances cannot be changed through the
 * protobuf builder API.
 */
package brilevan;

import app.text.ComposeUtils;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class StringMessage extends GeneratedMessage implements MessageOrBuilder {
    /**
     * Shared parser instance, set once in the static block; parseDelimited and getParserForType
     * both use it.
     */
    public static final Parser PARSER;

    public String value;

    static {
        StringMessageParser parser = new StringMessageParser();
        PARSER = parser;
        new StringMessage().value = "";
    }

    public StringMessage() {
        UnknownFieldSet.getDefaultInstance();
    }

    public static StringMessage parseDelimited(ByteArrayInputStream inputStream) throws InvalidProtocolBufferException {
        // parseDelimitedFrom reads a varint length and then that many bytes. It returns null when
        // the stream is already at its end.
        return (StringMessage) PARSER.parseDelimitedFrom(inputStream);
    }

    public final String getValue() {
        String value = this.value;
        // When ComposeUtils.hasError reports true, the stored value is returned unchanged.
        if (ComposeUtils.hasError(value)) {
            return value;
        }
        // The stored value may still hold the raw bytes; decode them and cache valid UTF-8.
        ByteString byteString = (ByteString) (Object) value;
        String stringUtf8 = byteString.toStringUtf8();
        // Text that is not valid UTF-8 is still returned but not cached, so it is decoded again on
        // every call.
        if (byteString.isValidUtf8()) {
            this.value = stringUtf8;
        }
        return stringUtf8;
    }

    /** Field 1 is the value. */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        output.writeString(1, getValue());
    }

    @Override
    public int getSerializedSize() {
        return CodedOutputStream.computeStringSize(1, getValue());
    }

    @Override
    public boolean isInitialized() {
        // The message has no required fields, so any parsed instance counts as complete.
        return true;
    }

    @Override
    public Parser getParserForType() {
        return PARSER;
    }

    @Override
    public Builder newBuilderForType() {
        throw new UnsupportedOperationException("StringMessage is only parsed");
    }

    @Override
    public Builder toBuilder() {
        throw new UnsupportedOperationException("StringMessage is only parsed");
    }

    @Override
    public StringMessage getDefaultInstanceForType() {
        return new StringMessage();
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        throw new UnsupportedOperationException("StringMessage is only parsed");
    }

    /** The message is written by hand and has no descriptor. */
    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        throw new UnsupportedOperationException("StringMessage has no descriptor");
    }
}
