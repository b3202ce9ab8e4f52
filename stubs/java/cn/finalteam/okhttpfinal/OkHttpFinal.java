// Stand-in for the okhttpfinal library (not served): holds the one OkHttp 3 client the posts use.
package cn.finalteam.okhttpfinal;

import okhttp3.OkHttpClient;

public class OkHttpFinal {
    private static final OkHttpFinal instance = new OkHttpFinal();
    private OkHttpClient client;

    public static OkHttpFinal getInstance() {
        return instance;
    }

    public void init(OkHttpFinalConfiguration configuration) {
        client = new OkHttpClient();
    }

    OkHttpClient getClient() {
        return client;
    }
}
