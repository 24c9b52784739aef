// Stand-in for the Landi POS SDK (com.landicorp.android.eptapi.device.RFCardReader): the contactless card
// reader. No reader is here: a search finds a card only when a run hands one in with present().
package com.landicorp.android.eptapi.device;

import com.landicorp.android.eptapi.card.MifareDriver;
import com.landicorp.android.eptapi.exception.RequestException;

import java.util.HashMap;
import java.util.Map;

public class RFCardReader {
    private static final RFCardReader INSTANCE = new RFCardReader();
    private final Map<Integer, Integer> parameters = new HashMap<>();
    private OnSearchListener searchListener;
    private int cardType = -1;
    private Map<Integer, byte[]> cardBlocks;

    public static RFCardReader getInstance() {
        return INSTANCE;
    }

    public int setParameter(int key, int value) {
        parameters.put(key, value);
        return 0;
    }

    public void searchCard(OnSearchListener listener) throws RequestException {
        searchListener = listener;
        deliver();
    }

    public void stopSearch() throws RequestException {
        searchListener = null;
    }

    /** Hands the reader a card of the given type with its blocks (block number to 16 bytes). */
    public void present(int type, Map<Integer, byte[]> blocks) {
        cardType = type;
        cardBlocks = blocks;
        deliver();
    }

    private void deliver() {
        OnSearchListener listener = searchListener;
        if (listener != null && cardType >= 0) {
            searchListener = null;
            listener.onCardPass(cardType);
        }
    }

    public void activate(String driverName, OnActiveListener listener) throws RequestException {
        if (cardBlocks == null) {
            listener.onActivateError(-1);
            return;
        }
        // Any driver name yields a MifareDriver in this stub, and onUnsupport is never called,
        // while the SDK chooses the driver by the name asked for.
        listener.onCardActivate(new MifareDriver(driverName, cardBlocks));
    }

    public abstract static class OnSearchListener {
        public abstract void onCardPass(int cardType);

        public abstract void onFail(int error);

        public abstract void onCrash();
    }

    public abstract static class OnActiveListener {
        /** The card's answer to activation (its uid); empty, since no card is here. */
        protected byte[] lastResponseData = new byte[0];

        public byte[] getLastResponseData() {
            return lastResponseData;
        }

        public abstract void onCardActivate(com.landicorp.android.eptapi.card.RFDriver driver);

        public abstract void onActivateError(int errno);

        public abstract void onUnsupport(String uid);

        public abstract void onCrash();
    }
}
