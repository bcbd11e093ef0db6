/*
 * Converter factory that leaves request bodies to the wrapped Gson factory. It wraps each of that
 * factory's response converters in an ErrorDataResponseConverter, so parse failures and failed
 * results go through that converter.
 */
package cn.garbevel.library.net.gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 错误Json宽容的转化器工厂
 */
public class ErrorJsonLenientConverterFactory extends Converter.Factory {

    private final Converter.Factory mGsonConverterFactory;

    public ErrorJsonLenientConverterFactory(final Converter.Factory gsonConverterFactory) {
        this.mGsonConverterFactory = gsonConverterFactory;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(final Type type, final Annotation[] parameterAnnotations, final Annotation[] methodAnnotations, final Retrofit retrofit) {
        return mGsonConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, final Annotation[] annotations, final Retrofit retrofit) {
        // The wrapper keeps the annotations and type passed here for the IgnoreTip check and for
        // building a stub when conversion fails.
        final Converter delegate = mGsonConverterFactory.responseBodyConverter(type, annotations, retrofit);
        return new ErrorDataResponseConverter(delegate, annotations, type, retrofit);
    }
}
