/*
 * IntentService that plays the alert sound whose type comes from the intent's "type" extra,
 * defaulting to 1 when the extra is absent. Intents are handled one at a time on a worker thread.
 */
package com.garsavel.merchantassistant.module.business.takeaway;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;

public class PlayService extends IntentService {
    public PlayService() {
        super("PlayService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        playMp3(intent.getIntExtra("type", 1));
    }

    private void playMp3(int type) {
        MediaPlayerUtils.play(type);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service only works when started.
        return null;
    }
}
