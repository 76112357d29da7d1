// Stand-in for PictureSelector's com.luck.picture.lib.config.SelectModeConfig (PictureSelector is not served on
// Maven Central): single pick, the only mode the code asks for.
package com.luck.picture.lib.config;

public final class SelectModeConfig {

    public static final int SINGLE = 1;
}
