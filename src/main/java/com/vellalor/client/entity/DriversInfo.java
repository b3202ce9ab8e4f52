/*
 * Holds one online courier's id and coordinates, all as strings; PaotuiFragment fills it from a
 * geo query entry, so callers parse latitude and longitude back to numbers.
 */
package com.vellalor.client.entity;

/**
 * 在线配送员
 */
public class DriversInfo {

    private String id;
    private String latitude;
    private String longitude;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
