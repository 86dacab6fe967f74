package grow.star.com.version;

import android.support.v4.content.FileProvider;

/**
 * 版本更新文件提供者
 */

public class VersionFileProvider extends FileProvider {
}
