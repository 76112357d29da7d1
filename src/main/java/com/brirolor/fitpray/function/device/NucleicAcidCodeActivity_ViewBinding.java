/*
 * Connects NucleicAcidCodeActivity to its layout by looking up the title bar and QR image into the
 * activity's fields and routing clicks on the reset, select and sync buttons to its onClick. The
 * single-argument constructor uses the activity window's decor view as the search root. unbind
 * reverses this, clearing the fields and listeners, and may run only once.
 */
package com.brirolor.fitpray.function.device;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.title.TitleBar;

public class NucleicAcidCodeActivity_ViewBinding implements Unbinder {
    private NucleicAcidCodeActivity target;

    /**
     * Kept so that unbind can remove the listeners installed on these views.
     */
    private View view7f090062;
    private View view7f090063;
    private View view7f090064;

    public NucleicAcidCodeActivity_ViewBinding(NucleicAcidCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NucleicAcidCodeActivity_ViewBinding(final NucleicAcidCodeActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups fail if an id is absent from source, so each of these views
        // must exist in the layout.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
        target.qrImg = Utils.findRequiredViewAsType(source, R.id.acid_code_generate_qr_img, "field 'qrImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.acid_code_generate_reset_btn, "method 'onClick'");
        view7f090062 = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a burst of taps reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.acid_code_generate_select_btn, "method 'onClick'");
        view7f090063 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.acid_code_generate_sync_btn, "method 'onClick'");
        view7f090064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NucleicAcidCodeActivity target = this.target;
        // target is nulled on the first call, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.qrImg = null;

        view7f090062.setOnClickListener(null);
        view7f090062 = null;
        view7f090063.setOnClickListener(null);
        view7f090063 = null;
        view7f090064.setOnClickListener(null);
        view7f090064 = null;
    }
}
