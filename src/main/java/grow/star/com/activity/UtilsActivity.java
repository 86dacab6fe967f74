/*
 * Tools menu with four clickable rows, each given a listener in init. The interest row opens the
 * web view screen with a TYPE extra of 2, the complaint and about rows open their own screens, and
 * the remaining row only shows a fixed toast.
 */
package grow.star.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import grow.star.com.R;
import grow.star.com.base.BaseActivity;
import grow.star.com.webview.WebviewActivity;

public class UtilsActivity extends BaseActivity {

    @BindView(R.id.linearInterestForUtils)
    LinearLayout linearInterest;

    @BindView(R.id.linearNoDoForUtils)
    LinearLayout linearNoDo;

    @BindView(R.id.linearComplaint)
    LinearLayout linearComplaint;

    @BindView(R.id.linearAbout)
    LinearLayout linearAbout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utils);
        setActionBarTitle(getString(R.string.text_utils));
        setActionBarLeftImg(R.mipmap.iv_back,true);
        init();
    }

    private void init() {
        linearInterest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler builds a new explicit intent on every tap and calls startActivity
                // rather than startActivityForResult, so no result comes back to this screen.
                Intent intent = new Intent();
                intent.setClass(UtilsActivity.this,WebviewActivity.class);
                intent.putExtra(WebviewActivity.TYPE,2);
                startActivity(intent);
            }
        });

        linearComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(UtilsActivity.this,ComplaintActivity.class);
                startActivity(intent);
            }
        });

        linearAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(UtilsActivity.this,AboutActivity.class);
                startActivity(intent);
            }
        });

        linearNoDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("开发中");
            }
        });
    }
}
