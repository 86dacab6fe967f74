/*
 * Paged list of courses for the current child. initUI wires the recycler's empty view, page size
 * and swipe listener, then loads page 1. Pull-to-refresh always reloads page 1, and load-more
 * requests the page the view supplies. Each result is handed to refreshAdapter with CourseAdapter.
 */
package grow.star.com.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import grow.star.com.R;
import grow.star.com.adapter.CourseAdapter;
import grow.star.com.adapter.IBaseRecycleView;
import grow.star.com.app.APP;
import grow.star.com.base.BaseActivity;
import grow.star.com.http.HttpMethods;
import grow.star.com.model.Child;
import grow.star.com.model.CourseMode;
import grow.star.com.model.User;
import grow.star.com.subscribers.BaseObserver;

import java.util.List;

public class CourseActivity extends BaseActivity {
    @BindView(R.id.listView)
    IBaseRecycleView mRecycle;
    @BindView(R.id.emptyview)
    View emptyview;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    private final int defaultPage = 1;
    /**
     * Sent to the server as the page size and also given to the view as its load-more size, so
     * both use 10.
     */
    private final int defaultPageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        hideTitleView();
        initUI();
    }

    public void initUI() {
        mRecycle.setEmptyView(emptyview);
        mRecycle.setLoadMoreSize(defaultPageSize);
        mRecycle.setRefreshListener(swipe, new IBaseRecycleView.OnListener() {
            @Override
            public void onRefresh(int page) {
                getCourses(defaultPage);
            }

            @Override
            public void onLoadMore(int page) {
                getCourses(page);
            }
        });
        getCourses(defaultPage);
    }

    public void getCourses(int page) {
        User user = APP.getInstance().getUser();
        Child child = APP.getInstance().getChild();
        // With no selected child, nothing is requested; the swipe spinner is stopped so a
        // pull-to-refresh doesn't keep spinning.
        if (child == null) {
            if (swipe.isRefreshing()) {
                swipe.setRefreshing(false);
            }
            return;
        }
        // The page number and size are sent as strings, e.g. page 2 becomes "2" and the size "10".
        request(HttpMethods.getApi()
                .getCourses(user.getUser_id(), child.getChild_id(), page + "", defaultPageSize + ""),
                new BaseObserver<List<CourseMode>>(this) {
            @Override
            public void onNext(List<CourseMode> values) {
                mRecycle.refreshAdapter(CourseAdapter.class,values);
            }
        });
    }
}
