/*
 * Builds a bottom sheet with a list of text options and a cancel row. builder() inflates the
 * layout and creates the dialog. Every other method uses the dialog and content container it sets,
 * so builder() must be called first. Each addSheetItem call appends a divider (after the first
 * item) and a 48 dp row, and reports the row's zero-based index to its listener.
 */
package grow.star.com.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;

import grow.star.com.R;
import grow.star.com.utils.DisplayUtil;

/**
 * 底部弹出的选项列表，最下面是取消。用法：
 * new ButtomDialog(context).builder().addSheetItem(...).addSheetItem(...).show();
 */
public class ButtomDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout mContent;
    /**
     * A running counter that gives each added item its index; it is never reset.
     */
    private int itemCount = 0;

    public ButtomDialog(Context context) {
        this.context = context;
    }

    /**
     * This must run before setCancelable, setCanceledOnTouchOutside, addSheetItem or show. Those
     * methods use dialog and mContent, which stay null until it runs.
     */
    public ButtomDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_buttom, null);
        mContent = (LinearLayout) view.findViewById(R.id.dialog_buttom_content);
        view.findViewById(R.id.dialog_buttom_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel row only dismisses and calls no listener.
                dialog.dismiss();
            }
        });
        dialog = DialogUtil.creatButtomDialog(context, view, Effectstype.SlideBottom);
        return this;
    }

    public ButtomDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ButtomDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * 添加一项；点击时先关闭对话框，再回调 listener，which 为该项的序号（从 0 开始）
     */
    public ButtomDialog addSheetItem(SpannableString text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // The index is taken and the counter advanced in one step. The final copy lets the click
        // handler report this row's own number: the first call gets 0, the second gets 1.
        final int which = itemCount++;
        // A divider goes before every item except the first, so three items get two 1 px lines.
        if (which > 0) {
            // 与上一项之间的分割线
            View line = new View(context);
            line.setBackgroundColor(context.getResources().getColor(R.color.base_dialog_line));
            mContent.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextSize(17);
        item.setGravity(Gravity.CENTER);
        // The enum holds a hex text value that parseColor turns into a color int. Black's
        // "#333333" becomes 0xFF333333.
        item.setTextColor(Color.parseColor(color.getName()));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs, so a listener that opens another
                // dialog does not stack it over this one.
                dialog.dismiss();
                listener.onClick(which);
            }
        });
        // Each row is full width and 48 dp tall, converted with the rounding dip2px.
        mContent.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(context, 48)));
        return this;
    }

    public void show() {
        dialog.show();
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    /**
     * Only Black is defined, so any other color needs a new constant with a hex string that
     * parseColor accepts.
     */
    public enum SheetItemColor {
        Black("#333333");

        private String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
