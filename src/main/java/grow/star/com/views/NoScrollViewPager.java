/*
 * A ViewPager whose swipe handling can be switched off at run time, while page changes made from
 * code keep working.
 */
package grow.star.com.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以关闭手势滑动的 ViewPager，关闭后只能通过代码切换页面
 */
public class NoScrollViewPager extends ViewPager {

    private boolean canScrollable = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScrollable(boolean canScrollable) {
        this.canScrollable = canScrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrolling off, returning false from both intercept and touch means the pager
        // neither steals drags from its pages nor pages itself.
        return canScrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScrollable && super.onTouchEvent(ev);
    }
}
