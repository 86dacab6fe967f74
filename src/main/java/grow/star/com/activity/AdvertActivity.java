/*
 * Splash screen with no title or status bar that shows the advert layout for three seconds, then
 * opens LoginActivity and finishes itself.
 */
package grow.star.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import grow.star.com.R;
import grow.star.com.base.BaseActivity;

public class AdvertActivity extends BaseActivity {
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advert);
        hideTitleView();
        hideStatusBar();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(AdvertActivity.this, LoginActivity.class));
                finish();
            }
        }, 3000);
    }

    /**
     * Left empty so back can't leave the splash before the timer fires.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending delayed post, so a destroyed splash never starts LoginActivity
        // later.
        handler.removeCallbacksAndMessages(null);
    }
}
