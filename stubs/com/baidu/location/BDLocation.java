// Stand-in for the Baidu location SDK's BDLocation (com.baidu.location), which no registry serves:
// the result handed to the listener. The stand-in only ever reports "no fix": no province or city,
// and the coordinates the SDK gives a failed fix (Double.MIN_VALUE).
package com.baidu.location;

public class BDLocation {
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private String province;
    private String city;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
