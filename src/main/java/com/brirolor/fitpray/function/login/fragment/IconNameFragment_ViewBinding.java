/*
 * Wires IconNameFragment's annotated fields and click method to views found under a source view,
 * and undoes that in unbind. The constructor looks up each required view by id and casts it to the
 * field's type. For the back, shoot and avatar images it also installs a debouncing listener that
 * forwards to target.onClick, and it keeps each of those views so unbind can detach its listener
 * later. unbind works once; a second call throws.
 */
package com.brirolor.fitpray.function.login.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;

import me.panpf.sketch.SketchImageView;

public class IconNameFragment_ViewBinding implements Unbinder
{
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private IconNameFragment target;

    /**
     * Kept only so unbind can remove the back image's click listener.
     */
    private View view7f0900c2;

    private View view7f090721;

    private View view7f090950;

    public IconNameFragment_ViewBinding(final IconNameFragment target, View source)
    {
        this.target = target;

        View view;
        // Throws with the quoted description if the id is missing or the view has the wrong type,
        // so layout mismatches show up at bind time.
        target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", Button.class);
        view = Utils.findRequiredView(source, R.id.back_img, "field 'backImag' and method 'onClick'");
        target.backImag = Utils.castView(view, R.id.back_img, "field 'backImag'", ImageView.class);
        view7f0900c2 = view;
        // The debouncing listener drops repeated taps that arrive in quick succession, so a fast
        // double tap does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.userNameEt = Utils.findRequiredViewAsType(source, R.id.user_name_et, "field 'userNameEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.shoot_img, "field 'shootImg' and method 'onClick'");
        target.shootImg = Utils.castView(view, R.id.shoot_img, "field 'shootImg'", SketchImageView.class);
        view7f090721 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info_avatar_img, "field 'userInfoAvatarImg' and method 'onClick'");
        target.userInfoAvatarImg = Utils.castView(view, R.id.user_info_avatar_img, "field 'userInfoAvatarImg'", SketchImageView.class);
        view7f090950 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind()
    {
        IconNameFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated call hits the check above.
        this.target = null;

        target.nextBtn = null;
        target.backImag = null;
        target.userNameEt = null;
        target.shootImg = null;
        target.userInfoAvatarImg = null;

        // Removing the listeners means the retained views no longer hold the anonymous listeners
        // that reference the fragment.
        view7f0900c2.setOnClickListener(null);
        view7f0900c2 = null;
        view7f090721.setOnClickListener(null);
        view7f090721 = null;
        view7f090950.setOnClickListener(null);
        view7f090950 = null;
    }
}
