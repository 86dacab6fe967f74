/*
 * Supplies the home screen pager with four fixed pages and builds the matching tab views. The
 * constructor fills three parallel lists in the same order: fragments, tab labels and tab icons,
 * so one position picks the matching entry in each. getTabView inflates a tab and, for position 1,
 * keeps that tab's message count view, which setUnReadCount then updates. getTabView must
 * therefore run for position 1 before setUnReadCount is called.
 */
package grow.star.com.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import grow.star.com.R;
import grow.star.com.fragment.AttendanceFragment;
import grow.star.com.fragment.CourseFragment;
import grow.star.com.fragment.MainFragment;
import grow.star.com.fragment.RongFragment;

import java.util.ArrayList;
import java.util.List;

public class HomePagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> list = new ArrayList<>();
    private List<String> tabStr;
    private List<Integer> tabDraId;
    private TextView mUnReadCount;

    public HomePagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        // Fragments are created once here, and getItem returns these same instances.
        list.add(new MainFragment());
        list.add(new RongFragment());
        list.add(new AttendanceFragment());
        list.add(new CourseFragment());
        tabStr = new ArrayList<>();
        tabStr.add("首页");
        tabStr.add("互动");
        tabStr.add("考情");
        tabStr.add("课程");

        tabDraId = new ArrayList<>();
        tabDraId.add(R.drawable.tag_main);
        tabDraId.add(R.drawable.tag_chat);
        tabDraId.add(R.drawable.tag_kao);
        tabDraId.add(R.drawable.tag_class);


    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    public View getTabView(Context context, int position) {
        View tabView = LayoutInflater.from(context).inflate(R.layout.tab_mode, null);
        ImageView img = (ImageView) tabView.findViewById(R.id.tab_img);
        TextView tv = (TextView) tabView.findViewById(R.id.tab_tv);
        if (position == 1) {
            mUnReadCount = (TextView) tabView.findViewById(R.id.message_count);
        }
        img.setImageResource(tabDraId.get(position));
        tv.setText(tabStr.get(position));
        return tabView;
    }

    public String getTabTitle(int position) {
        // Position 0 uses 星成长 as its title instead of its tab label.
        return position == 0 ? "星成长" : tabStr.get(position);
    }

    public void setUnReadCount(int count) {
        // Counts from 1 to 99 are shown as they are, zero or less hides the badge, and anything
        // larger shows "99+", so 150 gives "99+".
        if (count > 0 && count <= 99) {
            mUnReadCount.setText("" + count);
            mUnReadCount.setVisibility(View.VISIBLE);
        } else if (count <= 0) {
            mUnReadCount.setVisibility(View.GONE);
        } else {
            mUnReadCount.setText("99+");
            mUnReadCount.setVisibility(View.VISIBLE);
        }
    }
}
