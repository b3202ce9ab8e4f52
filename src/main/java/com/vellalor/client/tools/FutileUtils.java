/*
 * Reads, writes and removes string values in the private SharedPreferences file named by
 * BuildConfig.SP_NAME, checks digit and phone strings with whole-string regexes, builds
 * InputFilters for money and text fields, and makes the default AMap location option. Every method
 * is static and nothing is kept between calls; the preferences file is looked up by name each
 * time.
 */
package com.vellalor.client.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.InputFilter;
import android.text.Spanned;

import com.amap.api.location.AMapLocationClientOption;
import com.vellalor.client.BuildConfig;

/**
 * 本地存储、输入检查与输入过滤、默认定位参数。
 */
public class FutileUtils {

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(BuildConfig.SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 没有存过时返回 ""
     */
    public static String getValue(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    public static void saveValue(Context context, String key, String value) {
        // apply writes to disk in the background but updates the in-memory values at once, so a
        // getValue straight after sees the new value.
        getSp(context).edit().putString(key, value).apply();
    }

    public static void romveValue(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }

    public static boolean contentisintegerNumer(String content) {
        // String.matches needs the whole string to match, so "" and "12a" fail while "007" passes.
        return content != null && content.matches("\\d+");
    }

    /**
     * 11 位手机号
     */
    public static boolean contentisphone(String content) {
        // Example: "13912345678" passes, "12912345678" fails on its second digit, and a
        // twelve-digit string fails on length.
        return content != null && content.matches("1[3-9]\\d{9}");
    }

    /**
     * 金额：数字，最多两位小数
     */
    public static InputFilter getMoneyInput() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The filter rebuilds the text as it would read after the edit and checks that.
                // With "12.3" present, typing "4" gives "12.34", accepted by returning null;
                // typing "5" next gives "12.345", refused by returning "" so nothing is inserted.
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                return result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
            }
        };
    }

    /**
     * 只允许汉字、字母、数字
     */
    public static InputFilter getChinaEnglishNumberInput() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only the inserted characters are checked, so a paste containing one space or
                // symbol is dropped whole.
                return source.subSequence(start, end).toString().matches("[\\u4e00-\\u9fa5a-zA-Z0-9]*") ? null : "";
            }
        };
    }

    /**
     * 只允许汉字、字母，最多 maxLength 个字
     */
    public static InputFilter getChinaEnglishInput(int maxLength) {
        return new InputFilter.LengthFilter(maxLength) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Disallowed input is refused before the length check; allowed input then goes
                // through LengthFilter, which trims it to fit maxLength.
                if (!source.subSequence(start, end).toString().matches("[\\u4e00-\\u9fa5a-zA-Z]*")) {
                    return "";
                }
                return super.filter(source, start, end, dest, dstart, dend);
            }
        };
    }

    /**
     * 高精度模式，interval 毫秒定位一次，返回地址
     */
    public static AMapLocationClientOption getdefLocationOption(long interval) {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(interval);
        option.setNeedAddress(true);
        return option;
    }
}
