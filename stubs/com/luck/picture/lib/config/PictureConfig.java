/*
 * Stand-in for PictureSelector's PictureConfig (com.luck.picture.lib.config): the request code the
 * screens open the picker with (ImageSelectTools' default, 188 in the screens).
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
}
