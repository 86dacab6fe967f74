// Stands in for com.bigkoo.pickerview.OptionsPickerView (Android-PickerView 3.x), one-level use: a
// dialog at the bottom of the screen built on the app's layout from Builder.setLayoutRes, showing the
// setPicker list in a WheelView with the setSelectOptions row chosen. The layout must hold:
//   R.id.optionspicker  a ViewGroup the wheel is added into
//   R.id.btnSubmit, R.id.btnCancel  TextViews/Buttons: submit reports the row and closes, cancel closes
//   R.id.rv_topbar  the bar behind the title and buttons, coloured with setTitleBgColor
// When a CustomListener is given, it gets the inflated layout and wires the buttons itself
// (calling returnData() and dismiss()).
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;

import grow.star.com.R;

import java.util.List;

public class OptionsPickerView<T> implements View.OnClickListener {

    public interface OnOptionsSelectListener {
        /**
         * 返回的分别是三个级别的选中位置; option2 and options3 are always 0 here.
         *
         * @param v the view that confirmed the choice
         */
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    private final Builder builder;
    private final Dialog dialog;
    private final View content;
    private final WheelView wheel;
    private View clickView;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        // 半透明背景, 点击外部关闭
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(0x60000000);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        content = LayoutInflater.from(context).inflate(builder.layoutRes, root, false);
        content.setClickable(true);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
        params.gravity = Gravity.BOTTOM;
        root.addView(content, params);
        dialog.setContentView(root);

        wheel = new WheelView(context);
        wheel.setDividerColor(builder.dividerColor);
        wheel.setDividerType(builder.dividerType);
        ViewGroup container = (ViewGroup) content.findViewById(R.id.optionspicker);
        container.addView(wheel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, wheel.getWheelHeight()));

        if (builder.customListener == null) {
            content.findViewById(R.id.rv_topbar).setBackgroundColor(builder.titleBgColor);
            TextView submit = (TextView) content.findViewById(R.id.btnSubmit);
            submit.setTextColor(builder.submitColor);
            submit.setOnClickListener(this);
            TextView cancel = (TextView) content.findViewById(R.id.btnCancel);
            cancel.setTextColor(builder.cancelColor);
            cancel.setOnClickListener(this);
        } else {
            builder.customListener.customLayout(content);
        }
    }

    /**
     * 一级选择器: the rows show String.valueOf of each item; the row from setSelectOptions is chosen.
     */
    public void setPicker(List<T> optionsItems) {
        wheel.setItems(optionsItems);
        wheel.setCurrentItem(builder.option1);
    }

    /**
     * @param isAnim slide the layout up from the bottom
     */
    public void show(boolean isAnim) {
        dialog.show();
        if (isAnim) {
            TranslateAnimation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            in.setDuration(300);
            content.startAnimation(in);
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Reports the chosen row to the OnOptionsSelectListener.
     */
    public void returnData() {
        if (builder.optionsSelectListener != null) {
            builder.optionsSelectListener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, clickView);
        }
    }

    @Override
    public void onClick(View v) {
        // 确定: 返回选中行后关闭; 取消: 直接关闭
        if (v.getId() == R.id.btnSubmit) {
            clickView = v;
            returnData();
        }
        dismiss();
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener optionsSelectListener;
        private int layoutRes;
        private CustomListener customListener;
        private int dividerColor = 0xffd5d5d5;
        private WheelView.DividerType dividerType = WheelView.DividerType.FILL;
        private int titleBgColor = 0xfff5f5f5;
        private int submitColor = 0xff057dff;
        private int cancelColor = 0xff057dff;
        private int option1;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        /**
         * @param res            the picker layout (see the ids at the top of this file)
         * @param customListener null: the picker wires btnSubmit/btnCancel itself
         */
        public Builder setLayoutRes(int res, CustomListener customListener) {
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setDividerType(WheelView.DividerType dividerType) {
            this.dividerType = dividerType;
            return this;
        }

        public Builder setTitleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        /**
         * @param option1 row chosen when the picker opens
         */
        public Builder setSelectOptions(int option1) {
            this.option1 = option1;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
