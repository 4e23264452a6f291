/*
 * Retrofit converter factory that turns an empty response body into null and passes every other
 * body to the next converter for the type.
 */
package app.util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class NullSafeConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                       Retrofit retrofit) {
        // Retrofit is asked for the next factory after this one, so this factory must be
        // registered before the one that does the real parsing.
        final Converter<ResponseBody, ?> delegate =
                retrofit.nextResponseBodyConverter(this, type, annotations);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                // Only a declared length of 0 counts as empty; an unknown length (-1) still goes
                // to the delegate.
                if (value.contentLength() == 0) {
                    return null;
                }
                return delegate.convert(value);
            }
        };
    }
}
