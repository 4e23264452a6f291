/*
 * Wraps the location SDK for a single position fix, builds the row list for a city picker, and
 * computes distances between coordinates. startLocation creates a fresh LocationClient on each
 * call, passes the first result to the caller's listener, then stops the client. The shared
 * instance comes from SingletonHolder and holds no state.
 */
package app.util;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.base.BaseApplication;
import com.aldelia.eduol.data.local.City;
import com.aldelia.eduol.data.model.common.ProvinceInfoRsBean;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.ArrayList;

public class LocationUtils {

    public static final double EARTH_RADIUS_KM = 6378.137;

    public static LocationUtils getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Toasts the located province, or the fixed text "广东省" when the location is null.
     */
    private void showLocation() {
        getInstance().startLocation(new LocationUtils.LocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (null == location) {
                    ToastUtils.showShort("广东省");
                    return;
                }
                ToastUtils.showShort(location.getProvince());
            }
        });
    }


    public void startLocation(final LocationUtils.LocationListener listener) {

        final LocationClient locationClient = new LocationClient(BaseApplication.getInstance());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // A scan span of 0 asks for one fix instead of periodic updates. The need-address flag
        // fills in the province and city names.
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        option.setIgnoreKillProcess(false);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                listener.onReceiveLocation(location);
                // Stops the client once the first result has reached the listener.
                locationClient.stop();
            }
        });
        locationClient.start();
        locationClient.requestLocation();
    }

    /**
     * Rows come in this order: header "定位城市", the saved location city, header "热门城市", the hot
     * entries, then a letter row plus entries for each province group. The last City argument is 0
     * for headers, 1 for letter rows and 2 for selectable entries. A group "A" with two provinces
     * adds one type-1 row and two type-2 rows.
     */
    public static ArrayList<City> buildCityList(ProvinceInfoRsBean provinceInfoRsBean) {
        ArrayList<City> cityList = new ArrayList<>();
        //初始化定位
        cityList.add(new City("", "定位城市", 0, 0));
        City city = UserManager.getInstance().getLocationCity();
        cityList.add(city);
        cityList.add(new City("", "热门城市", 0, 0));
        for (ProvinceInfoRsBean.VBean.HotProvinceBean provinceBean : provinceInfoRsBean.getV().getHotProvince()) {
            cityList.add(new City(provinceBean.getName(), provinceBean.getInitials(), provinceBean.getId(), 2));
        }
        for (int i = 0; i < provinceInfoRsBean.getV().getProvinceList().size(); i++) {
            ProvinceInfoRsBean.VBean.ProvinceListBean provinceBean = provinceInfoRsBean.getV().getProvinceList().get(i);
            cityList.add(new City("", provinceBean.getInitials(), 0, 1));
            for (ProvinceInfoRsBean.VBean.ProvinceListBean.ProvincesBean province : provinceBean.getProvinces()) {
                cityList.add(new City(province.getName(), provinceBean.getInitials(), province.getId(), 2));

            }
        }
        return cityList;
    }

    public interface LocationListener {
        void onReceiveLocation(BDLocation location);
    }

    /**
     * 根据两点间经纬度坐标（double值），计算两点间距离，
     *
     * @return 距离：单位为公里
     */
    public static double distance(double longitude1, double latitude1, double longitude2, double latitude2) {
        double radLat1 = toRadians(latitude1);
        double radLat2 = toRadians(latitude2);
        double a = radLat1 - radLat2;
        double b = toRadians(longitude1) - toRadians(longitude2);
        // Haversine formula on a sphere of radius EARTH_RADIUS_KM, giving the arc length in
        // kilometres.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2)
                * Math.pow(Math.sin(b / 2), 2)));
        // The net effect rounds the distance to one decimal place: 12.3456 km becomes 123456, then
        // 123.456, rounded to 123, then divided down to 12.3.
        s = s * EARTH_RADIUS_KM * 10000;
        s = Math.round(s);
        s = Math.round(s / 10000.0 * 1000 / 100.0) / 10.0;
        return s;
    }

    public static double toRadians(double d) {
        return d * Math.PI / 180;
    }

    public static class SingletonHolder {

        /**
         * Created when SingletonHolder is first loaded on the first getInstance call. Class
         * initialization runs once, so every caller gets the same object.
         */
        public static final LocationUtils INSTANCE = new LocationUtils();

        public static LocationUtils getInstance() {
            return INSTANCE;
        }
    }


}
