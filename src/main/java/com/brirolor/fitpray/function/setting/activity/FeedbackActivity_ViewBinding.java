/*
 * Wires a FeedbackActivity to its layout with ButterKnife. The constructor looks up the title bar,
 * the feedback text field and the submit button under a root view, stores the first two in the
 * activity's fields, and routes clicks on the button to the activity's onClick. unbind undoes all
 * of this and may be called only once per binding.
 */
package com.brirolor.fitpray.function.setting.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.title.TitleBar;

public class FeedbackActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private FeedbackActivity target;

    private View view7f090266;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
        target.et = Utils.findRequiredViewAsType(source, R.id.feedback_et, "field 'et'", EditText.class);
        view = Utils.findRequiredView(source, R.id.feedback_submit_btn, "method 'onClick'");
        view7f090266 = view;
        // ButterKnife's debouncing listener ignores a click that follows another too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tb_title = null;
        target.et = null;

        // Removing the listener stops the button from keeping a reference to the activity after
        // unbind.
        view7f090266.setOnClickListener(null);
        view7f090266 = null;
    }
}
