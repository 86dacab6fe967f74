/*
 * A loading dialog whose layout is set in the constructor and whose text can be replaced just
 * before it is shown.
 */
package grow.star.com.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import grow.star.com.R;

/**
 * 请求时的加载框：转圈加文字，默认文字为“加载中…”
 */
public class LoadingDialog extends Dialog {

    private TextView mText;

    public LoadingDialog(Context context) {
        super(context, R.style.BaseLoadingDialogStyle);
        // The content view is set here so that mText is available as soon as construction
        // finishes.
        setContentView(R.layout.dialog_loading);
        mText = (TextView) findViewById(R.id.dialog_loading_tv);
    }

    /**
     * 显示指定的文字
     */
    public void show(String text) {
        // The text is set before showing. A later plain show() keeps whatever text was set last.
        mText.setText(text);
        show();
    }

    /**
     * 返回键能否关闭
     */
    public void setCanCanceled(boolean cancelable) {
        // This delegates to Dialog.setCancelable, which controls whether Back closes the dialog.
        setCancelable(cancelable);
    }

    /**
     * 点击外部能否关闭
     */
    public void setCanCanceledOnTouchOutSide(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }
}
