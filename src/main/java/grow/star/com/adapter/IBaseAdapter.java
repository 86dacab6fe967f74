/*
 * Holds a list and serves it to a ListView. getView inflates the subclass's layout only when no
 * recycled view is passed in, then hands the row to the subclass to fill. A null list is replaced
 * by an empty one both in the constructor and in upDate, so mLists is never null and getCount
 * returns 0 for it.
 */
package grow.star.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import grow.star.com.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 适配器基类：子类给出每项的布局 getLayoutId，在 getView(position, convertView) 里填数据，
 * 子控件用 findChildView 取（缓存在 convertView 上）。
 */
public abstract class IBaseAdapter<T> extends BaseAdapter {

    private Context mContext;
    private List<T> mLists;

    public IBaseAdapter(Context context, List<T> lists) {
        mContext = context;
        mLists = lists == null ? new ArrayList<T>() : lists;
    }

    /**
     * 该项的布局
     */
    public abstract int getLayoutId(int position);

    /**
     * 给该项填数据
     */
    public abstract void getView(int position, View convertView);

    @Override
    public int getCount() {
        return mLists.size();
    }

    @Override
    public T getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes whenever items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing parent with attachToRoot false keeps the row root's layout params from its
            // XML and leaves attaching to the ListView.
            convertView = LayoutInflater.from(mContext).inflate(getLayoutId(position), parent, false);
        }
        getView(position, convertView);
        return convertView;
    }

    public View findChildView(View convertView, int id) {
        return MyUtils.getViewFromVH(convertView, id);
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * 换成新的数据并刷新
     */
    public void upDate(List<T> lists) {
        mLists = lists == null ? new ArrayList<T>() : lists;
        // The new list is used as given, without a copy, and the ListView redraws from it.
        notifyDataSetChanged();
    }
}
