// Stand-in for the okhttpfinal library (not served): posts a form through OkHttp 3 and answers on the main looper.
package cn.finalteam.okhttpfinal;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class HttpRequest {

    public static <T> void post(String url, RequestParams params, final BaseHttpRequestCallback<T> callback) {
        callback.onStart();
        Request request = new Request.Builder().url(url).tag(params.tag).post(params.toFormBody()).build();
        OkHttpFinal.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer(callback, false, -1, e.getMessage(), null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body().string();
                    answer(callback, response.isSuccessful(), response.code(), response.message(), body);
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }

    private static <T> void answer(final BaseHttpRequestCallback<T> callback, final boolean ok, final int code,
                                   final String msg, final String body) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                if (ok) {
                    // The reply string is handed over as T without conversion, so a callback typed
                    // other than String gets a String here. Okhttpfinal parses the reply into the
                    // callback's type, such as a JSONObject or a bean.
                    callback.onSuccess((T) body);
                } else {
                    callback.onFailure(code, msg);
                }
                callback.onFinish();
            }
        });
    }
}
