// Stand-in for PictureSelector's com.luck.picture.lib.engine.UriToFileTransformEngine (PictureSelector is not
// served on Maven Central): the picker hands each picked file to it to be copied into the app's sandbox.
package com.luck.picture.lib.engine;

import android.content.Context;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

public interface UriToFileTransformEngine {

    void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call);
}
