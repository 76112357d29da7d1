// Stand-in for PictureSelector's com.luck.picture.lib.config.SelectMimeType (PictureSelector is not served on
// Maven Central): the kind of media to pick; the code only picks images.
package com.luck.picture.lib.config;

public final class SelectMimeType {

    public static final int TYPE_IMAGE = 1;

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
