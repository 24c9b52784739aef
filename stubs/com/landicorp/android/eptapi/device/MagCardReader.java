// Stand-in for the Landi POS SDK (com.landicorp.android.eptapi.device.MagCardReader): the magnetic stripe
// reader. No reader is here: a search gets a card only when a run swipes one in with swipe().
package com.landicorp.android.eptapi.device;

import com.landicorp.android.eptapi.exception.RequestException;

public class MagCardReader {
    private static final MagCardReader INSTANCE = new MagCardReader();
    private OnSearchListener searchListener;
    private int enabledTracks = 7;
    private boolean lrcCheck;

    public static MagCardReader getInstance() {
        return INSTANCE;
    }

    public void enableTrack(int tracks) throws RequestException {
        enabledTracks = tracks;
    }

    public void setLRCCheckEnabled(boolean enabled) throws RequestException {
        // The flag is kept but never read in this stub, so swiped tracks are not LRC-checked even
        // when it is set.
        lrcCheck = enabled;
    }

    public void searchCard(OnSearchListener listener) throws RequestException {
        searchListener = listener;
    }

    public void stopSearch() throws RequestException {
        searchListener = null;
    }

    /** Swipes a card with up to three tracks; tracks not enabled read as empty. */
    public void swipe(String[] tracks) {
        OnSearchListener listener = searchListener;
        if (listener == null) {
            return;
        }
        String[] track = new String[3];
        boolean[] hasTrack = new boolean[3];
        int[] states = new int[3];
        for (int i = 0; i < 3; i++) {
            boolean enabled = (enabledTracks & (1 << i)) != 0;
            track[i] = enabled && tracks != null && i < tracks.length && tracks[i] != null ? tracks[i] : "";
            hasTrack[i] = !track[i].isEmpty();
            states[i] = hasTrack[i] ? 0 : 1;
        }
        if (listener.checkValid(states, track)) {
            searchListener = null;
            listener.onCardStriped(hasTrack, track);
        }
    }

    public abstract static class OnSearchListener {
        public boolean checkValid(int[] trackStates, String[] track) {
            return true;
        }

        public abstract void onCardStriped(boolean[] hasTrack, String[] track);

        public abstract void onFail(int error);

        public abstract void onCrash();
    }
}
