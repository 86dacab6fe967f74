/*
 * Paged course list for the selected child. getCourses reads the user and child from APP, requests
 * one page of CourseMode items from the API at ten per page, and hands the result to the recycler
 * view. A pull-refresh reloads page 1, and load-more asks for whatever page number the recycler
 * view passes in. The host activity's right text view opens CourseArrangementActivity.
 */
package grow.star.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import grow.star.com.R;
import grow.star.com.activity.CourseArrangementActivity;
import grow.star.com.adapter.CourseAdapter;
import grow.star.com.adapter.IBaseRecycleView;
import grow.star.com.app.APP;
import grow.star.com.base.BaseActivity;
import grow.star.com.base.BaseFragment;
import grow.star.com.http.HttpMethods;
import grow.star.com.model.Child;
import grow.star.com.model.CourseMode;
import grow.star.com.model.User;
import grow.star.com.subscribers.BaseObserver;

import java.util.List;

public class CourseFragment extends BaseFragment {

    @BindView(R.id.emptyview)
    View emptyview;
    @BindView(R.id.listView)
    IBaseRecycleView mRecycle;

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    private final int defaultPage = 1;
    private final int defaultPageSize = 10;


    @Override
    public int setLayout() {
        return R.layout.activity_course;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        ((BaseActivity)getActivity()).getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(),CourseArrangementActivity.class);
                startActivity(intent);
            }
        });
        mRecycle.setEmptyView(emptyview);
        // Uses the same page size of 10 that each request sends.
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
        // The first page is loaded when the view is built, not when the fragment becomes visible.
        getCourses(defaultPage);
    }


    /**
     * 获取课表
     *
     * @param page
     */
    public void getCourses(int page) {
        User user = APP.getInstance().getUser();
        Child child = APP.getInstance().getChild();
        // With no child selected no request is sent, and any refresh spinner that is running is
        // stopped so it does not keep spinning.
        if (child == null) {
            if (swipe.isRefreshing()) {
                swipe.setRefreshing(false);
            }
            return;
        }
        // Page and size are sent as strings; for example, page 3 sends "3" and "10". getUser is
        // dereferenced here, so a user must be set whenever a child is.
        HttpMethods.request(HttpMethods.getApi().getCourses(user.getUser_id(), child.getChild_id(), page + "", defaultPageSize + ""), new BaseObserver<List<CourseMode>>(getContext()) {
            @Override
            public void onNext(List<CourseMode> values) {
                mRecycle.refreshAdapter(CourseAdapter.class, values);
            }
        });
    }

    @Override
    public void onFirstVisible() {

    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

}
