/*
 * Decodes a StringMessage by scanning tags until the end of input, taking field 1 as the value and
 * skipping every other field. The value starts empty, so a message without field 1 yields an empty
 * string.
 */
package brilevan;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class StringMessageParser extends AbstractParser<StringMessage> {
    /** Field 1 is the value; other fields are skipped. */
    @Override
    public StringMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        StringMessage message = new StringMessage();
        message.value = "";
        try {
            int tag;
            while ((tag = input.readTag()) != 0) {
                // Tag 10 is field 1 with wire type 2, length-delimited, since 1<<3|2 = 10. If
                // field 1 appears more than once, the last occurrence wins.
                if (tag == 10) {
                    message.value = input.readString();
                } else {
                    input.skipField(tag);
                }
            }
        } catch (java.io.IOException e) {
            throw new InvalidProtocolBufferException(e);
        }
        return message;
    }
}
