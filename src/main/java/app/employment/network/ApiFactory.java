/*
 * Builds Retrofit service proxies: company and employment calls use the API server settings and
 * uploads use the upload server; each call creates a new Retrofit.
 */
package app.employment.network;

public class ApiFactory {

    public static CompanyApi companyApi(){
        return RetrofitClient.createRetrofit(RetrofitClient.TYPE_API).create(CompanyApi.class);
    }
    public static EmploymentApi employmentApi(){
        return RetrofitClient.createRetrofit(RetrofitClient.TYPE_API).create(EmploymentApi.class);
    }
    public static UploadApi uploadApi(){
        return RetrofitClient.createRetrofit(RetrofitClient.TYPE_UPLOAD).create(UploadApi.class);
    }
}
