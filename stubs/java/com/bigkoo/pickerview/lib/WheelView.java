// Stands in for com.bigkoo.pickerview.lib.WheelView (Android-PickerView 3.x): the scrolling list
// of choices in OptionsPickerView. Here it is a ListView whose chosen row is drawn dark between two
// divider lines and the other rows grey; a tap chooses a row.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView of five visible rows, each 44dp and showing one item's text, with the chosen row
 * drawn dark between two lines. Unlike the library's wheel, which chooses whichever row a drag or
 * fling leaves in the middle, scrolling here never changes the choice: only a tap or
 * setCurrentItem changes getCurrentItem.
 */
public class WheelView extends ListView {

    /**
     * FILL: the divider lines span the whole row; WRAP: only the width of the chosen text.
     */
    public enum DividerType {
        FILL, WRAP
    }

    //可见行数
    private static final int VISIBLE_ROWS = 5;

    private static final int TEXT_COLOR_CENTER = 0xff2a2a2a;
    private static final int TEXT_COLOR_OUT = 0xffa8a8a8;

    private List<?> items = new ArrayList<>();
    private int currentItem;
    private DividerType dividerType = DividerType.FILL;
    private final Paint linePaint = new Paint();
    private final int rowHeight;

    public WheelView(Context context) {
        super(context);
        rowHeight = (int) (44 * getResources().getDisplayMetrics().density + 0.5f);
        linePaint.setColor(0xffd5d5d5);
        linePaint.setStrokeWidth(1);
        setDivider(null);
        setVerticalScrollBarEnabled(false);
        setAdapter(new RowAdapter());
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setCurrentItem(position);
                smoothScrollToPositionFromTop(position, rowHeight * (VISIBLE_ROWS / 2), 200);
            }
        });
    }

    /**
     * Height that shows VISIBLE_ROWS rows.
     */
    public int getWheelHeight() {
        return rowHeight * VISIBLE_ROWS;
    }

    public void setItems(List<?> items) {
        this.items = items;
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
    }

    /**
     * Chooses the row and scrolls it to the middle.
     */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
        setSelectionFromTop(currentItem, rowHeight * (VISIBLE_ROWS / 2));
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setDividerColor(int dividerColor) {
        linePaint.setColor(dividerColor);
        invalidateViews();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidateViews();
    }

    private class RowAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Row row = (Row) convertView;
            if (row == null) {
                row = new Row(getContext());
            }
            row.setText(String.valueOf(items.get(position)));
            row.current = position == currentItem;
            row.setTextColor(row.current ? TEXT_COLOR_CENTER : TEXT_COLOR_OUT);
            return row;
        }
    }

    private class Row extends TextView {

        boolean current;

        Row(Context context) {
            super(context);
            setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, rowHeight));
            setGravity(Gravity.CENTER);
            setSingleLine(true);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (current) {
                float left = 0;
                float right = getWidth();
                if (dividerType == DividerType.WRAP) {
                    float width = getPaint().measureText(getText().toString()) + rowHeight;
                    left = Math.max(0, (getWidth() - width) / 2);
                    right = getWidth() - left;
                }
                canvas.drawLine(left, 0.5f, right, 0.5f, linePaint);
                canvas.drawLine(left, getHeight() - 0.5f, right, getHeight() - 0.5f, linePaint);
            }
        }
    }
}
