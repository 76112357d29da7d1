// Stand-in for PictureSelector's com.luck.picture.lib.entity.LocalMedia (PictureSelector is not served on Maven
// Central): one picked picture: the file it was copied to, the cropped file (when a crop engine was set), and the
// files the sandbox and compress engines made of it.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private final String path;
    private String cutPath;
    private String sandboxPath;
    private String compressPath;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getRealPath() {
        return path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public String getSandboxPath() {
        return sandboxPath;
    }

    public void setSandboxPath(String sandboxPath) {
        this.sandboxPath = sandboxPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
