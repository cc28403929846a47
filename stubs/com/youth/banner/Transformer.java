/*
 * Stand-in for Banner 1.x (com.youth.banner), which no registry serves: page animations. The
 * callers only use Default, the ViewPager's own slide.
 */
package com.youth.banner;

public enum Transformer {
    Default
}
