package grow.star.com.version.callback;

/**
 * 取消点击事件接口
 */

public interface CancelClickListener {
    /**
     * 取消按钮被点击时回调
     */
    void onCancelClick();
}
