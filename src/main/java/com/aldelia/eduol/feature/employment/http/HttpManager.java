/*
 * Gives out Retrofit service proxies for the employment feature. PersonalApi and CompanyApi share
 * RetrofitFactory selector 1, and UpLoadApi uses selector 2. Retrofit.create builds a new proxy on
 * every call.
 */
package com.aldelia.eduol.feature.employment.http;

public class HttpManager {
    public static PersonalApi getPersonalApi() {
        return RetrofitFactory.getRetrofit(1).create(PersonalApi.class);
    }

    public static UpLoadApi getUpLoadApi() {
        return RetrofitFactory.getRetrofit(2).create(UpLoadApi.class);
    }

    public static CompanyApi getCompanyApi() {
        return RetrofitFactory.getRetrofit(1).create(CompanyApi.class);
    }
}
