// Stands in for com.codbking.calendar.CalendarDateView (codbking CalendarExaple library, in the
// form this app uses): the month calendar used from XML. It shows one month grid at a time;
// moveBeforePage/moveNextPage (or a sideways swipe while setScrollAble is on) show the neighbouring
// month and report its chosen day through the OnItemClickListener, as a day click does. Weeks
// start on Sunday.
package com.codbking.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CalendarDateView extends FrameLayout {

    private final CalendarView calendarView;
    private CaledarAdapter adapter;
    private List list = new ArrayList();
    private CalendarView.OnItemClickListener onItemClickListener;
    private int selectColor = Color.WHITE;
    private int defaultColor = Color.BLACK;
    private boolean scrollAble = true;
    private final int touchSlop;
    private float downX;
    private float downY;
    //显示的年月
    private int year;
    private int moth;
    //选中的日期
    private CalendarBean selectDate;

    public CalendarDateView(Context context) {
        this(context, null);
    }

    public CalendarDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        calendarView = new CalendarView(context, this);
        addView(calendarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int[] ymd = CalendarUtil.getYMD(new Date());
        setSelectedDate(new CalendarBean(ymd[0], ymd[1], ymd[2]));
    }

    /**
     * Shows the month of bean with that day chosen (the 1st when the month has no such day).
     */
    public void setSelectedDate(CalendarBean bean) {
        selectDate = bean;
        year = bean.year;
        moth = bean.moth;
        showMonth();
    }

    public void setAdapter(CaledarAdapter adapter) {
        this.adapter = adapter;
        showMonth();
    }

    /**
     * The list passed to the adapter with every cell; shown at the next notifyDateAetChange.
     */
    public void setList(List list) {
        this.list = list;
    }

    /**
     * Builds the cells of the month shown again.
     */
    public void notifyDateAetChange() {
        calendarView.refresh();
    }

    public void setOnItemClickListener(CalendarView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * @param scrollAble whether a sideways swipe changes the month
     */
    public void setScrollAble(boolean scrollAble) {
        this.scrollAble = scrollAble;
    }

    /**
     * Text colour of the chosen day.
     */
    public void setCalendarViewSelectColor(int selectColor) {
        this.selectColor = selectColor;
        calendarView.refresh();
    }

    /**
     * Text colour of the other days.
     */
    public void setCalendarViewDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
        calendarView.refresh();
    }

    /**
     * 上一个月
     */
    public void moveBeforePage() {
        movePage(-1);
    }

    /**
     * 下一个月
     */
    public void moveNextPage() {
        movePage(1);
    }

    /**
     * Shows the month `step` months away with today chosen when it is this month, else the 1st,
     * and reports that day to the OnItemClickListener.
     */
    private void movePage(int step) {
        int month = year * 12 + moth - 1 + step;
        year = month / 12;
        moth = month % 12 + 1;
        int[] ymd = CalendarUtil.getYMD(new Date());
        if (ymd[0] == year && ymd[1] == moth) {
            selectDate = new CalendarBean(year, moth, ymd[2]);
        } else {
            selectDate = new CalendarBean(year, moth, 1);
        }
        showMonth();
        onItemClick(calendarView.getSelectView(), calendarView.getSelectPostion(), calendarView.getSelectBean());
    }

    private void showMonth() {
        List<CalendarBean> days = CalendarUtil.getMonthOfDayList(year, moth);
        int select = -1;
        for (int i = 0; i < days.size(); i++) {
            CalendarBean bean = days.get(i);
            if (bean.mothFlag == 0 && (bean.day == selectDate.day || (select == -1 && bean.day == 1))) {
                select = i;
            }
        }
        calendarView.setData(days, select);
    }

    void onItemClick(View view, int position, CalendarBean bean) {
        selectDate = bean;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position, bean);
        }
    }

    CalendarView getCalendarView() {
        return calendarView;
    }

    CaledarAdapter getAdapter() {
        return adapter;
    }

    List getList() {
        return list;
    }

    int getSelectColor() {
        return selectColor;
    }

    int getDefaultColor() {
        return defaultColor;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && scrollAble) {
            float dx = Math.abs(ev.getX() - downX);
            // 横向滑动时由本控件翻月
            return dx > touchSlop && dx > Math.abs(ev.getY() - downY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollAble) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > getWidth() / 5) {
                    movePage(dx < 0 ? 1 : -1);
                }
                break;
        }
        return true;
    }
}
