// Stand-in for PictureSelector's com.luck.picture.lib.engine.ImageEngine (PictureSelector is not served on Maven
// Central): the loader of the album's pictures. The stand-in picks through the system's picker, which shows its own
// pictures, so nothing is loaded through it.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {

    void loadImage(Context context, String url, ImageView imageView);
}
