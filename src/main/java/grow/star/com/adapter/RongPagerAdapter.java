/*
 * Gives the interaction screen's pager its two fragments, created once in the constructor:
 * position 0 the conversation list, position 1 the address book.
 */
package grow.star.com.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import grow.star.com.fragment.AddressFragment;

import io.rong.imkit.fragment.ConversationListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 互动页的两页: 0 会话列表, 1 通讯录
 */
public class RongPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> list = new ArrayList<>();

    public RongPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        // getItem always returns these same instances; a position other than 0 or 1 throws.
        list.add(new ConversationListFragment());
        list.add(new AddressFragment());
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
