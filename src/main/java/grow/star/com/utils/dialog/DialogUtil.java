/*
 * Static factories for the loading dialog and for a full-width dialog anchored to the bottom of
 * the screen.
 */
package grow.star.com.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;

import grow.star.com.R;

public class DialogUtil {

    /**
     * 加载框
     */
    public static LoadingDialog creatLoadingDialog(Context context) {
        return new LoadingDialog(context);
    }

    /**
     * 从底部弹出、占满宽度的对话框，内容为 view。
     * effectstype 是弹出效果的类型，这里只按底部弹出显示，不做动画。
     */
    public static Dialog creatButtomDialog(Context context, View view, Effectstype effectstype) {
        // The dialog is built on the shared BaseDialogStyle theme.
        Dialog dialog = new Dialog(context, R.style.BaseDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Gravity BOTTOM pins the window to the screen bottom.
        window.setGravity(Gravity.BOTTOM);
        // The window is full width and as tall as its content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
}
