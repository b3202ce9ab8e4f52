// Stand-in for the WildGeo library (its sync service is gone): circle queries over the children of a reference
// whose "l" child is [latitude, longitude].
package com.wilddog.wildgeo;

import com.wilddog.client.SyncReference;

public class WildGeo {
    private final SyncReference reference;

    public WildGeo(SyncReference reference) {
        this.reference = reference;
    }

    public GeoQuery queryAtLocation(GeoLocation center, double radius) {
        return new GeoQuery(reference, center, radius);
    }
}
