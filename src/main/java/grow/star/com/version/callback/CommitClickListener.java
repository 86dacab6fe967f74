package grow.star.com.version.callback;

/**
 * 更新按钮点击事件接口
 */

public interface CommitClickListener {
    /**
     * 更新按钮被点击时回调
     */
    void onCommitClick();
}
