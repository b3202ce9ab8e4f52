// Stand-in for the youth banner 1.4 library (not served): told the position of a tapped banner image.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
