package com.newland.pospp.openapi.manager;

import com.newland.pospp.openapi.model.cardreader.ReaderType;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK callback INewlandOpenReaderCallback: which reader saw a card.
 */
public interface INewlandOpenReaderCallback extends ICallback {

    void onSuccess(ReaderType readerType);
}
