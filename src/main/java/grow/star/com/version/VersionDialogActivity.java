/*
 * A dialog-style activity that shows the update notes and starts VersionService. It reads
 * VersionParams from the launching intent. Clicking update swaps the buttons for a progress bar,
 * registers itself as the service's download listener, and starts the service with the same
 * params. Progress and success come back through onDownloading and onDownloadSuccess until
 * onDestroy clears the listener.
 */
package grow.star.com.version;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import grow.star.com.R;
import grow.star.com.utils.ToastUtil;
import grow.star.com.version.callback.CancelClickListener;
import grow.star.com.version.callback.CommitClickListener;
import grow.star.com.version.callback.DownloadSuccessListener;
import grow.star.com.version.callback.DownloadingListener;

import java.io.File;

/**
 * 版本更新对话框：显示更新说明，点更新后由 VersionService 下载并显示进度
 */

public class VersionDialogActivity extends AppCompatActivity implements CommitClickListener, CancelClickListener,
        DownloadingListener, DownloadSuccessListener {

    protected VersionParams versionParams;

    protected TextView tvDesc;
    protected Button btnCommit;
    protected Button btnCancel;
    protected LinearLayout linearButton;
    protected LinearLayout linearProgress;
    protected ProgressBar progressBar;
    protected TextView tvProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.version_dialog);
        // The launching intent must carry VersionParams under VERSION_PARAMS_KEY, or getDesc below
        // throws NullPointerException.
        versionParams = (VersionParams) getIntent().getSerializableExtra(VersionService.VERSION_PARAMS_KEY);

        tvDesc = (TextView) findViewById(R.id.tvDescForVersionDialog);
        btnCommit = (Button) findViewById(R.id.btnCommitForVersionDialog);
        btnCancel = (Button) findViewById(R.id.btnCancelForVersionDialog);
        linearButton = (LinearLayout) findViewById(R.id.linearButtonForVersionDialog);
        linearProgress = (LinearLayout) findViewById(R.id.linearProgressForVersionDialog);
        progressBar = (ProgressBar) findViewById(R.id.progressForVersionDialog);
        tvProgress = (TextView) findViewById(R.id.tvProgressForVersionDialog);

        tvDesc.setText(versionParams.getDesc());
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCommitClick();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClick();
            }
        });
    }

    /**
     * 更新：显示进度，交给 VersionService 下载
     */
    @Override
    public void onCommitClick() {
        // The buttons are hidden while the download runs; a failure brings them back.
        linearButton.setVisibility(View.GONE);
        linearProgress.setVisibility(View.VISIBLE);
        // The bar and the text are reset to 0 before any callback arrives.
        onDownloading(0);

        // The listener is registered before the service starts, so the first progress reports
        // already have a receiver.
        VersionService.setDownloadListener(this, this);
        Intent intent = new Intent(this, VersionService.class);
        intent.putExtra(VersionService.VERSION_PARAMS_KEY, versionParams);
        // DOWNLOAD_KEY set to true asks the service to download instead of only checking.
        intent.putExtra(VersionService.DOWNLOAD_KEY, true);
        startService(intent);
    }

    @Override
    public void onCancelClick() {
        finish();
    }

    /**
     * @param progress 0-100，VersionService.DOWNLOAD_FAILED 表示下载失败，重新显示按钮
     */
    @Override
    public void onDownloading(float progress) {
        // The failure sentinel is checked first, so it is never drawn as a progress value.
        if (progress == VersionService.DOWNLOAD_FAILED) {
            ToastUtil.showToast(getString(R.string.version_dialog_failed));
            linearProgress.setVisibility(View.GONE);
            linearButton.setVisibility(View.VISIBLE);
            return;
        }
        // The cast truncates, so 45.7 is shown as 45.
        progressBar.setProgress((int) progress);
        tvProgress.setText(getString(R.string.version_dialog_progress, (int) progress));
    }

    /**
     * 下载完成，安装界面由 VersionService 打开
     */
    @Override
    public void onDownloadSuccess(File file) {
        // Only the dialog closes here; the service opens the install screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        // The listener is cleared before destruction so the service stops reporting to this
        // activity.
        VersionService.setDownloadListener(null, null);
        super.onDestroy();
    }
}
