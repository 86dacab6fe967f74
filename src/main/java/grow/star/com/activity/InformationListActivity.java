/*
 * Shows the news list. On create it sets the layout and action bar, then requests newsList with
 * the fixed arguments "1" and "100" through request and a BaseObserver. The first result builds an
 * InformationAdapter over the returned list and attaches it to the ListView. If an adapter is
 * already attached, the observer only calls notifyDataSetChanged on it.
 */
package grow.star.com.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import grow.star.com.R;
import grow.star.com.adapter.InformationAdapter;
import grow.star.com.base.BaseActivity;
import grow.star.com.http.HttpMethods;
import grow.star.com.model.Information;
import grow.star.com.model.New;
import grow.star.com.subscribers.BaseObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:资讯列表
 */

public class InformationListActivity extends BaseActivity {
    private List<Information> list=new ArrayList<>();
    @BindView(R.id.lv_information_listview)
    ListView listViewInformation;
    private InformationAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_list);
        setActionBarLeftImg(R.mipmap.iv_back,true);
        setActionBarTitle(getString(R.string.text_information));
        init();
        getData();
    }

    private void init() {

    }

    private void getData() {
        request(HttpMethods.getApi().newsList("1","100"), new BaseObserver<List<New>>(this) {
            @Override
            public void onNext(List<New> newList) {
                // The adapter field stays null until the first response, so it also marks whether
                // the ListView has an adapter yet.
                if (mAdapter == null) {
                    mAdapter = new InformationAdapter(InformationListActivity.this, newList);
                    listViewInformation.setAdapter(mAdapter);
                } else {
                    mAdapter.notifyDataSetChanged();//更新adapter
                }
            }
        });
    }
}
