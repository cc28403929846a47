/*
 * Stand-in for RichText (com.zzhoujay.richtext), which no registry serves: renders HTML into a
 * TextView with android.text.Html. Images load through Glide (a grey box until they arrive) and
 * are scaled down to the text's width. A tapped image goes to imageClick with every image URL and
 * its index; a tapped link goes to urlClick and, unless that returns true, opens as a URLSpan does.
 */
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RichText {

    private final String html;
    private OnImageClickListener imageClick;
    private OnUrlClickListener urlClick;

    private RichText(String html) {
        this.html = html;
    }

    /** Glide keeps the image cache in its own directory, so there is nothing to set here. */
    public static void initCacheDir(Context context) {
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    public static RichText fromHtml(String source) {
        return new RichText(source);
    }

    public RichText imageClick(OnImageClickListener listener) {
        imageClick = listener;
        return this;
    }

    public RichText urlClick(OnUrlClickListener listener) {
        urlClick = listener;
        return this;
    }

    @SuppressWarnings("deprecation")
    public void into(TextView textView) {
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(html, source -> image(textView, source), null));
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            String url = span.getURL();
            text.setSpan(new URLSpan(url) {
                @Override
                public void onClick(View widget) {
                    if (urlClick == null || !urlClick.urlClicked(url)) super.onClick(widget);
                }
            }, text.getSpanStart(span), text.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.removeSpan(span);
        }
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        Arrays.sort(images, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        List<String> urls = new ArrayList<>();
        for (ImageSpan span : images) urls.add(span.getSource());
        for (int i = 0; i < images.length; i++) {
            int index = i;
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (imageClick != null) imageClick.imageClicked(urls, index);
                }
            }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static Drawable image(TextView textView, String source) {
        LevelListDrawable drawable = new LevelListDrawable();
        drawable.addLevel(0, 0, new ColorDrawable(0xFFE0E0E0));
        int size = (int) (100 * textView.getResources().getDisplayMetrics().density);
        drawable.setBounds(0, 0, size, size);
        Glide.with(textView).load(source).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                int max = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                int w = resource.getIntrinsicWidth(), h = resource.getIntrinsicHeight();
                if (max > 0 && w > max) {
                    h = h * max / w;
                    w = max;
                }
                drawable.addLevel(1, 1, resource);
                drawable.setLevel(1);
                drawable.setBounds(0, 0, w, h);
                textView.setText(textView.getText());
            }
        });
        return drawable;
    }
}
