/*
 * Extends RecyclerView to drive the footer of an ICRecyclerAdapter, fire load-more and refresh
 * callbacks on a RecyclerActionHandler, and swap itself with an optional empty view. Each show or
 * hide method sets a footer state and the load-more flag together, so
 * setAdapter(ICRecyclerAdapter) must run first, since getAdapter returns only that field. Enabling
 * load-more attaches a scroll listener that calls onLoadMore near the last row, then waits until
 * the row count changes or load-more is enabled again. An adapter observer toggles the empty view
 * after data changes, and a SwipeRefreshLayout pull is forwarded to onRefresh.
 */
package grow.star.com.recycler;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import grow.star.com.R;
import grow.star.com.utils.DisplayUtil;

public class ICRecyclerView extends RecyclerView {
    private LoadMoreListener loadMoreListener;
    private boolean enableLoadMore;
    private View emptyView;
    private ICRecyclerAdapter icRecyclerAdapter;
    /**
     * How near the end, in rows, the first visible position must come before onLoadMore fires;
     * larger values start loading earlier.
     */
    private int visibleThreshold = 1;

    /**
     * Receives both callbacks. While it is null, refresh does nothing and load-more never fires,
     * though the listener still marks itself loading.
     */
    private RecyclerActionHandler actionHandler;

    public ICRecyclerView(Context context) {
        super(context);
        init();
    }

    public ICRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ICRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // One listener is created per view and reused, so setEnableLoadMore re-adds the same
        // instance rather than a new one.
        loadMoreListener = new LoadMoreListener();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    /**
     * Only the refreshing footer keeps load-more enabled; the other three methods disable it. None
     * of them notifies the adapter, so the footer row changes on screen only after the next notify
     * call.
     */
    public void showNoMoreData() {
        getAdapter().setFooterState(ICRecyclerAdapter.FooterState.FOOTER_STATE_NO_MORE_DATA);
        setEnableLoadMore(false);
    }

    public void showBlank() {
        getAdapter().setFooterState(ICRecyclerAdapter.FooterState.FOOTER_STATE_BLANK);
        setEnableLoadMore(false);
    }

    public void showLoadMore() {
        getAdapter().setFooterState(ICRecyclerAdapter.FooterState.FOOTER_STATE_REFRESHING);
        setEnableLoadMore(true);
    }

    public void hideLoadMore() {
        getAdapter().setFooterState(ICRecyclerAdapter.FooterState.FOOTER_STATE_HIDDEN);
        setEnableLoadMore(false);
    }

