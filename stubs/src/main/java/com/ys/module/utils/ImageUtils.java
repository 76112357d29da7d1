// Stand-in for com.ys.module.utils.ImageUtils (a private helper library that no registry serves):
// loads a saved head picture into an ImageView as a circle, with a default picture; hands on to Glide.
package com.ys.module.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageUtils {

    public static void loadHead(String path, ImageView imageView, int defaultResId) {
        Glide.with(imageView)
                .load(path)
                .apply(RequestOptions.circleCropTransform().placeholder(defaultResId).error(defaultResId))
                .into(imageView);
    }
}
