/*
 * Stand-in for PictureSelector's PictureMimeType (com.luck.picture.lib.config): the media type
 * handed to PictureSelector.openGallery/openCamera.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static String ofImage() {
        return "image/*";
    }
}
