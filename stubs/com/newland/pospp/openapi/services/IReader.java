package com.newland.pospp.openapi.services;

import com.newland.pospp.openapi.model.cardreader.ReaderType;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK card reader type (IMagCardReader, IICCardReader
 * and IRFCardReader in the tree extend it).
 */
public interface IReader {

    ReaderType getReaderType();

    String getDescription();
}
