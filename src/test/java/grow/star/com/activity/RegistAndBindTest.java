/*
 * Drives the registration-code and phone-binding screens through the AppTest harness. One test
 * follows the login screen's register link and submits without entering a code, expecting the
 * error toast while the screen stays open. The other opens the bind screen and expects its phone
 * field, code field and get-code button to be shown.
 */
package grow.star.com.activity;

import grow.star.com.AppTest;
import grow.star.com.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RegistAndBindTest extends AppTest {

    @Test
    public void registCodeFromLoginRejectsCode() {
        click(open(LoginActivity.class), R.id.login_tv_regist);
        RegistCodeActivity regist = next(RegistCodeActivity.class);
        click(regist, R.id.regist_code_next);
        assertEquals("邀请码错误", toast());
        assertFalse(regist.isFinishing());
    }

    @Test
    public void bindPhoneOpensWithForm() {
        BindPhoneActivity bind = open(BindPhoneActivity.class);
        assertTrue(bind.findViewById(R.id.find_word_phone).isShown());
        assertTrue(bind.findViewById(R.id.find_word_code).isShown());
        assertTrue(bind.findViewById(R.id.find_word_get_code).isShown());
    }
}
