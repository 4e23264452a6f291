/*
 * Retrofit converter factory that reads a response body as raw text when the declared type is
 * exactly String, and leaves every other type to the other registered factories.
 */
package app.employment.network;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class StringConverterFactory extends Converter.Factory {

    public static StringConverterFactory create() {
        return new StringConverterFactory();
    }

    // 我们只关实现从 ResponseBody 到 String 的转换，所以其它方法可不覆盖
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter
        (Type type, Annotation[] annotations, Retrofit retrofit) {
        // Exact class comparison, so BaseResponse<String> and other generic types do not match;
        // value.string() reads the whole body into memory at once.
        if (type == String.class) {
            return new Converter<ResponseBody, String>() {
                @Override
                public String convert(ResponseBody value) throws IOException {
                    return value.string();
                }
            };
        }
        // 其它类型我们不处理，返回null就行
        return null;
    }
}
