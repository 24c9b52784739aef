package com.jalsafen.pay.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gives Retrofit the trimmed-text converter for every response, whatever type and annotations are
 * requested.
 */
class MyStringBodyConverterFactory extends Converter.Factory {

    public MyStringBodyConverterFactory() {}

    @Override
    public Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returns a new converter on each call; the converter keeps no state.
        return new MyGsonRequestBodyConverter();
    }


}
