package com.newland.pospp.openapi.manager;

/**
 * Stand-in for the Newland POS OpenAPI (pospp) SDK callback INewlandTrackDataCallback: magnetic stripe tracks.
 */
public interface INewlandTrackDataCallback extends ICallback {

    void onSuccess(byte[] track1, byte[] track2, byte[] track3);
}
