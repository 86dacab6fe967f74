/*
 * A centred text-input dialog with cancel on the left and confirm on the right. creatCenterDialog
 * inflates the layout and wires both buttons, so it must be called before the color setters or
 * show. Confirming closes the dialog and then hands the typed text to the IEditDialog callback
 * given to the constructor.
 */
package grow.star.com.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import grow.star.com.R;
import grow.star.com.utils.MyUtils;

/**
 * 居中的输入框对话框，左边取消，右边确定。确定时把输入的文字交给 IEditDialog，
 * 没有输入（空或只有空白）时交出 null。
 */
public class DialogEditUtil {

    private Context context;
    private IEditDialog iEditDialog;
    private Dialog dialog;
    private EditText mEdit;
    private TextView mLeftBtn;
    private TextView mRightBtn;

    public DialogEditUtil(Context context, IEditDialog iEditDialog) {
        this.context = context;
        this.iEditDialog = iEditDialog;
    }

    /**
     * Until this runs, dialog and both buttons are null, so setLeftBtnTextColor,
     * setRightBtnTextColor and show would fail.
     */
    public DialogEditUtil creatCenterDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit, null);
        mEdit = (EditText) view.findViewById(R.id.dialog_edit_et);
        mLeftBtn = (TextView) view.findViewById(R.id.dialog_edit_left_btn);
        mRightBtn = (TextView) view.findViewById(R.id.dialog_edit_right_btn);
        dialog = new Dialog(context, R.style.BaseDialogStyle);
        dialog.setContentView(view);
        mLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses and never calls the callback.
                dialog.dismiss();
            }
        });
        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read before dismissing, while the field still holds what was typed.
                String content = mEdit.getText().toString();
                dialog.dismiss();
                // Blank input becomes null. Otherwise the original, untrimmed text is passed on,
                // so "  hi " arrives with its spaces.
                iEditDialog.onContent(MyUtils.isEmptyString(content) ? null : content);
            }
        });
        return this;
    }

    /**
     * 确定按钮文字颜色，colorId 为颜色资源
     */
    public DialogEditUtil setRightBtnTextColor(int colorId) {
        // colorId must be a color resource id, not a color value; getColor resolves it.
        mRightBtn.setTextColor(context.getResources().getColor(colorId));
        return this;
    }

    /**
     * 取消按钮文字颜色，colorId 为颜色资源
     */
    public DialogEditUtil setLeftBtnTextColor(int colorId) {
        mLeftBtn.setTextColor(context.getResources().getColor(colorId));
        return this;
    }

    public void show() {
        dialog.show();
    }

    public interface IEditDialog {
        /**
         * 确定时输入的文字，没有输入时为 null
         */
        void onContent(String content);
    }
}
