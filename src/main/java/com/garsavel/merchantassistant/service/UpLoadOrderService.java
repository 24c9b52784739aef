/*
 * Starts uploading retail orders through the injected UpLoadOrderModel on every start command and
 * stops the upload when destroyed; binding is not supported.
 */
package com.garsavel.merchantassistant.service;

import android.content.Intent;
import android.os.IBinder;

import com.garsavel.merchantassistant.ui.mvp.model.UpLoadOrderModel;

public class UpLoadOrderService extends Hilt_UpLoadOrderService {

    /**
     * Set by injection in the base class's onCreate, before onStartCommand can run.
     */
    UpLoadOrderModel model;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        model.uploadRetail();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        model.stopUploadRetail();
    }
}
