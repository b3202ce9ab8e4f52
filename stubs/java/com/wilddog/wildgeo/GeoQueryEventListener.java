// Stand-in for the WildGeo library (its sync service is gone): told which keys come into and leave a GeoQuery's circle.
package com.wilddog.wildgeo;

public interface GeoQueryEventListener {
    void onKeyEntered(String key, GeoLocation location);

    void onKeyExited(String key);

    void onGeoQueryReady();
}
