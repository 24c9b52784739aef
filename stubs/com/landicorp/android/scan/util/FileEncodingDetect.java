package com.landicorp.android.scan.util;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;

/**
 * Stand-in for the Landi scan module (com.landicorp.android.scan): guesses the text encoding of scanned
 * bytes: the first of UTF-8 and GBK that decodes them without error, else null.
 */
public final class FileEncodingDetect {

    private static final String[] CANDIDATES = {"UTF-8", "GBK"};
    private static final FileEncodingDetect INSTANCE = new FileEncodingDetect();

    private FileEncodingDetect() {
    }

    public static FileEncodingDetect getInstance() {
        return INSTANCE;
    }

    public String detectEncoding(byte[] bytes) {
        for (String name : CANDIDATES) {
            try {
                Charset.forName(name).newDecoder()
                        .onMalformedInput(CodingErrorAction.REPORT)
                        .onUnmappableCharacter(CodingErrorAction.REPORT)
                        .decode(ByteBuffer.wrap(bytes));
                return name;
            } catch (CharacterCodingException e) {
                // try the next one
            }
        }
        return null;
    }
}
