/*
 * Forwards the player's prepared event to MediaPlayerUtils.onNewOrderTipPrepared, which decides
 * what happens once the tip sound is ready.
 */
package com.garsavel.merchantassistant.module.business.takeaway;

import android.media.MediaPlayer;

public final class MediaPlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        MediaPlayerUtils.onNewOrderTipPrepared(mediaPlayer);
    }
}
