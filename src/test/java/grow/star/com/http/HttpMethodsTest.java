/*
 * Checks HttpMethods.request against the fake server. A response with code 200 yields its data,
 * and any other code surfaces as an ApiException carrying the server's message. Both a GET query
 * and a form POST fail as expired until login supplies a token.
 */
package grow.star.com.http;

import grow.star.com.AppTest;
import grow.star.com.model.MessageState;
import grow.star.com.model.User;

import io.reactivex.Observable;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class HttpMethodsTest extends AppTest {

    /**
     * blockingFirst rethrows the ApiException raised in the stream. If the call succeeds instead,
     * fail throws, so the return after it is never reached.
     */
    private static String error(Observable<?> call) {
        try {
            call.blockingFirst();
        } catch (ApiException e) {
            return e.getMessage();
        }
        fail("no ApiException");
        return null;
    }

    @Test
    public void codeTwoHundredGivesDataOtherCodesTheServerDetail() {
        User user = (User) HttpMethods.request(HttpMethods.getApi().getUser(TEL, PASSWORD)).blockingFirst();
        assertEquals("1001", user.getUser_id());
        assertEquals("密码错误", error(HttpMethods.request(HttpMethods.getApi().getUser(TEL, "999999"))));
    }

    @Test
    public void getQueryAndFormPostCarryCurrentToken() {
        // With an empty token both calls must fail with the expired-login message. After login the
        // same calls succeed and the server's feedback list gets exactly one entry.
        HttpMethods.getInstance().setToken("");
        String expired = "登录已失效，请重新登录";
        assertEquals(expired, error(HttpMethods.request(HttpMethods.getApi().getMessageStatus("2001"))));
        assertEquals(expired, error(HttpMethods.request(HttpMethods.getApi().feedback("1001", "王妈妈", TEL, "好"))));

        login();
        MessageState state = (MessageState) HttpMethods.request(HttpMethods.getApi().getMessageStatus("2001")).blockingFirst();
        assertEquals("0", state.getSystem_message());
        HttpMethods.request(HttpMethods.getApi().feedback("1001", "王妈妈", TEL, "好")).blockingFirst();
        assertEquals(1, list("feedback").size());
    }
}
