package grow.star.com.version.callback;

import java.io.File;

/**
 * 下载完成接口
 */

public interface DownloadSuccessListener {
    /**
     * 下载完成时回调
     * @param file 下载的文件
     */
    void onDownloadSuccess(File file);
}
