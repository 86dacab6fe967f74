/*
 * Shows leave records as rows in a RecyclerView, building on IBaseRecyclerAdapter, which is given
 * the row layout, the holder factory and the per-row binding. For each row, the record at that
 * position fills the date, class, start time, reason and notified-person views. The avatar and the
 * title come from the current child held by the APP singleton rather than from the record, so
 * every row shows the same child's picture and name.
 */
package grow.star.com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import grow.star.com.R;
import grow.star.com.app.APP;
import grow.star.com.model.LeaveRecordMode;
import grow.star.com.utils.glide.GlideManager;

import java.util.List;

public class LeaveRecordAdapter extends IBaseRecyclerAdapter<LeaveRecordAdapter.LeaverRecordViewHolder, LeaveRecordMode> {


    public LeaveRecordAdapter(Context context, List<LeaveRecordMode> modeList) {
        super(context, modeList);
    }

    @Override
    int setLayoutId() {
        return R.layout.item_leave_record;
    }

    @Override
    LeaverRecordViewHolder getViewHolder(View view) {
        return new LeaverRecordViewHolder(view);
    }

    @Override
    OnRecyclerItemClicker<LeaveRecordMode> addItemClicker() {
        // Supplies no item click handler for these rows.
        return null;
    }


    @Override
    void onBindViewHolderImpl(LeaverRecordViewHolder holder, int position) {
        // Fetched through the base class's item lookup by adapter position.
        LeaveRecordMode model = getItem(position);
        String time = model.getLeave_data();
        String classClazz = model.getLeave_class();
        String startTime = model.getStart_time();
        String reason = model.getLeave_resson();
        String people = model.getRemind_people();
        // Loads the current child's head image cropped to a circle; the same default mipmap is
        // passed for both image-resource arguments.
        GlideManager.loadCircleImage(getContext(), APP.getInstance().getChild().getHead(), R.mipmap.atten_default, R.mipmap.atten_default, holder.head);
        holder.time.setText(time);
        // Title is the child's name followed by a fixed Chinese suffix, so it changes only if the
        // APP singleton's child changes.
        holder.title.setText(APP.getInstance().getChild().getChild_name() +"的请假条");
        setTxt(holder.classClazz, classClazz, model.getLeave_class());
        setTxt(holder.startTime, startTime, model.getStart_time());
        setTxt(holder.reason, reason, model.getLeave_resson());
        setTxt(holder.people, people, model.getRemind_people());

    }

    /**
     * Sets the view's text to the value passed as need.
     */
    private void setTxt(TextView txt, String strAll, String need) {
        txt.setText(need);
    }


    /**
     * Its fields are package-visible so the matching _ViewBinding class can assign them by view
     * id.
     */
    class LeaverRecordViewHolder extends BaseViewHolder {

        @BindView(R.id.item_leave_record_time)
        TextView time;
        @BindView(R.id.item_leave_record_class_class)
        TextView classClazz;
        @BindView(R.id.item_leave_record_start_time)
        TextView startTime;
        @BindView(R.id.item_leave_record_reason)
        TextView reason;
        @BindView(R.id.item_leave_record_note_people)
        TextView people;

        @BindView(R.id.item_leave_record_head_img)
        ImageView head;

        @BindView(R.id.item_leave_record_title)
        TextView title;

        public LeaverRecordViewHolder(View itemView) {
            super(itemView);
        }
    }


}
