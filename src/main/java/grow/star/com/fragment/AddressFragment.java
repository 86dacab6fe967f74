/*
 * Shows the group list cached in APP in a pull-to-refresh recycler view. A pull-refresh posts a
 * RefreshGroup with isGet true, which this fragment's own subscriber ignores. When
 * APP.setGroupModes later posts isGet false, refreshAdapter redraws from the cache. The fragment
 * stays registered on the EventBus from initView until onDestroyView, and the first time it
 * becomes visible it draws the cache directly.
 */
package grow.star.com.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import grow.star.com.R;
import grow.star.com.adapter.AddressAdapter;
import grow.star.com.adapter.IBaseRecycleView;
import grow.star.com.app.APP;
import grow.star.com.base.BaseFragment;
import grow.star.com.eventbus.RefreshGroup;
import grow.star.com.views.RecycleViewTopDivider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddressFragment extends BaseFragment {


    @BindView(R.id.recycler_view)
    IBaseRecycleView recycleView;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    @Override
    public int setLayout() {
        return R.layout.fragment_address;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Unregistered in onDestroyView, so a view made again registers once more.
        EventBus.getDefault().register(this);
        recycleView.setEmptyView(emptyView);
        recycleView.addItemDecoration(new RecycleViewTopDivider(getContext(), 48));
        recycleView.setRefreshListener(swipe, new IBaseRecycleView.OnListener() {
            @Override
            public void onRefresh(int page) {
                RefreshGroup refreshGroup = new RefreshGroup();
                refreshGroup.isGet = true;
                EventBus.getDefault().post(refreshGroup);
            }

            @Override
            public void onLoadMore(int page) {

            }
        });
    }

    @Subscribe
    public void refreshAdapter(RefreshGroup refreshGroup) {
        // Null means the call came from onFirstVisible. Events with isGet true only request new
        // data, so the redraw waits for the isGet false event that follows setGroupModes.
        if (refreshGroup == null || !refreshGroup.isGet) {
            recycleView.refreshAdapter(AddressAdapter.class, APP.getInstance().getGroupModes());
        }
    }

    @Override
    public void onFirstVisible() {
        // Passing null forces a draw from whatever APP holds now, even an empty list.
        refreshAdapter(null);
    }

    @Override
    public void onVisible() {


    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
