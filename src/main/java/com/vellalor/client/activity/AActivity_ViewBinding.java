/*
 * Connects AActivity to its layout. It assigns the list and refresh views by id into the
 * activity's fields and attaches a debounced click on the back view that calls onViewClicked.
 * unbind undoes both and can run only once.
 */
package com.vellalor.client.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellalor.client.R;
import com.vellalor.client.view.RefreshLayout;

public class AActivity_ViewBinding implements Unbinder {
    private AActivity target;

    private View aBackView;

    @UiThread
    public AActivity_ViewBinding(AActivity target) {
        // Looks up views from the window's decor view, so the activity's content must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AActivity_ViewBinding(final AActivity target, View source) {
        this.target = target;

        View view;
        target.aListview = Utils.findRequiredViewAsType(source, R.id.a_list, "field 'aListview'", ListView.class);
        target.aRefresh = Utils.findRequiredViewAsType(source, R.id.a_refresh, "field 'aRefresh'", RefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.a_back, "method 'onViewClicked'");
        aBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.aListview = null;
        target.aRefresh = null;

        // The listener is detached before the reference is dropped, so the view no longer calls
        // back into the activity.
        aBackView.setOnClickListener(null);
        aBackView = null;
    }
}
