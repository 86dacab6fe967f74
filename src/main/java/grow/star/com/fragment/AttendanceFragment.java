/*
 * Attendance screen: a month calendar that marks days that have records, and a list of the chosen
 * day's records. IAttenPresenterImpl loads the data and calls back through IAttendanceView.
 * onConnected hands the month's AttendanceMode entries to refreshAdapter for the calendar, and
 * getDayDetail hands the day's AttendanceRecordMode entries to the list. initView builds the
 * calendar for the current month and then asks the presenter for that month. Tapping a day asks
 * for both that day's detail and its month.
 */
package grow.star.com.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.codbking.calendar.CaledarAdapter;
import com.codbking.calendar.CalendarBean;
import com.codbking.calendar.CalendarDateView;
import com.codbking.calendar.CalendarLayout;
import com.codbking.calendar.CalendarUtil;
import com.codbking.calendar.CalendarView;

import grow.star.com.R;
import grow.star.com.adapter.AttendanceAdapter;
import grow.star.com.base.BaseActivity;
import grow.star.com.base.BaseFragment;
import grow.star.com.model.AttendanceMode;
import grow.star.com.model.AttendanceRecordMode;
import grow.star.com.presenters.IAttenPresenterImpl;
import grow.star.com.presenters.IAttendanceView;
import grow.star.com.utils.DateUtil;
import grow.star.com.utils.DisplayUtil;
import grow.star.com.utils.MyUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AttendanceFragment extends BaseFragment implements IAttendanceView {


    public static final String TYPE = "type";
    public static final String CLAZZID = "clazzId";
    public static final String MONTH = "month";

    public static final int TYPE_ALL = 0;
    public static final int TYPE_SINGLE = 1;

    public static final int CLAZZ_DEFAULT = -1;
    /**
     * With MONTH_DEFAULT, getSelectDate keeps the current month.
     */
    public static final int MONTH_DEFAULT = -1;


    /**
     * Passed to every presenter connect call; nothing in this class assigns it, so it stays empty.
     */
    private String clazzId = "";

    private IAttenPresenterImpl mAttenPresenter;

    @BindView(R.id.calendarDateView)
    CalendarDateView mDateView;
    @BindView(R.id.list)
    ListView mListView;
    @BindView(R.id.attendance_select_time_tv)
    TextView mTime;
    @BindView(R.id.calendarLayout)
    CalendarLayout mLayout;
    @BindView(R.id.empty_view)
    View emptyView;
    private AttendanceAdapter adapter;
    private CaledarAdapter dateAdapter;
    private CalendarBean mSelectDate;

    @Override
    public int setLayout() {
        return R.layout.activity_attendance;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The calendar gets its adapter from an empty list first, so later onConnected results
        // take the update branch of refreshAdapter.
        initDateView(getSelectDate(MONTH_DEFAULT));
        mAttenPresenter = new IAttenPresenterImpl(this);
        // getSelectDate returns the same bean that was built for initDateView, which is today's
        // date.
        mAttenPresenter.connect(getContext(), getSelectDate(MONTH_DEFAULT), clazzId);
        // False lets the calendar layout intercept touch events again.
        mLayout.requestDisallowInterceptTouchEvent(false);

        ((BaseActivity)getActivity()).getRightImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAttenPresenter.onAskLeaveRecord(getContext());
            }
        });
    }

    private void initDateView(CalendarBean bean) {
        mListView.setEmptyView(emptyView);
        // The header is added here, before refreshListView calls setAdapter for the first time.
        mListView.addHeaderView(creadHeadView());
        mDateView.setCalendarViewSelectColor(Color.WHITE);
        mDateView.setCalendarViewDefaultColor(Color.BLACK);
        int[] ymd = CalendarUtil.getYMD(new Date());
        // ymd holds year, month and day, with each part zero-padded; for example, month 3 and day
        // 7 are shown as 03 and 07, separated by slashes.
        mTime.setText(ymd[0] + "/" + formatDate(ymd[1]) + "/" + formatDate(ymd[2]));
        mDateView.setSelectedDate(bean);
        // This first call builds dateAdapter and, because the list is empty, turns off sliding.
        refreshAdapter(new ArrayList<AttendanceMode>());
    }

    private View creadHeadView() {
        TextView textView = new TextView(getContext());
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(params);
        int px16 = DisplayUtil.dip2Px(getContext(), 16);
        // Horizontal padding is 16dp on the left only; the vertical 10 is raw pixels, and the text
        // size uses the same pixel value as 16dp.
        textView.setPadding(px16, 10, 0, 10);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px16);
        textView.setText(R.string.attendance_record);
        textView.setBackgroundColor(0xfff7f7f7);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(getResources().getColor(R.color.text_999));
        return textView;
    }

    private String formatDate(int date) {
        // Pads to two digits: 5 becomes "05" and 12 stays "12".
        return date < 10 ? "0" + date : "" + date;
    }

    private void refreshAdapter(final List<AttendanceMode> list) {
        // Sliding is allowed only when the month has at least one record; a null list turns it
        // off.
        mLayout.setCanSilde(list != null && list.size() > 0);

        // The first call creates the adapter and the click listener; every later call only
        // replaces the list and redraws.
        if (dateAdapter == null) {
            dateAdapter = new CaledarAdapter<AttendanceMode>() {
                @Override
                public View getView(View convertView, ViewGroup parentView, CalendarBean bean, List<AttendanceMode> list) {
                    if (convertView == null) {
                        convertView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_calendar, null);
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DisplayUtil.dip2Px(getContext(), 48), DisplayUtil.dip2Px(getContext(), 48));
                        convertView.setLayoutParams(params);
                    }
                    TextView textView = (TextView) MyUtils.getViewFromVH(convertView, R.id.text);
                    ImageView img = (ImageView) MyUtils.getViewFromVH(convertView, R.id.state_img);
                    // Cells are reused, so the marker is hidden first; otherwise a reused cell
                    // would keep an earlier day's marker.
                    img.setVisibility(View.INVISIBLE);
                    textView.setText(bean.day + "");
                    if (bean.mothFlag == 0) {//month flag =0 那么即 正在进行的月份中的信息
                        convertView.setVisibility(View.VISIBLE);
                        for (AttendanceMode mode : list) {
                            Calendar calendar = DateUtil.str2Calendar(mode.getDate());
                            int day = calendar.get(Calendar.DAY_OF_MONTH);
                            if (bean.day == day) {
                                // Calendar.MONTH counts from 0, so March is read as 2 and becomes
                                // 3 to match bean.moth.
                                int month = calendar.get(Calendar.MONTH) + 1;
                                if (bean.moth == month) {
                                    int year = calendar.get(Calendar.YEAR);
                                    if (bean.year == year) {
                                        img.setVisibility(View.VISIBLE);
                                        // Type "1" gets the normal dot; any other type gets the
                                        // failed dot.
                                        if ("1".equals(mode.getType())) {
                                            img.setImageResource(R.mipmap.point);
                                        } else {
                                            img.setImageResource(R.mipmap.point_failed);
                                        }
                                        // The first matching record decides the marker, and later
                                        // records for the same day are ignored.
                                        return convertView;
                                    }
                                }
                            }
                        }
                    } else {
                        // Cells from the neighbouring months are hidden but still keep their place
                        // in the grid.
                        convertView.setVisibility(View.INVISIBLE);
                    }
                    return convertView;
                }
            };
            mDateView.setAdapter(dateAdapter);
            // Swiping is turned off, so months change only through the arrow buttons in
            // onClickView.
            mDateView.setScrollAble(false);
            mDateView.setOnItemClickListener(new CalendarView.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position, CalendarBean bean) {
                    // The tapped date uses dashes, while the date shown at startup uses slashes.
                    mTime.setText(bean.year + "-" + formatDate(bean.moth) + "-" + formatDate(bean.day));
                    mAttenPresenter.getDataDetail(getContext(), bean.day);
                    // Reloads the records for the tapped bean's month, and its result comes back
                    // through onConnected.
                    mAttenPresenter.connect(getContext(), bean, clazzId);
                }
            });
        } else {
            mDateView.setList(list);
            // After setList, this call makes the calendar redraw with the new records.
            mDateView.notifyDateAetChange();
        }
    }

    private CalendarBean getSelectDate(int month) {
        // Built only once. Later calls ignore month and return the same bean, and MONTH_DEFAULT
        // keeps the current month.
        if (mSelectDate == null) {
            int[] ymd = CalendarUtil.getYMD(new Date());
            mSelectDate = new CalendarBean(ymd[0], ymd[1], ymd[2]);
            if (month != MONTH_DEFAULT) {
                mSelectDate.moth = month;
            }
        }
        return mSelectDate;
    }

    @OnClick({R.id.attendance_left_month_img, R.id.attendance_right_month_img, R.id.floatBtn})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.attendance_left_month_img:
                mDateView.moveBeforePage();
                // After the page changes, the calendar layout is opened if it was closed, so the
                // new month can be seen.
                if (!mLayout.isOpen()) {
                    mLayout.open();
                }
                break;
            case R.id.attendance_right_month_img:
                mDateView.moveNextPage();
                if (!mLayout.isOpen()) {
                    mLayout.open();
                }
                break;
            case R.id.floatBtn:
                mAttenPresenter.onAskLeave(getContext());
                break;
        }
    }


    private void refreshListView(List<AttendanceRecordMode> list) {
        // The first result creates the list adapter; later results go through upDate.
        if (adapter == null) {
            adapter = new AttendanceAdapter(getContext(), list);
            mListView.setAdapter(adapter);
        } else {
            adapter.upDate(list);
        }
    }

    /**
     * 未打开屏幕的情况下展开
     */
    @Override
    public void onFirstVisible() {
        // dateAdapter is created in initView, so the check skips this step if the view has not
        // been set up.
        if (dateAdapter != null && !mLayout.isOpen()) {
            mLayout.open();
        }
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void getDayDetail(List<AttendanceRecordMode> list) {
        refreshListView(list);
    }

    @Override
    public void onConnected(List<AttendanceMode> list) {
        refreshAdapter(list);
    }
}
