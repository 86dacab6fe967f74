/*
 * A version dialog that, when isForceUpdate is true, hides the cancel button and ignores Back and
 * outside taps.
 */
package grow.star.com.version;

import android.os.Bundle;
import android.view.View;

/**
 * 更新对话框，强制更新时不显示取消按钮，返回键和点击外部都不能关闭
 */

public class CustomVersionDialogActivity extends VersionDialogActivity {
    /**
     * 是否强制更新
     */
    public static boolean isForceUpdate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first because it binds btnCancel, which the forced-update branch
        // hides.
        super.onCreate(savedInstanceState);
        if (isForceUpdate) {
            btnCancel.setVisibility(View.GONE);
            // Outside taps no longer finish the activity, so only a successful download closes it.
            setFinishOnTouchOutside(false);
        }
    }

    @Override
    public void onBackPressed() {
        if (isForceUpdate) {
            // When the update is forced, Back is swallowed and the dialog stays open.
            return;
        }
        super.onBackPressed();
    }
}
