package com.brirolor.fitpray.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads JSON text files shipped in the app's assets.
 */
public class JsonFileUtils {

    /**
     * A file at the top of assets, e.g. "list.json"; null if it cannot be read.
     */
    public static String loadJSONFromAsset(Context context, String name) {
        return readJsonFile(context, name);
    }

    /**
     * A file by its path under assets, e.g. "country/city/sa.json"; null if it cannot be read.
     */
    public static String readJsonFile(Context context, String assetPath) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
