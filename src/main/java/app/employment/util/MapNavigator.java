/*
 * Each method builds a URI in its map app's own scheme and adds an origin only when the start is
 * not 0,0. open then sends the URI in an intent pinned to that app's package.
 */
package app.employment.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 地图导航: opens a route in the Baidu or Gaode map app. A start of 0,0 means "from where I am".
 */
public class MapNavigator {

    public static void openBaiduMap(Context context, double startLat, double startLng, String startName,
                                    double endLat, double endLng, String endName) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?");
        // The origin is skipped only when both coordinates are exactly 0; a start of 0 latitude
        // and 5.0 longitude still sends origin=latlng:0.0,5.0. Names are URI-encoded, and a null
        // name is sent as an empty one.
        if (startLat != 0 || startLng != 0) {
            uri.append("origin=latlng:").append(startLat).append(",").append(startLng)
                    .append("|name:").append(Uri.encode(startName == null ? "" : startName)).append("&");
        }
        uri.append("destination=latlng:").append(endLat).append(",").append(endLng)
                .append("|name:").append(Uri.encode(endName == null ? "" : endName))
                .append("&coord_type=gcj02&mode=driving");
        open(context, uri.toString(), "com.baidu.BaiduMap", "请先安装百度地图");
    }

    public static void openGaodeMap(Context context, double startLat, double startLng, String startName,
                                    double endLat, double endLng, String endName) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan/?sourceApplication=")
                .append(context.getPackageName());
        if (startLat != 0 || startLng != 0) {
            uri.append("&slat=").append(startLat).append("&slon=").append(startLng)
                    .append("&sname=").append(Uri.encode(startName == null ? "" : startName));
        }
        uri.append("&dlat=").append(endLat).append("&dlon=").append(endLng)
                .append("&dname=").append(Uri.encode(endName == null ? "" : endName))
                .append("&dev=0&t=0");
        open(context, uri.toString(), "com.autonavi.minimap", "请先安装高德地图");
    }

    private static void open(Context context, String uri, String packageName, String missingText) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        // NEW_TASK lets a context that is not an activity, such as the application, start the map
        // app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort(missingText);
        }
    }
}
