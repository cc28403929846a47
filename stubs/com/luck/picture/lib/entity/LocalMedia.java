/*
 * Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib.entity): one picked or previewed
 * file. The stand-in neither crops nor compresses, so the cut and compressed paths are the path.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    /** duration, mimeType and pictureType describe the media; nothing here reads them. */
    public LocalMedia(String path, long duration, int mimeType, String pictureType) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return path;
    }

    public String getCutPath() {
        return path;
    }
}
