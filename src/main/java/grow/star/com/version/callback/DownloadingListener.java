package grow.star.com.version.callback;

/**
 * 下载进度监听接口
 */

public interface DownloadingListener {
    /**
     * 下载进度变化时回调
     * @param progress 下载的进度
     */
    void onDownloading(float progress);
}
