/*
 * An abstract RecyclerView adapter that holds a list of items and can add one footer row after
 * them when showFoot is on. The footer's spinner and text follow load_more_state. Subclasses
 * supply the row layout, the ViewHolder factory, the binding and an optional item-click listener.
 * Each item root is tagged with a marker and its position when bound. One shared onClick reads
 * those tags and passes the item to a listener fetched lazily from addItemClicker.
 * IBaseRecycleView drives this class through setShowFoot, changeLoadState, isRefreshing and
 * update(page, list).
 */
package grow.star.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import grow.star.com.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycleview的adapter的基类  泛型1为对应的VIewHolder  泛型2为对应的item的数据类型
 * 自定义的adapter继承该类后 只需实现
 * setLayoutId      布局文件ID
 * getViewHolder    获取自定义的ViewHolder对象
 * onClickListener  整个adapter的item的点击事件_从属与该类自己简单封装的点击事件为Imple 不想侵入性
 * addItemClicker   本类提供了单独的子项的点击事件 实现该方法获取监听对象 不想字段侵入性由该类创建而是该方法自己创建然后传递给该类调用
 * onBindViewHolderImpl   当需要绑定数据时调用
 */
public abstract class IBaseRecyclerAdapter<VH extends BaseViewHolder, VM> extends RecyclerView.Adapter<BaseViewHolder> implements View.OnClickListener {

    /**
     * May be null; getItemCount treats null like an empty list.
     */
    private List<VM> list;
    private LayoutInflater inflater;
    private Context context;
    private OnRecyclerItemClicker<VM> itemClicker;
    /**
     * Marker stored under R.id.rootTag on every item root so onClick can tell item rows from other
     * views.
     */
    private final String rootLayoutStr = "rootLayoutStr";

    public interface OnRecyclerItemClicker<VMD> {
        void onItemClick(View itemView, VMD item, int position);
    }

    /**
     * The listener comes from addItemClicker on the first click; while that returns null it is
     * asked again on each click.
     */
    private OnRecyclerItemClicker<VM> getItemClicker() {
        return itemClicker;
    }

    /**
     * Fallback invoked from onClick when a NullPointerException is caught, for example a view with
     * no root tag. It does nothing unless a subclass overrides it.
     */
    public void onClickListener(final View view) {

    }

