package io.dcloud.zhbf.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * Shows the given texts one after another, each for the still time, starting over after the last.
 */
public class TextSwitchView extends TextSwitcher implements ViewSwitcher.ViewFactory, Runnable {

    private String[] resources = new String[0];
    private int curIndex;
    private long stillTime = 3000;

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    /**
     * Shows the first text at once; the index starts over at 0.
     */
    public void setResources(String[] resources) {
        this.resources = resources;
        curIndex = 0;
        if (resources.length > 0) {
            setCurrentText(resources[0]);
        }
    }

    /**
     * Starts (or restarts) the switching, one text every stillTime ms.
     */
    public void setTextStillTime(long stillTime) {
        this.stillTime = stillTime;
        removeCallbacks(this);
        postDelayed(this, stillTime);
    }

    /**
     * Index in the last setResources array of the text shown now.
     */
    public int getCurIndex() {
        return curIndex;
    }

    @Override
    public void run() {
        if (resources.length > 0) {
            curIndex = (curIndex + 1) % resources.length;
            setText(resources[curIndex]);
        }
        postDelayed(this, stillTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(Color.parseColor("#333333"));
        return textView;
    }
}
