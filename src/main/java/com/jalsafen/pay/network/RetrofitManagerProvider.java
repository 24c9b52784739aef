package com.jalsafen.pay.network;

public abstract class RetrofitManagerProvider {

    /**
     * Returns whatever RetrofitManager.Companion.create() builds, through one static call.
     */
    public static RetrofitManager getRetrofitManager() {
        return RetrofitManager.Companion.create();
    }


}
