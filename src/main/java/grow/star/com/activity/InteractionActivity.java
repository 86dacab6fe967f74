/*
 * Shows the teacher list for the interaction page. onCreate sets up the layout and action bar,
 * then bindData fetches getTeacherList once through request with a BaseObserver. The observer
 * builds an InteractionAdapter over the first list it receives and binds it to the ListView.
 */
package grow.star.com.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import grow.star.com.R;
import grow.star.com.adapter.InteractionAdapter;
import grow.star.com.base.BaseActivity;
import grow.star.com.http.HttpMethods;
import grow.star.com.model.Teacher;
import grow.star.com.subscribers.BaseObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:互动页面
 */

public class InteractionActivity extends BaseActivity {
    @BindView(R.id.lv_interaction_listview)
    ListView listView;
    private List<Teacher> teachersList = new ArrayList<>();
    private InteractionAdapter mAdapter;
    private int index_size = 0;//分页参数
    private int page_size = 100;//分页参数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interaction);
        setActionBarTitle(getString(R.string.text_interaction));
        setActionBarLeftImg(R.mipmap.iv_back,true);
        init();
        bindData();
    }

    private void init() {


    }

    private void bindData() {
        request(HttpMethods.getApi().getTeacherList(), new BaseObserver<List<Teacher>>(this) {
            @Override
            public void onNext(List<Teacher> teacherList) {
                // A null adapter means nothing is shown yet. Once an adapter exists, a further
                // result is appended through addItem rather than replacing the adapter.
                if (mAdapter == null) {
                    mAdapter = new InteractionAdapter(InteractionActivity.this, teacherList);
                    listView.setAdapter(mAdapter);
                } else {
                    mAdapter.addItem(teacherList);
                }
            }
        });
    }


}
