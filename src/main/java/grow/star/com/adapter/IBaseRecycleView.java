/*
 * A RecyclerView with a vertical LinearLayoutManager that drives paging through an
 * IBaseRecyclerAdapter and an optional SwipeRefreshLayout. Pulling down resets the page to 1 and
 * calls OnListener.onRefresh. Stopping a scroll on the last row raises the page, disables the
 * swipe layout and calls onLoadMore. The caller answers with update (or refreshAdapter) or
 * onError. These stop the spinner or re-enable swiping, set the adapter's footer state from the
 * batch size, and replace or append the data. Load-more is active only once setLoadMoreSize has a
 * value other than -1 and setRefreshListener has a non-null swipe layout; both setters recompute
 * the flag, so they may be called in either order.
 */
package grow.star.com.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * Recyclerview的封装类 结合下面那个适配器类使用
 * 包含功能  上拉加载更多 下拉刷新 空界面 item的点击事件
 */

public class IBaseRecycleView<T extends IBaseRecyclerAdapter> extends RecyclerView {



    /**
     * Callback for data requests; pages count from 1, and onLoadMore receives the already
     * incremented page.
     */
    public interface OnListener {
        /**
         * @param page 回调当前是第几页
         */
        void onRefresh(int page);
        /**
         * @param page 回调当前是第几页
         */
        void onLoadMore(int page);
    }

