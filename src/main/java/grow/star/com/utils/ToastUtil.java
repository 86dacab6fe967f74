/*
 * Shows toasts built from a custom TextView layout, keeping one shared Toast so a new message
 * cancels the previous one. showToast counts how many toasts were replaced and lets a delayed
 * check clear the shared toast only when its own is the latest. showToastLong cancels the current
 * toast after a caller-chosen delay. Both create a Toast, which needs a thread with a Looper.
 */
package grow.star.com.utils;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import grow.star.com.R;
import grow.star.com.app.MyApplication;

public class ToastUtil {

    private static Toast toast;
    /**
     * Starts at 1; each replacement adds one and each delayed check that finds it above 1
     * subtracts one, so it is back at 1 when the newest toast's check runs.
     */
    private static int showCount = 1;

    public static void showToast(String text) {
        if (toast != null) {
            toast.cancel(); //关掉上一次显示
            showCount++; //关闭次数+1
        }

        View view = getToastView(text);  //获取自定义的Toast布局

        toast = new Toast(MyApplication.getInstance().getBaseContext());
        toast.setView(view);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
        toast.show();
        //1.5S后判断是否需要关闭Toast
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // E.g. two toasts 0.5 s apart: the first check sees 2 and drops it to 1, leaving
                // the toast up; the second sees 1, then cancels and clears it.
                if (toast != null && showCount == 1) {
                    toast.cancel();
                    toast = null;
                } else {
                    showCount--;
                }
            }
        }, 1500);
    }



    /**
     * 显示时间较长的toast
     * @param text
     * @param millis
     */
    public static void showToastLong(String text, long millis) {
        if (toast != null) {
            toast.cancel();
        }

        View view = getToastView(text);

        toast = new Toast(MyApplication.getInstance().getBaseContext());
        toast.setView(view);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
        // LENGTH_LONG sets the system's own limit; the delayed cancel can end it sooner, but a
        // longer millis does not extend it.
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Cancels whatever toast is current when the delay ends, which may be a newer one;
                // the field stays set.
                if (toast != null) {
                    toast.cancel();
                }
            }
        }, millis);
    }

    public static View getToastView(String text) {
        // R.layout.toast must have a TextView as its root, or this cast fails.
        TextView view = (TextView) LayoutInflater.from(MyApplication.getInstance().getBaseContext()).inflate(R.layout.toast,null);

        view.setText(text);
        return view;
    }


}
