// Stand-in for the okhttpfinal library (not served): the configuration handed to OkHttpFinal.init (holds nothing).
package cn.finalteam.okhttpfinal;

public class OkHttpFinalConfiguration {

    public static class Builder {
        public OkHttpFinalConfiguration build() {
            return new OkHttpFinalConfiguration();
        }
    }
}
