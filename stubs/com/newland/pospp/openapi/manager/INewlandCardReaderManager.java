package com.newland.pospp.openapi.manager;

import com.newland.pospp.openapi.model.cardreader.ReaderType;
import com.newland.pospp.openapi.model.cardreader.SearchRule;
import com.newland.pospp.openapi.services.IReader;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK manager interface INewlandCardReaderManager: bank card readers.
 */
public interface INewlandCardReaderManager extends ServiceManager {

    <T extends IReader> T getCardReader(ReaderType type);

    ReaderType[] getSupportTypes();

    void openCardReader(ReaderType[] types, SearchRule rule, long timeout, INewlandOpenReaderCallback callback);

    void closeCardReader();
}
