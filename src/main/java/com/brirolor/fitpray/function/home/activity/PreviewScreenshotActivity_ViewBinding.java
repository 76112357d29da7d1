/*
 * Binds PreviewScreenshotActivity's image and scroll view fields from its layout and clears them
 * on unbind; the single-argument constructor looks them up under the window's decor view.
 */
package com.brirolor.fitpray.function.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;

public class PreviewScreenshotActivity_ViewBinding implements Unbinder {
    private PreviewScreenshotActivity target;

    public PreviewScreenshotActivity_ViewBinding(PreviewScreenshotActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PreviewScreenshotActivity_ViewBinding(PreviewScreenshotActivity target, View source) {
        this.target = target;

        // Required lookups throw if either id is missing or the view type differs.
        target.previewImg = Utils.findRequiredViewAsType(source, R.id.preview_image, "field 'previewImg'", ImageView.class);
        target.scrollable = Utils.findRequiredViewAsType(source, R.id.scrollable, "field 'scrollable'", ScrollView.class);
    }

    @Override
    public void unbind() {
        PreviewScreenshotActivity target = this.target;
        // Calling unbind a second time throws, because target is nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.previewImg = null;
        target.scrollable = null;
    }
}
