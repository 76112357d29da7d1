/*
 * Binds DialMallFragment's empty view and recycler view from the inflated layout and clears them
 * again on unbind.
 */
package com.brirolor.fitpray.function.home.fragment.dial.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public class DialMallFragment_ViewBinding implements Unbinder {
    private DialMallFragment target;

    public DialMallFragment_ViewBinding(DialMallFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, naming
        // the field in the message.
        target.qmuiEmptyView = Utils.findRequiredViewAsType(source, R.id.dial_category_empty_view, "field 'qmuiEmptyView'", QMUIEmptyView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dial_category_recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DialMallFragment target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qmuiEmptyView = null;
        target.recyclerView = null;
    }
}
