/*
 * RecyclerView decoration that spaces the list items vertically.
 */
package grow.star.com.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项（卡片）之间留出 space 像素的空隙，第一项上方也留出
 */
public class ListViewItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    /**
     * Only the spacing is kept; the context is accepted but not stored.
     */
    public ListViewItemDecoration(Context context, int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Top space goes only to adapter position 0, and every item gets bottom space, so
        // neighbours are one gap apart. With space 10, item 0 gets top 10 and bottom 10, item 1
        // gets top 0 and bottom 10, which leaves 10 px between them.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
        outRect.bottom = space;
    }
}
