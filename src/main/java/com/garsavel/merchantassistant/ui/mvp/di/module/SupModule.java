/*
 * Maps a Context to SupContract.View by casting it, and returns a SupModel unchanged as
 * SupContract.Model.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.SupContract;
import com.garsavel.merchantassistant.ui.mvp.model.SupModel;

public class SupModule {
    public SupContract.View provideSupView(Context context){
        // The Context must implement SupContract.View or this throws ClassCastException; null is
        // returned as null.
        return (SupContract.View)context;
    }

    public SupContract.Model provideSupModel(SupModel model){
        return model;
    }
}
