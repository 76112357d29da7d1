/*
 * Shows a screenshot that arrives as an encoded image byte array in the extra "img1". Also holds a
 * helper that renders a whole ScrollView into a bitmap.
 */
package com.brirolor.fitpray.function.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.base.activity.BaseActivity;

public class PreviewScreenshotActivity extends BaseActivity {

    @BindView(R.id.preview_image)
    ImageView previewImg;
    @BindView(R.id.scrollable)
    ScrollView scrollable;
    private Bitmap bitmap;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_preview_screenshot;
    }

    @Override
    protected void init() {
        Intent i = getIntent();
        // The extra must be present; decodeByteArray reads all img.length bytes from offset 0.
        byte[] img = i.getByteArrayExtra("img1");
        bitmap = BitmapFactory.decodeByteArray(img, 0, img.length);
        previewImg.setImageBitmap(bitmap);
    }

    /**
     * Bitmap height is the summed child heights minus headerHeight, e.g. children totalling 2000
     * px with headerHeight 200 give an 1800 px tall bitmap. draw paints from the top, so content
     * below 1800 px falls outside the canvas.
     */
    private Bitmap scrollershot(ScrollView scrollView, int headerHeight) {
        int h = 0;
        Bitmap bitmap = null;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h - headerHeight, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }
}
