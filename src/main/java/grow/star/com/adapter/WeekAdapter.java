/*
 * Shows the week day names in a list and highlights one position; setWeekListState moves the
 * highlight and redraws. Rows are recycled through a ViewHolder kept in each row's tag.
 */
package grow.star.com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import grow.star.com.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程表左侧星期列表，选中的一天高亮
 */
public class WeekAdapter extends BaseAdapter {

    private List<String> weekList = new ArrayList<>();
    private Context mContext;
    //选中的位置
    private int selected;

    /**
     * selected is a position in list. A value outside 0 to size minus 1, such as -1, leaves every
     * row unhighlighted.
     */
    public WeekAdapter(Context context, List<String> list, int selected) {
        this.weekList = list;
        this.mContext = context;
        this.selected = selected;
    }

    @Override
    public int getCount() {
        return weekList.size();
    }

    @Override
    public Object getItem(int position) {
        return weekList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_week_item, null);
            holder = new ViewHolder();
            holder.tvWeek = (TextView) convertView.findViewById(R.id.tvWeekForWeekItem);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvWeek.setText(weekList.get(position));
        //选中：白底红字，未选中：透明底黑字
        if (position == selected) {
            holder.tvWeek.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.tvWeek.setTextColor(mContext.getResources().getColor(R.color.bnt_ff3170));
        } else {
            // This branch must reset both colors, because a recycled row may have shown the
            // selected day before and would otherwise keep the white background and red text.
            holder.tvWeek.setBackgroundColor(0x00000000);
            holder.tvWeek.setTextColor(mContext.getResources().getColor(R.color.text_333));
        }
        return convertView;
    }

    /**
     * Caches the row's one TextView, so a recycled row skips findViewById.
     */
    public final class ViewHolder {
        public TextView tvWeek;
    }

    /**
     * 设置选中的星期并刷新
     */
    public void setWeekListState(int selected) {
        this.selected = selected;
        // Redraws the visible rows, so both the old and the new selection repaint through getView.
        notifyDataSetChanged();
    }
}
