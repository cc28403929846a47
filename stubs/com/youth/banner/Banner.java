/*
 * Stand-in for Banner 1.x (com.youth.banner), which no registry serves: a ViewPager carousel.
 * start() shows one page per image, loaded through the ImageLoader, with a row of dots for
 * CIRCLE_INDICATOR; it moves to the next page every delay while auto-play is on, and reports a
 * tapped page's position to the OnBannerListener.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final ViewPager pager;
    private final LinearLayout dots;
    private final Runnable next = this::next;
    private List<?> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int delay = 2000, style, indicatorGravity;
    private boolean autoPlay = true;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        addView(dots, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    /**
     * Setters here return nothing, where Banner 1.x returns the Banner so calls can be chained.
     */
    public void setBannerStyle(int bannerStyle) {
        style = bannerStyle;
    }

    public void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    /** Default, the only animation callers use, is the ViewPager's own slide. */
    public void setBannerAnimation(Transformer transformer) {
    }

    public void setDelayTime(int delayTime) {
        delay = delayTime;
    }

    public void isAutoPlay(boolean isAutoPlay) {
        autoPlay = isAutoPlay;
    }

    public void setIndicatorGravity(int gravity) {
        // Only CENTER is told apart here: any other value, RIGHT included, puts the dots at the
        // start, where Banner 1.x also places them on the right.
        indicatorGravity = gravity == BannerConfig.CENTER ? Gravity.CENTER_HORIZONTAL : Gravity.START;
    }

    public void setImages(List<?> imageList) {
        images = imageList;
    }

    public void setOnBannerListener(OnBannerListener bannerListener) {
        listener = bannerListener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageListener) {
        pager.addOnPageChangeListener(pageListener);
    }

    /**
     * This returns nothing, where Banner 1.x returns the Banner.
     */
    public void start() {
        List<?> list = new ArrayList<>(images);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageLoader.displayImage(getContext(), list.get(position), image);
                image.setOnClickListener(v -> {
                    if (listener != null) listener.OnBannerClick(position);
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        dots.removeAllViews();
        dots.setGravity(indicatorGravity);
        // Dots appear only for CIRCLE_INDICATOR; the number and title indicator styles of Banner
        // 1.x show nothing here.
        dots.setVisibility(style == BannerConfig.CIRCLE_INDICATOR && list.size() > 1 ? VISIBLE : GONE);
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < list.size(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            View view = new View(getContext());
            view.setBackground(dot);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, size, size / 2, size);
            dots.addView(view, lp);
        }
        select(0);
        removeCallbacks(next);
        if (autoPlay) postDelayed(next, delay);
    }

    private void select(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            ((GradientDrawable) dots.getChildAt(i).getBackground()).setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
        }
    }

    private void next() {
        int count = pager.getAdapter().getCount();
        if (count > 1) {
            int page = (pager.getCurrentItem() + 1) % count;
            // After the last page this jumps back to the first without animation, where Banner 1.x
            // loops on smoothly.
            pager.setCurrentItem(page, page != 0);
        }
        postDelayed(next, delay);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(next);
    }
}
