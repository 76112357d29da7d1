/*
 * Connects CancelAccountActivity to its layout. It fills the title bar and ID text fields from the
 * given root view and sends clicks on the submit button to the activity's onClick. unbind may run
 * only once; it nulls the fields and removes the listener.
 */
package com.brirolor.fitpray.function.setting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.title.TitleBar;

public class CancelAccountActivity_ViewBinding implements Unbinder {

    private CancelAccountActivity target;

    private View submitBtnView;

    public CancelAccountActivity_ViewBinding(CancelAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CancelAccountActivity_ViewBinding(final CancelAccountActivity target, View source) {
        this.target = target;
        target.tb_title = Utils.findRequiredViewAsType(source,R.id.tb_title,"field 'tb_title'",TitleBar.class);
        target.idTv = Utils.findRequiredViewAsType(source,R.id.cancel_account_id_tv,"field 'idTv'",TextView.class);
        // Only the button's listener is needed, so the view is kept just for unbind to clear it.
        submitBtnView = Utils.findRequiredView(source, R.id.cancel_account_submit_btn, "method 'onClick'");
        submitBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CancelAccountActivity target = this.target;
        // A repeated unbind fails here rather than on the already cleared button.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tb_title = null;
        target.idTv = null;

        submitBtnView.setOnClickListener(null);
        submitBtnView = null;

    }
}
