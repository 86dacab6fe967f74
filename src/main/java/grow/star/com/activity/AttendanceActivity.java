/*
 * Shows a month calendar that marks each day's attendance, with a list of one day's records below
 * it, both fed through IAttenPresenterImpl. onCreate reads an optional month and a class id from
 * the intent, sets up the calendar with an empty list, then calls connect on the presenter. The
 * two IAttendanceView callbacks feed results back: onConnected repaints the calendar marks and
 * getDayDetail fills the list. Tapping a date requests that day's detail and calls connect again
 * with the tapped date. The header arrows page months, and the float button and action bar icon
 * hand off to the presenter's leave actions.
 */
package grow.star.com.activity;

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

public class AttendanceActivity extends BaseActivity implements IAttendanceView {

    @BindView(R.id.attendance_select_time_tv)
    TextView mTime;
    @BindView(R.id.calendarDateView)
    CalendarDateView mDateView;
    @BindView(R.id.list)
    ListView mListView;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.calendarLayout)
    CalendarLayout mLayout;
    /**
     * Built once by getSelectDate and then cached, so both calls in onCreate get the same object.
     */
    private CalendarBean mSelectDate;
    private CaledarAdapter dateAdapter;
    private AttendanceAdapter adapter;
    private IAttenPresenterImpl mAttenPresenter;
    private String clazzId;
    public static final String CLAZZID = "clazzId";
    public static final String TYPE = "type";
    public static final String MONTH = "month";
    public static final int TYPE_ALL = 0;
    /**
     * Value of the month extra when none is given; it keeps the current month.
     */
    public static final int MONTH_DEFAULT = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
        setActionBarLeftImg(R.mipmap.iv_back);
        setActionBarTitle(getString(R.string.attendance_title));
        setActionBarRightImg(R.mipmap.atten_leave_record);
        int month = getIntent().getIntExtra(MONTH, MONTH_DEFAULT);
        clazzId = getIntent().getStringExtra(CLAZZID);
        initDateView(getSelectDate(month));
        mAttenPresenter = new IAttenPresenterImpl(this);
        // getSelectDate returns the cached bean built by the call above, so the month argument has
        // no further effect here.
        mAttenPresenter.connect(this, getSelectDate(month), clazzId);
    }

    /**
     * On the first call, builds today's year, month and day and replaces the month when month
     * isn't MONTH_DEFAULT. For example, month 7 keeps today's year and day but sets month 7. Later
     * calls return the cached bean and ignore month.
     */
    private CalendarBean getSelectDate(int month) {
        if (mSelectDate == null) {
            int[] date = CalendarUtil.getYMD(new Date());
            mSelectDate = new CalendarBean(date[0], date[1], date[2]);
            if (month != MONTH_DEFAULT) {
                mSelectDate.moth = month;
            }
        }
        return mSelectDate;
    }

    private void initDateView(CalendarBean bean) {
        mListView.setEmptyView(emptyView);
        // Added here, before refreshListView sets the list adapter, because older ListView
        // versions need headers added before the adapter.
        mListView.addHeaderView(creadHeadView());
        mDateView.setCalendarViewSelectColor(Color.WHITE);
        mDateView.setCalendarViewDefaultColor(Color.BLACK);
        int[] ymd = CalendarUtil.getYMD(new Date());
        // The label starts at today, not at the selected bean, with slashes and zero-padded parts,
        // e.g. month 3 day 5 ends in /03/05.
        mTime.setText(ymd[0] + "/" + formatDate(ymd[1]) + "/" + formatDate(ymd[2]));
        mDateView.setSelectedDate(bean);
        // An empty list creates the calendar adapter and locks sliding until data arrives.
        refreshAdapter(new ArrayList<AttendanceMode>());
    }

    /**
     * The first call creates the day-cell adapter and wires the calendar. Later calls only give
     * the new models to the calendar and redraw. Sliding is allowed only when there is at least
     * one model; null counts as empty.
     */
    private void refreshAdapter(List<AttendanceMode> models) {
        if (models != null && models.size() > 0) {
            mLayout.setCanSilde(true);
        } else {
            mLayout.setCanSilde(false);
        }
        if (dateAdapter == null) {
            dateAdapter = new CaledarAdapter<AttendanceMode>() {
                @Override
                public View getView(View convertView, ViewGroup parentView, CalendarBean bean, List<AttendanceMode> models) {
                    // Reuses convertView when given; new cells are inflated and sized to 48dp
                    // square.
                    if (convertView == null) {
                        convertView = LayoutInflater.from(parentView.getContext())
                                .inflate(R.layout.item_calendar, null);
                        convertView.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtil.dip2Px(AttendanceActivity.this, 48), DisplayUtil.dip2Px(AttendanceActivity.this, 48)));
                    }
                    TextView textView = (TextView) MyUtils.getViewFromVH(convertView, R.id.text);
                    ImageView imageView = (ImageView) MyUtils.getViewFromVH(convertView, R.id.state_img);
                    imageView.setVisibility(View.INVISIBLE);
                    textView.setText("" + bean.day);
                    // mothFlag 0 marks a day of the shown month; all other cells are hidden. The
                    // first model whose day, month and year all match sets the mark: type "1" gets
                    // the point icon, and any other type gets the failed icon.
                    if (bean.mothFlag == 0) {
                        convertView.setVisibility(View.VISIBLE);
                        for (AttendanceMode mode : models) {
                            Calendar calendar = DateUtil.str2Calendar(mode.getDate());
                            int day = calendar.get(Calendar.DATE);
                            if (bean.day == day) {
                                // Calendar.MONTH counts from 0, hence the +1 before comparing with
                                // bean.moth.
                                int month = calendar.get(Calendar.MONTH) + 1;
                                if (bean.moth == month) {
                                    int year = calendar.get(Calendar.YEAR);
                                    if (bean.year == year) {
                                        imageView.setVisibility(View.VISIBLE);
                                        if ("1".equals(mode.getType())) {
                                            imageView.setImageResource(R.mipmap.point);
                                        } else {
                                            imageView.setImageResource(R.mipmap.point_failed);
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        convertView.setVisibility(View.INVISIBLE);
                    }
                    return convertView;
                }
            };
            mDateView.setAdapter(dateAdapter);
            mDateView.setScrollAble(false);
            mDateView.setOnItemClickListener(new CalendarView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int postion, CalendarBean date) {
                    // The tap label uses dashes instead of slashes, e.g. month 3 day 5 ends in
                    // -03-05.
                    mTime.setText(date.year + "-" + formatDate(date.moth) + "-" + formatDate(date.day));
                    // Only the day number goes to getDataDetail; connect gets the full bean right
                    // after.
                    mAttenPresenter.getDataDetail(AttendanceActivity.this, date.day);
                    mAttenPresenter.connect(AttendanceActivity.this, date, clazzId);
                }
            });
        } else {
            mDateView.setList(models);
            mDateView.notifyDateAetChange();
        }
    }

    /**
     * Pads single digits with a leading zero: 7 gives "07" and 12 stays "12".
     */
    private String formatDate(int time) {
        return time < 10 ? "0" + time : "" + time;
    }

    @OnClick({R.id.attendance_left_month_img, R.id.attendance_right_month_img, R.id.floatBtn, R.id.actionber_img_search})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.attendance_left_month_img:
                mDateView.moveBeforePage();
                // Expands a collapsed calendar so the new month is visible.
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
                mAttenPresenter.onAskLeave(this);
                break;
            case R.id.actionber_img_search:
                mAttenPresenter.onAskLeaveRecord(this);
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Once the adapter exists, regaining window focus expands the calendar layout again if it
        // is collapsed.
        if (hasFocus && dateAdapter != null && !mLayout.isOpen()) {
            mLayout.open();
        }
    }

    /**
     * The first result creates the list adapter; later results update it in place.
     */
    private void refreshListView(List<AttendanceRecordMode> models) {
        if (adapter == null) {
            adapter = new AttendanceAdapter(this, models);
            mListView.setAdapter(adapter);
        } else {
            adapter.upDate(models);
        }
    }

    private View creadHeadView() {
        TextView textView = new TextView(this);
        textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // 16dp in pixels serves both as the left padding and as the pixel text size; the vertical
        // padding is a raw 10px.
        int len = DisplayUtil.dip2Px(this, 16);
        textView.setPadding(len, 10, 0, 10);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, len);
        textView.setText(R.string.attendance_record);
        textView.setBackgroundColor(0xfff7f7f7);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(getResources().getColor(R.color.text_999));
        return textView;
    }

    @Override
    public void getDayDetail(List<AttendanceRecordMode> models) {
        refreshListView(models);
    }

    @Override
    public void onConnected(List<AttendanceMode> models) {
        refreshAdapter(models);
    }
}
