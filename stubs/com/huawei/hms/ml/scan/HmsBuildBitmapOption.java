/*
 * Stand-in for Huawei ScanKit's HmsBuildBitmapOption (com.huawei.hms.ml.scan): colours and margin
 * of a drawn code.
 */
package com.huawei.hms.ml.scan;

import android.graphics.Color;

public class HmsBuildBitmapOption {
    public final int backgroundColor;
    public final int color;
    public final int margin;

    private HmsBuildBitmapOption(Creator c) {
        backgroundColor = c.backgroundColor;
        color = c.color;
        margin = c.margin;
    }

    public static class Creator {
        private int backgroundColor = Color.WHITE;
        private int color = Color.BLACK;
        private int margin = 1;

        public Creator setBitmapBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Creator setBitmapColor(int color) {
            this.color = color;
            return this;
        }

        /** In code modules (zxing's quiet zone). */
        public Creator setBitmapMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(this);
        }
    }
}
