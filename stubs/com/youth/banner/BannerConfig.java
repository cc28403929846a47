/*
 * Stand-in for Banner 1.x (com.youth.banner), which no registry serves: the style and indicator
 * constants the callers name (their values are the ones the other callers pass as literals).
 */
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int CENTER = 6;
}
