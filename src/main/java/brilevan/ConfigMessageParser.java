package brilevan;

import com.google.protobuf.AbstractParser;

/**
 * Parser type for ConfigMessage.
 */
public final class ConfigMessageParser extends AbstractParser {
}
