// Stand-in for the okhttpfinal library (not served): the answer of one post, given on the main looper.
package cn.finalteam.okhttpfinal;

public abstract class BaseHttpRequestCallback<T> {

    public void onStart() {
    }

    protected void onSuccess(T t) {
    }

    public void onFailure(int errorCode, String msg) {
    }

    public void onFinish() {
    }
}
