/*
 * Shows a list of courses, each row with a picture, a name, hour counts, a start time and a fee,
 * and routes taps on two parts of a row to other screens. No item clicker is supplied to the base
 * adapter. Instead, the bind step stores the position as a tag on the detail text and on the
 * course-items text and image, and it makes this adapter their click listener. onClickListener
 * reads that tag back to find the course, then opens either the course detail screen or the
 * arrangement screen.
 */
package grow.star.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import grow.star.com.R;
import grow.star.com.activity.CourseArrangementActivity;
import grow.star.com.activity.CourseDetailActivity;
import grow.star.com.model.CourseMode;
import grow.star.com.utils.MyUtils;
import grow.star.com.utils.TextUtil;
import grow.star.com.utils.glide.GlideManager;

import java.util.List;

public class CourseAdapter extends IBaseRecyclerAdapter<CourseAdapter.CourseViewHolder, CourseMode> {
    /**
     * Unit suffixes paired with the label strings in TextUtil calls: 节 for lesson counts and 元 for
     * the fee.
     */
    final String s_clazz = "(节)";
    final String s_pay = "(元)";

    public CourseAdapter(Context context, List<CourseMode> list) {
        super(context, list);
    }

    @Override
    OnRecyclerItemClicker<CourseMode> addItemClicker() {
        // Null here, because taps are handled through the per-view listeners set in
        // onBindViewHolderImpl.
        return null;
    }

    @Override
    int setLayoutId() {
        return R.layout.item_course;
    }

    @Override
    CourseViewHolder getViewHolder(View view) {
        return new CourseViewHolder(view);
    }

    @Override
    public void onClickListener(View v) {
        super.onClickListener(v);
        // Relies on the Integer position tag set during binding, which toString and parseInt turn
        // back into the list index.
        int position = Integer.parseInt(v.getTag().toString());
        CourseMode item = getItem(position);
        switch (v.getId()) {
            case R.id.course_item_detail:
                Intent intent = new Intent(getContext(), CourseDetailActivity.class);
                // The detail screen gets the course id under the key ciazzId, while the
                // arrangement screen gets class_id and class_name.
                intent.putExtra("ciazzId", item.getClass_id());
                getContext().startActivity(intent);
                break;
            case R.id.iv_course_item_course_items:
            // The icon and the text both open the arrangement screen.
            case R.id.tv_course_item_course_items:
                Intent arrange_intent = new Intent();
                arrange_intent.setClass(getContext(), CourseArrangementActivity.class);
                arrange_intent.putExtra("class_id", item.getClass_id());
                arrange_intent.putExtra("class_name", item.getClass_name());
                getContext().startActivity(arrange_intent);
                break;
        }
    }

    @Override
    void onBindViewHolderImpl(CourseViewHolder holder, int position) {
        final CourseMode oItem = getItem(position);
        // Tags are reset on every bind because a recycled holder would otherwise keep an earlier
        // row's position.
        holder.view.setTag(position);
        holder.view.setOnClickListener(this);
        GlideManager.loadCircleImage(getContext(), oItem.getThumbnails(), R.mipmap.atten_default, R.mipmap.atten_default, holder.clazzTypeImg);
        holder.clazzType.setText(MyUtils.isEmptyString(oItem.getClass_name()) ? "" : oItem.getClass_name());
        holder.all.setText(oItem.getHour_in());
        holder.done.setText(oItem.getHour_out());
        holder.no.setText(oItem.getSurplus_hour());
        holder.start.setText(oItem.getStart_time());
        // The amount is read as a number and divided by 100, and an empty amount counts as 0. For
        // example, "12345" gives "123.45" and an empty amount gives "0.0".
        String payStr = (Double.valueOf(MyUtils.isEmptyString(oItem.getAmount()) ? "0" : oItem.getAmount()) / 100) + "";
        holder.pay.setText(payStr);
        // Each label string is combined with its unit suffix and text_333 through TextUtil, with 8
        // passed as the last argument.
        holder.strAll.setText(TextUtil.setText(getContext(),getContext().getString(R.string.course_item_class_all) , s_clazz, R.color.text_333,8));
        holder.strDone.setText(TextUtil.setText(getContext(), getContext().getString(R.string.course_item_class_do), s_clazz, R.color.text_333,8));
        holder.strNo.setText(TextUtil.setText(getContext(),getContext().getString(R.string.course_item_class_no), s_clazz, R.color.text_333,8));
        holder.strPay.setText(TextUtil.setText(getContext(), getContext().getString(R.string.course_item_pay), s_pay, R.color.text_333,8));

        holder.tvCourseItems.setTag(position);
        holder.ivCourseItems.setTag(position);
        holder.tvCourseItems.setOnClickListener(this);
        holder.ivCourseItems.setOnClickListener(this);
    }

    class CourseViewHolder extends BaseViewHolder {
        @BindView(R.id.course_item_img)
        ImageView clazzTypeImg;
        @BindView(R.id.course_item_detail)
        TextView view;
        @BindView(R.id.course_item_clazz_type)
        TextView clazzType;
        @BindView(R.id.course_item_class_all)
        TextView all;
        @BindView(R.id.course_item_class_do)
        TextView done;
        @BindView(R.id.course_item_class_no)
        TextView no;
        @BindView(R.id.course_item_start_time)
        TextView start;
        @BindView(R.id.course_item_pay)
        TextView pay;
        @BindView(R.id.course_item_class_all_str)
        TextView strAll;
        @BindView(R.id.course_item_class_do_str)
        TextView strDone;
        @BindView(R.id.course_item_class_no_str)
        TextView strNo;
        @BindView(R.id.course_item_pay_str)
        TextView strPay;

        @BindView(R.id.tv_course_item_course_items)
        TextView tvCourseItems;

        @BindView(R.id.iv_course_item_course_items)
        ImageView ivCourseItems;

        public CourseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
