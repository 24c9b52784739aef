/*
 * Parses a ConfigMessage by reading tags until the end of input. String fields 1 to 4 go through
 * the ConfigBuilder setters so their presence bits get set, and any other field is skipped. The
 * result comes from buildRaw and is not checked for completeness.
 */
package brilevan;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ConfigMessageParser extends AbstractParser<ConfigMessage> {
    /** Fields 1 to 4 are bizId, token, deviceId and env; other fields are skipped. */
    @Override
    public ConfigMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        ConfigBuilder builder = new ConfigBuilder();
        try {
            int tag;
            // readTag returns 0 at the end of input, which ends the loop.
            while ((tag = input.readTag()) != 0) {
                // tag >>> 3 drops the three wire-type bits, so tag 18 gives field 2, the token.
                switch (tag >>> 3) {
                    case 1: builder.setBizId(input.readString()); break;
                    case 2: builder.setToken(input.readString()); break;
                    case 3: builder.setDeviceId(input.readString()); break;
                    case 4: builder.setEnv(input.readString()); break;
                    default: input.skipField(tag);
                }
            }
        } catch (java.io.IOException e) {
            // Any IO failure is wrapped, so callers see only InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e);
        }
        // buildRaw is used rather than build, so a message missing fields is still returned.
        return builder.buildRaw();
    }
}
