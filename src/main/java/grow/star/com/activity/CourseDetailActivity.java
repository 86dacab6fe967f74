/*
 * Shows a course's detail for the class id passed in the Intent under CLAZZID. If that id is empty
 * the screen only shows a toast and makes no request. Otherwise initUI() wires pull-to-refresh so
 * that each refresh calls connect() again. connect() requests the detail for the current child and
 * class, and setData() puts the class name in the action bar, writes the total and remaining
 * counts through the course_detail_format string, and loads the months list into the recycler with
 * CourseDetailAdapter.
 */
package grow.star.com.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import grow.star.com.R;
import grow.star.com.adapter.CourseDetailAdapter;
import grow.star.com.adapter.IBaseRecycleView;
import grow.star.com.app.APP;
import grow.star.com.base.BaseActivity;
import grow.star.com.http.HttpMethods;
import grow.star.com.model.Child;
import grow.star.com.model.CourseDetailMode;
import grow.star.com.subscribers.BaseObserver;
import grow.star.com.utils.MyUtils;
import grow.star.com.utils.TextUtil;

public class CourseDetailActivity extends BaseActivity {
    @BindView(R.id.swipe)
    SwipeRefreshLayout swpie;
    @BindView(R.id.recycler_view)
    IBaseRecycleView mRecycle;
    @BindView(R.id.emptyview)
    View emptyview;
    @BindView(R.id.course_detail_img)
    ImageView img;
    @BindView(R.id.course_detail_clazz_type)
    TextView clazzType;
    @BindView(R.id.course_detail_class_info)
    TextView clazzInfo;

    @BindString(R.string.course_detail_format)
    String strFormat;

    /**
     * Callers must put the class id under this exact key string; a different key leaves mClazz_id
     * null.
     */
    public static final String CLAZZID = "ciazzId";
    private String mClazz_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        setActionBarLeftImg(R.mipmap.iv_back);
        setActionBarTitle(getString(R.string.course_detail_title));
        mClazz_id = getIntent().getStringExtra(CLAZZID);
        if (MyUtils.isEmptyString(mClazz_id)) {
            showToast("clazz_id empty");
        } else {
            initUI();
            connect();
        }
    }

    public void initUI() {
        mRecycle.setEmptyView(emptyview);
        // Pull-to-refresh reloads the whole detail and ignores the page number; onLoadMore does
        // nothing, so no paging happens.
        mRecycle.setRefreshListener(swpie, new IBaseRecycleView.OnListener() {
            @Override
            public void onRefresh(int page) {
                connect();
            }

            @Override
            public void onLoadMore(int page) {
            }
        });
    }

    public String getClazzid() {
        return mClazz_id;
    }

    private void connect() {
        // The child comes from the APP singleton, so a child must be set before this request is
        // made.
        Child child =APP.getInstance().getChild();
        request(HttpMethods.getApi().getCourseDetail(child.getChild_id(),mClazz_id),
                new BaseObserver<CourseDetailMode>(this) {
                    @Override
                    public void onNext(CourseDetailMode value) {
                        setData(value);
                    }
                });
    }

    public void setData(CourseDetailMode mode) {
        // The title set in onCreate is replaced by the class name once data arrives.
        setActionBarTitle(mode.getClass_name());
        String sAll = mode.getClass_total();
        // Empty counts become "0" so the format always receives a number string; e.g. total "20"
        // and surplus null give strFormat filled with "20" and "0".
        if (MyUtils.isEmptyString(sAll)) {
            sAll = "0";
        }
        String sLess = mode.getClass_surplus();
        if (MyUtils.isEmptyString(sLess)) {
            sLess = "0";
        }
        String s = String.format(strFormat, sAll, sLess);
        // The formatted text, the surplus string and the bnt_ff3170 colour are handed to
        // TextUtil.setText, and its SpannableString becomes the info line.
        SpannableString spannableString =TextUtil.setText(this,s,sLess,R.color.bnt_ff3170);
        clazzInfo.setText(spannableString);
        mRecycle.refreshAdapter(CourseDetailAdapter.class, mode.getMonths());
    }
}
