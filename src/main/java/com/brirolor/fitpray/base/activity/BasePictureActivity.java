/*
 * Drives a single-image pick through PictureSelector. camera() or gallery() record the crop ratio
 * and open the picker with a uCrop crop engine and a JPEG compress engine, and the picked list
 * returns through onActivityResult to the subclass's onImageSelect. ratioX and ratioY are state
 * shared between the open call and the crop engine, so the ratio must be set before each pick
 * opens. Both request codes lead to the same callback, so a subclass cannot tell camera results
 * from gallery results.
 */
package com.brirolor.fitpray.base.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.brirolor.fitpray.utils.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片的Activity: 拍照或相册 → 裁剪 → onImageSelect, 裁剪后的文件在 LocalMedia.getCutPath()
 */
public abstract class BasePictureActivity extends BaseActivity {

    /**
     * Request codes of the picker; the result of either comes back through onActivityResult.
     */
    private static final int REQUEST_CHOOSE = 188;
    private static final int REQUEST_CAMERA = 909;

    /**
     * Crop aspect ratio of the current pick, read by ImageFileCropEngine.
     */
    private int ratioX = 1, ratioY = 1;

    /**
     * 拍照, 裁剪成正方形
     */
    protected void camera() {
        // Reset here because an earlier gallery call may have left another ratio that the crop
        // engine would reuse.
        ratioX = 1;
        ratioY = 1;
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(new ImageFileCropEngine())
                .setCompressEngine(new ImageFileCompressEngine())
                .forResultActivity(REQUEST_CAMERA);
    }

    /**
     * 相册选一张, 裁剪成正方形
     */
    protected void gallery() {
        // Square crop, with no camera entry shown inside the gallery.
        gallery(1, 1, false);
    }

    /**
     * 相册选一张, 按 size:heightSize 裁剪; openCamera 时相册里也可以拍照
     */
    public void gallery(int size, int heightSize, boolean openCamera) {
        // Example: gallery(16, 9, false) gives a 16:9 crop frame. The values go straight to
        // withAspectRatio without any check.
        ratioX = size;
        ratioY = heightSize;
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCropEngine(new ImageFileCropEngine())
                .setCompressEngine(new ImageFileCompressEngine())
                .isDisplayCamera(openCamera)
                .forResult(REQUEST_CHOOSE);
    }

    /**
     * 相册选一张, 不裁剪 (LocalMedia.getRealPath() 是原图)
     */
    public void galleryWithoutCrop() {
        // No crop or compress engine is set, so ratioX and ratioY keep whatever the last pick set
        // and are not used.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(REQUEST_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a foreign request code does nothing, so onImageSelect only sees
        // finished picks.
        if (resultCode == RESULT_OK && (requestCode == REQUEST_CHOOSE || requestCode == REQUEST_CAMERA)) {
            onImageSelect(PictureSelector.obtainSelectorList(data));
        }
    }

    /**
     * 选择图片的回调
     */
    protected abstract void onImageSelect(List<LocalMedia> result);

    /**
     * Crops with uCrop at the aspect ratio of the current pick.
     */
    public class ImageFileCropEngine implements CropFileEngine {

        /**
         * The class is inner rather than static, so it reads ratioX and ratioY when the crop
         * starts, not when the engine was created.
         */
        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            UCrop.Options options = new UCrop.Options();
            // With bottom controls hidden and free-style crop off, the user can only move and
            // scale the image inside the fixed ratio.
            options.setHideBottomControls(true);
            options.setFreeStyleCropEnabled(false);
            options.setShowCropFrame(true);
            options.setShowCropGrid(true);
            options.withAspectRatio(ratioX, ratioY);
            UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
            uCrop.withOptions(options);
            // Started through the picker's fragment with its request code, so the crop result goes
            // back to PictureSelector rather than to this activity's onActivityResult.
            uCrop.start(fragment.requireActivity(), fragment, requestCode);
        }
    }

    /**
     * Re-encodes each picked image as a JPEG (quality 80) in the cache directory and reports the
     * new path keyed by the source; a source that cannot be read is reported with null, which keeps
     * the original.
     */
    public static class ImageFileCompressEngine implements CompressFileEngine {

        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            // Each source gets exactly one callback, carrying either the new path or null.
            for (Uri uri : source) {
                String compressPath = null;
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    // decodeStream returns null for a null stream or undecodable data, and that
                    // source is then reported with a null path.
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) {
                        // Files go to the app cache directory and are not deleted here.
                        File file = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            // JPEG has no alpha channel, so any transparency in the source is
                            // lost.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                        }
                        // Set only after the output stream closes, so a failed write leaves
                        // compressPath null.
                        compressPath = file.getAbsolutePath();
                    }
                } catch (Exception e) {
                    // The failure is only printed, and the source still gets its callback below.
                    e.printStackTrace();
                }
                // Without a listener the loop still compresses every image but reports nothing.
                if (call != null) {
                    call.onCallback(uri.toString(), compressPath);
                }
            }
        }
    }
}
