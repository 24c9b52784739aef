/*
 * Turns a Retrofit response body into its text with leading and trailing whitespace trimmed. An
 * empty body gives an empty string.
 */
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
    public Object convert(Object value) throws java.io.IOException {
        return convert((ResponseBody) value);
    }

    public String convert(ResponseBody value) throws java.io.IOException {
        // string() reads the whole body and closes it, so the body can be read only once.
        String body = value.string();
        if (TextUtils.isEmpty(body)) {
            return "";
        }
        return body.trim();
    }

}
