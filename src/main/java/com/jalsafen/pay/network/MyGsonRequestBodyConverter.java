package com.jalsafen.pay.network;

import android.text.TextUtils;

import retrofit2.Converter;

import net.jalvovia.l0;

final class MyGsonRequestBodyConverter implements Converter {


    public MyGsonRequestBodyConverter() {

    }

    /**
     * The cast throws ClassCastException for any value that is not an l0.
     */
    @Override
    public Object convert(Object obj) {
        return convert((l0) obj);
    }

    /**
     * Null or empty gives "" and never null. Otherwise surrounding whitespace is removed.
     */
    public String convert(l0 t) {
        String body = t.h();
        if (TextUtils.isEmpty(body)) {
            return "";
        }
        return body.trim();
    }

}
