/*
 * Reserves dividerHeight pixels above each item past adapter position 0 and paints a line in that
 * gap. getItemOffsets and onDraw use the same position test, so every gap gets a line.
 */
package grow.star.com.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import grow.star.com.R;

/**
 * 列表项之间的分割线，画在每一项（第一项除外）的上边，左边空出 leftPadding 像素（让出头像的位置）
 */
public class RecycleViewTopDivider extends RecyclerView.ItemDecoration {

    private int leftPadding;
    private int dividerHeight = 1;
    private Paint mPaint = new Paint();

    public RecycleViewTopDivider(Context context, int leftPadding) {
        this.leftPadding = leftPadding;
        mPaint.setColor(context.getResources().getColor(R.color.base_dialog_line));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views being removed report NO_POSITION (-1) and, like the first item, get no gap.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = dividerHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + leftPadding;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) > 0) {
                int bottom = child.getTop();
                // The rect fills the gap just above the child: with top 120 it spans 119 to 120,
                // from the parent's left padding plus leftPadding to its right padding edge.
                c.drawRect(left, bottom - dividerHeight, right, bottom, mPaint);
            }
        }
    }
}
