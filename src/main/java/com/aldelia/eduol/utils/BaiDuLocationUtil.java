/*
 * Wraps the Baidu location SDK and adds city-list and distance helpers. requestLocation builds a
 * new LocationClient on each call, asks for one fix with address data in bd09ll coordinates, hands
 * the result to the caller's MyLocationListener and then stops the client. buildCityList flattens
 * the province response, plus the located city cached by ACacheUtils, into typed picker rows.
 * getDistance gives the great-circle distance in kilometres, rounded to one decimal.
 */
package com.aldelia.eduol.utils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.base.BaseApplication;
import com.aldelia.eduol.data.local.City;
import com.aldelia.eduol.data.model.common.ProvinceInfoRsBean;

import java.util.ArrayList;

public class BaiDuLocationUtil {

    /**
     * Earth radius in kilometres; getDistance multiplies the central angle by it.
     */
    private static final double EARTH_RADIUS = 6378.137;

    /**
     * Holder class: the instance is created when getInstance first loads this class, and class
     * initialisation makes that happen once.
     */
    private static class LocationHolder {
        private static final BaiDuLocationUtil INSTANCE = new BaiDuLocationUtil();
    }

    /**
     * Requests a location and toasts its province, or a fixed province name when the result is
     * null.
     */
    private void getLocationInfo() {
        BaiDuLocationUtil.getInstance().requestLocation(new MyLocationListener() {
            @Override
            public void getLocation(BDLocation location) {
                if (location == null) {
                    ToastUtils.showShort("广东省");
                    return;
                }
                ToastUtils.showShort(location.getProvince());
            }
        });
    }

    public static BaiDuLocationUtil getInstance() {
        return LocationHolder.INSTANCE;
    }

    public void requestLocation(MyLocationListener listener) {
        LocationClient locationClient = new LocationClient(BaseApplication.getApplication());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");//返回的定位结果是百度经纬度，默认值gcj02
        // A span of 0 requests a single fix instead of periodic updates; the listener below then
        // stops the client.
        option.setScanSpan(0);
        option.setIsNeedAddress(true);//设置是否需要地址信息，默认为无地址
        option.setIgnoreKillProcess(false);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Passes the raw result on first, then stops the client so no further fixes
                // arrive.
                listener.getLocation(bdLocation);
                locationClient.stop();
            }
        });
        locationClient.start();
        locationClient.requestLocation();
    }

    /**
     * Builds the city picker rows in order: header "定位城市", the cached located city, header "热门城市",
     * the hot provinces, then for each initial a type-1 header row followed by its provinces as
     * type-2 rows. provinceInfo and its lists must be non-null.
     */
    public static ArrayList<City> buildCityList(ProvinceInfoRsBean provinceInfo) {
        ArrayList<City> list = new ArrayList<>();
        // Header rows use type 0, with an empty name and the label in the second field.
        list.add(new City("", "定位城市", 0, 0));
        list.add(ACacheUtils.getInstance().getLocationCity());
        list.add(new City("", "热门城市", 0, 0));
        for (ProvinceInfoRsBean.VBean.HotProvinceBean hotProvinceBean : provinceInfo.getV().getHotProvince()) {
            // Hot provinces become type-2 rows carrying their initials and id.
            list.add(new City(hotProvinceBean.getName(), hotProvinceBean.getInitials(), hotProvinceBean.getId(), 2));
        }
        for (int i = 0; i < provinceInfo.getV().getProvinceList().size(); i++) {
            ProvinceInfoRsBean.VBean.ProvinceListBean initialBean = provinceInfo.getV().getProvinceList().get(i);
            String initial = initialBean.getInitials();
            // For example, a group "A" with two provinces adds ("", "A", 0, 1) and then two type-2
            // rows, so the list grows by three.
            list.add(new City("", initial, 0, 1));
            for (ProvinceInfoRsBean.VBean.ProvinceListBean.ProvincesBean province : initialBean.getProvinces()) {
                list.add(new City(province.getName(), initialBean.getInitials(), province.getId(), 2));
            }
        }
        return list;
    }

    /**
     * 通过经纬度获取距离(单位：公里)
     *
     * @param lng1 经度1
     * @param lat1 纬度1
     * @param lng2 经度2
     * @param lat2 纬度2
     * @return 距离：单位为公里
     */
    public static double getDistance(double lng1, double lat1, double lng2,
                                     double lat2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        // Haversine formula, where s is the central angle in radians. For two points one degree of
        // latitude apart on one meridian, a ≈ 0.017453 and b = 0, so s ≈ 0.017453, which becomes
        // 111.3195 km after scaling.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2)
                * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;//取WGS84标准参考椭球中的地球长半径(单位:km)
        s = Math.round(s * 10000);
        double distance = s / 10000;
        // Multiplying by 1000/100 is the same as ×10, so this rounds to one decimal: 111.3195
        // gives 1113.195, which rounds to 1113, giving 111.3 km.
        distance = Math.round(distance * 1000.0 / 100.0) / 10.0;
        return distance;
    }

    /**
     * 转化为弧度(rad)
     */
    private static double rad(double d) {
        // Converts degrees to radians, e.g. 180 becomes π.
        return d * Math.PI / 180.0;
    }

    /**
     * Callback for requestLocation; getLocation receives the SDK's result once per request.
     */
    public interface MyLocationListener {
        void getLocation(BDLocation location);
    }
}