    /**
     * -1 keeps load-more off; otherwise a batch smaller than this size marks the last page in
     * update.
     */
    private int defaultPageSize = -1; //默认显示几条会开启加载更多功能
    /**
     * Set through setAdapter or refreshAdapter; the scroll, refresh and update paths dereference
     * it, so it must be set before data or gestures arrive.
     */
    private T baseAdapter;
    private SwipeRefreshLayout swipeLayout;
    private OnListener refreshListener; //刷新接口
    private LinearLayoutManager linearLayoutManager;
    private View emptyView; //空View
    private final int defaultPage = 1;
    /**
     * Current 1-based page: reset to 1 on pull-to-refresh, raised on load-more, lowered again in
     * onError.
     */
    private int page = defaultPage; //当前页面的第几页面
    private boolean canLoadMore = false; //是否能加载更多
    /**
     * Set when a batch comes back short and cleared on pull-to-refresh; while true, reaching the
     * end only shows the no-more footer.
     */
    private boolean isLastPage; //是否是最后一页
    private int lastVisibleItem; //最后一条的下标
    /**
     * Lets the global layout listener run its empty-view check once, after the first layout with
     * an adapter, when screen positions and scroll range are measured.
     */
    private boolean isCreated; //是否已完成首次布局
    /**
     * Each constructor ends in initData, so the layout manager and listeners exist whichever way
     * the view is inflated.
     */
    public IBaseRecycleView(Context context) {
        super(context);
        initData();
    }
    public IBaseRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initData();
    }
    public IBaseRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initData();
    }

    /**
     * 设置无数据的view
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }
    /**
     * 设置默认加载更多数页面数量
     */
    public void setLoadMoreSize(int defaultPageSize) {
        this.defaultPageSize = defaultPageSize;
        // Needs both a page size and a swipe layout, because the load-more path toggles
        // swipeLayout.
        canLoadMore = swipeLayout != null && this.defaultPageSize != -1;
    }
    /**
     * 设置适配器
     */
    public void setAdapter(T adapter) {
        // Overloads RecyclerView.setAdapter with the typed adapter, keeping a reference for the
        // paging logic before the empty-view check runs.
        baseAdapter = adapter;
        super.setAdapter(baseAdapter);
        changeEmptyView();
    }
    /**
     * 更新适配器 集合
     */
    public void refreshAdapter(Class<T> adapterClazz, List list) {
        // The first call builds the adapter reflectively from the first public constructor with
        // (Context, List); later calls only pass the list to update. If construction throws, the
        // trace is printed and baseAdapter stays null.
        if (baseAdapter == null) {
            Constructor[] constructs = adapterClazz.getConstructors();
            Constructor construct = constructs[0];
            try {
                baseAdapter = (T) construct.newInstance(getContext(), list);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            setAdapter(baseAdapter);
        } else {
            update(list);
        }
    }
    /**
     * 设置刷新监听
     */
    public void setRefreshListener(SwipeRefreshLayout swipe, OnListener refreshListener) {
        this.swipeLayout = swipe;
        this.refreshListener = refreshListener;
        // Same rule as setLoadMoreSize, so the flag is right whichever setter runs last.
        canLoadMore = this.defaultPageSize != -1 && swipe != null;
        initSwipe();
    }
    /**
     * 下拉刷新相关初始化
     */
    private void initSwipe() {
        if (swipeLayout != null) {
            swipeLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_blue_light);
            swipeLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(android.R.color.white));
            swipeLayout.setProgressViewOffset(true, 0, 120);//设置下拉高度
            swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // LOADING_MORE means a load-more is in flight, so the pull gesture is
                    // cancelled at once and the two requests never overlap.
                    if (baseAdapter.isRefreshing()) {
                        swipeLayout.setRefreshing(false);
                    } else {
                        page = defaultPage;
                        isLastPage = false;
                        if (canLoadMore) {
                            // The footer is hidden, and the state is set to LOADING_MORE without a
                            // redraw. This makes isRefreshing true, which blocks scroll-triggered
                            // load-more until update or changeEmptyView sets PULLUP_LOAD_MORE
                            // again.
                            baseAdapter.setShowFoot(false);
                            baseAdapter.changeLoadState(IBaseRecyclerAdapter.LOADING_MORE, false);
                        }
                        refreshListener.onRefresh(page);
                    }
                }
            });
        }
    }
    private void setLinearLayoutManager(int orientation) {
        // Kept in a field because the scroll listener reads the last visible position from it.
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(orientation);
        setLayoutManager(linearLayoutManager);
    }
    /**
     * 数据初始化
     */
    private void initData() {
        setLinearLayoutManager(LinearLayoutManager.VERTICAL);
        setItemAnimator(new DefaultItemAnimator());
        //recycleview的滚动监听
        addBaseScrollListener();
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs on every global layout but acts only once, and only after an adapter
                // exists.
                if (baseAdapter != null && !isCreated) {
                    isCreated = true;
                    changeEmptyView();
                }
            }
        });
    }
    /**
     * 滚动监听
     */
    private void addBaseScrollListener() {
        this.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!canLoadMore) return;
                // When the content does not fill the screen, no scroll can reach the end, and
                // changeEmptyView hides the footer in that case.
                if (checkIsLessItem()) return;
                // 在滚动停止时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 最后一个可见view是否为最后一项
                    if (lastVisibleItem + 1 == baseAdapter.getItemCount()) {
                        // Reached when the last visible position is the adapter's last position,
                        // e.g. 20 items plus footer give a count of 21 and last visible position
                        // 20.
                        if (isLastPage) {
                            baseAdapter.changeLoadState(IBaseRecyclerAdapter.NO_MORE, true); // 没有更多数据
                        } else {
                            if (!baseAdapter.isRefreshing()) {
                                // The footer turns into a spinner and swiping is disabled until
                                // update or onError re-enables it for pages after the first.
                                baseAdapter.changeLoadState(IBaseRecyclerAdapter.LOADING_MORE, true);
                                page++;
                                swipeLayout.setEnabled(false);
                                refreshListener.onLoadMore(page);
                            }
                        }
                    }
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Records the last visible position on every scroll so the idle check can compare
                // it with the item count.
                super.onScrolled(recyclerView, dx, dy);
                // 获取最后一个可见view的位置
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }
    /**
     * 更新数据
     */
    public void update(List list) {
        // On page 1 only the refresh spinner is stopped; later pages re-enable the swipe layout
        // that was disabled when loading began.
        if (page == defaultPage) {
            if (swipeLayout != null && swipeLayout.isRefreshing()) {
                swipeLayout.setRefreshing(false);
            }
        } else {
            swipeLayout.setEnabled(true);
        }
        if (canLoadMore) {
            // Example: with a page size of 10, a batch of 7 sets isLastPage and NO_MORE, while a
            // batch of 10 sets PULLUP_LOAD_MORE. No redraw is requested because the adapter's
            // update notifies anyway.
            if (list.size() < defaultPageSize) {
                isLastPage = true;
                baseAdapter.changeLoadState(IBaseRecyclerAdapter.NO_MORE, false);
            } else {
                baseAdapter.changeLoadState(IBaseRecyclerAdapter.PULLUP_LOAD_MORE, false);
            }
        }
        // The adapter replaces its list on page 1 and appends on later pages.
        baseAdapter.update(page, list);
        changeEmptyView();
    }

    /**
     * 出现网络错误
     */
    public void onError() {
        // A failed first page only stops the spinner. A failed later page puts the error text in
        // the footer, turns pull-to-refresh back on and steps back a page, so the next load asks
        // for the failed page again.
        if (page == defaultPage) {
            if (swipeLayout != null && swipeLayout.isRefreshing()) {
                swipeLayout.setRefreshing(false);
            }
        } else {
            page--;
            swipeLayout.setEnabled(true);
            baseAdapter.changeLoadState(IBaseRecyclerAdapter.WEB_ERROR, true);
        }
    }
    /**
     * 当第一页时且没有item时显示空界面
     */
    private void changeEmptyView() {
        // All work here applies to page 1 only, so appending later pages never toggles the empty
        // view.
        if (page == defaultPage) {
            if (swipeLayout != null && swipeLayout.isRefreshing()) {
                swipeLayout.setRefreshing(false);
            }
            if (canLoadMore) {
                // The footer is shown only when the rows fill the space below this view; otherwise
                // it would sit on screen without ever triggering a load.
                baseAdapter.setShowFoot(!checkIsLessItem());
                baseAdapter.changeLoadState(IBaseRecyclerAdapter.PULLUP_LOAD_MORE, false);
            }
            if (emptyView != null) {
                // The adapter reports 0 for an empty or null list even with the footer on, so the
                // empty view appears whenever there is no data.
                if (baseAdapter.getItemCount() <= 0) {
                    setVisibility(View.INVISIBLE);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
    /**检查当加载更多时开启时 加载出来的内容数量是否不足以占满一屏  因为加载更多View一直存在 所以在内容不足一屏时直接就有加载更多View但是却不会触发加载更多数据  */
    private boolean checkIsLessItem() {
        // This returns true only when load-more is on, the first item is visible and the content
        // is shorter than the space from this view's top to the bottom of the screen. For example,
        // on a 1920 px screen with the view's top at 200, the available height is 1720, so a
        // scroll range of 1500 gives true.
        boolean result = true;
        // Without load-more the result is false, so the scroll listener's first guard already
        // returns.
        if (canLoadMore) {
            int[] location = new int[2];
            getLocationOnScreen(location); //获取当前置顶的相对于屏幕的y坐标
            int availableHeight = getResources().getDisplayMetrics().heightPixels - location[1]; //获取屏幕高度和可用高度
            int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition(); //0
            int scrollRange = computeVerticalScrollRange(); //真实高度
            if (firstVisiblePosition != 0 || scrollRange >= availableHeight) {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }
    private boolean isSlideToBottom() {
        // True once the visible extent plus the scroll offset reaches the full content height,
        // that is, when scrolled to the end.
        return computeVerticalScrollExtent() + computeVerticalScrollOffset() >= computeVerticalScrollRange();
    }

}
