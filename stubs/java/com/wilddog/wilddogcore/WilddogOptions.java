// Stand-in for the Wilddog SDK (its sync service is gone): the options given to WilddogApp.initializeApp.
package com.wilddog.wilddogcore;

public class WilddogOptions {
    final String syncUrl;

    WilddogOptions(String syncUrl) {
        this.syncUrl = syncUrl;
    }

    public static class Builder {
        private String syncUrl;

        public Builder setSyncUrl(String syncUrl) {
            this.syncUrl = syncUrl;
            return this;
        }

        public WilddogOptions build() {
            return new WilddogOptions(syncUrl);
        }
    }
}
