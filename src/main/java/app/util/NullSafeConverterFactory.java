package app.util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import m.f0;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class NullSafeConverterFactory extends Converter.Factory {

    @Override
    public Converter<f0, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                       Retrofit retrofit) {
        final Converter<f0, ?> delegate =
                retrofit.nextResponseBodyConverter(this, type, annotations);
        return new Converter<f0, Object>() {
            @Override
            public Object convert(f0 value) throws IOException {
                if (value.contentLength() == 0) {
                    return null;
                }
                return delegate.convert(value);
            }
        };
    }
}
