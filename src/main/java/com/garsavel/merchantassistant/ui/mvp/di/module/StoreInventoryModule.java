/*
 * Maps a Context to the StoreInventoryContract.View by casting it, and returns a
 * StoreInventoryModel unchanged as the Model.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.StoreInventoryContract;
import com.garsavel.merchantassistant.ui.mvp.model.StoreInventoryModel;

public class StoreInventoryModule {
    public StoreInventoryContract.View provideStoreInventoryView(Context context){
        // Throws ClassCastException unless the Context implements StoreInventoryContract.View; a
        // null Context comes back as null.
        return (StoreInventoryContract.View)context;
    }

    public StoreInventoryContract.Model provideStoreInventoryModel(StoreInventoryModel model){
        return model;
    }
}
