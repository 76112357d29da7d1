// Stand-in for PictureSelector's com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener (PictureSelector
// is not served on Maven Central): an engine reports the file it made for a source; null keeps the source.
package com.luck.picture.lib.interfaces;

public interface OnKeyValueResultCallbackListener {

    void onCallback(String srcPath, String resultPath);
}
