/*
 * Shows a weekly class timetable: a left list of seven day names and a right list with the lessons
 * for the selected day. onCreate reads class_id and class_name from the launching Intent and sets
 * the title from them. It then builds both adapters in init() and fetches the schedule in
 * getData(). Every change of day goes through the same steps: highlight the row with
 * mAdapter.setWeekListState, then either show linearEmpty and clear the content adapter, or hide
 * linearEmpty and load that day's list. When opened without a class_id the screen acts as a
 * combined view, titled "总课程" and with class names shown in each lesson row.
 */
package grow.star.com.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import grow.star.com.R;
import grow.star.com.adapter.WeekAdapter;
import grow.star.com.adapter.WeekContentAdapter;
import grow.star.com.app.APP;
import grow.star.com.base.BaseActivity;
import grow.star.com.http.HttpMethods;
import grow.star.com.model.ClassSchedule;
import grow.star.com.subscribers.BaseObserver;
import grow.star.com.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程表
 */
public class CourseArrangementActivity extends BaseActivity {

    @BindView(R.id.listWeek)
    ListView listWeek;
    @BindView(R.id.listWeekContent)
    ListView listWeekContent;
    @BindView(R.id.linearEmptyCourse)
    LinearLayout linearEmpty;


    /**
     * Left-hand day list; setWeekListState(position) moves its highlight.
     */
    private WeekAdapter mAdapter;
    /**
     * Right-hand lesson list, refilled whenever the selected day or the schedule changes.
     */
    private WeekContentAdapter mWeekContentAdapter;
    private List<String> weekList = new ArrayList<>();
    /**
     * Starts as an empty ClassSchedule so init() has an object to read Monday from before the
     * response arrives; onNext replaces it.
     */
    private ClassSchedule classSchedule = new ClassSchedule();

    /**
     * Either value can become null if the Intent lacks the extra, because getStringExtra returns
     * null for a missing key.
     */
    private String class_id = "";
    private String class_name = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_arrangement);

        class_id = getIntent().getStringExtra("class_id");
        class_name = getIntent().getStringExtra("class_name");

        // No class_id means the combined schedule, so the title ignores class_name; with a
        // class_id, an empty class_name falls back to "课程表".
        if(isEmptyStr(class_id)){
            setActionBarTitle("总课程");
        }else{
            setActionBarTitle(MyUtils.isEmptyString(class_name) ? "课程表" : class_name);
        }

        setActionBarLeftImg(R.mipmap.iv_back);

        // init() must run before getData(), because the response callback uses mAdapter and
        // mWeekContentAdapter, which init() creates.
        init();
        getData();
    }

    /**
     * 初始化
     */
    private void init() {
        // The order here is the contract for the click switch below: position 0 is Monday and
        // position 6 is Sunday.
        weekList.add("星期一");
        weekList.add("星期二");
        weekList.add("星期三");
        weekList.add("星期四");
        weekList.add("星期五");
        weekList.add("星期六");
        weekList.add("星期天");

        mAdapter = new WeekAdapter(this, weekList, 0);
        listWeek.setAdapter(mAdapter);

        mWeekContentAdapter = new WeekContentAdapter(this, classSchedule.getMonday());
        // Class names are shown in lesson rows only when no class_id was given, since the combined
        // view can mix lessons from several classes.
        mWeekContentAdapter.setShowClassName(MyUtils.isEmptyString(class_id));
        listWeekContent.setAdapter(mWeekContentAdapter);

        listWeek.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The day highlight is updated first, for every position, even one that shows the
                // empty layout.
                mAdapter.setWeekListState(position);
                switch (position){
                    case 0:
                        // Example: tapping row 2 ("星期三") reads getWednesday(); if it has 0 items,
                        // linearEmpty appears and the adapter is cleared so the previous day's
                        // lessons do not stay on screen.
                        if(classSchedule.getMonday().size() == 0){
                            linearEmpty.setVisibility(View.VISIBLE);
                            mWeekContentAdapter.clearWeekList();
                        }else{
                            linearEmpty.setVisibility(View.GONE);
                            mWeekContentAdapter.setWeekListState(classSchedule.getMonday());
                        }
                        break;
                    case 1:
                        if(classSchedule.getTuesday().size() == 0){
                            linearEmpty.setVisibility(View.VISIBLE);
                            mWeekContentAdapter.clearWeekList();
                        }else{
                            linearEmpty.setVisibility(View.GONE);
                            mWeekContentAdapter.setWeekListState(classSchedule.getTuesday());
                        }
                        break;
                    case 2:
                        if(classSchedule.getWednesday().size() == 0){
                            linearEmpty.setVisibility(View.VISIBLE);
                            mWeekContentAdapter.clearWeekList();
                        }else{
                            linearEmpty.setVisibility(View.GONE);
                            mWeekContentAdapter.setWeekListState(classSchedule.getWednesday());
                        }
                        break;
                    case 3:
                        if(classSchedule.getThursday().size() == 0){
                            linearEmpty.setVisibility(View.VISIBLE);
                            mWeekContentAdapter.clearWeekList();
                        }else{
                            linearEmpty.setVisibility(View.GONE);
                            mWeekContentAdapter.setWeekListState(classSchedule.getThursday());
                        }
                        break;
                    case 4:
                        if(classSchedule.getFriday().size() == 0){
                            linearEmpty.setVisibility(View.VISIBLE);
                            mWeekContentAdapter.clearWeekList();
                        }else{
                            linearEmpty.setVisibility(View.GONE);
                            mWeekContentAdapter.setWeekListState(classSchedule.getFriday());
                        }
                        break;
                    case 5:
                        if(classSchedule.getSaturday().size() == 0){
                            linearEmpty.setVisibility(View.VISIBLE);
                            mWeekContentAdapter.clearWeekList();
                        }else{
                            linearEmpty.setVisibility(View.GONE);
                            mWeekContentAdapter.setWeekListState(classSchedule.getSaturday());
                        }
                        break;
                    case 6:
                        if(classSchedule.getSunday().size() == 0){
                            linearEmpty.setVisibility(View.VISIBLE);
                            mWeekContentAdapter.clearWeekList();
                        }else{
                            linearEmpty.setVisibility(View.GONE);
                            mWeekContentAdapter.setWeekListState(classSchedule.getSunday());
                        }
                        break;
                }
            }
        });
    }

    /**
     * Requests the schedule for the current child from the APP singleton, filtered by class_id; an
     * empty or null class_id is passed through unchanged.
     */
    private void getData() {
        request(HttpMethods.getApi().classSchedule(APP.getInstance().getChild().getChild_id(), class_id),
                new BaseObserver<ClassSchedule>(this) {
                    @Override
                    public void onNext(ClassSchedule value) {
                        // The response replaces the whole schedule, and the content and the
                        // highlight in listWeek are both reset to Monday.
                        classSchedule = value;
                        mAdapter.setWeekListState(0);
                        // Same empty-or-fill rule the click listener applies to case 0.
                        if(classSchedule.getMonday().size() == 0){
                            linearEmpty.setVisibility(View.VISIBLE);
                            mWeekContentAdapter.clearWeekList();
                        }else{
                            linearEmpty.setVisibility(View.GONE);
                            mWeekContentAdapter.setWeekListState(classSchedule.getMonday());
                        }
                    }
                });
    }
}
