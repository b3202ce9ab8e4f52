/*
 * Adds load-more to SwipeRefreshLayout. After layout it looks among its direct children for a
 * ListView and gives it a scroll listener; when scrolling stops on the last row the listener sets
 * the loading flag and calls onLoad, and further calls are blocked until the caller resets the
 * flag with setLoading(false). A pull refresh in progress also blocks load-more.
 */
package com.vellalor.client.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 下拉刷新，并在其中的 ListView 滑到最后一项时回调 onLoad 加载更多。
 */
public class RefreshLayout extends SwipeRefreshLayout {

    private ListView listView;
    private OnLoadListener onLoadListener;
    /**
     * Shared by the listener and setLoading; if the caller never clears it after a load finishes,
     * onLoad is not called again.
     */
    private boolean loading = false;

    public interface OnLoadListener {
        void onLoad();
    }

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The search repeats on each layout until a ListView is found, so one added later is still
        // caught; with several ListView children each gets the listener and the field keeps the
        // last.
        if (listView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof ListView) {
                    listView = (ListView) getChildAt(i);
                    listView.setOnScrollListener(scrollListener);
                }
            }
        }
    }

    // 滑动停止时最后一项可见即加载更多
    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Example: in a 20-row list, stopping with position 19 visible triggers a load,
            // stopping at 18 does not; an empty list never triggers.
            if (scrollState == SCROLL_STATE_IDLE && onLoadListener != null && !loading && !isRefreshing()
                    && view.getCount() > 0 && view.getLastVisiblePosition() == view.getCount() - 1) {
                loading = true;
                onLoadListener.onLoad();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    };
}
