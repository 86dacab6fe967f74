/*
 * Checks the profile screen. It shows the user's nickname, name and phone and one row per child.
 * Tapping a child's check mark switches APP to that child and updates the child fields. Nickname
 * edits are checked for empty and over-long input, and a valid one is saved to the server.
 * Pressing back posts one refresh event. Further tests cover a user with no children and a head
 * picture picked from the gallery, uploaded, then downloaded again byte for byte.
 */
package grow.star.com.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;

import grow.star.com.AppTest;
import grow.star.com.R;
import grow.star.com.app.APP;
import grow.star.com.eventbus.RefreshSubscribe;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyInfoActivityTest extends AppTest {

    @Test
    public void infoShowsUserAndChildrenSwitchesChildAndChangesNickname() {
        login();
        MyInfoActivity info = open(MyInfoActivity.class);
        assertEquals("乐乐妈妈", text(info.findViewById(R.id.tvSaidUserForMyInfo)));
        assertEquals("李娜", text(info.findViewById(R.id.tvNameForMyInfo)));
        assertEquals(TEL, text(info.findViewById(R.id.tvPhoneForMyInfo)));
        LinearLayout babies = info.findViewById(R.id.linearShowBabyForMyInfo);
        // The text of the whole row gives both children's names in order.
        assertEquals("李乐乐李安安", text(babies));
        assertEquals("李乐乐", text(info.findViewById(R.id.tvBabyName1ForMyInfo)));

        // Tapping the second child's check makes child 2002 current, and its name, age and school
        // replace the first child's.
        click(babies.getChildAt(1).findViewById(R.id.ivCheckChildForMyInfo));
        assertEquals("2002", APP.getInstance().getChild().getChild_id());
        assertEquals("李安安", text(info.findViewById(R.id.tvBabyName1ForMyInfo)));
        assertEquals("9", text(info.findViewById(R.id.tvBabyAgeForMyInfo)));
        assertEquals("实验小学", text(info.findViewById(R.id.tvBabyWhereForUserInfo)));

        // A single space counts as empty, so the input is trimmed before the check.
        nickname(info, " ");
        assertEquals("昵称不能为空", toast());
        // Eleven characters pass the ten-character limit and are refused.
        nickname(info, "一二三四五六七八九十百");
        assertEquals("昵称不能超过10个字", toast());
        nickname(info, "乐乐的好妈妈");
        // The label changes only after the server accepts the new name, so the test waits for it.
        waitFor("new nickname", () -> text(info.findViewById(R.id.tvSaidUserForMyInfo)).equals("乐乐的好妈妈"));
        assertEquals("乐乐的好妈妈", record("users", "user_id", "1001").get("nickname").getAsString());

        // the system back key tells the other screens of the new child, as the title bar's back does
        Heard heard = new Heard();
        // Registering just before the back press and unregistering right after counts only the
        // events that back press posts.
        EventBus.getDefault().register(heard);
        info.onBackPressed();
        EventBus.getDefault().unregister(heard);
        assertTrue(info.isFinishing());
        assertEquals(1, heard.refreshes);
    }

    @Test
    public void infoOpensAndClosesWithoutChild() {
        record("users", "user_id", "1001").add("children", new JsonArray());
        login();
        MyInfoActivity info = open(MyInfoActivity.class);
        assertEquals("乐乐妈妈", text(info.findViewById(R.id.tvSaidUserForMyInfo)));
        // With no children, no child rows are added.
        assertEquals(0, ((LinearLayout) info.findViewById(R.id.linearShowBabyForMyInfo)).getChildCount());
        click(info.getLeftImg());
        assertTrue(info.isFinishing());
    }

    public static class Heard {
        int refreshes;

        @Subscribe
        public void on(RefreshSubscribe event) {
            refreshes++;
        }
    }

    @Test
    public void headPictureFromGalleryIsUploaded() throws Exception {
        login();
        // Storage permissions are granted first so that the gallery pick is not held up by a
        // permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyInfoActivity info = open(MyInfoActivity.class);
        click(info, R.id.ivHeadForMyInfo);
        // The gallery option is found by its text in the chooser dialog's view tree.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        // The gallery is started for a result, and its intent is checked and then used to deliver
        // that result.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A temporary file with known bytes is returned as the picked image, so the upload can be
        // compared with it.
        File photo = File.createTempFile("photo", ".jpg");
        byte[] bytes = "a head picture".getBytes(StandardCharsets.UTF_8);
        Files.write(photo.toPath(), bytes);
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload is done once the user's head URL points at a download path named for user
        // 1001.
        waitFor("uploaded head", () -> APP.getInstance().getUser().getHead_img().contains("/download/head_1001_"));
        String url = APP.getInstance().getUser().getHead_img();
        assertEquals(url, record("users", "user_id", "1001").get("head_img").getAsString());
        // Fetching the stored URL must give back exactly the bytes written, proving the file went
        // up unchanged.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[256];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            assertArrayEquals(bytes, out.toByteArray());
        }
    }

    /**
     * Opens the nickname dialog, types the name and presses its right button.
     */
    private void nickname(MyInfoActivity info, String name) {
        click(info, R.id.info_setting_nick_name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_edit_et)).setText(name);
        click(dialog.findViewById(R.id.dialog_edit_right_btn));
    }

    /**
     * Searches the tree depth first and returns the first TextView whose text equals the given
     * one, or null if none does.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
