// Stands in for com.youth.banner.Banner (youth banner 1.4.x): a picture carousel used from XML.
// It pages through the setImages list with a ViewPager, loads each picture through the ImageLoader,
// turns to the next page every setDelayTime ms between startAutoPlay and stopAutoPlay, shows one dot
// per picture and reports a tap with the picture's index.
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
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

    private static final int DOT_ON = 0xffffffff;
    private static final int DOT_OFF = 0x88ffffff;

    private ViewPager viewPager;
    private LinearLayout indicator;
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private List<?> imageUrls = new ArrayList<>();
    //翻页间隔
    private int delayTime = 2000;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * With more than one picture the pager holds count + 2 pages: page 0 repeats the last picture
     * and page count + 1 the first, so turning past either end lands on the same picture and is
     * then moved without animation to its real page.
     */
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            int count = imageUrls.size();
            if (count > 1) {
                int next = viewPager.getCurrentItem() % (count + 1) + 1;
                if (next == 1) {
                    viewPager.setCurrentItem(next, false);
                } else {
                    viewPager.setCurrentItem(next);
                }
                handler.postDelayed(task, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This stub reads nothing from attrs, so banner attributes set in XML (delay time, indicator
     * sizes and the like) have no effect, unlike youth banner, whose constructor reads them; use
     * the setters instead.
     */
    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = dp(10);
        params.leftMargin = dp(10);
        params.rightMargin = dp(10);
        addView(indicator, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(toRealPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                int count = imageUrls.size();
                if (state == ViewPager.SCROLL_STATE_IDLE && count > 1) {
                    int current = viewPager.getCurrentItem();
                    if (current == 0) {
                        viewPager.setCurrentItem(count, false);
                    } else if (current == count + 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * @param transformer a ViewPager.PageTransformer class with a public no-argument constructor,
     *                    e.g. Transformer.Default
     */
    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("PageTransformer without public no-argument constructor: " + transformer, e);
        }
        return this;
    }

    /**
     * @param gravity horizontal android.view.Gravity of the dots, e.g. 1 = CENTER_HORIZONTAL; they
     *                always sit at the bottom
     */
    public Banner setIndicatorGravity(int gravity) {
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.gravity = Gravity.BOTTOM | gravity;
        indicator.setLayoutParams(params);
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Takes effect at the next start().
     */
    public Banner setImages(List<?> imageUrls) {
        this.imageUrls = imageUrls;
        return this;
    }

    /**
     * Shows the pictures of setImages from the first one, with their dots, and starts auto-play.
     */
    public Banner start() {
        int count = imageUrls.size();
        indicator.removeAllViews();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(8), dp(8));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            GradientDrawable round = new GradientDrawable();
            round.setShape(GradientDrawable.OVAL);
            dot.setBackground(round);
            indicator.addView(dot, params);
        }
        // 只有一张图时不显示指示点
        indicator.setVisibility(count > 1 ? VISIBLE : GONE);
        viewPager.setAdapter(new BannerAdapter());
        viewPager.setCurrentItem(count > 1 ? 1 : 0, false);
        showDot(0);
        startAutoPlay();
        return this;
    }

    /**
     * In this stub auto-play keeps turning pages while the user touches or drags the banner,
     * unlike youth banner, which stops auto-play on touch down and starts it again on release.
     */
    public void startAutoPlay() {
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayTime);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(task);
    }

    private int toRealPosition(int position) {
        int count = imageUrls.size();
        if (count <= 1) {
            return position;
        }
        return (position - 1 + count) % count;
    }

    private void showDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable round = (GradientDrawable) indicator.getChildAt(i).getBackground();
            round.setColor(i == position ? DOT_ON : DOT_OFF);
        }
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            int count = imageUrls.size();
            return count > 1 ? count + 2 : count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int real = toRealPosition(position);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageLoader.displayImage(getContext(), imageUrls.get(real), imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(real);
                    }
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