    /**
     * 设置要绑定的数据
     */
    public void setList(List<VM> list) {
        this.list = list;
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public IBaseRecyclerAdapter(Context context, List<VM> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 是否尾部显示加载更多
     */
    private boolean showFoot;
    public void setShowFoot(boolean isShow) {
        // Notifies only on a real change, because switching the footer changes the item count and
        // every row position.
        if (showFoot != isShow) {
            showFoot = isShow;
            notifyDataSetChanged();
        }
    }

    /**
     * 更新数据
     */
    public void update(List<VM> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 更新数据
     *
     * @param page 是第几页 如果为第一页则替换数据 其它页面则累加数据
     */
    public void update(int page, List<VM> list) {
        // Page 1 or lower keeps the caller's list object itself. Later pages addAll into that held
        // list, so the first page's list grows as pages arrive.
        if (page <= 1) {
            this.list = list;
        } else {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 增加数据
     */
    public void addDates(List<VM> list) {
        // One insert notice is sent per item, each at the new end of the list. An empty list
        // counts no footer, so the footer's insert is sent too when the first items arrive.
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        boolean wasEmpty = this.list.isEmpty();
        for (int i = 0; i < list.size(); i++) {
            this.list.add(list.get(i));
            notifyItemInserted(this.list.size() - 1);
        }
        if (wasEmpty && showFoot && !list.isEmpty()) {
            notifyItemInserted(this.list.size());
        }
    }
    /**
     * 移除指定位置的数据
     */
    public void removeItem(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        // The rows below move up one, so they are bound again with their new position tags.
        notifyItemRangeChanged(position, getItemCount() - position);
    }
    /**
     * 获取指定数据
     */
    public VM getItem(int position) {
        // Returns null for a null or empty list; a position outside a non-empty list still throws
        // from List.get.
        return (list != null && list.size() > 0) ? list.get(position) : null;
    }

    /**
     * With the footer off, every holder is bound as an item with its position tag. With it on, the
     * cast to FootViewHolder decides: a footer gets text for the current state, and any other
     * holder fails the cast and is bound as an item.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (!showFoot) {
            holder.itemView.setTag(R.id.rootPositionTag, position);
            onBindViewHolderImpl((VH) holder, position);
        } else {
            try {
                //先尝试强转
                FootViewHolder footHolder = (FootViewHolder) holder;

                // A state outside the four constants leaves the footer views as they were.
                switch (load_more_state) {
                    case PULLUP_LOAD_MORE:
                        footHolder.mBar.setVisibility(View.GONE);
                        footHolder.mText.setText("上拉加载更多...");
                        break;
                    case LOADING_MORE:
                        footHolder.mBar.setVisibility(View.VISIBLE);
                        footHolder.mText.setText("正在加载中...");
                        break;
                    case NO_MORE:
                        footHolder.mBar.setVisibility(View.GONE);
                        footHolder.mText.setText("别扯了，到底了");
                        break;
                    case WEB_ERROR:
                        footHolder.mBar.setVisibility(View.GONE);
                        footHolder.mText.setText("网络异常，请刷新");
                        break;
                }

            } catch (ClassCastException exception) {
                holder.itemView.setTag(R.id.rootPositionTag, position);
                onBindViewHolderImpl((VH) holder, position);
            }
        }

    }

    //加载项的ID
    private final int ITEM_ITEM = 0;
    //尾部布局的ID
    private final int ITEM_FOOTER = 1;

    /**
     * The footer layout is inflated only while showFoot is on. Item rows pass through
     * AutoUtils.autoSize, get the root marker tag and use this adapter as their click listener.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        BaseViewHolder target;
        if (showFoot && viewType == ITEM_FOOTER) {
            View view = getInflater().inflate(R.layout.base_foot_layout, parent, false);
            target = new FootViewHolder(view);
        } else {
            View view = getInflater().inflate(setLayoutId(), parent, false);
            AutoUtils.autoSize(view);
            target = getViewHolder(view);
            target.itemView.setTag(R.id.rootTag, rootLayoutStr);
            target.itemView.setOnClickListener(this);
        }

        return target;
    }

    /**
     * With 10 items and the footer on, the count is 11; an empty list gives 0, so the footer never
     * shows alone.
     */
    @Override
    public int getItemCount() {
        if (list == null || list.size() == 0) {
            return 0;
        }
        return list.size() + (showFoot ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer only while showFoot is on, e.g. position 10 of 11.
        if (showFoot && (position + 1) == getItemCount()) {
            return ITEM_FOOTER;
        } else {
            return ITEM_ITEM;
        }
    }

    /**
     * Footer states, read when a FootViewHolder is bound.
     */
    public static final int PULLUP_LOAD_MORE = 0;
    public static final int LOADING_MORE = 1;
    public static final int NO_MORE = 2;
    public static final int WEB_ERROR = 3;

    //上拉加载的状态的全局变量
    private int load_more_state = PULLUP_LOAD_MORE;

    /**
     * 更改底部状态的缓存
     * 先更细缓存 然后更新ui
     */
    public void changeLoadState(int state, boolean isChangeUI) {
        // With isChangeUI false the state is only cached and shown at the next rebind; an
        // unchanged state triggers nothing.
        if (load_more_state != state) {
            load_more_state = state;
            if (isChangeUI) {
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // A view with no root tag throws here, and the catch sends it to onClickListener.
            String layoutStr = v.getTag(R.id.rootTag).toString();
            if (getItemClicker() == null) {
                itemClicker = addItemClicker();
                if (getItemClicker() == null) {
                    return;
                }
            }
            if (rootLayoutStr.equals(layoutStr)) {
                // The position comes from the tag set at bind time, so it is the row's position
                // when it was last bound.
                String position = v.getTag(R.id.rootPositionTag).toString();
                int index = Integer.parseInt(position);
                getItemClicker().onItemClick(v, getItem(index), index);
            }
        } catch (NullPointerException e) {
            onClickListener(v);
        }
    }

    /**
     * 获取刷新状态
     */
    public boolean isRefreshing() {
        // True only while the footer is in LOADING_MORE; IBaseRecycleView uses it to mean a load
        // is already running.
        return load_more_state == LOADING_MORE;
    }

    //获取子项单个的点击事件  如果为空 则不响应子项点击
    abstract OnRecyclerItemClicker<VM> addItemClicker();


    //获取该Recyclerview当前的布局 注意 需要开发者实现该方法获取
    abstract int setLayoutId();

    /**
     * Must return the subclass's holder type, since binding casts each holder to VH.
     */
    abstract VH getViewHolder(View view);

    //当需要绑定数据时调用
    abstract void onBindViewHolderImpl(VH holder, int position);

    //尾部的ViewHolder的定制
    private class FootViewHolder extends BaseViewHolder {
        /**
         * Both views are looked up in R.layout.base_foot_layout.
         */
        ProgressBar mBar;
        TextView mText;

        public FootViewHolder(View itemView) {
            super(itemView);
            mBar = (ProgressBar) itemView.findViewById(R.id.foot_progress);
            mText = (TextView) itemView.findViewById(R.id.foot_text);
        }
    }
}
