// Stand-in for the okhttpfinal library (not served): the form fields of one post, in insertion order.
package cn.finalteam.okhttpfinal;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class RequestParams {
    final Object tag;
    private final List<String[]> parts = new ArrayList<>();

    public RequestParams(Object tag) {
        this.tag = tag;
    }

    public void addFormDataPart(String key, String value) {
        parts.add(new String[]{key, value});
    }

    public void addFormDataPart(String key, int value) {
        addFormDataPart(key, String.valueOf(value));
    }

    FormBody toFormBody() {
        FormBody.Builder builder = new FormBody.Builder();
        for (String[] part : parts) {
            builder.add(part[0], part[1]);
        }
        return builder.build();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (String[] part : parts) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(part[0]).append('=').append(part[1]);
        }
        return sb.toString();
    }
}
