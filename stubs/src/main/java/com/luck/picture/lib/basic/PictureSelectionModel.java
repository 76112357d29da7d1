// Stand-in for PictureSelector's com.luck.picture.lib.basic.PictureSelectionModel (and its camera model;
// PictureSelector is not served on Maven Central): the settings of one pick, then the start of the pick for a
// result. The system's picker shows the pictures, so the album's own settings (image engine, preview, time axis,
// album count, sandbox-only album, selection mode: it always gives one picture) have no effect here.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;

public final class PictureSelectionModel {

    private final Activity activity;
    private final Fragment fragment;
    final boolean camera;
    boolean displayCamera;
    CropFileEngine cropEngine;
    CompressFileEngine compressEngine;
    UriToFileTransformEngine sandboxEngine;

    PictureSelectionModel(Activity activity, Fragment fragment, boolean camera) {
        this.activity = activity;
        this.fragment = fragment;
        this.camera = camera;
    }

    public PictureSelectionModel setSelectionMode(int selectionMode) {
        return this;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel setCropEngine(CropFileEngine engine) {
        this.cropEngine = engine;
        return this;
    }

    public PictureSelectionModel setCompressEngine(CompressFileEngine engine) {
        this.compressEngine = engine;
        return this;
    }

    public PictureSelectionModel setSandboxFileEngine(UriToFileTransformEngine engine) {
        this.sandboxEngine = engine;
        return this;
    }

    /** Lets the user take a photo in place of picking one. */
    public PictureSelectionModel isDisplayCamera(boolean displayCamera) {
        this.displayCamera = displayCamera;
        return this;
    }

    public PictureSelectionModel isPreviewImage(boolean preview) {
        return this;
    }

    public PictureSelectionModel isOnlyObtainSandboxDir(boolean only) {
        return this;
    }

    public PictureSelectionModel isPageSyncAlbumCount(boolean sync) {
        return this;
    }

    public PictureSelectionModel isDisplayTimeAxis(boolean display) {
        return this;
    }

    /** Starts the pick; the picked pictures come back to onActivityResult with this request code. */
    public void forResult(int requestCode) {
        PictureSelectorSupporterActivity.pending = this;
        Intent intent = new Intent(activity, PictureSelectorSupporterActivity.class);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** The camera's start; the same as {@link #forResult(int)}. */
    public void forResultActivity(int requestCode) {
        forResult(requestCode);
    }
}
