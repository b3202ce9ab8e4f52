// Stand-in for the Wilddog SDK (its sync service is gone): a copy of the value at a path (maps, lists, strings, numbers or null).
package com.wilddog.client;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