    /**
     * true : show emptyView, and hide recyleview; false : hide emptyView, and show recyleview
     *
     * @param show
     */
    public void showEmptyView(boolean show) {
        // Without an empty view, showing falls back to the blank footer and hiding does nothing,
        // so an earlier blank footer stays until another footer state is set.
        if (show) {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
                this.setVisibility(View.GONE);
            } else {
                this.showBlank();
            }
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
                this.setVisibility(View.VISIBLE);
            }
        }
    }

    /*load more start*/
    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    /**
     * Removing before adding stops the same listener from being registered twice. Disabling leaves
     * it attached; the flag alone gates onLoadMore. Enabling ends the wait for the last load, so
     * the next scroll to the end loads again.
     */
    public void setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
        if (enableLoadMore) {
            loadMoreListener.loading = false;
            removeOnScrollListener(loadMoreListener);
            addOnScrollListener(loadMoreListener);
        }
    }

    /**
     * An inner, non-static class, so each scroll reads the view's layout manager,
     * visibleThreshold, enableLoadMore and actionHandler as they are at that moment.
     */
    public class LoadMoreListener extends OnScrollListener {

        int visibleItemCount;
        int totalItemCount;
        int firstVisibleItem;

        private int previousTotal = 0; // The total number of items in the dataset after the last load
        private boolean loading = false; // True if we are still waiting for the last set of data to load.


        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // getChildCount counts attached child views, including partly visible rows at either
            // edge.
            visibleItemCount = recyclerView.getChildCount();
            totalItemCount = getLayoutManager().getItemCount();
            // The cast requires a LinearLayoutManager or one of its subclasses; any other layout
            // manager throws ClassCastException on the first scroll.
            firstVisibleItem = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();

            // Loading clears when the row count changes, or when load-more is enabled again.
            if (loading && (totalItemCount != previousTotal)) {
                loading = false;
                previousTotal = totalItemCount;
            }
            // Example with visibleThreshold 1 and 20 rows with 5 visible: first visible 14 gives
            // 15 <= 15 and fires, while first visible 13 gives 15 <= 14 and waits. When every row
            // fits on screen, the count check fails and nothing loads.
            if (!loading
                    // visibleItemCount == totalItemCount means empty view
                    && (totalItemCount > visibleItemCount)
                    && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                // End has been reached
                if (enableLoadMore) {
                    if (actionHandler != null) {
                        // Recording the total before calling out means the next change in count,
                        // such as appended rows, clears the loading flag.
                        previousTotal = totalItemCount;
                        actionHandler.onLoadMore();
                    }
                }

                // The flag is set even when load-more is disabled or no handler is attached. Later
                // scroll events at the end skip this branch until the count changes or
                // setEnableLoadMore(true) resets it.
                loading = true;

            }
        }

    }
    /*load more end*/

    public void setActionHandler(RecyclerActionHandler handler) {
        this.actionHandler = handler;
    }

    /**
     * Returns the field set by setAdapter(ICRecyclerAdapter). If only the inherited setAdapter is
     * called with an argument typed as plain Adapter, this stays null and the show and hide
     * methods throw NullPointerException.
     */
    @Override
    public ICRecyclerAdapter getAdapter() {
        return icRecyclerAdapter;
    }

    public void setAdapter(final ICRecyclerAdapter icRecyclerAdapter) {
        this.icRecyclerAdapter = icRecyclerAdapter;
        super.setAdapter(icRecyclerAdapter);
        icRecyclerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // RecyclerView calls onChanged only for notifyDataSetChanged, so range
                // notifications such as notifyItemInserted never reach this check.
                // getBasicItemCount excludes the footer, so a list holding only the footer still
                // counts as empty.
                if (icRecyclerAdapter.getBasicItemCount() == 0) {
                    if (emptyView != null) {
                        emptyView.setVisibility(View.VISIBLE);
                        ICRecyclerView.this.setVisibility(View.GONE);
                    } else {
                        // With no empty view, an empty list switches the footer to blank and
                        // disables load-more, while a non-empty list leaves the footer unchanged.
                        ICRecyclerView.this.showBlank();
                    }
                } else {
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                        ICRecyclerView.this.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    public int getVisibleThreshold() {
        return visibleThreshold;
    }

    public void setVisibleThreshold(int visibleThreshold) {
        // The value is read on every scroll, so a new one applies from the next scroll event.
        this.visibleThreshold = visibleThreshold;
    }

    /*for swiperefresh layout*/
    private void setSwipeRefreshLayoutColorScheme(SwipeRefreshLayout layout) {
        // Sets four arrow colors, a white disc background, and an offset that scales the indicator
        // in from 0 to the pixel value DisplayUtil.dip2px returns for 40.
        layout.setColorSchemeResources(
                R.color.google_color_blue, R.color.google_color_red,
                R.color.google_color_yellow, R.color.google_color_green);
        layout.setProgressBackgroundColorSchemeColor(getResources().getColor(android.R.color.white));
        layout.setProgressViewOffset(true, 0, DisplayUtil.dip2px(getContext(), 40));
    }

    /**
     * Applies the color scheme, then routes each pull to actionHandler.onRefresh. The handler is
     * read when the refresh fires, so it can be set before or after this call. Stopping the
     * refresh animation is left to the caller.
     */
    public void setSwipeRefreshLayout(final SwipeRefreshLayout layout) {
        setSwipeRefreshLayoutColorScheme(layout);
        this.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    recyclerView.getChildAt(0).getTop();
                }
            }
        });
        layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (actionHandler != null) {
                    actionHandler.onRefresh();
                }
            }
        });
    }

    /**
     * Both callbacks default to doing nothing, so a subclass overrides only the ones it needs.
     */
    public static abstract class RecyclerActionHandler {
        public void onRefresh() {
        }

        public void onLoadMore() {
        }
    }
}
