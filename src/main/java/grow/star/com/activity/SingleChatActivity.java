/*
 * Chat screen whose title and target id come from query parameters of the starting intent's data
 * URI.
 */
package grow.star.com.activity;

import android.os.Bundle;

import grow.star.com.R;
import grow.star.com.base.BaseActivity;

public class SingleChatActivity extends BaseActivity {

    private String title,id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_chat);

        // If the intent has no data URI, getData() returns null and onCreate throws here.
        title = getIntent().getData().getQueryParameter("title");
        id = getIntent().getData().getQueryParameter("targetId");

        setActionBarTitle(title);
        setActionBarLeftImg(R.mipmap.iv_back);
        setJudgeEditView(false);
    }


}
