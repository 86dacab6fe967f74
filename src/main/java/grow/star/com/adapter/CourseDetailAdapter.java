/*
 * Lists the attendance entries of one course. Each row shows a state icon and a label chosen from
 * the entry's work type, together with the entry's start time. No item clicker is supplied to the
 * base adapter.
 */
package grow.star.com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import grow.star.com.R;
import grow.star.com.model.CourseDetailMode;

import java.util.List;

public class CourseDetailAdapter extends IBaseRecyclerAdapter<CourseDetailAdapter.CourseDetailViewHolder, CourseDetailMode.CourseTimeMode> {
    public CourseDetailAdapter(Context context, List<CourseDetailMode.CourseTimeMode> list) {
        super(context, list);
    }

    @Override
    int setLayoutId() {
        return R.layout.item_course_detail_new;
    }

    @Override
    CourseDetailViewHolder getViewHolder(View view) {
        return new CourseDetailViewHolder(view);
    }

    @Override
    OnRecyclerItemClicker<CourseDetailMode.CourseTimeMode> addItemClicker() {
        return null;
    }

    @Override
    void onBindViewHolderImpl(CourseDetailViewHolder holder, int position) {
        final CourseDetailMode.CourseTimeMode item = getItem(position);

        // Work type codes: "1" shows the attended icon and 上课, "2" the leave icon and 请假, and "3"
        // the absent icon and 旷课.
        String class_type = item.getWork_type();
        String class_time = item.getStart_time();

        // Any other code leaves the icon and label untouched, so a recycled row keeps the state
        // set for an earlier item. class_type must not be null, since equals is called on it.
        if (class_type.equals("1")) {
            holder.ivState.setImageResource(R.mipmap.iv_class_begin);
            holder.tvState.setText("上课");
        } else if (class_type.equals("2")) {
            holder.ivState.setImageResource(R.mipmap.iv_class_leave);
            holder.tvState.setText("请假");
        } else if (class_type.equals("3")) {
            holder.ivState.setImageResource(R.mipmap.iv_class_not);
            holder.tvState.setText("旷课");
        }

        holder.tvTime.setText(class_time);
    }

    class CourseDetailViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_item_course_detail_state)
        ImageView ivState;
        @BindView(R.id.tv_item_course_detail_state)
        TextView tvState;
        @BindView(R.id.tv_item_course_detail_time)
        TextView tvTime;

        public CourseDetailViewHolder(View itemView) {
            super(itemView);
        }
    }
}
