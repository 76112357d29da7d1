// Stand-in for PictureSelector's com.luck.picture.lib.basic.PictureSelectorSupporterActivity (PictureSelector is
// not served on Maven Central): the screen a pick runs in. It holds the pick's settings and hosts the
// PictureSelectorSupporterFragment that picks, crops and compresses, then returns the pictures as its result.
package com.luck.picture.lib.basic;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class PictureSelectorSupporterActivity extends FragmentActivity {

    static PictureSelectionModel pending;

    PictureSelectionModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        model = pending;
        pending = null;
        super.onCreate(savedInstanceState);
        if (model == null) {
            finish();
        } else if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(new PictureSelectorSupporterFragment(), "picture_selector")
                    .commitNow();
        }
    }
}
