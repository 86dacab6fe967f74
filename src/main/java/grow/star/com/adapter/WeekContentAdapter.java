/*
 * Shows class sessions as one-line text rows in a BaseAdapter. Each row joins start time and
 * classroom with three spaces and, when showClassName is set, adds the class name the same way.
 * The adapter keeps the list passed to its constructor instead of copying it, so clearWeekList and
 * setWeekListState empty and refill that same list, which the caller also holds.
 */
package grow.star.com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import grow.star.com.R;
import grow.star.com.model.ClassInfo;

import java.util.ArrayList;
import java.util.List;

public class WeekContentAdapter extends BaseAdapter {

    private List<ClassInfo> classInfoList = new ArrayList<>();
    private Context mContext;
    private boolean showClassName;

    public WeekContentAdapter(Context context, List<ClassInfo> mClassInfoList) {
        // Keeps the caller's list by reference, replacing the empty default; a null list makes
        // getCount throw.
        classInfoList = mClassInfoList;
        mContext = context;
    }

    public boolean isShowClassName() {
        return this.showClassName;
    }

    /**
     * Does not notify the widget, so rows change only when next drawn or after a later
     * notifyDataSetChanged.
     */
    public void setShowClassName(boolean showClassName) {
        this.showClassName = showClassName;
    }

    @Override
    public int getCount() {
        return classInfoList.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A holder is made only for a newly inflated row and kept in its tag for reuse.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_week_content_item, null);
            holder = new ViewHolder();
            holder.tvTime = (TextView) convertView.findViewById(R.id.tvWeekContexTimetItem);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ClassInfo classInfo = classInfoList.get(position);

        // With the flag set, start 08:00, room 3 and class Math give "08:00   3   Math"; without
        // it the row ends after the classroom.
        holder.tvTime.setText(classInfo.getStart_time() + "   "+classInfo.getClassroom()+ (isShowClassName() ? "   "+classInfo.getClass_name():""));

        return convertView;
    }

    public final class ViewHolder {
        public TextView tvTime;
    }

    public void clearWeekList() {
        classInfoList.clear();
        notifyDataSetChanged();
    }

    /**
     * Copies the given items into the held list; passing the held list itself leaves it empty,
     * because it is cleared before addAll.
     */
    public void setWeekListState(List<ClassInfo> classInfoList) {
        this.classInfoList.clear();
        this.classInfoList.addAll(classInfoList);
        notifyDataSetChanged();
    }
}
