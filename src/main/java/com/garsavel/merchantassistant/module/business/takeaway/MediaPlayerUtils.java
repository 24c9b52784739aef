/*
 * Plays short alert sounds from raw resources. It keeps one static MediaPlayer and one started
 * flag per sound, so each sound is created on its first play and restarted on later ones. play
 * selects the sound by type 1, 2 or 3, all using the waimai resource; playNewOrderTip uses a
 * separate new-order resource. All state is static, so every caller in the process shares it.
 */
package com.garsavel.merchantassistant.module.business.takeaway;

import android.media.MediaPlayer;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.app.MyApplication;

public class MediaPlayerUtils {
    /**
     * Player for type 1; assigned only while prepared is still false.
     */
    private static MediaPlayer mediaPlayer;
    private static MediaPlayer mediaPlayerNewOrderTip;
    private static MediaPlayer mediaPlayerReturn;
    private static MediaPlayer mediaPlayerWSC;
    private static boolean prepared;
    private static boolean preparedNewOrderTip;
    private static boolean preparedReturn;
    private static boolean preparedWSC;

    /**
     * Called from the new-order tip's prepared listener. It marks the tip started and starts the
     * given player.
     */
    public static void onNewOrderTipPrepared(MediaPlayer player) {
        startNewOrderTip(player);
    }

    /**
     * Called when the created player is started; once set, later play calls restart the stored
     * player instead of creating one.
     */
    public static void markPrepared() {
        prepared = true;
    }

    public static void markReturnPrepared() {
        preparedReturn = true;
    }

    public static void markWscPrepared() {
        preparedWSC = true;
    }

    private static void startNewOrderTip(MediaPlayer mp) {
        // The flag is set first, so the next playNewOrderTip call reuses the stored player instead
        // of creating another.
        preparedNewOrderTip = true;
        mp.start();
    }

    // Creates the player for the given type on first use, afterwards replays it.
    public static void play(int type) {
        // Type 1 uses mediaPlayer, 2 uses mediaPlayerReturn and 3 uses mediaPlayerWSC. Any other
        // type, such as 0 or 4, does nothing.
        if (type != 1) {
            if (type != 2) {
                if (type == 3) {
                    // The flag is set once the created player starts, so later calls replay the
                    // stored player instead of creating another one.
                    if (!preparedWSC) {
                        mediaPlayerWSC = MediaPlayer.create(MyApplication.getApplication().getApplicationContext(), R.raw.waimai);
                        mediaPlayerWSC.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mediaPlayer) {
                                MediaPlayerUtils.markWscPrepared();
                                mediaPlayer.start();
                            }
                        });
                        MediaPlayerUtils.markWscPrepared();
                        mediaPlayerWSC.start();
                    } else if (mediaPlayerWSC != null) {
                        // A repeat play restarts the stored player; the null check skips playback
                        // when no player was stored.
                        mediaPlayerWSC.start();
                    }
                }
            } else if (!preparedReturn) {
                mediaPlayerReturn = MediaPlayer.create(MyApplication.getApplication().getApplicationContext(), R.raw.waimai);
                mediaPlayerReturn.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        MediaPlayerUtils.markReturnPrepared();
                        mediaPlayer.start();
                    }
                });
                // Type 2 follows the same pattern: the flag is set and playback starts right after
                // creation, without waiting for the listener.
                MediaPlayerUtils.markReturnPrepared();
                mediaPlayerReturn.start();
            } else if (mediaPlayerReturn != null) {
                mediaPlayerReturn.start();
            }
        } else if (!prepared) {
            mediaPlayer = MediaPlayer.create(MyApplication.getApplication().getApplicationContext(), R.raw.waimai);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    MediaPlayerUtils.markPrepared();
                    mediaPlayer.start();
                }
            });
            // Type 1 is likewise marked and started at once, so a second play(1) takes the replay
            // branch.
            MediaPlayerUtils.markPrepared();
            mediaPlayer.start();
        } else if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public static void playNewOrderTip() {
        if (!preparedNewOrderTip) {
            mediaPlayerNewOrderTip = MediaPlayer.create(MyApplication.getApplication().getApplicationContext(), R.raw.fresh_new_order_tip);
            mediaPlayerNewOrderTip.setOnPreparedListener(new MediaPlayerPreparedListener());
            // Started directly after creation, which also sets preparedNewOrderTip so the next
            // call takes the replay branch.
            startNewOrderTip(mediaPlayerNewOrderTip);
        } else if (mediaPlayerNewOrderTip != null) {
            mediaPlayerNewOrderTip.start();
        }
    }
}
