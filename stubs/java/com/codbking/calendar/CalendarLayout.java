// Stands in for com.codbking.calendar.CalendarLayout (codbking CalendarExaple library): used from
// XML with two children, the calendar (a CalendarDateView, or a view holding one) first and the
// content below it second. Open, the whole month shows above the content; an upward drag (while
// setCanSilde is on) folds it to the row of the chosen day, and a downward drag with the content
// scrolled to its top, or open(), opens it again.
package com.codbking.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CalendarLayout extends FrameLayout {

    private boolean open = true;
    private boolean canSlide = true;
    private final int touchSlop;
    private float downX;
    private float downY;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * 展开
     */
    public void open() {
        open = true;
        requestLayout();
    }

    /**
     * @param canSlide whether drags fold and open the calendar
     */
    public void setCanSilde(boolean canSlide) {
        this.canSlide = canSlide;
    }

    private void fold() {
        open = false;
        requestLayout();
    }

    private CalendarView findCalendar(View view) {
        if (view instanceof CalendarDateView) {
            return ((CalendarDateView) view).getCalendarView();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                CalendarView found = findCalendar(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Top of the chosen day's row inside the first child.
     */
    private int getSelectRowTop(View calendar, CalendarView grid) {
        int top = grid.getSelectRowTop();
        for (View view = grid; view != calendar; view = (View) view.getParent()) {
            top += view.getTop();
        }
        return top;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View calendar = getChildAt(0);
        View content = getChildAt(1);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        calendar.measure(getChildMeasureSpec(widthMeasureSpec, 0, calendar.getLayoutParams().width),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int shown = open ? calendar.getMeasuredHeight() : findCalendar(calendar).getRowHeight();
        int contentWidthSpec = getChildMeasureSpec(widthMeasureSpec, 0, content.getLayoutParams().width);
        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            content.measure(contentWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = shown + content.getMeasuredHeight();
        } else {
            // 内容占满日历下方的空间
            height = MeasureSpec.getSize(heightMeasureSpec);
            content.measure(contentWidthSpec, MeasureSpec.makeMeasureSpec(Math.max(0, height - shown), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View calendar = getChildAt(0);
        View content = getChildAt(1);
        calendar.layout(0, 0, calendar.getMeasuredWidth(), calendar.getMeasuredHeight());
        int contentTop = calendar.getMeasuredHeight();
        if (!open) {
            CalendarView grid = findCalendar(calendar);
            calendar.offsetTopAndBottom(-getSelectRowTop(calendar, grid));
            contentTop = grid.getRowHeight();
        }
        content.layout(0, contentTop, content.getMeasuredWidth(), contentTop + content.getMeasuredHeight());
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (child != getChildAt(0)) {
            return super.drawChild(canvas, child, drawingTime);
        }
        // 日历只画在内容上方
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getChildAt(1).getTop());
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.restore();
        return more;
    }

    private boolean canScrollUp(View view) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScrollUp(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Folds on an upward drag, opens on a downward drag when the content is at its top.
     *
     * @return whether the drag folded or opened the calendar
     */
    private boolean slide(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (!canSlide || Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(ev.getX() - downX)) {
            return false;
        }
        if (dy < 0 && open) {
            fold();
            return true;
        }
        if (dy > 0 && !open && !canScrollUp(getChildAt(1))) {
            open();
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            return false;
        }
        return ev.getAction() == MotionEvent.ACTION_MOVE && slide(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            slide(ev);
        }
        return true;
    }
}
