// Stand-in for the WildGeo library (its sync service is gone): the children of a reference whose "l" [lat, lng]
// lies within radius km (great-circle) of the center; watches the reference while it has listeners.
package com.wilddog.wildgeo;

import com.wilddog.client.DataSnapshot;
import com.wilddog.client.SyncError;
import com.wilddog.client.SyncReference;
import com.wilddog.client.ValueEventListener;
import com.wilddog.client.WilddogSync;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GeoQuery {
    private final SyncReference reference;
    private final GeoLocation center;
    private final double radius;
    private final List<GeoQueryEventListener> listeners = new ArrayList<>();
    private Map<String, GeoLocation> inside = new LinkedHashMap<>();

    private final ValueEventListener watcher = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            Map<String, GeoLocation> now = new LinkedHashMap<>();
            if (dataSnapshot.getValue() instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) dataSnapshot.getValue()).entrySet()) {
                    // Only the "l" pair is read, so children without a "g" geohash still match
                    // here, though GeoFire-style queries find keys through that geohash.
                    GeoLocation location = locationOf(e.getValue());
                    if (location != null && distance(center, location) <= radius) {
                        now.put((String) e.getKey(), location);
                    }
                }
            }
            for (GeoQueryEventListener l : new ArrayList<>(listeners)) {
                for (String key : inside.keySet()) {
                    if (!now.containsKey(key)) {
                        l.onKeyExited(key);
                    }
                }
                // A key that stays inside while its point changes raises nothing here; the
                // library's query reports such a change as a move.
                for (Map.Entry<String, GeoLocation> e : now.entrySet()) {
                    if (!inside.containsKey(e.getKey())) {
                        l.onKeyEntered(e.getKey(), e.getValue());
                    }
                }
            }
            inside = now;
        }

        @Override
        public void onCancelled(SyncError syncError) {
        }
    };

    GeoQuery(SyncReference reference, GeoLocation center, double radius) {
        this.reference = reference;
        this.center = center;
        this.radius = radius;
    }

    /** Locks the shared store, as its writes (which run the watcher) do. */
    public void addGeoQueryEventListener(GeoQueryEventListener listener) {
        synchronized (WilddogSync.getInstance()) {
            if (listeners.isEmpty()) {
                reference.addValueEventListener(watcher);
            }
            listeners.add(listener);
            for (Map.Entry<String, GeoLocation> e : inside.entrySet()) {
                listener.onKeyEntered(e.getKey(), e.getValue());
            }
            listener.onGeoQueryReady();
        }
    }

    public void removeAllListeners() {
        synchronized (WilddogSync.getInstance()) {
            listeners.clear();
            reference.removeEventListener(watcher);
        }
    }

    private static GeoLocation locationOf(Object child) {
        if (!(child instanceof Map) || !(((Map<?, ?>) child).get("l") instanceof List)) {
            return null;
        }
        List<?> l = (List<?>) ((Map<?, ?>) child).get("l");
        if (l.size() < 2 || !(l.get(0) instanceof Number) || !(l.get(1) instanceof Number)) {
            return null;
        }
        return new GeoLocation(((Number) l.get(0)).doubleValue(), ((Number) l.get(1)).doubleValue());
    }

    private static double distance(GeoLocation a, GeoLocation b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371.0 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
