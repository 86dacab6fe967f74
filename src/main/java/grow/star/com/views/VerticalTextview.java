/*
 * Rotates a list of one-line texts in a TextSwitcher whose two TextViews come from makeView. A
 * main-thread runnable reposts itself every textStillTime ms, advancing currentId in a cycle and
 * calling setText, so the new line slides in from below as the old one leaves upward.
 * startAutoScroll and stopAutoScroll add and remove that runnable, setTextList resets to the first
 * item, and clicks report currentId.
 */
package grow.star.com.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * 竖直滚动的一行公告：每条停留 textStillTime 毫秒后从下往上滚到下一条，点击回调当前条的序号。
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private float mTextSize = 14;
    private int mPadding = 0;
    private int mTextColor = Color.BLACK;
    /**
     * Read at each repost, so a change takes effect from the next step.
     */
    private long textStillTime = 3000;

    private ArrayList<String> textList = new ArrayList<>();
    // 当前显示的序号，-1 为还没有内容
    private int currentId = -1;
    private boolean isScrolling = false;
    private OnItemClickListener itemClickListener;
    private Handler handler = new Handler(Looper.getMainLooper());

    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (textList.size() > 0) {
                // Wraps around: with three texts, index 2 goes back to 0.
                currentId = (currentId + 1) % textList.size();
                setText(textList.get(currentId));
            }
            // Reposts even when the list is empty, so scrolling keeps waiting for content until
            // stopAutoScroll.
            handler.postDelayed(this, textStillTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFactory builds both child views right away through makeView, so style changed later
        // must reach them through setText(float, int, int).
        setFactory(this);
        setAnimTime(300);
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        t.setSingleLine(true);
        t.setEllipsize(TextUtils.TruncateAt.END);
        applyStyle(t);
        t.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The range check covers the -1 no-content state and a list replaced with fewer
                // items.
                if (itemClickListener != null && currentId >= 0 && currentId < textList.size()) {
                    itemClickListener.onItemClick(currentId);
                }
            }
        });
        return t;
    }

    private void applyStyle(TextView t) {
        // Size is in pixels, not sp.
        t.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        t.setPadding(mPadding, mPadding, mPadding, mPadding);
        t.setTextColor(mTextColor);
    }

    /**
     * 文字大小（px）、内边距（px）、文字颜色
     */
    public void setText(float textSize, int padding, int textColor) {
        mTextSize = textSize;
        mPadding = padding;
        mTextColor = textColor;
        for (int i = 0; i < getChildCount(); i++) {
            applyStyle((TextView) getChildAt(i));
        }
    }

    /**
     * 滚动动画的时长，毫秒
     */
    public void setAnimTime(long animDuration) {
        AnimationSet in = new AnimationSet(true);
        // In: from one own height below to its place while fading in. Out: from its place to one
        // height above while fading out, so both move up together.
        in.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0));
        in.addAnimation(new AlphaAnimation(0f, 1f));
        in.setDuration(animDuration);
        setInAnimation(in);

        AnimationSet out = new AnimationSet(true);
        out.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f));
        out.addAnimation(new AlphaAnimation(1f, 0f));
        out.setDuration(animDuration);
        setOutAnimation(out);
    }

    /**
     * 每条停留的时间，毫秒
     */
    public void setTextStillTime(long time) {
        textStillTime = time;
    }

    /**
     * 设置公告，立即显示第一条
     */
    public void setTextList(ArrayList<String> titles) {
        textList.clear();
        textList.addAll(titles);
        currentId = -1;
        if (textList.size() > 0) {
            currentId = 0;
            // setCurrentText shows the first item without running the slide animations.
            setCurrentText(textList.get(0));
        }
        // 正在滚动时从第一条重新计时
        if (isScrolling) {
            // Restarting waits a full textStillTime before moving on to the second item.
            startAutoScroll();
        }
    }

    public void startAutoScroll() {
        isScrolling = true;
        // Removing first keeps repeated calls from stacking several runnables.
        handler.removeCallbacks(scrollRunnable);
        handler.postDelayed(scrollRunnable, textStillTime);
    }

    public void stopAutoScroll() {
        isScrolling = false;
        handler.removeCallbacks(scrollRunnable);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
