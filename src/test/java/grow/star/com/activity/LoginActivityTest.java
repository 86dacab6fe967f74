/*
 * Covers the way into the app. The splash screen opens the empty login form after three seconds. A
 * correct account logs in, storing the user, the first child and the token, and opens the main
 * screen. Wrong input produces toasts: empty fields, a wrong password that leaves no user set, and
 * the QQ login, which is not offered. Ticking the check box drops the password masking.
 */
package grow.star.com.activity;

import android.widget.CheckBox;
import android.widget.EditText;

import grow.star.com.AppTest;
import grow.star.com.R;
import grow.star.com.app.APP;
import grow.star.com.http.HttpMethods;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends AppTest {

    @Test
    public void splashOpensLoginAfterThreeSeconds() {
        // The splash screen is built directly through Robolectric rather than through open(), so
        // its timer starts from zero here.
        AdvertActivity advert = Robolectric.buildActivity(AdvertActivity.class).setup().get();
        // After 2900 ms it is still open. The next 200 ms bring the total to 3100 ms, past the
        // three seconds, and it finishes.
        idle(2900);
        assertFalse(advert.isFinishing());
        idle(200);
        assertTrue(advert.isFinishing());
        LoginActivity login = next(LoginActivity.class);
        // no account is filled in for the user
        assertEquals("", ((EditText) login.findViewById(R.id.login_edit_name)).getText().toString());
        assertEquals("", ((EditText) login.findViewById(R.id.login_edit_word)).getText().toString());
    }

    @Test
    public void loginWithAccountOpensMain() {
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_edit_name)).setText(TEL);
        ((EditText) login.findViewById(R.id.login_edit_word)).setText(PASSWORD);
        click(login, R.id.login_btn_login);
        waitFor("main screen", () -> login.isFinishing());
        // 1001 and 2001 are the test data's user and first child, and the login stores both in
        // APP.
        assertEquals("1001", APP.getInstance().getUser().getUser_id());
        assertEquals("2001", APP.getInstance().getChild().getChild_id());
        // After login the HTTP layer carries the same token as the stored user.
        assertEquals(APP.getInstance().getUser().getToken(), HttpMethods.getInstance().getToken());
        next(NewMainActivity.class);
    }

    @Test
    public void loginMistakesShowToasts() {
        LoginActivity login = open(LoginActivity.class);
        EditText word = login.findViewById(R.id.login_edit_word);
        click(login, R.id.login_btn_login);
        // Empty fields are refused locally, so the toast is read at once without waiting for the
        // server.
        assertEquals("账号或密码不能为空", toast());

        ((EditText) login.findViewById(R.id.login_edit_name)).setText(TEL);
        word.setText("999999");
        click(login, R.id.login_btn_login);
        // A wrong password is rejected by the server, so the test waits for the toast.
        waitForToast("密码错误");
        assertNull(APP.getInstance().getUser());
        assertFalse(login.isFinishing());

        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        // Ticking the box replaces the password masking, so the typed password becomes readable.
        assertNotEquals(android.text.method.PasswordTransformationMethod.getInstance(), word.getTransformationMethod());

        click(login, R.id.login_way_qq);
        assertEquals("暂不开放哦", toast());
    }
}
