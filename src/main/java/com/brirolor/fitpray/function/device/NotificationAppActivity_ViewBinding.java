/*
 * Binds the title bar, tab segment and view pager of NotificationAppActivity's layout into that
 * activity's fields, and clears them again. The one-argument constructor looks the views up under
 * the window's decor view, and the other looks them up under a root view the caller passes. unbind
 * nulls the three fields and forgets the activity, so a second call to unbind throws.
 */
package com.brirolor.fitpray.function.device;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.title.TitleBar;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public class NotificationAppActivity_ViewBinding implements Unbinder {
    private NotificationAppActivity target;

    @UiThread
    public NotificationAppActivity_ViewBinding(NotificationAppActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotificationAppActivity_ViewBinding(NotificationAppActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is not in the layout or the view has another class, and the
        // quoted text names the field in that error.
        target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
        target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.notification_app_tabSegment, "field 'mTabSegment'", QMUITabSegment.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.notification_app_vp, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationAppActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tb_title = null;
        target.mTabSegment = null;
        target.mViewPager = null;
    }
}
