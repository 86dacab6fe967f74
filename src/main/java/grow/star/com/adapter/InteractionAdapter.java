/*
 * A ListView BaseAdapter that shows Teacher entries using the ViewHolder pattern. Each row shows a
 * head image, name and title. A bottom view is visible only on the last row. A tap starts
 * TeacherWebviewActivity with WebviewActivity.TYPE set to 2 and a "teacher_id" extra. addItem
 * appends more teachers and redraws. getItem and getItemId return fixed null and 0.
 */
package grow.star.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import grow.star.com.R;
import grow.star.com.model.Teacher;
import grow.star.com.utils.glide.GlideManager;
import grow.star.com.webview.TeacherWebviewActivity;
import grow.star.com.webview.WebviewActivity;

import java.util.ArrayList;
import java.util.List;

public class InteractionAdapter extends BaseAdapter {
    /**
     * Replaced by the constructor's list, so addItem appends to the caller's list object.
     */
    private List<Teacher> teacherList = new ArrayList<Teacher>();
    private Context mContext;
    public InteractionAdapter(Context context, List<Teacher> list) {
        this.teacherList = list;
        this.mContext = context;
    }
    @Override
    public int getCount() {
        return teacherList.size();
    }
    @Override
    public Object getItem(int position) {
        return null;
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows are inflated with their child views cached in a holder tag; recycled rows read
        // it back.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_interaction_item, null);
            holder = new ViewHolder();
            holder.ivImage = (ImageView) convertView.findViewById(R.id.ivPicForInteractionListItem);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvNameForInteractionListItem);
            holder.tvTeacherTitle = (TextView) convertView.findViewById(R.id.tvTeacherNameForInteractionListItem);
            holder.tvBottom = (TextView) convertView.findViewById(R.id.tvBottomForListItemInteraction);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GlideManager.loadImage(mContext, teacherList.get(position).getHead_img(), R.mipmap.iv_def_teacher_head, R.mipmap.iv_def_teacher_head, holder.ivImage);
        holder.tvName.setText(teacherList.get(position).getTeacher_name());
        holder.tvTeacherTitle.setText(teacherList.get(position).getTeacher_titles());
        // Set both ways because recycled rows would otherwise keep the last row's bottom view.
        if (position == teacherList.size()-1){
            holder.tvBottom.setVisibility(View.VISIBLE);
        }else {
            holder.tvBottom.setVisibility(View.GONE);
        }
        // Rebound each time so the captured position and teacher id match the row currently
        // displayed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, TeacherWebviewActivity.class);
                intent.putExtra(WebviewActivity.TYPE,2);
                intent.putExtra("teacher_id",teacherList.get(position).getTeacher_id());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }
    public final class ViewHolder{
        /**
         * Declared in the holder but not assigned in getView.
         */
        public TextView tvTop;
        public TextView tvName;
        public ImageView ivImage;
        public TextView tvTeacherTitle;
        public TextView tvBottom;
    }
    /**
     * Appends in place and notifies, so the new rows appear after the existing ones.
     */
    public void addItem(List<Teacher> list) {
        this.teacherList.addAll(list);
        notifyDataSetChanged();
    }
}
