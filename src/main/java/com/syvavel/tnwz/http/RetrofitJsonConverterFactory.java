package com.syvavel.tnwz.http;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands each response body on as its JSON text; the callers parse it with fastjson or org.json.
 */
public class RetrofitJsonConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return type == String.class ? (Converter<ResponseBody, String>) ResponseBody::string : null;
    }
}
