/*
 * TextView whose marquee keeps scrolling. The constructor sets one line, marquee ellipsizing and
 * endless repeats (-1). isFocused always returns true, because a marquee runs only while its view
 * is focused or selected.
 */
package io.dcloud.zhbf.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * A one-line TextView whose text scrolls without end, focused or not.
 */
public class AlwaysMarqueeTextView extends AppCompatTextView {

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
