/*
 * Receives each new AMap location fix; each service fragment's locationListener implements it.
 */
package com.vellalor.client.presenter;

import com.amap.api.location.AMapLocation;

public interface LocationChangeListener {
    void LocationChanged(AMapLocation amapLocation);
}
