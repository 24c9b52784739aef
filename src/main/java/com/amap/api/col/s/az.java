/*
 * Runs geocoding lookups through GeocodeTask with the stored application context. Each lookup
 * first calls ConfigEntry.checkContext, then builds a task with a mode flag, 0 for a
 * GeocodeRequest and 1 for an AddressQuery, and casts what execute() returns. An AMapException
 * from either step is logged under the method label and rethrown unchanged; other exceptions pass
 * through unlogged.
 */
package com.amap.api.col.s;

import app.tasks.ConfigEntry;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.garsavel.merchantassistant.ui.mvvm.locationSelect.LocationSelectActivity;

import java.util.List;

import app.task.ByteEncoder;
import app.task.CallbackHandler;
import app.task.GeocodeTask;

import geocoder.AddressQuery;
import geocoder.LocationAddress;
import geocoder.GeocodeRequest;

public final class az {
    public final Context a;
    public final CallbackHandler c;
    public LocationSelectActivity b;

    public az(Context context) {
        this.a = context.getApplicationContext();
        this.c = CallbackHandler.getInstance();
    }

    /**
     * Mode 0 task; the returned object is cast to a single LocationAddress.
     */
    public final LocationAddress a(GeocodeRequest request) throws AMapException {
        try {
            ConfigEntry.checkContext(this.a);
            GeocodeTask task = new GeocodeTask(this.a, request, 0);
            return (LocationAddress) task.execute();
        } catch (AMapException e) {
            ByteEncoder.logException("GeocodeSearch", "getFromLocationAsyn", e);
            throw e;
        }
    }

    /**
     * Mode 1 task; the result is cast to a raw List, so element types are not checked here.
     */
    public final List b(AddressQuery query) throws AMapException {
        try {
            ConfigEntry.checkContext(this.a);
            GeocodeTask task = new GeocodeTask(this.a, query, 1);
            return (List) task.execute();
        } catch (AMapException e) {
            ByteEncoder.logException("GeocodeSearch", "getFromLocationName", e);
            throw e;
        }
    }

}
