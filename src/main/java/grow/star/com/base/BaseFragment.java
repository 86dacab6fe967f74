/*
 * Base class for fragments that live in a ViewPager: it inflates and binds the layout, then turns
 * the pager's visibility hints into three callbacks that subclasses implement. The first visible
 * state reached after the view exists goes to onFirstVisible, later ones go to onVisible, and
 * every false hint goes to onInvisible. onViewCreated covers a page that is already current, and
 * setUserVisibleHint covers swipes. The two share isViewCreated, so no callback runs before the
 * view exists. It also forwards toasts to ToastUtil and network calls to HttpMethods.
 */
package grow.star.com.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import grow.star.com.http.HttpMethods;
import grow.star.com.model.BaseEntity;
import grow.star.com.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * 所有 Fragment 的基类。onCreateView 里加载 setLayout() 的布局、绑定 ButterKnife 后调用 initView。
 * 可见性由 ViewPager 的 setUserVisibleHint 决定：有了 view 之后第一次可见调用 onFirstVisible，
 * 之后每次可见调用 onVisible，不可见调用 onInvisible。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onCreateView and released in onDestroyView, so each inflated view has its own
     * binding.
     */
    private Unbinder unbinder;
    /**
     * Gates dispatch: hints that arrive before onViewCreated or after onDestroyView are not
     * forwarded.
     */
    private boolean isViewCreated = false;
    /**
     * Never set back to true, so onFirstVisible runs once per fragment instance, even when the
     * pager destroys and recreates its view.
     */
    private boolean isFirstVisible = true;

    /**
     * 布局 id
     */
    public abstract int setLayout();

    /**
     * ButterKnife 绑定之后调用
     */
    public abstract void initView(View view, Bundle savedInstanceState);

    /**
     * 第一次对用户可见
     */
    public abstract void onFirstVisible();

    public abstract void onVisible();

    public abstract void onInvisible();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(setLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view, savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before the visibility check, so a later setUserVisibleHint can dispatch.
        isViewCreated = true;
        // 创建 view 时已经是当前页
        if (getUserVisibleHint()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 还没有 view 时等 onViewCreated 再分发
        if (isViewCreated) {
            dispatchVisible(isVisibleToUser);
        }
    }

    /**
     * Example: the view is created while the page is current, so onFirstVisible runs. The user
     * swipes away and onInvisible runs, then swipes back and onVisible runs. A false hint always
     * reaches onInvisible, even if the page was never shown.
     */
    private void dispatchVisible(boolean visible) {
        if (visible) {
            if (isFirstVisible) {
                isFirstVisible = false;
                onFirstVisible();
            } else {
                onVisible();
            }
        } else {
            onInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that hints arriving while there is no view are dropped until onViewCreated
        // runs again.
        isViewCreated = false;
        unbinder.unbind();
    }

    public void showToast(String text) {
        ToastUtil.showToast(text);
    }

    /**
     * Takes an Observable of the wrapped BaseEntity but an Observer of the bare payload T, so
     * HttpMethods.request sits between the wrapper and the payload.
     */
    public <T> void request(Observable<BaseEntity<T>> observable, Observer<T> observer) {
        HttpMethods.request(observable, observer);
    }
}
