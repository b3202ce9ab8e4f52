// Stand-in for the Wilddog SDK (its sync service is gone): a path in the in-process tree of WilddogSync.
package com.wilddog.client;

import java.util.Map;

public class SyncReference {
    private final String path;

    SyncReference(String path) {
        this.path = path;
    }

    public SyncReference child(String child) {
        return new SyncReference(WilddogSync.join(path, child));
    }

    public void addValueEventListener(ValueEventListener listener) {
        WilddogSync.getInstance().addListener(path, listener);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        WilddogSync.getInstance().readOnce(path, listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        WilddogSync.getInstance().removeListener(path, listener);
    }

    public void updateChildren(Map<String, Object> values) {
        WilddogSync.getInstance().update(path, values);
    }
}
