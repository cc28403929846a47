/*
 * Stand-in for RichText (com.zzhoujay.richtext), which no registry serves: told the tapped link;
 * returns true when it handled the link itself.
 */
package com.zzhoujay.richtext.callback;

public interface OnUrlClickListener {
    boolean urlClicked(String url);
}
