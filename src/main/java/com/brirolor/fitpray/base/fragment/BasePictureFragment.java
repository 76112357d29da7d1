/*
 * Lets a fragment take a single image from the camera or the gallery, crop it to a square and
 * compress it before it reaches onImageSelect. camera() and gallery() each start PictureSelector
 * with the same crop and compress engines under their own request code. onActivityResult accepts
 * only RESULT_OK with one of those two codes and passes the selector's list to the subclass.
 * Cancelled picks and other request codes go only to super, so onImageSelect is not called for
 * them.
 */
package com.brirolor.fitpray.base.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.brirolor.fitpray.base.activity.BasePictureActivity;
import com.brirolor.fitpray.utils.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片的Fragment: 拍照或相册 → 裁剪成正方形 → onImageSelect, 裁剪后的文件在 LocalMedia.getCutPath()
 */
public abstract class BasePictureFragment extends BaseFragment {

    /**
     * These codes separate picker results from any other results this fragment receives; a
     * subclass starting its own activities for result should not reuse them.
     */
    private static final int REQUEST_CHOOSE = 188;
    private static final int REQUEST_CAMERA = 909;

    /**
     * 拍照
     */
    protected void camera() {
        // The camera path sets no image engine, while gallery() sets a Glide one for displaying
        // the album.
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(new SquareCropEngine())
                .setCompressEngine(new BasePictureActivity.ImageFileCompressEngine())
                .forResultActivity(REQUEST_CAMERA);
    }

    /**
     * 相册选一张
     */
    protected void gallery() {
        // SINGLE mode means the list handed to onImageSelect holds at most one item.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCropEngine(new SquareCropEngine())
                .setCompressEngine(new BasePictureActivity.ImageFileCompressEngine())
                .forResult(REQUEST_CHOOSE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_CHOOSE || requestCode == REQUEST_CAMERA)) {
            // Each LocalMedia has been through the crop engine, so the subclass should read
            // getCutPath() rather than the original path.
            onImageSelect(PictureSelector.obtainSelectorList(data));
        }
    }

    /**
     * 选择图片的回调
     */
    protected abstract void onImageSelect(List<LocalMedia> result);

    /**
     * Locks the crop to a fixed 1:1 frame: free-style cropping is off and the bottom controls are
     * hidden, so the user can move and zoom but cannot change the ratio.
     */
    private static class SquareCropEngine implements CropFileEngine {

        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            UCrop.Options options = new UCrop.Options();
            options.setHideBottomControls(true);
            options.setFreeStyleCropEnabled(false);
            options.setShowCropFrame(true);
            options.setShowCropGrid(true);
            options.withAspectRatio(1, 1);
            UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
            uCrop.withOptions(options);
            // Starting UCrop with the given fragment and requestCode sends the crop result back to
            // the fragment the library supplied, so PictureSelector can pick it up and continue to
            // compression.
            uCrop.start(fragment.requireActivity(), fragment, requestCode);
        }
    }
}
