package com.brirolor.fitpray.base.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.yalantis.ucrop.UCropActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Test helper: after the app asked for a picture (camera() / gallery() of BasePictureActivity or
 * BasePictureFragment), runs the pick as a user would: the picker's screen, the system's camera
 * (a bitmap) or gallery (a file of width x height), the crop screen; the result goes back to host.
 */
public final class PickPicture {

    public static void pick(Activity host, int width, int height) throws IOException {
        pick(host, Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
    }

    /** As above, the system handing over the given picture; a pick without a crop engine has no crop screen. */
    public static void pick(Activity host, Bitmap photo) throws IOException {
        ShadowActivity hostShadow = shadowOf(host);
        Intent pickerIntent = hostShadow.getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, pickerIntent).setup().get();
        ShadowActivity pickerShadow = shadowOf(picker);

        Intent system = pickerShadow.getNextStartedActivityForResult().intent;
        Intent answer = new Intent();
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(system.getAction())) {
            answer.putExtra("data", photo);
        } else {
            File file = new File(host.getCacheDir(), "gallery.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            answer.setData(Uri.fromFile(file));
        }
        pickerShadow.receiveResult(system, Activity.RESULT_OK, answer);

        ShadowActivity.IntentForResult cropStart = pickerShadow.getNextStartedActivityForResult();
        if (cropStart != null) {
            Activity crop = Robolectric.buildActivity(UCropActivity.class, cropStart.intent).setup().get();
            pickerShadow.receiveResult(cropStart.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        }

        hostShadow.receiveResult(pickerIntent, pickerShadow.getResultCode(), pickerShadow.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PickPicture() {
    }
}
