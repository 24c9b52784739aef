package com.landicorp.android.eptapi.dualscreen;

import android.content.Intent;
import android.os.IBinder;

import java.util.List;

/**
 * Stand-in for the Landi POS SDK (com.landicorp.android.eptapi): the dual-screen manager the tree's
 * DualScreenProxy serves. Each call answers the service's result code.
 */
public interface DualScreenManager {

    int getCurrentMode();
    int getMirrorMainScreenByForce();
    int getSubScreenApps(List<String> apps);
    int getSubScreenBrightness();
    int getSubScreenButtonEnable();
    int getSubScreenFocus();
    int getSubScreenKeepScreenOn();
    int getSubScreenTouchable();
    int getWindowDisplayScreen(IBinder windowToken);
    int registerDataListener(String id, DataListener listener);
    int removeSubScreenApp(String packageName);
    int sendData(String id, byte[] data);
    int setMirrorMainScreenByForce(boolean mirror);
    int setSubScreenApp(String packageName);
    int setSubScreenBrightness(int brightness);
    int setSubScreenButtonEnable(boolean enable);
    int setSubScreenFocus(boolean haveFocus);
    int setSubScreenKeepScreenOn(boolean keepScreenOn);
    int setSubScreenTouchable(boolean touchable);
    int startActivityOnSubScreen(Intent intent);
    int startOnSubScreen(String packageName, String className, byte[] data);
    int unregisterDataListener(String id);
}
