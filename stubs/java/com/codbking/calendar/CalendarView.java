// Stands in for com.codbking.calendar.CalendarView (codbking CalendarExaple library): the 6 x 7
// grid of one month, its cells built by the CaledarAdapter. The chosen cell is selected and its
// texts take the select colour, the other cells the default colour.
package com.codbking.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Lays out 42 cells as six rows of seven, each column a seventh of the width and each row as tall
 * as the tallest cell (capped at the column width), or as the column width when no cell has
 * height. The cells come from the CalendarDateView's adapter on each refresh. A tap selects a
 * cell, recolours every cell's text and reports the tap to the CalendarDateView.
 */
public class CalendarView extends ViewGroup {

    public interface OnItemClickListener {
        /**
         * @param position index of the cell in the grid, 0-41
         */
        void onItemClick(View view, int position, CalendarBean bean);
    }

    private final CalendarDateView dateView;
    private List<CalendarBean> data;
    private int selectPostion;

    CalendarView(Context context, CalendarDateView dateView) {
        super(context);
        this.dateView = dateView;
    }

    /**
     * Builds the cells of the month.
     *
     * @param select index of the chosen cell
     */
    void setData(List<CalendarBean> data, int select) {
        this.data = data;
        this.selectPostion = select;
        refresh();
    }

    /**
     * Builds every cell again through the adapter, reusing the cell views.
     */
    @SuppressWarnings("unchecked")
    void refresh() {
        CaledarAdapter adapter = dateView.getAdapter();
        if (adapter == null || data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            View old = getChildAt(i);
            View view = adapter.getView(old, this, data.get(i), dateView.getList());
            if (view != old) {
                if (old != null) {
                    removeViewInLayout(old);
                }
                LayoutParams params = view.getLayoutParams();
                if (params == null) {
                    params = generateDefaultLayoutParams();
                }
                addViewInLayout(view, i, params, true);
            }
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                    dateView.onItemClick(v, position, data.get(position));
                }
            });
        }
        showSelect();
        requestLayout();
        invalidate();
    }

    private void select(int position) {
        selectPostion = position;
        showSelect();
        // 折叠时显示选中的那一行
        requestLayout();
    }

    private void showSelect() {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            view.setSelected(i == selectPostion);
            setTextColor(view, i == selectPostion ? dateView.getSelectColor() : dateView.getDefaultColor());
        }
    }

    private void setTextColor(View view, int color) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setTextColor(group.getChildAt(i), color);
            }
        }
    }

    int getSelectPostion() {
        return selectPostion;
    }

    CalendarBean getSelectBean() {
        return data.get(selectPostion);
    }

    View getSelectView() {
        return getChildAt(selectPostion);
    }

    int getRowHeight() {
        return getMeasuredHeight() / 6;
    }

    /**
     * Top of the chosen cell's row inside this grid.
     */
    int getSelectRowTop() {
        return selectPostion / 7 * getRowHeight();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int itemWidth = width / 7;
        int itemHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY), 0, params.width),
                    getChildMeasureSpec(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.AT_MOST), 0, params.height));
            itemHeight = Math.max(itemHeight, child.getMeasuredHeight());
        }
        if (itemHeight == 0) {
            itemHeight = itemWidth;
        }
        setMeasuredDimension(width, itemHeight * 6);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int itemWidth = getMeasuredWidth() / 7;
        int itemHeight = getRowHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = i % 7 * itemWidth + (itemWidth - child.getMeasuredWidth()) / 2;
            int top = i / 7 * itemHeight + (itemHeight - child.getMeasuredHeight()) / 2;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
