/*
 * Acts as a base RxJava observer that ties each subscription to its screen, shows a loading dialog
 * while the request runs and reports failures as toasts. onSubscribe stores the Disposable, passes
 * it to a BaseActivity context, and opens the dialog unless the boolean constructor turned it off.
 * onComplete and onError both close that dialog, and onError also stops the optional swipe-refresh
 * spinner. onNext is not implemented here, so each subclass supplies it.
 */
package grow.star.com.subscribers;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Toast;

import grow.star.com.base.BaseActivity;
import grow.star.com.utils.LogUtil;
import grow.star.com.utils.MyUtils;
import grow.star.com.utils.dialog.DialogUtil;
import grow.star.com.utils.dialog.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public abstract class BaseObserver<T> implements Observer<T> {
    private LoadingDialog loadingDialog;
    private Context context;
    private Disposable disposable;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private String loadingStr;
    /**
     * Defaults to true, so only the boolean constructor can turn the loading dialog off.
     */
    private boolean isShowDialog = true;

    public boolean isShowDialog() {
        return isShowDialog;
    }



    public BaseObserver(Context context) {
        this.context = context;
    }

    public BaseObserver(Context context, SwipeRefreshLayout swipeRefreshLayout) {
        this.context = context;
        this.mSwipeRefreshLayout = swipeRefreshLayout;
    }

    public BaseObserver(Context context, String loadingStr) {
        this.context = context;
        this.loadingStr = loadingStr;
    }

    public BaseObserver(Context context, boolean isShowDialog) {
        this.context = context;
        this.isShowDialog = isShowDialog;
    }


    public Disposable getDisposable() {
        return disposable;
    }

    public Context getContext() {
        return context;
    }



    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
        // Only a BaseActivity context receives the Disposable; with any other context it is kept
        // only in this observer's field.
        if (context instanceof BaseActivity)
            ((BaseActivity) context).bindDisposable(d);
        if (isShowDialog)
            creatDialog();
        LogUtil.D("onSubscribe");
    }

    /**
     * Builds a new dialog on each subscription; back can cancel it but a touch outside cannot.
     * When loadingStr is empty by MyUtils.isEmptyString, the dialog's default show() is used,
     * otherwise the custom text.
     */
    private void creatDialog() {
        loadingDialog =  DialogUtil.creatLoadingDialog(getContext());
        loadingDialog.setCanCanceled(true);
        loadingDialog.setCanCanceledOnTouchOutSide(false);
        if (MyUtils.isEmptyString(loadingStr)) {
            loadingDialog.show();
        } else {
            loadingDialog.show(loadingStr);
        }
    }

    /**
     * Does nothing when no dialog was created, as with isShowDialog false, or when it is no longer
     * showing.
     */
    public void cancelDialog() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.cancel();
    }

    @Override
    public void onComplete() {
        LogUtil.D("onComplete");
        cancelDialog();
    }


    @Override
    public void onError(Throwable e) {
        // Timeouts and refused connections get fixed messages; any other error shows its localized
        // message, or toString() when that message is empty.
        if (e instanceof SocketTimeoutException) {
            Toast.makeText(context, "网络连接超时", Toast.LENGTH_SHORT).show();
        } else if (e instanceof ConnectException) {
            Toast.makeText(context, "网络连接异常", Toast.LENGTH_SHORT).show();
        } else {
            String msg = MyUtils.isEmptyString(e.getLocalizedMessage()) ? e.toString() : e.getLocalizedMessage();
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
        // onComplete does not touch the spinner, so only this error path resets it here.
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);
        cancelDialog();
    }



}
