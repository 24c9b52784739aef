/*
 * Background service that polls the shared HTTP client on one scheduled pool. Every two minutes it
 * requests order notifications and broadcasts each successful result inside the app with action
 * com.jalsafen.pull. When the heart setting is the string 0, it also sends a heartbeat every 30
 * seconds. Both tasks start 2 seconds after onCreate, and onDestroy shuts the pool down.
 */
package com.jalsafen.pay.service.xddwm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.jalsafen.pay.XddPay;
import com.jalsafen.pay.network.HttpCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class CheckService extends Service {
    
    private ScheduledExecutorService heartBeat;
    
    @Override
    public void onCreate() {
        // The order poll and the heartbeat share this pool, each on its own schedule.
        heartBeat = Executors.newScheduledThreadPool(3);
        callBack();
        String heart = XddPay.Companion.getInstant().getHeart();
        // isEmpty also rejects null. Any value other than exactly "0" skips the heartbeat.
        if(!TextUtils.isEmpty(heart) && heart.equals("0")){
            Wm_heartBeat();
        }
        super.onCreate();
    }
    
    public void  callBack(){
        // First run after 2 seconds, then every 120. At a fixed rate, a run that takes too long
        // delays the next one instead of overlapping it.
        heartBeat.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {

              Log.i("TAG","2分钟主动拉取外卖数据");
                orderNotifyT();
            }
        }, 2, 2 * 60, TimeUnit.SECONDS);
    }

    public void Wm_heartBeat() {
        heartBeat.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // Runs every 30 seconds after a 2-second delay. wm_heart catches its own
                // exceptions, so the schedule keeps going.
                wm_heart();
            }
        }, 2, 30, TimeUnit.SECONDS);
    }
    
    public void sendBroad(String info){
        Intent intent=new Intent();
        intent.setAction("com.jalsafen.pull");
        // setPackage limits delivery of com.jalsafen.pull to receivers in this app.
        intent.setPackage(getPackageName());
        // Receivers read the order text from the pull extra.
        intent.putExtra("pull",info);
        sendBroadcast(intent);
    }
    
    public void  orderNotifyT(){
        // The catch keeps the repeating task alive, because a scheduled task that throws is never
        // run again.
        try{
            // With no HTTP client yet, this tick does nothing, and the next one comes two minutes
            // later.
            if (XddPay.Companion.getInstant().getHttp() == null){
                return;
            }
            XddPay.Companion.getInstant().getHttp().orderNotify("0", new HttpCallback() {
                @Override
                public void onSuccess(Object data) {
                     // The result's toString() text is what gets broadcast.
                     sendBroad(data.toString());
                }

                @Override
                public void onFailure(Object error) {

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    
    public void wm_heart(){
        try{
            if (XddPay.Companion.getInstant().getHttp() == null){
                return;
            }
            XddPay.Companion.getInstant().getHttp().wmHeart(new HttpCallback() {
                @Override
                public void onSuccess(Object data) {

                }

                @Override
                public void onFailure(Object error) {

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY means the system will not recreate the service to restart polling after
        // the process is killed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused, so the service only runs when started.
        return null;
    }

    @Override
    public void onDestroy() {
        // Takes a local copy, then clears the field, so later code sees null instead of a stopped
        // pool.
        ExecutorService heartBeat = this.heartBeat;
        if (heartBeat != null) {
            // shutdownNow cancels both repeating tasks and interrupts any run in progress.
            heartBeat.shutdownNow();
            this.heartBeat = null;
        }
        super.onDestroy();
    }
}
