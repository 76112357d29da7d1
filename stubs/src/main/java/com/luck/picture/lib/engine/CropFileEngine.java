// Stand-in for PictureSelector's com.luck.picture.lib.engine.CropFileEngine (PictureSelector is not served on
// Maven Central): the picker hands the picked picture to it; it starts a crop for result on the given fragment.
package com.luck.picture.lib.engine;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public interface CropFileEngine {

    void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode);
}
