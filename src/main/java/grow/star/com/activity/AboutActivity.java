/*
 * Shows the about screen: it builds the title bar with a back arrow that finishes the page, then
 * writes "V" followed by the build's version name into the version text.
 */
package grow.star.com.activity;

import android.os.Bundle;
import android.widget.TextView;

import grow.star.com.BuildConfig;
import grow.star.com.R;
import grow.star.com.base.BaseActivity;

/**
 * 关于我们：应用名称和版本号
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setActionBarTitle("关于我们");
        setActionBarLeftImg(R.mipmap.iv_back);

        TextView tvVersion = (TextView) findViewById(R.id.tvVersionForAbout);
        tvVersion.setText("V" + BuildConfig.VERSION_NAME);
    }
}
