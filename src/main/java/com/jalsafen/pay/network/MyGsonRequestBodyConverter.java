package com.jalsafen.pay.network;

import android.text.TextUtils;

import retrofit2.Converter;

import okhttp3.ResponseBody;

final class MyGsonRequestBodyConverter implements Converter {


    public MyGsonRequestBodyConverter() {

    }

    /**
     * The cast throws ClassCastException for any value that is not an ResponseBody.
     */
    @Override
    public Object convert(Object obj) throws java.io.IOException {
        return convert((ResponseBody) obj);
    }

    /**
     * Null or empty gives "" and never null. Otherwise surrounding whitespace is removed.
     */
    public String convert(ResponseBody t) throws java.io.IOException {
        String body = t.string();
        if (TextUtils.isEmpty(body)) {
            return "";
        }
        return body.trim();
    }

}
