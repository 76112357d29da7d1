// Stand-in for PictureSelector's com.luck.picture.lib.engine.CompressFileEngine (PictureSelector is not served on
// Maven Central): the picker hands the picked (or cropped) pictures to it and waits for its callback.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.util.ArrayList;

public interface CompressFileEngine {

    void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call);
}
