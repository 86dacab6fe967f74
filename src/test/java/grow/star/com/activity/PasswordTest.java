/*
 * Covers the two ways of changing a password. The find-password flow checks the phone number,
 * sends a code with a sixty-second countdown on the button, checks the code, then requires two
 * matching new passwords. The change-password flow on the settings screen checks the old password,
 * the match of the two new ones and the old password on the server, and trims the new one. Each
 * flow must store the new password on the server and allow logging in with it.
 */
package grow.star.com.activity;

import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import grow.star.com.AppTest;
import grow.star.com.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PasswordTest extends AppTest {

    @Test
    public void findWordResetsPasswordThatThenLogsIn() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_tv_findword);
        FindWordActivity find = next(FindWordActivity.class);
        TextView getCode = find.findViewById(R.id.find_word_get_code);
        EditText phone = find.findViewById(R.id.find_word_phone);

        // Ten digits are refused as a phone number before any code is sent.
        phone.setText("1380000000");
        click(getCode);
        assertEquals("请输入正确的手机号", toast());
        // Records each label the button shows, with the uptime it first appeared. The map keeps
        // the order of appearance, and putIfAbsent keeps a label's first time.
        Map<String, Long> shown = new LinkedHashMap<>();
        getCode.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                shown.putIfAbsent(s.toString(), SystemClock.uptimeMillis());
            }
        });
        // Frames are delayed 500 ms, which is the tolerance allowed on the measured countdown
        // below.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(500));
        phone.setText(TEL);
        click(getCode);
        waitForToast("验证码已发送");
        // The button is enabled again only when the countdown ends.
        waitFor("countdown", () -> getCode.isEnabled());
        assertEquals("59s", shown.keySet().iterator().next());
        // Fifty-nine labels from 59s down to 1s, plus the restored label, make 60 entries.
        assertEquals(60, shown.size());
        // About 60000 ms pass between the first count and the restored label, within 500 ms.
        assertEquals(60000, shown.get("获取验证码") - shown.get("59s"), 500);

        click(find, R.id.find_word_next);
        assertEquals("请输入正确的手机号和验证码", toast());
        // The code is the one the server stored for this phone.
        String code = server.data().getAsJsonObject("codes").get(TEL).getAsString();
        ((EditText) find.findViewById(R.id.find_word_code)).setText(code);
        click(find, R.id.find_word_next);
        // The screen is given 900 ms after the code is accepted before the password fields are
        // filled.
        idle(900);
        ((EditText) find.findViewById(R.id.find_word_word1)).setText("654321");
        ((EditText) find.findViewById(R.id.find_word_word2)).setText("654320");
        click(find, R.id.find_word_next);
        // 654321 and 654320 differ, so the reset is refused locally.
        assertEquals("两次输入的密码不一致", toast());
        ((EditText) find.findViewById(R.id.find_word_word2)).setText("654321");
        click(find, R.id.find_word_next);
        waitFor("reset", find::isFinishing);
        assertEquals("密码修改成功", toast());
        assertEquals("654321", record("users", "user_id", "1001").get("password").getAsString());
        logsIn(login, "654321");
    }

    @Test
    public void modifyPassChecksThenNewPasswordLogsIn() {
        login();
        click(open(SettingActivity.class), R.id.linearPass);
        ModifyPassActivity modify = next(ModifyPassActivity.class);
        EditText now = modify.findViewById(R.id.etNowPassForModifyPass);
        EditText word = modify.findViewById(R.id.etNewPassForModifyPass);
        EditText two = modify.findViewById(R.id.etTwoPassForModifyPass);

        // Both new passwords match, so the missing old password is the only reason for this
        // refusal.
        word.setText("111111");
        two.setText("111111");
        click(modify, R.id.bntCommitForModifyPass);
        assertEquals("请输入旧密码", toast());
        now.setText("999999");
        two.setText("111112");
        click(modify, R.id.bntCommitForModifyPass);
        // The mismatch is caught locally, before the old password is checked on the server.
        assertEquals("前后密码不一致", toast());
        two.setText("111111");
        click(modify, R.id.bntCommitForModifyPass);
        // The server rejects the wrong old password, and the stored password stays unchanged.
        waitForToast("原密码错误");
        assertEquals(PASSWORD, record("users", "user_id", "1001").get("password").getAsString());

        now.setText(PASSWORD);
        // The new password carries a trailing space; since the server stores "111111", it is
        // trimmed before it is compared and sent.
        word.setText("111111 ");
        click(modify, R.id.bntCommitForModifyPass);
        waitFor("modified", modify::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("111111", record("users", "user_id", "1001").get("password").getAsString());
        logsIn(open(LoginActivity.class), "111111");
    }

    /**
     * Fills in the account, logs in, waits for the login screen to finish and checks that the next
     * started screen is NewMainActivity.
     */
    private void logsIn(LoginActivity login, String password) {
        ((EditText) login.findViewById(R.id.login_edit_name)).setText(TEL);
        ((EditText) login.findViewById(R.id.login_edit_word)).setText(password);
        click(login, R.id.login_btn_login);
        waitFor("login", login::isFinishing);
        assertEquals(NewMainActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }
}
