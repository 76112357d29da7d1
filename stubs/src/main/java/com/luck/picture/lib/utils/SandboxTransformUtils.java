// Stand-in for PictureSelector's com.luck.picture.lib.utils.SandboxTransformUtils (PictureSelector is not served on
// Maven Central): copies a picked file (a path or a content/file uri) into the app's own files directory and
// returns the copy's path, or null when it can't be read.
package com.luck.picture.lib.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SandboxTransformUtils {

    public static String copyPathToSandbox(Context context, String path, String mineType) {
        String ext = mineType != null && mineType.startsWith("image/") ? "." + mineType.substring(6) : "";
        File dir = new File(context.getFilesDir(), "Sandbox");
        File out = new File(dir, "SANDBOX_" + System.currentTimeMillis() + ext);
        try (InputStream in = path.startsWith("content://") || path.startsWith("file://")
                ? context.getContentResolver().openInputStream(Uri.parse(path)) : new FileInputStream(path)) {
            if (in == null) return null;
            dir.mkdirs();
            try (OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
