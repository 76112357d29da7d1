package com.brirolor.fitpray.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ailiwean.core.helper.ImgparseHelper;
import com.ailiwean.core.zxing.core.Result;

/**
 * QR code scanner area. The camera is a device of its own: a code it reads is handed to
 * {@link #resultBack(String)}, which passes the text to the listener. A picked picture is decoded
 * by {@link #parseImgFile(String)}; a picture without a readable code gives an empty text.
 */
public class ScanCodeView extends FrameLayout {

    public interface ScanResultListener {
        void onResultBack(String result);
    }

    private ScanResultListener scanResultListener;
    private Activity activity;

    public ScanCodeView(Context context) {
        this(context, null);
    }

    public ScanCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanResultListener(ScanResultListener scanResultListener) {
        this.scanResultListener = scanResultListener;
    }

    /**
     * Ties the scanner to the activity that shows it; results are delivered on its UI thread.
     */
    public void synchLifeStart(Activity activity) {
        this.activity = activity;
    }

    /**
     * A decoded text, from the camera or from a picture.
     */
    public void resultBack(String content) {
        if (scanResultListener == null) return;
        if (activity != null) {
            activity.runOnUiThread(() -> scanResultListener.onResultBack(content));
        } else {
            scanResultListener.onResultBack(content);
        }
    }

    public void parseImgFile(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        Result result = bitmap == null ? null : ImgparseHelper.INSTANCE.parseBitmap(bitmap);
        resultBack(result == null ? "" : result.getText());
    }
}
