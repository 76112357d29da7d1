// Stand-in for the picking fragment of PictureSelector (PictureSelector is not served on Maven Central): asks the
// system for a picture (ACTION_GET_CONTENT for images, or ACTION_IMAGE_CAPTURE, or a chooser of both), copies it
// into the cache, hands it to the sandbox, crop and compress engines the pick was given, and ends its activity
// with the picked LocalMedia as the result.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PictureSelectorSupporterFragment extends Fragment {

    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CROP = 2;

    private PictureSelectionModel model;
    private LocalMedia media;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = ((PictureSelectorSupporterActivity) requireActivity()).model;
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        Intent intent;
        if (model.camera) {
            intent = capture;
        } else if (model.displayCamera) {
            intent = Intent.createChooser(pick, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
        } else {
            intent = pick;
        }
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            end(null);
        } else if (requestCode == REQUEST_PICK) {
            String path = copyToCache(data);
            if (path == null) {
                end(null);
                return;
            }
            media = new LocalMedia(path);
            if (model.sandboxEngine != null) {
                // The mime type handed to the sandbox engine is always image/jpeg in this stub,
                // whatever file was picked, unlike PictureSelector, which passes the picked
                // media's own mime type.
                model.sandboxEngine.onUriToFileAsyncTransform(requireContext(), path, "image/jpeg", (src, result) -> {
                    media.setSandboxPath(result);
                    crop();
                });
            } else {
                crop();
            }
        } else if (requestCode == REQUEST_CROP) {
            Uri output = data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
            if (output == null) {
                end(null);
                return;
            }
            media.setCutPath(output.getPath());
            compress();
        }
    }

    private void crop() {
        if (model.cropEngine == null) {
            compress();
            return;
        }
        String src = media.getSandboxPath() != null ? media.getSandboxPath() : media.getPath();
        File dest = new File(requireContext().getCacheDir(), "CROP_" + System.currentTimeMillis() + ".jpg");
        ArrayList<String> dataSource = new ArrayList<>();
        dataSource.add(src);
        model.cropEngine.onStartCrop(this, Uri.fromFile(new File(src)), Uri.fromFile(dest), dataSource, REQUEST_CROP);
    }

    private void compress() {
        if (model.compressEngine == null) {
            end(media);
            return;
        }
        ArrayList<Uri> source = new ArrayList<>();
        source.add(Uri.fromFile(new File(media.getCutPath() != null ? media.getCutPath() : media.getPath())));
        model.compressEngine.onStartCompress(requireContext(), source, (src, result) -> {
            media.setCompressPath(result);
            end(media);
        });
    }

    private void end(LocalMedia picked) {
        Activity activity = requireActivity();
        if (picked == null) {
            activity.setResult(Activity.RESULT_CANCELED);
        } else {
            ArrayList<LocalMedia> list = new ArrayList<>();
            list.add(picked);
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra(PictureSelector.EXTRA_RESULT_SELECTION, list));
        }
        activity.finish();
    }

    /** The picked picture (a content uri, or the camera's bitmap) as a file in the cache; null when unreadable. */
    private String copyToCache(Intent data) {
        File file = new File(requireContext().getCacheDir(), "PICK_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            if (data.getData() != null) {
                try (InputStream in = requireContext().getContentResolver().openInputStream(data.getData())) {
                    if (in == null) return null;
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                }
            } else {
                Bitmap bitmap = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
                if (bitmap == null) return null;
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
