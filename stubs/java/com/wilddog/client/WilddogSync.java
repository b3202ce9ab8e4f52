// Stand-in for the Wilddog SDK (its sync service is gone): one in-process tree shared by the whole app.
// Listeners are told synchronously, on the writing thread, when added and on each write at, above or below their path.
package com.wilddog.client;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WilddogSync {
    private static final WilddogSync instance = new WilddogSync();
    private final Map<String, Object> root = new LinkedHashMap<>();
    private final List<Watch> watches = new ArrayList<>();

    private static class Watch {
        final String path;
        final ValueEventListener listener;

        Watch(String path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    public static WilddogSync getInstance() {
        return instance;
    }

    public SyncReference getReference() {
        return new SyncReference("");
    }

    public SyncReference getReference(String path) {
        return new SyncReference(join("", path));
    }

    /** Joins two paths, dropping empty segments (so leading, trailing and double slashes). */
    static String join(String a, String b) {
        StringBuilder sb = new StringBuilder();
        for (String s : (a + "/" + b).split("/")) {
            if (!s.isEmpty()) {
                sb.append(sb.length() > 0 ? "/" : "").append(s);
            }
        }
        return sb.toString();
    }

    synchronized void addListener(String path, ValueEventListener listener) {
        watches.add(new Watch(path, listener));
        // The first value is given at once, on the calling thread and inside the lock; Wilddog,
        // like Firebase, delivers listener events later on the main thread.
        listener.onDataChange(snapshot(path));
    }

    synchronized void readOnce(String path, ValueEventListener listener) {
        listener.onDataChange(snapshot(path));
    }

    synchronized void removeListener(String path, ValueEventListener listener) {
        for (Watch w : new ArrayList<>(watches)) {
            if (w.path.equals(path) && w.listener == listener) {
                watches.remove(w);
            }
        }
    }

    /** Writes each value (null removes it) at path + key, then tells the listeners on, above or below those paths. */
    synchronized void update(String path, Map<String, Object> values) {
        List<String> written = new ArrayList<>();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            String p = join(path, e.getKey());
            set(p, copy(e.getValue()));
            written.add(p);
        }
        for (Watch w : new ArrayList<>(watches)) {
            for (String p : written) {
                if (w.path.isEmpty() || w.path.equals(p) || p.startsWith(w.path + "/") || w.path.startsWith(p + "/")) {
                    w.listener.onDataChange(snapshot(w.path));
                    break;
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void set(String path, Object value) {
        String[] segs = path.split("/");
        Map<String, Object> node = root;
        for (int i = 0; i < segs.length - 1; i++) {
            Object next = node.get(segs[i]);
            if (!(next instanceof Map)) {
                next = new LinkedHashMap<String, Object>();
                node.put(segs[i], next);
            }
            node = (Map<String, Object>) next;
        }
        if (value == null) {
            // Parents left empty by a removal stay in the tree, so a snapshot above them still
            // holds an empty map. Wilddog prunes such parents and gives null.
            node.remove(segs[segs.length - 1]);
        } else {
            node.put(segs[segs.length - 1], value);
        }
    }

    private DataSnapshot snapshot(String path) {
        Object node = root;
        String key = null;
        if (!path.isEmpty()) {
            for (String s : path.split("/")) {
                node = node instanceof Map ? ((Map<?, ?>) node).get(s) : null;
                key = s;
            }
        }
        if (node instanceof Map && ((Map<?, ?>) node).isEmpty()) {
            node = null;
        }
        return new DataSnapshot(key, copy(node));
    }

    private static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                m.put(String.valueOf(e.getKey()), copy(e.getValue()));
            }
            return m;
        }
        if (value instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object o : (List<?>) value) {
                l.add(copy(o));
            }
            return l;
        }
        return value;
    }
}
