package brilevan;

import com.google.protobuf.AbstractParser;

/**
 * Parser type shared as StringMessage.PARSER.
 */
public final class StringMessageParser extends AbstractParser {
}
