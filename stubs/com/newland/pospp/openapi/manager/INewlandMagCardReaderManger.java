package com.newland.pospp.openapi.manager;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK manager interface INewlandMagCardReaderManger: magnetic stripe reader.
 */
public interface INewlandMagCardReaderManger extends ServiceManager {

    void readTrackData(long timeout, INewlandTrackDataCallback callback);
}
