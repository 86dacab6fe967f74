/*
 * Lists the selected child's leave records in a paged IBaseRecycleView with swipe refresh and
 * load-more. onCreate sets up the list and loads page 1. The refresh listener reloads page 1, and
 * the load-more listener requests the page number it is given. Every page goes through getRecord,
 * whose result is passed to refreshAdapter together with the LeaveRecordAdapter class.
 */
package grow.star.com.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import grow.star.com.R;
import grow.star.com.adapter.IBaseRecycleView;
import grow.star.com.adapter.LeaveRecordAdapter;
import grow.star.com.app.APP;
import grow.star.com.base.BaseActivity;
import grow.star.com.http.HttpMethods;
import grow.star.com.model.Child;
import grow.star.com.model.LeaveRecordMode;
import grow.star.com.recycler.ListViewItemDecoration;
import grow.star.com.subscribers.BaseObserver;

import java.util.List;

public class LeaveRecordActivity extends BaseActivity {


    @BindView(R.id.recycler_view)
    IBaseRecycleView mRecycleView;

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    @BindView(R.id.emptyview)
    View emptyview;

    private final int defaultPage = 1;
    private final int defaultPageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_record);
        setActionBarTitle(getString(R.string.item_leave_record_title));
        setActionBarLeftImg(R.mipmap.iv_back);

        initUI();
        getRecord(defaultPage);
    }

    public void initUI() {

        mRecycleView.addItemDecoration(new ListViewItemDecoration(this, 24));
        mRecycleView.setEmptyView(emptyview);
        // This uses the same defaultPageSize as the request, so the load-more size and the page
        // size sent to the server stay equal. Keep both on that one constant.
        mRecycleView.setLoadMoreSize(defaultPageSize);
        mRecycleView.setRefreshListener(swipe, new IBaseRecycleView.OnListener() {
            @Override
            public void onRefresh(int page) {
                getRecord(defaultPage);
            }

            @Override
            public void onLoadMore(int page) {

                getRecord(page);
            }
        });

    }


    /**
     * 获取学生的请假记录
     */
    private void getRecord(final int page) {
        Child child = APP.getInstance().getChild();
        // With no child set in APP, no request is made and the list is left as it is. Page and
        // size go out as strings: page 2 gives "2", and the size gives "10".
        if (child != null)
            request(HttpMethods.getApi().getLeaveRecord(child.getChild_id(), page + "", defaultPageSize + ""), new BaseObserver<List<LeaveRecordMode>>(this, false) {
                @Override
                public void onNext(List<LeaveRecordMode> value) {
                    mRecycleView.refreshAdapter(LeaveRecordAdapter.class, value);
                }
            });
    }
}
