/*
 * One shared instance that starts the camera or the gallery for a result and later turns that
 * result into local file paths. asCamera and asPicture store the context, the target dir and their
 * request code on the instance. onSelectResult, called from onActivityResult, reads that stored
 * state: it returns the pre-chosen camera path, or copies the picked image into dir. Calls
 * therefore have to follow the order launch, then result, on the same instance.
 */
package grow.star.com.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 选头像：拍照（系统相机拍到 dir 下的文件）或从相册选（选中的图片复制到 dir 下），
 * 在 onActivityResult 里用 onSelectResult 取得图片文件路径。
 */
public class SImagePickerManager {

    /**
     * Created on the first getManager call. Its fields carry state from the launch call to the
     * result call.
     */
    private static SImagePickerManager manager;

    private Context context;
    private String dir;
    /**
     * Both request codes start at -1, so no real request code matches before asCamera or asPicture
     * has run.
     */
    private int cameraRequestCode = -1;
    private int pictureRequestCode = -1;
    // 拍照保存的文件
    private String cameraPath;

    private SImagePickerManager() {
    }

    public static SImagePickerManager getManager() {
        if (manager == null) {
            manager = new SImagePickerManager();
        }
        return manager;
    }

    /**
     * 打开相机，照片保存到 dir 下
     */
    public void asCamera(Activity activity, String dir, int requestCode) {
        // The application context is stored rather than the activity, and copyToDir uses it later
        // to open the picked image.
        this.context = activity.getApplicationContext();
        this.dir = dir;
        this.cameraRequestCode = requestCode;
        new File(dir).mkdirs();
        // The name comes from the current milliseconds, so launches in different milliseconds
        // write different files.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // The path is recorded before the camera starts, because onSelectResult returns this
        // stored path and not anything from the result intent.
        cameraPath = file.getAbsolutePath();

        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0 起不能把 file:// 交给别的应用，通过应用的 FileProvider 提供
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".versionProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grant flags let the camera app write the photo to the content Uri supplied in
        // EXTRA_OUTPUT.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开相册选一张图片，选中的图片复制到 dir 下
     */
    public void asPicture(Activity activity, String dir, int requestCode) {
        this.context = activity.getApplicationContext();
        this.dir = dir;
        this.pictureRequestCode = requestCode;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 取得选中图片的文件路径；不是本类发起的请求、取消或没有图片时返回 null
     */
    public ArrayList<String> onSelectResult(int requestCode, int resultCode, Intent data) {
        // A cancel or any other non-OK result returns null before the request code is even
        // checked.
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        ArrayList<String> paths = new ArrayList<>();
        // The camera check comes first, so if both request codes are equal a gallery result is
        // treated as a camera one.
        if (requestCode == cameraRequestCode) {
            // The stored path is returned without checking that the camera actually wrote the
            // file.
            paths.add(cameraPath);
            return paths;
        }
        // A gallery result needs a content Uri in data; without one the method falls through to
        // null.
        if (requestCode == pictureRequestCode && data != null && data.getData() != null) {
            String path = copyToDir(data.getData());
            if (path != null) {
                paths.add(path);
                return paths;
            }
        }
        return null;
    }

    /**
     * 把相册返回的图片复制到 dir 下，返回新文件路径，失败返回 null
     */
    private String copyToDir(Uri uri) {
        // This uses the dir and context saved by the latest asPicture call.
        new File(dir).mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            // The copy runs in 8 KB chunks until read returns -1 at end of stream.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.close();
            in.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
