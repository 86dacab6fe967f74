/*
 * Builds WXEntryActivity with intents that carry a WeChat response error code and auth code, and
 * records what the static listener hears. Codes 0, -2 and -4 reach requestOK with the code,
 * requestCancel and requestRefuse, each closing the activity. Code -3 closes it without a
 * callback, and an intent without the extras leaves it open. The listener is reset to null at the
 * end because it is static and would otherwise carry over to later tests.
 */
package grow.star.com.wxapi;

import android.content.Intent;

import grow.star.com.AppTest;
import grow.star.com.utils.wxutil.IWXListener;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WXEntryActivityTest extends AppTest {

    @Test
    public void authResponsesReachTheListener() {
        final List<String> heard = new ArrayList<>();
        WXEntryActivity.setListener(new IWXListener() {
            @Override
            public void requestOK(String result) {
                heard.add("ok " + result);
            }

            @Override
            public void requestCancel() {
                heard.add("cancel");
            }

            @Override
            public void requestRefuse() {
                heard.add("refuse");
            }
        });
        // Code 0 is a success, and its auth code reaches requestOK.
        assertTrue(respond(0, "CODE123").isFinishing());
        assertTrue(respond(-2, null).isFinishing());
        assertTrue(respond(-4, null).isFinishing());
        // a failed send closes too
        assertTrue(respond(-3, null).isFinishing());
        // an intent without a response is ignored
        assertFalse(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
        // Only three entries, in call order, so neither -3 nor the bare intent reached the
        // listener.
        assertEquals("[ok CODE123, cancel, refuse]", heard.toString());
        // The listener is static, so it is cleared here.
        WXEntryActivity.setListener(null);
    }

    private WXEntryActivity respond(int errCode, String code) {
        // The activity acts only on an intent holding these two extras; without them it stays
        // open.
        Intent intent = new Intent(app(), WXEntryActivity.class)
                .putExtra("_wxapi_baseresp_errcode", errCode)
                .putExtra("_wxapi_sendauth_resp_token", code);
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }
}
