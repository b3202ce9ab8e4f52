/*
 * Binds AbuotUsActivity's three text views by id into its fields and wires a debounced click on
 * the back view to onViewClicked. unbind clears those fields and the listener. The fields are set
 * in the constructor, so they are filled before initDatas writes text into them.
 */
package com.vellalor.client.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellalor.client.R;

public class AbuotUsActivity_ViewBinding implements Unbinder {
    private AbuotUsActivity target;

    private View gywmBackView;

    @UiThread
    public AbuotUsActivity_ViewBinding(AbuotUsActivity target) {
        // Resolves the views under the window's decor view, so the layout must already be set on
        // the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AbuotUsActivity_ViewBinding(final AbuotUsActivity target, View source) {
        this.target = target;

        View view;
        target.gywmContent = Utils.findRequiredViewAsType(source, R.id.gywm_content, "field 'gywmContent'", TextView.class);
        target.gywmContenttip = Utils.findRequiredViewAsType(source, R.id.gywm_contenttip, "field 'gywmContenttip'", TextView.class);
        target.gywmAboutapp = Utils.findRequiredViewAsType(source, R.id.gywm_aboutapp, "field 'gywmAboutapp'", TextView.class);
        view = Utils.findRequiredView(source, R.id.gywm_back, "method 'onViewClicked'");
        gywmBackView = view;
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
        AbuotUsActivity target = this.target;
        // Throws on a second call, since the first call nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gywmContent = null;
        target.gywmContenttip = null;
        target.gywmAboutapp = null;

        // The listener is removed so the back view keeps no reference to the closed activity.
        gywmBackView.setOnClickListener(null);
        gywmBackView = null;
    }
}
